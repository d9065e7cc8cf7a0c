/*
 * Adapts a list of items to a RecyclerView and can add a header row, an empty-state row and a
 * load-more footer. getItemCount and getItemViewType both rely on showsEmpty, showsFooter and
 * headerCount, so that positions and view types agree. Positions are shifted by headerCount before
 * they reach the subclass. onCreateViewHolder reuses the supplied header and empty views, or
 * inflates the loading layout or the subclass's layout for that type. onBindViewHolder fills data
 * rows or, for the footer, calls the load-more listener, which stays gated by loadingMore.
 */
package com.lorrirex.honda.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list with several row types. Subclasses give each row's type, its
 * layout and how it is filled; positions handed to them count data rows only. A header view, when
 * set, comes first. Without data the empty view, when one is set, is shown after the header. While
 * loading more is enabled and a load-more listener is set, a footer row (the loading layout) follows
 * the data; when it comes into view the listener is called once, until loadMoreComplete.
 */
public abstract class MultiBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Reserved negative view types; a subclass type equal to one of these would be handled as that
     * special row.
     */
    private static final int TYPE_EMPTY = -1001;
    private static final int TYPE_FOOTER = -1002;
    private static final int TYPE_HEADER = -1003;

    protected Context mContext;
    protected List<T> mData;
    private boolean loadMoreEnabled;
    private View emptyView;
    private View headerView;
    private int loadingLayoutId;
    private boolean loadingMore;
    private OnItemClickListener<T> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public MultiBaseAdapter(Context context, List<T> data, boolean loadMoreEnabled) {
        this.mContext = context;
        // A null list is replaced by a new one; a non-null list is kept by reference, so addData
        // appends to the caller's list.
        this.mData = data == null ? new ArrayList<>() : data;
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * Called from onBindViewHolder with the data index, not the adapter position; with a header,
     * adapter position 3 arrives as 2.
     */
    protected abstract void convert(ViewHolder holder, T data, int position, int viewType);

    protected abstract int getItemViewType(int position, T data);

    protected abstract int getItemLayoutId(int viewType);

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /**
     * No notify here, so only footer holders created afterwards use it; 0 keeps the built-in
     * TextView footer.
     */
    public void setLoadingLayout(int layoutId) {
        this.loadingLayoutId = layoutId;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Only resets the gate without a notify; the listener fires again the next time a footer row
     * is bound.
     */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private boolean showsEmpty() {
        return mData.isEmpty() && emptyView != null;
    }

    private boolean showsFooter() {
        // No footer on an empty list, so load-more can only start once some data is shown.
        return loadMoreEnabled && onLoadMoreListener != null && !mData.isEmpty();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The empty row replaces both data and footer, giving 1 or 2 rows.
        if (showsEmpty()) {
            return headerCount() + 1;
        }
        return headerCount() + mData.size() + (showsFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        int dataPosition = position - headerCount();
        // With a header, 3 items and a footer there are 5 rows; position 4 gives dataPosition 3,
        // which is at least size 3, so it is the footer.
        if (dataPosition >= mData.size()) {
            return TYPE_FOOTER;
        }
        return getItemViewType(dataPosition, mData.get(dataPosition));
    }

    private static ViewHolder holderOf(View view) {
        // A View can have only one parent, so the shared header or empty view is detached before a
        // new holder wraps it.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return holderOf(headerView);
        }
        if (viewType == TYPE_EMPTY) {
            return holderOf(emptyView);
        }
        if (viewType == TYPE_FOOTER) {
            if (loadingLayoutId != 0) {
                return new ViewHolder(LayoutInflater.from(mContext).inflate(loadingLayoutId, parent, false));
            }
            TextView footer = new TextView(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // setPadding takes pixels, so this spacing is not scaled by screen density.
            footer.setPadding(0, 24, 0, 24);
            footer.setText("加载中...");
            return new ViewHolder(footer);
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_FOOTER) {
            // loadingMore stops repeated binds of the footer from starting several loads before
            // loadMoreComplete.
            if (!loadingMore && onLoadMoreListener != null) {
                loadingMore = true;
                onLoadMoreListener.onLoadMore(false);
            }
            return;
        }
        if (viewType == TYPE_EMPTY || viewType == TYPE_HEADER) {
            return;
        }
        int dataPosition = position - headerCount();
        T data = mData.get(dataPosition);
        convert(holder, data, dataPosition, viewType);
        if (onItemClickListener != null) {
            // The position is read at click time, so it stays correct after rows shift; data is
            // the item captured at bind time.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(
                    holder, data, holder.getAdapterPosition() - headerCount(), viewType));
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(boolean isReload);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(ViewHolder holder, T data, int position, int viewType);
    }
}

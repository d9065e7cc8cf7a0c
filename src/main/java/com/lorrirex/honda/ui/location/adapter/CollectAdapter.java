/*
 * Binds bookmarked places to item_collect rows and works out each row's distance text from a
 * stored current position. setCurrentLocation moves that position, but only rows bound afterwards
 * show the new distance, because nothing here refreshes the list. Swiping is decided when a row is
 * bound. Set the delete listener before the data shows, or the rows already on screen will not
 * slide until they rebind.
 */
package com.lorrirex.honda.ui.location.adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.response.location.CollectResponse;
import com.lorrirex.honda.utils.FormatUtils;
import com.lorrirex.honda.widget.SwipeMenuView;

import java.util.List;

/**
 * Rows of the favourite addresses: the name, then "<distance from the current location> |
 * <address>". A tap on a row goes to the OnCollectClickListener. With an OnDeleteListener set, a
 * row slides left to show its delete button, which hands the row to that listener; without one the
 * rows do not slide.
 */
public class CollectAdapter extends MultiBaseAdapter<CollectResponse.RowsBean> {
    /**
     * Starting point for every row's distance; it is read again on each bind.
     */
    private double currentLat;
    private double currentLng;
    private OnDeleteListener onDeleteListener;
    private OnCollectClickListener onCollectClickListener;

    public CollectAdapter(Context context, List<CollectResponse.RowsBean> data, boolean loadMoreEnabled, double currentLat, double currentLng) {
        super(context, data, loadMoreEnabled);
        this.currentLat = currentLat;
        this.currentLng = currentLng;
    }

    public void setCurrentLocation(LatLng latLng) {
        currentLat = latLng.latitude;
        currentLng = latLng.longitude;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setOnCollectClickListener(OnCollectClickListener onCollectClickListener) {
        this.onCollectClickListener = onCollectClickListener;
    }

    /**
     * Out-of-range positions are ignored, such as -1 when a holder is no longer in the adapter.
     * Otherwise the row is dropped and the whole list rebinds.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(ViewHolder holder, CollectResponse.RowsBean bean, int position, int viewType) {
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getCollAddrName());
        ((TextView) holder.getView(R.id.tv_address_info)).setText(FormatUtils.formatDistance(
                new LatLng(currentLat, currentLng), new LatLng(bean.getLat(), bean.getLng())) + " | " + bean.getAddrInfo());
        SwipeMenuView swipeView = holder.getView(R.id.swipe_view);
        // Rows are recycled, so a menu left open by an earlier item is shut before this one shows.
        swipeView.closeMenuImmediately();
        swipeView.setSwipeEnable(onDeleteListener != null);
        holder.getView(R.id.group).setOnClickListener(v -> {
            if (onCollectClickListener != null) {
                // Takes the position at tap time, not the one at bind time, so it stays right
                // after earlier rows are removed.
                onCollectClickListener.onCollectClick(bean, holder.getAdapterPosition());
            }
        });
        holder.getView(R.id.btn_delete).setOnClickListener(v -> {
            // Closing first keeps the row from staying open if the listener removes it or the list
            // rebinds.
            swipeView.closeMenuImmediately();
            if (onDeleteListener != null) {
                onDeleteListener.onDelete(bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    protected int getItemViewType(int position, CollectResponse.RowsBean bean) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_collect;
    }

    public interface OnDeleteListener {
        void onDelete(CollectResponse.RowsBean bean, int position);
    }

    public interface OnCollectClickListener {
        void onCollectClick(CollectResponse.RowsBean bean, int position);
    }
}

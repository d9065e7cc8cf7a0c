/*
 * Binds message rows to a RecyclerView through data-bound item views, with title, optional cover
 * image, description, time and a read-all marker. setData swaps the list and refreshes everything.
 * Each holder keeps its binding, and clicks on a row's root layout are passed to the listener with
 * that row.
 */
package com.lorrirex.honda.ui.home.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lorrirex.honda.R;
import com.lorrirex.honda.databinding.MessageListItemBinding;
import com.lorrirex.honda.model.response.MessageListResponse;
import com.lorrirex.honda.ui.home.activity.MessageListActivity;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until setData is called; getItemCount then reports 0.
     */
    private List<MessageListResponse.RowsBean> rows;
    private Activity context;
    private MessageListActivity.OnMessageRowClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's own ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MessageListAdapter(Activity context, MessageListActivity.OnMessageRowClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<MessageListResponse.RowsBean> rows) {
        // Only the list reference is stored, so later changes to the same list show up only after
        // another notify call.
        this.rows = rows;
        notifyDataSetChanged();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent; the RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_list, null);
        MessageListItemBinding binding = (MessageListItemBinding) DataBindingUtil.bind(view);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry leaves a recycled holder showing whatever it was last bound to.
        MessageListResponse.RowsBean row = rows.get(position);
        if (row != null) {
            MessageListItemBinding itemBinding = holder.binding;
            itemBinding.titleView.setText(row.title);
            // Visibility is set in both branches because holders are recycled; an empty or null
            // cover hides the icon.
            if (TextUtils.isEmpty(row.cover)){
                itemBinding.iconView.setVisibility(View.GONE);
            }else {
                itemBinding.iconView.setVisibility(View.VISIBLE);
                Glide.with(context).load(row.cover)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().error(R.drawable.bg_default_img))
                        .into(itemBinding.iconView);
            }

            itemBinding.contentView.setText(row.description);
            itemBinding.timeView.setText(row.createTime);
            // pushtype 0 hides the read-all marker; any other value, for example 1 or 2, shows it.
            if (row.pushtype == 0){
                itemBinding.readAllView.setVisibility(View.GONE);
            }else {
                itemBinding.readAllView.setVisibility(View.VISIBLE);
            }
            // A new click listener is set on each bind so it captures the row for this position; a
            // null listener makes clicks do nothing.
            itemBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onRowClick(row);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MessageListItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(MessageListItemBinding binding) {
            this.binding = binding;
        }
    }
}

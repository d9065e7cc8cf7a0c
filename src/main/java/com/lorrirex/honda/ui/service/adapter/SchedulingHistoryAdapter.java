/*
 * Binds past scheduled trips in a year-and-month-grouped list with swipe-to-delete. Each row looks at its
 * neighbours to decide whether to show a month header above it and a divider below it. It then
 * builds a single time line and sets the address padding based on whether a remark exists. Row
 * taps use the listener interface declared on SchedulingAdapter, so one listener type serves both
 * lists, while delete taps use this class's own interface.
 */
package com.lorrirex.honda.ui.service.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.DensityUtils;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.response.service.SchedulingListResponse;
import com.lorrirex.honda.utils.DateUtils;
import com.lorrirex.honda.widget.SwipeMenuView;

import java.util.List;

public class SchedulingHistoryAdapter extends MultiBaseAdapter<SchedulingListResponse.RowsBean> {
    /**
     * The list given to super, read at position - 1 and position + 1 to find where the year or
     * month changes.
     */
    private List<SchedulingListResponse.RowsBean> items;
    private SchedulingHistoryAdapter.OnDeleteClickListener deleteListener;
    private SchedulingAdapter.OnLayoutClickListener itemClickListener;

    public SchedulingHistoryAdapter(Context context, List<SchedulingListResponse.RowsBean> datas, boolean isForCursor) {
        super(context, datas, isForCursor);
        items = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final SchedulingListResponse.RowsBean item, final int position, final int itemType) {
        ConstraintLayout group = holder.getView(R.id.group);
        TextView btnDelete = holder.getView(R.id.btn_delete);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvAddress = holder.getView(R.id.tv_address);
        TextView tvRemark = holder.getView(R.id.tv_remark);
        TextView tvTime = holder.getView(R.id.tv_time);
        View divider = holder.getView(R.id.divider);
        SwipeMenuView swipeMenuView = holder.getView(R.id.swipe_view);

        // 设置月份头
        if (position == 0) {
            tvDate.setText(item.getYear() + "年" + item.getMonth() + "月");
            tvDate.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.equals(item.getYear() + "年" + item.getMonth(),
                    items.get(position - 1).getYear() + "年" + items.get(position - 1).getMonth())) {
                tvDate.setText(item.getYear() + "年" + item.getMonth() + "月");
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }
        }

        // 设置分隔线
        if (position == items.size() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            if (!TextUtils.equals(item.getYear() + "年" + item.getMonth(),
                    items.get(position + 1).getYear() + "年" + items.get(position + 1).getMonth())) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        // Builds month, day, weekday and time, then appends "am" when the hour is below 12 and
        // "pm" otherwise. Hour "14" and minute "5" give "14:05pm". The hour stays in 24-hour form
        // without padding, and getHour must parse as an integer.
        tvTime.setText(item.getMonth() + "月" + item.getDay() + "日 "
                + DateUtils.getZhouWeekday(item.getRouteTime()) + " "
                + item.getHour() + ":" + (item.getMinute().length() == 1 ? "0" + item.getMinute() : item.getMinute())
                + (Integer.parseInt(item.getHour()) < 12 ? "am" : "pm"));

        tvAddress.setText(item.getAddress());
        // With a remark, the address gets 15dp of top padding; without one, the padding is set
        // back to zero. Setting it in both branches means no earlier value stays on the view.
        if (TextUtils.isEmpty(item.getRemark())) {
            tvAddress.setPadding(0, 0, 0, 0);
        } else {
            tvAddress.setPadding(0, DensityUtils.dp2px(15.0F), 0 ,0);
        }
        tvRemark.setVisibility(TextUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
        tvRemark.setText("备注：" + item.getRemark());


        group.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onLayoutClick(item, position);
            }
        });

        btnDelete.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDeleteClick(item, position);
                // The menu closes only after a listener handled the delete.
                swipeMenuView.closeMenuImmediately();
            }
        });
    }

    public void setOnDeleteListener(SchedulingHistoryAdapter.OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnItemClickListener(SchedulingAdapter.OnLayoutClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int getItemViewType(int position, SchedulingListResponse.RowsBean item) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int itemType) {
        return R.layout.item_scheduling_history;
    }

    public interface OnItemClickListener {
        void onItemClick(SchedulingListResponse.RowsBean item, int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(SchedulingListResponse.RowsBean item, int position);
    }
}

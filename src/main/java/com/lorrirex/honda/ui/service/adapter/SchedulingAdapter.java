/*
 * Binds a list of scheduled trips, grouping rows under a year-and-month header and formatting each
 * row's day, weekday, time and address. A row shows the header only when its year-month label
 * differs from the row before it, so rows of the same month share one header only when they sit
 * next to each other. Row taps and swipe-menu delete taps go to optional listeners along with the
 * item and its bound position.
 */
package com.lorrirex.honda.ui.service.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.response.service.SchedulingListResponse;
import com.lorrirex.honda.utils.DateUtils;
import com.lorrirex.honda.widget.SwipeMenuView;

import java.util.List;

public class SchedulingAdapter extends MultiBaseAdapter<SchedulingListResponse.RowsBean> {
    /**
     * The list given to super, read to compare a row's header with the previous row's.
     */
    private List<SchedulingListResponse.RowsBean> items;
    private OnDeleteClickListener deleteListener;
    private OnLayoutClickListener itemClickListener;

    public SchedulingAdapter(Context context, List<SchedulingListResponse.RowsBean> datas, boolean isForCursor) {
        super(context, datas, isForCursor);
        items = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final SchedulingListResponse.RowsBean item, final int position, final int itemType) {
        ConstraintLayout group = holder.getView(R.id.group);
        TextView btnDelete = holder.getView(R.id.btn_delete);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvDay = holder.getView(R.id.tv_day);
        TextView tvWeek = holder.getView(R.id.tv_week);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvAddress = holder.getView(R.id.tv_address);
        TextView tvRemark = holder.getView(R.id.tv_remark);
        SwipeMenuView swipeMenuView = holder.getView(R.id.swipe_view);

        String header = item.getYear() + "年" + item.getMonth() + "月";
        // 设置月份头
        if (position == 0) {
            tvDate.setText(header);
            tvDate.setVisibility(View.VISIBLE);
        } else {
            String preHeader = items.get(position - 1).getYear() + "年" + items.get(position - 1).getMonth() + "月";
            if (!TextUtils.equals(header, preHeader)) {
                tvDate.setText(header);
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }
        }

        // Single-digit days are zero-padded, so "7" shows as "07"; getDay must not be null.
        tvDay.setText(item.getDay().length() == 1 ? "0" + item.getDay() : item.getDay());
        tvWeek.setText(DateUtils.getZhouWeekday(item.getRouteTime()));
        // getHour must be a decimal integer string, or parseInt throws and binding fails. The hour
        // is not padded but the minute is: hour "9" and minute "5" give the DateUtils period text
        // followed by "9:05".
        int hour = Integer.parseInt(item.getHour());
        tvTime.setText(DateUtils.getPeriodOfDay(hour) + item.getHour() + ":" + (item.getMinute().length() == 1 ? "0" + item.getMinute() : item.getMinute()));
        tvAddress.setText(item.getAddress());
        // The remark text is set even when hidden; the view is shown only for a non-empty remark.
        tvRemark.setVisibility(TextUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
        tvRemark.setText("备注：" + item.getRemark());


        btnDelete.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDeleteClick(item, position);
                // The menu closes only when a listener handled the delete. With no listener the
                // tap does nothing and the menu stays open.
                swipeMenuView.closeMenuImmediately();
            }
        });

        group.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onLayoutClick(item, position);
            }
        });
    }

    public void setOnDeleteListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnItemClickListener(OnLayoutClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int getItemViewType(int position, SchedulingListResponse.RowsBean item) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int itemType) {
        return R.layout.item_scheduling;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(SchedulingListResponse.RowsBean item, int position);
    }

    public interface OnLayoutClickListener {
        void onLayoutClick(SchedulingListResponse.RowsBean item, int position);
    }
}

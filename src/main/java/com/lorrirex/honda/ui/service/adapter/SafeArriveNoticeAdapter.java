/*
 * Lists safe-arrival addresses with a notification switch, plus an edit mode in which each row has
 * a remove icon that reveals a delete button in a swipe menu. The mode and the one selected row
 * are adapter fields. Changing either calls notifyDataSetChanged, so every row rebinds and
 * recomputes its state in convert. Taps on the row, the delete button and the switch go to
 * listeners set by the owner, each getting the item captured at bind time.
 */
package com.lorrirex.honda.ui.service.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.commonmodule.bus.Logger;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.bean.location.SafeArrivalBean;
import com.lorrirex.honda.widget.SwipeMenuView;

import java.util.List;

public class SafeArriveNoticeAdapter extends MultiBaseAdapter<SafeArrivalBean> {
    private static final String TAG = "SafeArriveNoticeAdapter";
    /**
     * Used only to detect the last row for the divider.
     */
    private List<SafeArrivalBean> items;
    /**
     * Read in convert for every row; change it through setEditMode so the rows rebind.
     */
    private boolean inEditMode = false;
    private OnDeleteListener deleteListener;
    private OnItemClickListener itemClickListener;
    private OnSwitchListener switchListener;

    /**
     * 当{@link #inEditMode}=true时，{@link #selectedPosition}代表相应点击项显示删除按钮，为-1则没有显示
     */
    private int selectedPosition = -1;

    public SafeArriveNoticeAdapter(Context context, List<SafeArrivalBean> datas, boolean isForCursor) {
        super(context, datas, isForCursor);
        items = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final SafeArrivalBean item, final int position, int itemType) {
        ConstraintLayout group = holder.getView(R.id.group);
        ImageView ivRemove = holder.getView(R.id.iv_remove);
        TextView tvArriveAddress = holder.getView(R.id.tv_arrive_address);
        ImageView ivSwitch = holder.getView(R.id.switchButton);
        ImageView ivArrow = holder.getView(R.id.iv_arrow);
        SwipeMenuView svs = holder.getView(R.id.swipe_view);
        Button btnDelete = holder.getView(R.id.btn_delete);

        tvArriveAddress.setText(item.getSafeAddrName());

        // 根据当前模式显示/隐藏编辑入口
        ivRemove.setVisibility(inEditMode ? View.VISIBLE : View.GONE);
        ivArrow.setVisibility(inEditMode ? View.VISIBLE : View.GONE);
        ivSwitch.setVisibility(inEditMode ? View.GONE : View.VISIBLE);

        // Outside edit mode, any selection is dropped and the menu is snapped shut, so leaving
        // edit mode through setEditMode closes every open delete button.
        if (!inEditMode) {
            selectedPosition = -1;
            svs.closeMenuImmediately();
        }

        // Only the selected row may swipe, and its menu is opened by code. Example: with rows 0 to
        // 3 and selectedPosition 2, row 2 opens and rows 0, 1 and 3 are shut and have swiping
        // disabled.
        if (selectedPosition == position) {
            svs.openMenu();
            svs.setSwipeEnable(true);
        } else {
            svs.closeMenuImmediately();
            svs.setSwipeEnable(false);
        }

        // 设置通知状态
        ivSwitch.setImageResource(item.isCheck() ? R.drawable.bg_btn_open : R.drawable.bg_btn_close);

        // 设置分隔线，最后一项不显示
        if (position == items.size() - 1) {
            holder.getView(R.id.divider).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.divider).setVisibility(View.VISIBLE);
        }

        // 点击移除图标，展开删除按钮
        ivRemove.setOnClickListener(v -> {
            // A single field, so at most one row is selected at a time; the full rebind applies
            // the new choice to every row.
            selectedPosition = position;
            notifyDataSetChanged();
        });

        // 状态改变后禁止滑动
        svs.setOnStatusChangeListener(new SwipeMenuView.OnStatusChangeListener() {
            @Override
            public void onStatusChanged() {
                svs.setSwipeEnable(false);
            }
        });

        // 点击列表项
        group.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            } else {
                // A missing listener is logged rather than thrown; a missing switch listener below
                // is skipped without logging.
                Logger.log(TAG, "OnItemClickListener can't be null!");
            }
        });

        // 点击删除按钮
        btnDelete.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(position, item);
            } else {
                Logger.log(TAG, "OnDeleteListener can't be null!");
            }
        });

        // 点击开关
        ivSwitch.setOnClickListener(v -> {
            if (switchListener != null) {
                switchListener.onSwitch(position, item);
            }
        });
    }

    public void setEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnSwitchListener(OnSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    protected int getItemViewType(int position, SafeArrivalBean item) {
        // There is one row kind, so every row uses item_safe_arrive_notice.
        return 0;
    }

    @Override
    protected int getItemLayoutId(int itemType) {
        return R.layout.item_safe_arrive_notice;
    }

    public interface OnItemClickListener {
        void onItemClick(SafeArrivalBean item);
    }

    public interface OnDeleteListener {
        void onDelete(int position, SafeArrivalBean item);
    }

    public interface OnSwitchListener {
        void onSwitch(int position, SafeArrivalBean item);
    }
}

/*
 * Renders a grouped insurance list with three row kinds: group headers, insurance entries and a
 * custom row. getItemViewType picks the kind for each item and getItemLayoutId maps that kind to a
 * layout. convert fills only header and entry rows; the custom-kind layout gets no data bound.
 */
package com.lorrirex.honda.ui.service.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.bean.service.InsuranceBean;
import com.lorrirex.honda.ui.service.view.DiyInsuranceActivity;
import com.lorrirex.honda.utils.ClickUtils;

import java.util.List;

public class InsuranceListAdapter extends MultiBaseAdapter<InsuranceBean> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_INSURANCE = 2;
    public static final int TYPE_CUSTOM = 3;

    /**
     * The list given to the constructor. convert indexes it by adapter position to inspect the
     * following row.
     */
    private List<InsuranceBean> insurances;

    public InsuranceListAdapter(Context context, List<InsuranceBean> datas, boolean isForCursor) {
        super(context, datas, isForCursor);
        insurances = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final InsuranceBean item, int position, int itemType) {
        if (itemType == TYPE_HEADER) {
            TextView tvDate = holder.getView(R.id.tv_date);
            tvDate.setText(item.getHeadName());
        } else if (itemType == TYPE_INSURANCE) {
            TextView tvName = holder.getView(R.id.tv_insurance_name);
            ImageView ivEdit = holder.getView(R.id.iv_edit);
            TextView tvCall = holder.getView(R.id.tv_insurance_call);
            ImageView ivSelected = holder.getView(R.id.iv_selected);
            View divider = holder.getView(R.id.divider);
            tvName.setText(item.getInsuranceName());
            tvCall.setText(item.getInsurancePhone());
            // Entries of type CUSTOM get an edit icon but still use the normal entry layout, since
            // only DIY items map to TYPE_CUSTOM.
            ivEdit.setVisibility(item.getType() == InsuranceBean.InsuranceType.CUSTOM ? View.VISIBLE : View.GONE);
            ivSelected.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
            // 设置分隔线
            if (position == insurances.size() - 1) {
                divider.setVisibility(View.GONE);
            } else if (insurances.get(position + 1) != null &&
                    !insurances.get(position + 1).isHead() &&
                    insurances.get(position + 1).getType() != InsuranceBean.InsuranceType.DIY) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }

            // Opens the editor prefilled with this item's name and phone; ClickUtils.isFastClick
            // filters out rapid repeat taps.
            ivEdit.setOnClickListener(v -> {
                if (!ClickUtils.isFastClick()) {
                    Intent intent = new Intent(mContext, DiyInsuranceActivity.class);
                    intent.putExtra("name", item.getInsuranceName());
                    intent.putExtra("phone", item.getInsurancePhone());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    protected int getItemViewType(int position, InsuranceBean item) {
        // DIY is checked first, so an item that is both DIY and a header renders as the custom
        // row.
        if (InsuranceBean.InsuranceType.DIY == item.getType()) {
            return TYPE_CUSTOM;
        } else if (item.isHead()) {
            return TYPE_HEADER;
        } else {
            return TYPE_INSURANCE;
        }
    }

    @Override
    protected int getItemLayoutId(int itemType) {
        if (itemType == TYPE_HEADER) {
            return R.layout.item_insurance_title;
        }else if (itemType == TYPE_CUSTOM) {
            return R.layout.item_insurance_footer;
        } else {
            return R.layout.item_insurance;
        }
    }

}

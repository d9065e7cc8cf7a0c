/*
 * Lists provinces with a single selection that is shown through the TextView's selected state. A
 * tap on a row that is not already selected stores its position, reports the province to the
 * listener and redraws all rows. selectPosition sets the selection from code without calling the
 * listener.
 */
package com.lorrirex.honda.ui.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.response.ProvinceResponse;

import java.util.List;

public class ProvinceAdapter extends MultiBaseAdapter<ProvinceResponse.ProvinceListBean> {
    public ProvinceAdapter(Context context, List<ProvinceResponse.ProvinceListBean> list, boolean isScroll) {
        super(context, list, isScroll);
    }

    private OnProvinceClickListener listener;
    /**
     * -1 means no province is selected, so no row is in the selected state.
     */
    private int selectedPosition = -1;

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_province;
    }

    @Override
    protected int getItemViewType(int position, ProvinceResponse.ProvinceListBean baseBean) {
        return 0;
    }

    @Override
    protected void convert(ViewHolder holder, ProvinceResponse.ProvinceListBean provinceListBean, int position, int viewType) {
        if (provinceListBean != null) {
            TextView provinceTxt = holder.getView(R.id.province);
            provinceTxt.setText(provinceListBean.getProvinceName());
            // Drives the selected state of the province TextView, so only the row at
            // selectedPosition shows as selected.
            provinceTxt.setSelected(selectedPosition == position);
            provinceTxt.setOnClickListener(v -> {
                // Tapping the province that is already selected does nothing, so the listener
                // fires only when the choice changes, and not at all while no listener is set.
                if (listener != null && selectedPosition != position) {
                    selectedPosition = position;
                    listener.onProvinceClick(provinceListBean, position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * No range check is made; a position with no matching row leaves every row unselected.
     */
    public void selectPosition(int type) {
        this.selectedPosition = type;
        notifyDataSetChanged();
    }

    public void setListener(OnProvinceClickListener listener) {
        this.listener = listener;
    }

    public interface OnProvinceClickListener {
        void onProvinceClick(ProvinceResponse.ProvinceListBean provinceListBean, int position);
    }
}

/*
 * Lists the cities of a province and lets the user tap one, marking it with a tick image. A row
 * shows the tick only when both the stored position and the stored city name match it, so a
 * position left over from an earlier list draws no tick unless the name at that position matches
 * too. A tap updates both fields, reports the city to the listener and redraws every row.
 */
package com.lorrirex.honda.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.response.CityResponse;

import java.util.List;

public class CityAdapter extends MultiBaseAdapter<CityResponse.CityListBean> {
    public CityAdapter(Context context, List<CityResponse.CityListBean> list, boolean isScroll) {
        super(context, list, isScroll);
    }

    private OnCityClickListener listener;
    /**
     * -1 means nothing is selected; selectedCity starts empty for the same reason.
     */
    private int selectedPosition = -1;
    private String selectedCity = "";


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_city;
    }

    @Override
    protected int getItemViewType(int position, CityResponse.CityListBean cityListBean) {
        // All rows share one view type, so getItemLayoutId always returns the single city layout.
        return 0;
    }

    @Override
    protected void convert(ViewHolder holder, CityResponse.CityListBean cityListBean, int position, int viewType) {

        if (cityListBean != null) {
            TextView cityTxt = holder.getView(R.id.city);
            ImageView selectIv = holder.getView(R.id.select);
            cityTxt.setText(cityListBean.getCityName());
            // Example: with selectedPosition 2 and selectedCity set to the name at row 2, only row
            // 2 shows the tick; if the list is replaced and row 2 holds a different name, no row
            // shows it.
            selectIv.setVisibility(selectedPosition == position&&TextUtils.equals(selectedCity,cityListBean.getCityName()) ? View.VISIBLE : View.GONE);
            // Without a listener, a tap changes nothing, not even the selection.
            cityTxt.setOnClickListener(v -> {
                if (listener != null) {
                    selectedPosition = position;
                    selectedCity =cityListBean.getCityName();
                    listener.onCityClick(cityListBean, position);
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Selects a row from code without calling the listener; type must be a valid position, because
     * getItem(type) is used to read the city name.
     */
    public void selectPosition(int type) {
        this.selectedPosition = type;
            selectedCity=getItem(type).getCityName();
        notifyDataSetChanged();
    }

    public void setListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    public interface OnCityClickListener {
        void onCityClick(CityResponse.CityListBean cityListBean, int position);
    }
}

package com.lorrirex.honda.ui.location.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.utils.FormatUtils;

import java.util.List;

/**
 * Rows of the charger station list: the station's name, then "<distance> | <address>", where the
 * distance (metres from the search centre, as the POI search gave it) is written short, e.g.
 * "800m" or "1.2km".
 */
public class ChargerStationAdapter extends MultiBaseAdapter<LocationSearchModel> {

    public ChargerStationAdapter(Context context, List<LocationSearchModel> data, boolean loadMoreEnabled) {
        super(context, data, loadMoreEnabled);
    }

    @Override
    protected void convert(ViewHolder holder, LocationSearchModel station, int position, int viewType) {
        ((TextView) holder.getView(R.id.tv_name)).setText(station.getAddress());
        ((TextView) holder.getView(R.id.tv_address_info)).setText(
                FormatUtils.formatDistance(station.getDistance()) + " | " + station.getDetailAddress());
    }

    @Override
    protected int getItemViewType(int position, LocationSearchModel station) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_search_address;
    }
}

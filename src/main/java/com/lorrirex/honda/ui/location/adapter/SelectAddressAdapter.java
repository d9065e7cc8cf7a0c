/*
 * Binds a mixed list of location-search results as three row kinds: address rows,
 * search-suggestion rows and a history footer. Each item's type comes from which of its text
 * fields are empty, and getItemLayoutId maps each type to a row layout. When row 0 has nonzero
 * coordinates, they become the reference point for the distance shown on every later address row,
 * so row 0 must be bound first. setCurrentLocation sets the same point directly.
 */
package com.lorrirex.honda.ui.location.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.utils.FormatUtils;

import java.util.List;

public class SelectAddressAdapter extends MultiBaseAdapter<LocationSearchModel> {

    public final static int TYPE_ADDRESS = 1;
    public final static int TYPE_SEARCH = 2;
    public final static int TYPE_HISTORY = 3;
    /**
     * Reference point for distances. It stays at 0,0 until row 0 binds with coordinates or
     * setCurrentLocation is called.
     */
    private double currentLat;
    private double currentLng;

    public SelectAddressAdapter(Context context, List<LocationSearchModel> list, boolean isObservable) {
        super(context, list, isObservable);
    }

    @Override
    protected void convert(ViewHolder holder, LocationSearchModel model, int position, int viewType) {
        if (viewType == TYPE_ADDRESS) {
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tvDistance = (TextView) holder.getView(R.id.tv_address_info);
            // Position 0 is the "my location" row. It shows a placeholder until its model has
            // nonzero lat and lng, then shows the detail address.
            if (position == 0) {
                tvName.setText(R.string.my_location);
                tvDistance.setText("定位中...");
                if (0 != model.getLat() && 0 != model.getLng()) {//有坐标
                    // Storing row 0's coordinates here makes later rows' distances depend on row 0
                    // being bound first. If either axis is exactly 0, the previous point is kept.
                    currentLat = model.getLat();
                    currentLng = model.getLng();
                    tvDistance.setText(model.getDetailAddress());
                }
            } else {
                tvName.setText(model.getAddress());
                // Shows "<distance> | <detail address>", where the distance runs from the stored
                // point to this item.
                tvDistance.setText( FormatUtils.formatDistance(new LatLng(currentLat,currentLng), new LatLng(model.getLat(),model.getLng())) + " | " + model.getDetailAddress());
            }
        } else if (viewType == TYPE_SEARCH) {
            ((TextView) holder.getView(R.id.tv_search)).setText(model.getSearchName());
        } else {
            TextView tv = (TextView) holder.getView(R.id.tv_history);
            // Footer row: beyond position 1 it offers to clear history, otherwise it reports none.
            // So a list holding only row 0 and the footer shows the empty message.
            if (position > 1) {
                tv.setText(R.string.clear_history);
            } else {
                tv.setText(R.string.no_history);
            }
        }
    }

    @Override
    protected int getItemViewType(int position, LocationSearchModel item) {
        // An item with both names empty is a history row, except at position 0, which falls
        // through to address so the location row keeps its layout. A non-empty search name wins
        // over an address; for example, searchName "abc" with address "x" gives TYPE_SEARCH.
        if (TextUtils.isEmpty(item.getSearchName()) && TextUtils.isEmpty(item.getAddress()) && position != 0) {
            return TYPE_HISTORY;
        } else if (!TextUtils.isEmpty(item.getSearchName())) {
            return TYPE_SEARCH;
        } else {
            return TYPE_ADDRESS;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == TYPE_ADDRESS) {
            return R.layout.item_search_address;
        } else if (viewType == TYPE_SEARCH) {
            return R.layout.item_search;
        } else {
            return R.layout.item_history;
        }
    }

    public void setCurrentLocation(LatLng latLng) {
        currentLat = latLng.latitude;
        currentLng = latLng.longitude;
    }

    public double getCurrentLat() {
        return currentLat;
    }

    public double getCurrentLng() {
        return currentLng;
    }
}

package com.lorrirex.honda.ui.location.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.lorrirex.honda.R;
import com.lorrirex.honda.base.adapter.MultiBaseAdapter;
import com.lorrirex.honda.base.adapter.ViewHolder;
import com.lorrirex.honda.model.bean.location.LocationSearchModel;
import com.lorrirex.honda.utils.FormatUtils;

import java.util.List;

/**
 * Rows of the place search: search results, or the search history. Type 1 is a place (its name,
 * then "<distance from the set location> | <address>"), type 2 a searched text, type 3 the blank
 * last row of the history, which offers to clear the history when rows stand above it. While
 * search results are shown (setSearchResult(true)) every row is a place.
 */
public class LocationSearchAdapter extends MultiBaseAdapter<LocationSearchModel> {
    public static final int TYPE_PLACE = 1;
    public static final int TYPE_HISTORY = 2;
    public static final int TYPE_CLEAR = 3;

    private double lat;
    private double lng;
    private boolean searchResult;
    private View headerView;

    public LocationSearchAdapter(Context context, List<LocationSearchModel> data, boolean loadMoreEnabled) {
        super(context, data, loadMoreEnabled);
    }

    /**
     * The point distances are measured from.
     */
    public void setLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public void setSearchResult(boolean searchResult) {
        this.searchResult = searchResult;
    }

    @Override
    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        super.addHeaderView(headerView);
    }

    /**
     * Shows or takes away the header given to addHeaderView.
     */
    public void setHeaderVisible(boolean visible) {
        super.addHeaderView(visible ? headerView : null);
    }

    @Override
    protected void convert(ViewHolder holder, LocationSearchModel model, int position, int viewType) {
        if (viewType == TYPE_PLACE) {
            ((TextView) holder.getView(R.id.tv_name)).setText(model.getAddress());
            ((TextView) holder.getView(R.id.tv_address_info)).setText(FormatUtils.formatDistance(
                    new LatLng(lat, lng), new LatLng(model.getLat(), model.getLng())) + " | " + model.getDetailAddress());
        } else if (viewType == TYPE_HISTORY) {
            ((TextView) holder.getView(R.id.tv_search)).setText(model.getSearchName());
        } else {
            ((TextView) holder.getView(R.id.tv_history)).setText(position > 0 ? R.string.clear_history : R.string.no_history);
        }
    }

    @Override
    protected int getItemViewType(int position, LocationSearchModel model) {
        if (searchResult || !TextUtils.isEmpty(model.getAddress())) {
            return TYPE_PLACE;
        }
        return TextUtils.isEmpty(model.getSearchName()) ? TYPE_CLEAR : TYPE_HISTORY;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == TYPE_PLACE) {
            return R.layout.item_search_address;
        } else if (viewType == TYPE_HISTORY) {
            return R.layout.item_search;
        }
        return R.layout.item_history;
    }
}

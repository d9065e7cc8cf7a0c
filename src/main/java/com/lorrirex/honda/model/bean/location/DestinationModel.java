/*
 * Pairs an int destination kind, one of the four constants below, with an optional
 * LocationSearchModel that holds the place itself. A nearby-search result is converted into that
 * same model, so callers read one shape whatever the source.
 */
package com.lorrirex.honda.model.bean.location;

public class DestinationModel {
    public final static int HOME_TYPE = 1;
    public final static int COMPANY_TYPE = 2;
    public final static int SEARCH_TYPE = 3;
    public final static int CHARGER_TYPE = 4;
    private int type;
    private LocationSearchModel searchModel;
    private SearchNearbyModel searchNearbyModel;

    /**
     * Used for kinds that carry no searched place, so getSearchModel returns null until
     * setSearchModel is called.
     */
    public DestinationModel(int type) {
        this.type = type;
        searchModel = null;

    }

    public DestinationModel(int type, LocationSearchModel searchModel) {
        this.type = type;
        this.searchModel = searchModel;
    }

    /**
     * Copies only address, detail address, date, lat and lng into a fresh LocationSearchModel, and
     * its other fields keep their defaults. A null argument throws NullPointerException at the
     * first getter.
     */
    public DestinationModel(int type, SearchNearbyModel searchNearbyModel) {
        this.type = type;
        LocationSearchModel model = new LocationSearchModel();
        model.setAddress(searchNearbyModel.getAddress());
        model.setDetailAddress(searchNearbyModel.getDetailAddress());
        model.setDate(searchNearbyModel.getDate());
        model.setLat(searchNearbyModel.getLat());
        model.setLng(searchNearbyModel.getLng());
        this.searchModel = model;

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LocationSearchModel getSearchModel() {
        return searchModel;
    }

    public void setSearchModel(LocationSearchModel model) {
        this.searchModel = model;
    }


}

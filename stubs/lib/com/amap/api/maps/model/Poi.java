// Stand-in for the AMap 3D map SDK's Poi (the real map is a native renderer): a place label on the
// map that was tapped: its name, position and POI id.
package com.amap.api.maps.model;

public class Poi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public String getPoiId() {
        return poiId;
    }
}

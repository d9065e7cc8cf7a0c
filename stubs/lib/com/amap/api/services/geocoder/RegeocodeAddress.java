// Stand-in for the AMap search SDK's RegeocodeAddress (the real geocoding is AMap's server): the
// formatted address of a point, its city and city code, the building it is in (empty when none)
// and the places around it, nearest first.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public final class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String cityCode;
    private final String building;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String city, String cityCode, String building, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.cityCode = cityCode;
        this.building = building;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getBuilding() {
        return building;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}

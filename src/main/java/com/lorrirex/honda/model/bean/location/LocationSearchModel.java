package com.lorrirex.honda.model.bean.location;

import com.lorrirex.honda.config.AppCache;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A place (address = its name, detailAddress = the full address, lat/lng, poiId, distance in
 * metres) or a search text (searchName), as listed in the search screens and kept in the search
 * history. A new model belongs to the signed-in user (userId, 0 when nobody is signed in) and is
 * dated now, so the history can be read per user, newest first. Two search texts are equal when
 * their text is; two places when their coordinates are.
 */
@Entity
public class LocationSearchModel {
    @Id
    long id;
    private String address;
    private double lat;
    private double lng;
    private String detailAddress;
    private int userId;
    private Long date;
    private String poiId;
    private int distance;
    private String searchName;

    public LocationSearchModel() {
        if (AppCache.cacheBean != null && AppCache.cacheBean.loginResponse != null
                && AppCache.cacheBean.loginResponse.user != null) {
            userId = AppCache.cacheBean.loginResponse.user.userId;
        }
        date = System.currentTimeMillis();
    }

    public LocationSearchModel(String searchName) {
        this();
        this.searchName = searchName;
    }

    public LocationSearchModel(String address, double lat, double lng, String detailAddress, String poiId) {
        this();
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.detailAddress = detailAddress;
        this.poiId = poiId;
    }

    public LocationSearchModel(String address, double lat, double lng, String detailAddress, String poiId, int distance) {
        this(address, lat, lng, detailAddress, poiId);
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getUserId() {
        return userId;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getPoiId() {
        return poiId;
    }

    public int getDistance() {
        return distance;
    }

    public String getSearchName() {
        return searchName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationSearchModel)) return false;
        LocationSearchModel that = (LocationSearchModel) o;
        if (isSearchText() || that.isSearchText()) {
            return searchName != null && searchName.equals(that.searchName);
        }
        return Double.compare(lat, that.lat) == 0 && Double.compare(lng, that.lng) == 0;
    }

    @Override
    public int hashCode() {
        if (isSearchText()) {
            return searchName.hashCode();
        }
        long bits = Double.doubleToLongBits(lat) * 31 + Double.doubleToLongBits(lng);
        return (int) (bits ^ (bits >>> 32));
    }

    private boolean isSearchText() {
        return searchName != null && !searchName.isEmpty();
    }
}

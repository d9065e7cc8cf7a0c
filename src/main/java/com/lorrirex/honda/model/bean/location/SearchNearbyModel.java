package com.lorrirex.honda.model.bean.location;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A place found by a nearby search: address (its name), detailAddress, lat/lng, poiId, the
 * search text it was found with, the user it belongs to and when it was found.
 */
@Entity
public class SearchNearbyModel {
    @Id
    long id;
    private String address;
    private double lat;
    private double lng;
    private String detailAddress;
    private int userId;
    private Long date;
    private String poiId;
    private String searchName;

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public int getUserId() {
        return userId;
    }

    public Long getDate() {
        return date;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getSearchName() {
        return searchName;
    }
}

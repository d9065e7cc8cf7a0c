/*
 * Builds the parameter maps for the bookmarked (collected) addresses. Field names are the ones the
 * bookmark rows come back with: collAddrId, collAddrName, addrInfo, lat, lng and poiid.
 */
package com.lorrirex.honda.api;

import java.util.Map;

public class AddressBookApi extends BaseApi {

    //收藏地址
    public static Map<String, Object> addBookmarkParams(String name, String detailAddress, double lat, double lng, String poiId) {
        // The map comes from buildParams, so the method name, session fields, timestamp and sign
        // are already in it before the address keys are added.
        Map<String, Object> params = buildParams("ly.dbev.app.addressBook.add");
        // The add and exist-check calls both fill the map through putAddress, so they send the
        // same five address keys with the same null handling.
        putAddress(params, name, detailAddress, lat, lng, poiId);
        return params;
    }

    //查询地址是否已收藏
    public static Map<String, Object> checkBookmarkExistParams(String name, String detailAddress, double lat, double lng, String poiId) {
        Map<String, Object> params = buildParams("ly.dbev.app.addressBook.isExist");
        putAddress(params, name, detailAddress, lat, lng, poiId);
        return params;
    }

    //取消收藏
    public static Map<String, Object> deleteBookmarkParams(int collAddrId) {
        Map<String, Object> params = buildParams("ly.dbev.app.addressBook.del");
        // collAddrId goes in as a boxed Integer. It is the only field besides the common ones, so
        // the bookmark is picked by id, not by name or position.
        params.put("collAddrId", collAddrId);
        return params;
    }

    //分页获取收藏列表，keyword 为空时返回全部
    public static Map<String, Object> getBookmarkPageParams(String keyword, int pageIndex, int pageSize) {
        Map<String, Object> params = buildParams("ly.dbev.app.addressBook.getPage");
        // A null keyword is sent as "", which is the empty keyword that returns every bookmark.
        params.put("keyword", keyword == null ? "" : keyword);
        // pageIndex and pageSize are passed through with no range check, so the server sees
        // whatever numbers the caller gives.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Null text fields become "" so the keys are always present, while lat and lng go in as boxed
     * Doubles. For example, name null, lat 30.5 and poiId null give collAddrName "", lat 30.5 and
     * poiid "".
     */
    private static void putAddress(Map<String, Object> params, String name, String detailAddress, double lat, double lng, String poiId) {
        params.put("collAddrName", name == null ? "" : name);
        params.put("addrInfo", detailAddress == null ? "" : detailAddress);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("poiid", poiId == null ? "" : poiId);
    }
}

/*
 * Holds a list of CityBean entries; it is null until set, and getAllCityList returns the same list
 * reference, not a copy.
 */
package com.lorrirex.honda.model.response;

import com.lorrirex.honda.model.bean.CityBean;

import java.util.List;

public class CityListResponse extends BaseResponse {

    private List<CityBean> allCityList;

    public List<CityBean> getAllCityList() {
        return allCityList;
    }

    public void setAllCityList(List<CityBean> allCityList) {
        this.allCityList = allCityList;
    }
}

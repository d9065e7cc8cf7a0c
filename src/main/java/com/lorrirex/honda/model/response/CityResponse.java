/*
 * Holds a list of cities for a BaseResponse reply; each entry carries only a city name, and
 * cityList is null when never set.
 */
package com.lorrirex.honda.model.response;

import java.util.List;

public class CityResponse extends BaseResponse {
    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {
        private String cityName;

        public String getCityName() {
            return cityName;
        }
    }
}

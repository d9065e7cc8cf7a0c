/*
 * Two public strings, a city name and its id, both kept as text.
 */
package com.lorrirex.honda.model.response;

public class CurrentCityResponse extends BaseResponse {
    public String currentCity;
    public String currentCityId;
}

package com.lorrirex.honda.model.bean;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A city of the maintenance city list, as the server sends it and as CityCache stores it. section
 * is the pinyin initial the city picker groups by. Two beans are the same city when cityId and
 * cityName match, so a list can find a city that was read back from the store or from JSON.
 */
@Entity
public class CityBean implements Serializable {
    @Id
    long id;
    private String cityId;
    private String provinceId;
    private String cityName;
    private String section;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CityBean)) return false;
        CityBean that = (CityBean) o;
        return equal(cityId, that.cityId) && equal(cityName, that.cityName);
    }

    @Override
    public int hashCode() {
        return 31 * (cityId == null ? 0 : cityId.hashCode()) + (cityName == null ? 0 : cityName.hashCode());
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

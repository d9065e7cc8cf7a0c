/*
 * Lists provinces, each pairing a String id with a display name; provinceList is null when unset,
 * and the getter hands back the held list itself rather than a copy.
 */
package com.lorrirex.honda.model.response;

import java.util.List;

public class ProvinceResponse extends BaseResponse {
    private List<ProvinceListBean> provinceList;

    public List<ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public static class ProvinceListBean {
        private String provinceId;
        private String provinceName;

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}

/*
 * Groups the personal-centre profile in one rows object: picture address, nickname, saved places
 * and bound-car details. Saved places are AddressBean entries told apart by customName, so a
 * caller wanting home or company has to scan the list.
 */
package com.lorrirex.honda.model.response;

import com.lorrirex.honda.model.bean.CarInfoBean;

import java.util.List;

public class PersonalCenterResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    /**
     * carInfo is null when no car is bound.
     */
    public static class RowsBean {
        private String picUrl;
        private String nickName;
        /**
         * Nothing here limits the list to one entry per kind: it may hold either, both or none, or
         * be null.
         */
        private List<AddressBean> address;
        private CarInfoBean carInfo;

        public String getPicUrl() {
            return picUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }
    }

    /**
     * customName is "家" (home) or "公司" (company); name is the place name.
     */
    public static class AddressBean {
        private String customName;
        private String name;

        public String getCustomName() {
            return customName;
        }

        public String getName() {
            return name;
        }
    }
}

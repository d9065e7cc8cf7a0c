package com.lorrirex.honda.model.response;

/**
 * The emergency contact (ICE); is_sure is "1" once the owner has confirmed it.
 */
public class EmergencyContactResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String ice_name;
        private String ice_tel;
        private String is_sure;

        public String getIce_name() {
            return ice_name;
        }

        public String getIce_tel() {
            return ice_tel;
        }

        public String getIs_sure() {
            return is_sure;
        }
    }
}

package com.lorrirex.honda.model.response.service;

import com.lorrirex.honda.model.response.BaseResponse;

import java.util.List;

/**
 * Rescue numbers near the car. type "2" rows are road assistance by category ("1", "2"), type "3"
 * the service contact; orgId 1-4 replace the police, fire, ambulance and traffic numbers.
 */
public class SupportResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String type;
        private String category;
        private int orgId;
        private String orgName;
        private String orgTel;

        public String getType() {
            return type;
        }

        public String getCategory() {
            return category;
        }

        public int getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOrgTel() {
            return orgTel;
        }
    }
}

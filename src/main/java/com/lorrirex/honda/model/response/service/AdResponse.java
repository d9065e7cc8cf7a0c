package com.lorrirex.honda.model.response.service;

import com.lorrirex.honda.model.response.BaseResponse;

import java.util.List;

/**
 * Service-tab banner ads in display order; link may be empty, in which case the ad page is
 * opened by adInfoId.
 */
public class AdResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int adInfoId;
        private String adInfoAddr;
        private String link;

        public int getAdInfoId() {
            return adInfoId;
        }

        public String getAdInfoAddr() {
            return adInfoAddr;
        }

        public String getLink() {
            return link;
        }
    }
}

package com.lorrirex.honda.model.response;

import java.util.List;

/**
 * H5 page addresses for one type code; callers take the first row.
 */
public class GetLinkResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

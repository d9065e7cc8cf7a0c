package com.lorrirex.honda.model.response;

/**
 * The next scheduled trip; rows is null or has an empty routeId when none is planned.
 */
public class NextTripResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String routeId;

        public String getRouteId() {
            return routeId;
        }
    }
}

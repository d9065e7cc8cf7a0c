package com.lorrirex.honda.model.response.location;

import com.lorrirex.honda.model.response.BaseResponse;

/**
 * Reply to adding a bookmark or asking whether one exists: rows is null when the address is not
 * bookmarked, otherwise it carries the bookmark id.
 * type is not part of the reply: the caller tags the response with the page that asked, so
 * one LiveData can serve several pages.
 */
public class AddCollectResponse extends BaseResponse {
    private RowsBean rows;
    private int type;

    public RowsBean getRows() {
        return rows;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class RowsBean {
        private int collAddrId;

        public int getCollAddrId() {
            return collAddrId;
        }
    }
}

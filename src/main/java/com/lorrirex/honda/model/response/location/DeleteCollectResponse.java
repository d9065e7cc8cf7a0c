package com.lorrirex.honda.model.response.location;

import com.lorrirex.honda.model.response.BaseResponse;

/**
 * type is not part of the reply: the caller tags the response with the page that asked, so
 * one LiveData can serve several pages.
 */
public class DeleteCollectResponse extends BaseResponse {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

package com.lorrirex.honda.model.response.location;

import com.lorrirex.honda.model.response.BaseResponse;

/**
 * Reply to switching the safe zone; only result and msg are read.
 */
public class FenceStatusResponse extends BaseResponse {
}

package com.lorrirex.honda.model.response;

/**
 * <p>
 * Description: 指令token
 * <p>
 */

public class CmdTokenResponse extends BaseResponse{
    /**
     * Command token string returned by the server; null if absent.
     */
    public String cmdToken;
}

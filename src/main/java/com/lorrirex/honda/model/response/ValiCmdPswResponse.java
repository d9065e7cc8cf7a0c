/*
 * Adds one private int counter, behind a getter and setter, to the inherited result and msg.
 */
package com.lorrirex.honda.model.response;

public class ValiCmdPswResponse extends BaseResponse {
    //密码错误次数
    private int cmdPswErrorCount;

    public int getCmdPswErrorCount() {
        return cmdPswErrorCount;
    }

    public void setCmdPswErrorCount(int cmdPswErrorCount) {
        this.cmdPswErrorCount = cmdPswErrorCount;
    }
}

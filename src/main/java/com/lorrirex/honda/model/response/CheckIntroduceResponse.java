/*
 * Public title, content, a bupdate flag that defaults to false, and a list of text and URL string
 * pairs.
 */
package com.lorrirex.honda.model.response;

import java.util.List;

public class CheckIntroduceResponse extends BaseResponse {
    public String title;
    public String content;
    public boolean bupdate;
    public List<ClickDetailsBean> clickDetails;

    public static class ClickDetailsBean {
        public String clickDetailsStr;
        public String clickDetailsUrl;
    }
}

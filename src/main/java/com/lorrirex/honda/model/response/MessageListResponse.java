/*
 * Public paging counters pages, records and pageindex sit beside rows, a list of items with id,
 * title, url, cover and type fields.
 */
package com.lorrirex.honda.model.response;

import java.util.List;

/**
 * <p>
 * Description: 消息列表
 * <p>
 */

public class MessageListResponse extends BaseResponse {

    public int pages;
    public int records;
    public int pageindex;
    public List<RowsBean> rows;

    public static class RowsBean {
        public String cover;
        public int id;
        public String createTime;
        public String title;
        public String url;
        /**
         * pushtype and type are separate int fields, both 0 until set.
         */
        public int pushtype;
        public String description;
        public int type;
    }
}

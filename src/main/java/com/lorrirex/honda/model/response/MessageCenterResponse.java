/*
 * Holds a list of rows, each with an int type, an unread count, a title, a description and a
 * creation time.
 */
package com.lorrirex.honda.model.response;

import java.util.List;

/**
 * <p>
 * Description: 消息中心
 * <p>
 */

public class MessageCenterResponse extends BaseResponse {
    public List<RowsBean> rows;

    public static class RowsBean {
        public int type;
        /**
         * An int count that stays 0 until set.
         */
        public int unread;
        public String title;
        public String description;
        public String createTime;
    }
}

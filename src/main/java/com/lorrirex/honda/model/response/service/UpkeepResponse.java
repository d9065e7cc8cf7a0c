/*
 * Holds the maintenance page's content in one rows object: a title, two remark texts, tips and a
 * link. All five are Strings with no setters, so any value that was not filled stays null for the
 * caller to handle.
 */
package com.lorrirex.honda.model.response.service;

import com.lorrirex.honda.model.response.BaseResponse;

/**
 * Maintenance page content: texts for the page and the link of its detail page.
 */
public class UpkeepResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String title;
        private String remark1;
        private String remark2;
        private String tips;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getRemark1() {
            return remark1;
        }

        public String getRemark2() {
            return remark2;
        }

        public String getTips() {
            return tips;
        }

        public String getLink() {
            return link;
        }
    }
}

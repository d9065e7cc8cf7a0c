/*
 * Groups insurers into three lists inside one rows object. HotSafeBean and OtherSafeBean add
 * nothing to CustomSafeBean, so all three lists hold the same fields, and code written for
 * CustomSafeBean accepts an entry from any group.
 */
package com.lorrirex.honda.model.response.service;

import com.lorrirex.honda.model.response.BaseResponse;

import java.util.List;

/**
 * Insurance companies in three groups: the user's own (customSafe), popular (hotSafe) and
 * others (otherSafe). own is 1 for the company the user has chosen.
 */
public class InsuranceResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private List<CustomSafeBean> customSafe;
        private List<HotSafeBean> hotSafe;
        private List<OtherSafeBean> otherSafe;

        public List<CustomSafeBean> getCustomSafe() {
            return customSafe;
        }

        public List<HotSafeBean> getHotSafe() {
            return hotSafe;
        }

        public List<OtherSafeBean> getOtherSafe() {
            return otherSafe;
        }

        public static class CustomSafeBean {
            private String orgName;
            private String orgTel;
            private int orgId;
            /**
             * Read as a flag: an unset value reads 0, the same as not chosen.
             */
            private int own;

            public String getOrgName() {
                return orgName;
            }

            public String getOrgTel() {
                return orgTel;
            }

            public int getOrgId() {
                return orgId;
            }

            public int getOwn() {
                return own;
            }
        }

        /**
         * Empty subclass: a distinct type for the popular list, with every field and getter
         * inherited.
         */
        public static class HotSafeBean extends CustomSafeBean {
        }

        public static class OtherSafeBean extends CustomSafeBean {
        }
    }
}

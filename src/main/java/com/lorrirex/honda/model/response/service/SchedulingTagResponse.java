/*
 * Holds a paged list of lookup rows through private fields and getter and setter pairs, with no
 * logic of its own. The counters pages, records and pageindex and the rows list are set one by
 * one, so nothing here ties them together; each int is 0 and rows is null until a setter runs.
 * Each RowsBean pairs a lookup type code and name with a value code and name, plus an enable flag,
 * a remark and record fields such as creator and dates.
 */
package com.lorrirex.honda.model.response.service;

import com.lorrirex.honda.model.response.BaseResponse;

import java.util.List;

public class SchedulingTagResponse extends BaseResponse {
    private int pages;
    private int records;
    private int pageindex;
    /**
     * getRows returns this same reference, so changes made to the returned list change this object
     * too.
     */
    private List<RowsBean> rows;

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Field names keep snake_case, and each getter and setter follows them, as in
     * getLookup_value_name, so property names match the field names exactly.
     */
    public static class RowsBean {
        private Object creator;
        /**
         * A String, not a boolean, so any check on it is a string comparison.
         */
        private String is_enable;
        private String lookup_type_name;
        private String modifier;
        /**
         * An untyped Object, while last_updated_date is a String, so the two dates must be read
         * differently.
         */
        private Object created_date;
        private String last_updated_date;
        private Object buss_owner;
        private String lookup_value_name;
        private String lookup_value_code;
        /**
         * order_no, like creator and buss_owner, is an untyped Object; its runtime type is
         * whatever was stored, so callers must check it before casting.
         */
        private Object order_no;
        private String lookup_type_code;
        private String remark;

        public Object getOrder_no() {
            return order_no;
        }

        public void setOrder_no(Object order_no) {
            this.order_no = order_no;
        }

        public String getLookup_value_name() {
            return lookup_value_name;
        }

        public void setLookup_value_name(String lookup_value_name) {
            this.lookup_value_name = lookup_value_name;
        }

        public Object getCreator() {
            return creator;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public String getIs_enable() {
            return is_enable;
        }

        public void setIs_enable(String is_enable) {
            this.is_enable = is_enable;
        }

        public String getLookup_type_name() {
            return lookup_type_name;
        }

        public void setLookup_type_name(String lookup_type_name) {
            this.lookup_type_name = lookup_type_name;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getLookup_value_code() {
            return lookup_value_code;
        }

        public void setLookup_value_code(String lookup_value_code) {
            this.lookup_value_code = lookup_value_code;
        }

        public String getLookup_type_code() {
            return lookup_type_code;
        }

        public void setLookup_type_code(String lookup_type_code) {
            this.lookup_type_code = lookup_type_code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getCreated_date() {
            return created_date;
        }

        public void setCreated_date(Object created_date) {
            this.created_date = created_date;
        }

        public String getLast_updated_date() {
            return last_updated_date;
        }

        public void setLast_updated_date(String last_updated_date) {
            this.last_updated_date = last_updated_date;
        }

        public Object getBuss_owner() {
            return buss_owner;
        }

        public void setBuss_owner(Object buss_owner) {
            this.buss_owner = buss_owner;
        }
    }
}

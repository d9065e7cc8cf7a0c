/*
 * Lists the user's safe-arrival notices, each with its id, place name, detail address, on/off
 * flag, String coordinates and contacts. It mirrors SafeArrivalResponse's single notice plus the
 * id, detail address and flag. Its ContactsBean is a separate type, though, so contact lists
 * cannot be swapped between the two.
 */
package com.lorrirex.honda.model.response.service;

import com.lorrirex.honda.model.response.BaseResponse;

import java.util.List;

/**
 * The user's safe-arrival notices; arrivedSafety is 1 when a notice is switched on.
 */
public class SafeArrivalListResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int safeAddrId;
        private String safeAddrName;
        private String addrInfo;
        /**
         * int flag: an unset value reads 0, meaning switched off.
         */
        private int arrivedSafety;
        /**
         * Kept as text, as in the single-notice reply; parse before building a map point, and
         * expect that parse to fail on null or empty values.
         */
        private String lat;
        private String lng;
        private List<ContactsBean> contacts;

        public int getSafeAddrId() {
            return safeAddrId;
        }

        public String getSafeAddrName() {
            return safeAddrName;
        }

        public String getAddrInfo() {
            return addrInfo;
        }

        public int getArrivedSafety() {
            return arrivedSafety;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public List<ContactsBean> getContacts() {
            return contacts;
        }

        /**
         * picture is the avatar address, or null; category 1 is the owner.
         */
        public static class ContactsBean {
            private String contactName;
            private String contactTel;
            private int category;
            /**
             * Object-typed, so null-check and cast it before use.
             */
            private Object picture;

            public String getContactName() {
                return contactName;
            }

            public String getContactTel() {
                return contactTel;
            }

            public int getCategory() {
                return category;
            }

            public Object getPicture() {
                return picture;
            }
        }
    }
}

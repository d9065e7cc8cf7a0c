/*
 * Describes one safe-arrival notice in a rows object: place name, String coordinates and a nested
 * contact list. SafeArrivalListResponse has the same shape, but the two ContactsBean classes are
 * separate types, so one cannot be passed where the other is expected.
 */
package com.lorrirex.honda.model.response.location;

import com.lorrirex.honda.model.response.BaseResponse;

import java.util.List;

/**
 * One safe-arrival notice with the contacts to tell; a contact with category 1 is the owner.
 */
public class SafeArrivalResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String safeAddrName;
        /**
         * Text coordinates: build a LatLng only after parsing them, and a null or empty value
         * makes that parse fail.
         */
        private String lat;
        private String lng;
        private List<ContactsBean> contacts;

        public String getSafeAddrName() {
            return safeAddrName;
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
         * picture is the avatar address, or null.
         */
        public static class ContactsBean {
            private String contactName;
            private String contactTel;
            private int category;
            /**
             * Typed Object, so a caller must test for null and cast before using it as an address.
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

package com.lorrirex.honda.model.response;

import java.util.List;

/**
 * One page of dealers: purchDlr is the dealer the car was bought from (may be null) and
 * otherDlrs the rest; pages is the page count.
 */
public class DirListResponse extends BaseResponse {
    private StoreInfo purchDlr;
    private List<StoreInfo> otherDlrs;
    private int pages;

    public StoreInfo getPurchDlr() {
        return purchDlr;
    }

    public List<StoreInfo> getOtherDlrs() {
        return otherDlrs;
    }

    public int getPages() {
        return pages;
    }

    /**
     * dlrType 1 is the purchase dealer, 0 a regular one; phone may list several numbers split
     * by "/".
     */
    public static class StoreInfo {
        private int dlrType;
        private String dlrShortName;
        private String images;
        private String distance;
        private String address;
        private String phone;

        public int getDlrType() {
            return dlrType;
        }

        public String getDlrShortName() {
            return dlrShortName;
        }

        public String getImages() {
            return images;
        }

        public String getDistance() {
            return distance;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }
}

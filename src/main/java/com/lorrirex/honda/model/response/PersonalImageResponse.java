package com.lorrirex.honda.model.response;

/**
 * Reply to the avatar upload: the stored image address.
 */
public class PersonalImageResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}

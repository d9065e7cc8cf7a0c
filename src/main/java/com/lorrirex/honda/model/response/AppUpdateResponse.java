package com.lorrirex.honda.model.response;

/**
 * Latest release: autoFlag "1" means the update is forced; rows is null when there is nothing
 * newer. version is the numeric version code as a String.
 */
public class AppUpdateResponse extends BaseResponse {
    private String autoFlag;
    private RowsBean rows;

    public String getAutoFlag() {
        return autoFlag;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {
        private String version;
        private String fileSize;
        private String filePath;
        private String remark;
        private String detail;
        private String MD5;

        public String getVersion() {
            return version;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getRemark() {
            return remark;
        }

        public String getDetail() {
            return detail;
        }

        public String getMD5() {
            return MD5;
        }
    }
}

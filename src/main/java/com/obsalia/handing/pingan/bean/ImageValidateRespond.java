/*
 * Holds a reply whose status is a String responseCode, not an int code, plus a nested DataBean
 * carrying only a file id.
 */
package com.obsalia.handing.pingan.bean;

public class ImageValidateRespond {

    /**
     * Compare it as a string with equals, not as a number.
     */
    private String responseCode;
    private DataBean data;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String fileId;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }
    }
}

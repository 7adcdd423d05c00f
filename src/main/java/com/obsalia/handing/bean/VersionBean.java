/*
 * Holds a response with an int code, a msg text and a DataBean with one az_link string, read as
 * getData().getAz_link(). Data is null until set, so callers check it before reading the link.
 */
package com.obsalia.handing.bean;

public class VersionBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored as given, with no format check.
         */
        private String az_link;

        public String getAz_link() {
            return az_link;
        }

        public void setAz_link(String az_link) {
            this.az_link = az_link;
        }
    }
}

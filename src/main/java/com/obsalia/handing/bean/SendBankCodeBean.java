/*
 * Holds a response with an int code, a msg text and a DataBean carrying a single sms_seq string,
 * read as getData().getSms_seq(). Data is null until set.
 */
package com.obsalia.handing.bean;

public class SendBankCodeBean {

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
         * Kept as text, so leading zeros or letters survive unchanged.
         */
        private String sms_seq;

        public String getSms_seq() {
            return sms_seq;
        }

        public void setSms_seq(String sms_seq) {
            this.sms_seq = sms_seq;
        }
    }
}

/*
 * Holds a reply made of an int code, a message and a nested DataBean carrying two strings,
 * businessNo and otpOrderNo, as plain accessors with no checks.
 */
package com.obsalia.handing.pingan.bean;

public class PaOPTRespond {

    private int code;
    private String msg;
    /**
     * Both values sit inside this one DataBean. Read them only after checking that getData() is
     * not null, because it stays null until set.
     */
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

        private String businessNo;
        private String otpOrderNo;

        public String getBusinessNo() {
            return businessNo;
        }

        public void setBusinessNo(String businessNo) {
            this.businessNo = businessNo;
        }

        public String getOtpOrderNo() {
            return otpOrderNo;
        }

        public void setOtpOrderNo(String otpOrderNo) {
            this.otpOrderNo = otpOrderNo;
        }
    }
}

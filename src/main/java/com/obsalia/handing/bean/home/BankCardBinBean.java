/*
 * Holds a response code and message plus a data block with a bank short name and an icon link,
 * both strings that stay null when not supplied. Callers go through getData(), which is null until
 * set.
 */
package com.obsalia.handing.bean.home;

public class BankCardBinBean {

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
         * Both values are plain text; the icon link is stored as is and is not checked here as a
         * valid URL.
         */
        private String bank_short_name;
        private String bank_icon_url;

        public String getBank_short_name() {
            return bank_short_name;
        }

        public void setBank_short_name(String bank_short_name) {
            this.bank_short_name = bank_short_name;
        }

        public String getBank_icon_url() {
            return bank_icon_url;
        }

        public void setBank_icon_url(String bank_icon_url) {
            this.bank_icon_url = bank_icon_url;
        }
    }
}

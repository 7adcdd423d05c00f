/*
 * Holds a response code and message plus a data block with one upper-case string field.
 */
package com.obsalia.handing.bean.home;

public class SetPasswordBean {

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
         * The field name is upper case; renaming it changes the key a reflection-based mapper
         * looks for, and the value stays null when absent.
         */
        private String REDIRECT_URL;

        public String getREDIRECT_URL() {
            return REDIRECT_URL;
        }

        public void setREDIRECT_URL(String REDIRECT_URL) {
            this.REDIRECT_URL = REDIRECT_URL;
        }
    }
}

/*
 * Holds a response with an int code, a msg text and a DataBean carrying a token string and an int
 * first-login code. Reading either value goes through getData(), which is null until setData runs.
 */
package com.obsalia.handing.bean;

public class SMSLogin {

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

        private String token;
        /**
         * An int rather than a boolean, and 0 until set; the meaning of each value is decided by
         * the code that reads it.
         */
        private int is_first_login_code;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getIs_first_login_code() {
            return is_first_login_code;
        }

        public void setIs_first_login_code(int is_first_login_code) {
            this.is_first_login_code = is_first_login_code;
        }
    }
}

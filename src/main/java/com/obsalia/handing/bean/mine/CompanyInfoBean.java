/*
 * A code/msg/data envelope whose data holds a username and an avatar string. Both are plain fields
 * with no checks, so either may be null when absent and must be handled before display.
 */
package com.obsalia.handing.bean.mine;

public class CompanyInfoBean {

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

    /**
     * The inner type is static, so it can be created without an instance of the outer bean.
     */
    public static class DataBean {

        private String username;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}

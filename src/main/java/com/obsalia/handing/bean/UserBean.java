/*
 * Holds a user response: an int code, a msg text and a DataBean with name, id number, phone,
 * account number, a pay-password flag, age and avatar. Both the outer class and DataBean implement
 * Serializable, so a whole UserBean can pass through Java serialization. No serialVersionUID is
 * declared, so the runtime derives one from the class shape. Adding, removing or retyping fields
 * therefore makes copies serialized earlier unreadable.
 */
package com.obsalia.handing.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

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
     * Must stay Serializable, because the outer class holds it in a non-transient field, and
     * serializing a UserBean with a non-serializable data value throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String username;
        private String id_number;
        private String phone;
        private String account_number;
        /**
         * False until set; it is read through isIs_set_pay_pwd.
         */
        private boolean is_set_pay_pwd;
        /**
         * Kept as text rather than a number, so comparing ages needs parsing first.
         */
        private String age;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAccount_number() {
            return account_number;
        }

        public void setAccount_number(String account_number) {
            this.account_number = account_number;
        }

        public boolean isIs_set_pay_pwd() {
            return is_set_pay_pwd;
        }

        public void setIs_set_pay_pwd(boolean is_set_pay_pwd) {
            this.is_set_pay_pwd = is_set_pay_pwd;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}

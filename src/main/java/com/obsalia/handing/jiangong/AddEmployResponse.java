/*
 * Holds a response with a numeric code, a message and one employee record, as plain fields with
 * getters and setters. The DataBean record carries the supervisor and headman names, username,
 * join date, id number, gender text and phone, all as strings. Both classes implement
 * Serializable, so the whole response can travel as one Serializable value, for example in an
 * Intent or Bundle.
 */
package com.obsalia.handing.jiangong;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing the
 * fields makes earlier serialized copies unreadable.
 */
public class AddEmployResponse implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null when no record was set, so callers of getData must expect null.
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

    /**
     * This nested type must stay Serializable too; otherwise serializing the outer response throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String supervisor_name;
        private String headman_name;
        private String username;
        private String join_date;
        private String id_number;
        private String gender_zh;
        private String phone;

        public String getSupervisor_name() {
            return supervisor_name;
        }

        public void setSupervisor_name(String supervisor_name) {
            this.supervisor_name = supervisor_name;
        }

        public String getHeadman_name() {
            return headman_name;
        }

        public void setHeadman_name(String headman_name) {
            this.headman_name = headman_name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getJoin_date() {
            return join_date;
        }

        public void setJoin_date(String join_date) {
            this.join_date = join_date;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getGender_zh() {
            return gender_zh;
        }

        public void setGender_zh(String gender_zh) {
            this.gender_zh = gender_zh;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

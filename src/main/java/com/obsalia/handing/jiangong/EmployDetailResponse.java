/*
 * Holds a response with a code, a message and one employee's detail record. DataBean carries the
 * person's name, status text, gender text, id number, phone, a short factory name, the supervisor
 * and headman names and the join date, all as strings. Unlike AddEmployResponse, these classes are
 * not Serializable, so they cannot be passed as Serializable extras as they stand.
 */
package com.obsalia.handing.jiangong;

public class EmployDetailResponse {

    private int code;
    private String msg;
    /**
     * Stays null when no detail was set, because getData does not create one.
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
     * Static nested, so it can be created without an enclosing EmployDetailResponse.
     */
    public static class DataBean {

        private String person_name;
        /**
         * Only the display text of the status is carried here; no raw status value comes with it,
         * unlike the list rows.
         */
        private String status_zh;
        private String gender_zh;
        private String id_number;
        private String phone;
        private String factory_simple_name;
        private String supervisor_name;
        private String headman_name;
        /**
         * Kept as a plain string, and no date format is checked here.
         */
        private String join_date;

        public String getPerson_name() {
            return person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getStatus_zh() {
            return status_zh;
        }

        public void setStatus_zh(String status_zh) {
            this.status_zh = status_zh;
        }

        public String getGender_zh() {
            return gender_zh;
        }

        public void setGender_zh(String gender_zh) {
            this.gender_zh = gender_zh;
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

        public String getFactory_simple_name() {
            return factory_simple_name;
        }

        public void setFactory_simple_name(String factory_simple_name) {
            this.factory_simple_name = factory_simple_name;
        }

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

        public String getJoin_date() {
            return join_date;
        }

        public void setJoin_date(String join_date) {
            this.join_date = join_date;
        }
    }
}

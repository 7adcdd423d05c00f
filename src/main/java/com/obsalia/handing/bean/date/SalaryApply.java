/*
 * Holds a response code and message plus a data block with one boolean flag.
 */
package com.obsalia.handing.bean.date;

public class SalaryApply {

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
         * A primitive boolean, so when no value is ever set it reads false and cannot be told
         * apart from an explicit false.
         */
        private boolean day_salary_status;

        public boolean isDay_salary_status() {
            return day_salary_status;
        }

        public void setDay_salary_status(boolean day_salary_status) {
            this.day_salary_status = day_salary_status;
        }
    }
}

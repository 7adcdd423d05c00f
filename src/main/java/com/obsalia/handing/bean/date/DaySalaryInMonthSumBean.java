/*
 * Holds a summary response: an int code, a msg text and a DataBean with a total amount and a total
 * number, both kept as strings. Nothing here computes them or checks them against the per-record
 * list in DaySalaryInMonthBean.
 */
package com.obsalia.handing.bean.date;

public class DaySalaryInMonthSumBean {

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

        private String total_amount;
        /**
         * A count kept as text, so a caller needs a parse such as Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String total_number;

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getTotal_number() {
            return total_number;
        }

        public void setTotal_number(String total_number) {
            this.total_number = total_number;
        }
    }
}

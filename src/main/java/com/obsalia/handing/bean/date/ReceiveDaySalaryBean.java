/*
 * Holds a response code, a message and one nested block with a pay date and an amount, both kept
 * as strings; data stays null until setData is called.
 */
package com.obsalia.handing.bean.date;

public class ReceiveDaySalaryBean {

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
     * The amount is held as a String, so any sum or comparison needs the caller to parse it first.
     */
    public static class DataBean {

        private String pay_date;
        private String amount;

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}

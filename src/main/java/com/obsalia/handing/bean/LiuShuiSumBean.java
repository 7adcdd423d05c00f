/*
 * Holds a response with an int code, a msg text and a DataBean carrying two totals, income and
 * expenditures, as double values. Unset totals read as 0.0, so a missing value and a real zero
 * look the same.
 */
package com.obsalia.handing.bean;

public class LiuShuiSumBean {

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
         * Because these are doubles, adding values such as 0.1 and 0.2 gives 0.30000000000000004,
         * so display code should round.
         */
        private double income_amount;
        private double expenditures_amount;

        public double getIncome_amount() {
            return income_amount;
        }

        public void setIncome_amount(double income_amount) {
            this.income_amount = income_amount;
        }

        public double getExpenditures_amount() {
            return expenditures_amount;
        }

        public void setExpenditures_amount(double expenditures_amount) {
            this.expenditures_amount = expenditures_amount;
        }
    }
}

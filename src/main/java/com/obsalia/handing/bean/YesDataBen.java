/*
 * Holds a response with an int code, a msg text and a DataBean with expenditures and income
 * amounts kept as strings. LiuShuiSumBean holds fields with the same names as double, so values
 * cannot move between the two beans without parsing or formatting.
 */
package com.obsalia.handing.bean;

public class YesDataBen {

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
         * Null until set, unlike the double fields in LiuShuiSumBean, which default to 0.0.
         */
        private String expenditures_amount;
        private String income_amount;

        public String getExpenditures_amount() {
            return expenditures_amount;
        }

        public void setExpenditures_amount(String expenditures_amount) {
            this.expenditures_amount = expenditures_amount;
        }

        public String getIncome_amount() {
            return income_amount;
        }

        public void setIncome_amount(String income_amount) {
            this.income_amount = income_amount;
        }
    }
}

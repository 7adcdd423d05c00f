/*
 * Holds a response with an int code, a msg text and a two-level payload. The outer DataBeanX wraps
 * a list of DataBean records, and each record has an id, an amount, a creation time, a type, a
 * direction and an account-info object. Reading a record takes getData().getData().get(i), and
 * every object level is null until its setter runs. Setters store what they are given, with no
 * copying or validation.
 */
package com.obsalia.handing.bean;

import java.util.List;

public class LiuShuiBean {

    private int code;
    private String msg;
    /**
     * Null until set, so getData().getData() throws a NullPointerException when no payload was
     * stored.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Held by reference, so changes made through the returned list show up in this bean.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int record_id;
            /**
             * Kept as text, so any arithmetic needs the caller to parse it first.
             */
            private String amount;
            private String create_datetime;
            private String record_type;
            private String direction;
            /**
             * Stored by reference like the other object fields, and null until set.
             */
            private LiuShuiModel.AccountInfoBean account_info;

            public int getRecord_id() {
                return record_id;
            }

            public void setRecord_id(int record_id) {
                this.record_id = record_id;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreate_datetime() {
                return create_datetime;
            }

            public void setCreate_datetime(String create_datetime) {
                this.create_datetime = create_datetime;
            }

            public String getRecord_type() {
                return record_type;
            }

            public void setRecord_type(String record_type) {
                this.record_type = record_type;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public LiuShuiModel.AccountInfoBean getAccount_info() {
                return account_info;
            }

            public void setAccount_info(LiuShuiModel.AccountInfoBean account_info) {
                this.account_info = account_info;
            }
        }
    }
}

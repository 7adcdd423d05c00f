/*
 * A code/msg/data envelope for hour records, where data is a DataBeanX holding the totals amount
 * and hours plus a list of DataBean rows, each with an id, work_hour, hour_price and amount.
 * Reaching a row takes getData().getData().get(i). All amounts and hours are strings, and nothing
 * here checks that a row's amount equals work_hour times hour_price or that the totals equal the
 * sum of the rows; rows of 2 and 3 hours are not checked against hours "5".
 */
package com.obsalia.handing.bean.response;

import java.util.List;

public class WorkHourRecordResponse {

    private int code;
    private String msg;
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

    /**
     * The data type is named DataBeanX, distinct from the row type DataBean nested inside it, so
     * the two are not interchangeable.
     */
    public static class DataBeanX {

        private List<DataBean> data;
        private String amount;
        private String hours;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        /**
         * id is a primitive int, so a row with no id reads as 0.
         */
        public static class DataBean {

            private int id;
            private String work_hour;
            private String hour_price;
            private String amount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getWork_hour() {
                return work_hour;
            }

            public void setWork_hour(String work_hour) {
                this.work_hour = work_hour;
            }

            public String getHour_price() {
                return hour_price;
            }

            public void setHour_price(String hour_price) {
                this.hour_price = hour_price;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}

/*
 * Holds a salary-list response: an int code, a msg text and a DataBeanX that pairs an int count
 * with a list of DataBean records. Each record is a salary payment with an id, amount, creation
 * time, pay date, salary type, process status, channel id and incoming account. Records are read
 * as getData().getData().get(i), and both object levels are null until set.
 */
package com.obsalia.handing.bean.date;

import java.util.List;

public class DaySalaryInMonthBean {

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

    public static class DataBeanX {

        /**
         * Stored separately from the list, and nothing here keeps it equal to data.size().
         * Iterating by count instead of by list size can run past the end of the list when the two
         * differ.
         */
        private int count;
        /**
         * Held by reference and null until set.
         */
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int id;
            /**
             * Kept as text, so a sum over the records needs each string parsed; for example
             * "12.50" and "7.50" give 20.00 only after parsing.
             */
            private String amount;
            private String create_datetime;
            /**
             * This and create_datetime are separate strings, and no format or ordering between
             * them is enforced here.
             */
            private String pay_date;
            private String salary_type;
            private String process_status;
            /**
             * An int channel id that reads 0 until set, unlike the String channel_id in
             * CompanyBean.
             */
            private int channel_id;
            private String account_number_in;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getPay_date() {
                return pay_date;
            }

            public void setPay_date(String pay_date) {
                this.pay_date = pay_date;
            }

            public String getSalary_type() {
                return salary_type;
            }

            public void setSalary_type(String salary_type) {
                this.salary_type = salary_type;
            }

            public String getProcess_status() {
                return process_status;
            }

            public void setProcess_status(String process_status) {
                this.process_status = process_status;
            }

            public int getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(int channel_id) {
                this.channel_id = channel_id;
            }

            public String getAccount_number_in() {
                return account_number_in;
            }

            public void setAccount_number_in(String account_number_in) {
                this.account_number_in = account_number_in;
            }
        }
    }
}

/*
 * Models a response whose data wraps two parts: a list holder of records that carry only an
 * integer id, and a totals block with a count and a string amount. Reaching an id takes
 * getData().getData().getData().get(i).getId(), and every link in that chain is null until its
 * setter is called.
 */
package com.obsalia.handing.bean.date;

import java.util.List;

public class ReceiveDaySalaryStatusBean {

    private int code;
    private String msg;
    private DataBeanXX data;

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

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    /**
     * Pairs the id list with its totals; the two are set independently, so nothing here keeps
     * total_number equal to the list size.
     */
    public static class DataBeanXX {

        private DataBeanX data;
        private CalculateDataBean calculate_data;

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public CalculateDataBean getCalculate_data() {
            return calculate_data;
        }

        public void setCalculate_data(CalculateDataBean calculate_data) {
            this.calculate_data = calculate_data;
        }

        public static class DataBeanX {

            private List<DataBean> data;

            /**
             * Returns the stored list itself, not a copy, so changes made through it show in this
             * object.
             */
            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {

                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }

        public static class CalculateDataBean {

            /**
             * total_number is an int that reads 0 when never set, while total_amount stays null in
             * that case.
             */
            private int total_number;
            private String total_amount;

            public int getTotal_number() {
                return total_number;
            }

            public void setTotal_number(int total_number) {
                this.total_number = total_number;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }
        }
    }
}

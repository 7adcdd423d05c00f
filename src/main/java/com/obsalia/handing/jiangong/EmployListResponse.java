/*
 * Holds a response whose data is itself a wrapper: DataBeanX pairs a count with a list of DataBean
 * rows. Each row carries an employee id, username, id number, a status and its display text.
 * Reading one row takes getData().getData() and then a list index, and either level can be null.
 */
package com.obsalia.handing.jiangong;

import java.util.List;

public class EmployListResponse {

    private int code;
    private String msg;
    /**
     * May be null when no data was set.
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
         * count is stored apart from the list, and nothing here keeps it equal to the list's size.
         */
        private int count;
        /**
         * Null until set, so a missing list and an empty list are different states for callers.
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

            /**
             * An int defaults to 0 when never set, so 0 cannot be told apart from a missing id.
             */
            private int id;
            private String username;
            private String id_number;
            /**
             * status holds the raw value and status_zh its display text; both are strings and are
             * never checked against each other.
             */
            private String status;
            private String status_zh;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getId_number() {
                return id_number;
            }

            public void setId_number(String id_number) {
                this.id_number = id_number;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus_zh() {
                return status_zh;
            }

            public void setStatus_zh(String status_zh) {
                this.status_zh = status_zh;
            }
        }
    }
}

/*
 * Models a response whose data holds two lists: plain strings under query_month_signs and
 * structured entries under query_day_signs, each entry giving a sign time, a method and an on/off
 * marker as text. Both lists are set separately and stay null until assigned.
 */
package com.obsalia.handing.bean.date;

import java.util.List;

public class UserWorkSignInfoBean {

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
         * Both getters return the stored list references, so a caller that edits a returned list
         * changes this object's data.
         */
        private List<String> query_month_signs;
        private List<QueryDaySignsBean> query_day_signs;

        public List<String> getQuery_month_signs() {
            return query_month_signs;
        }

        public void setQuery_month_signs(List<String> query_month_signs) {
            this.query_month_signs = query_month_signs;
        }

        public List<QueryDaySignsBean> getQuery_day_signs() {
            return query_day_signs;
        }

        public void setQuery_day_signs(List<QueryDaySignsBean> query_day_signs) {
            this.query_day_signs = query_day_signs;
        }

        /**
         * One entry of query_day_signs; it has no link to the strings in query_month_signs.
         */
        public static class QueryDaySignsBean {

            /**
             * All three entry values are strings, so any time ordering or on/off check needs the
             * caller to parse or compare the text itself.
             */
            private String sign_time;
            private String sign_method;
            private String on_or_off;

            public String getSign_time() {
                return sign_time;
            }

            public void setSign_time(String sign_time) {
                this.sign_time = sign_time;
            }

            public String getSign_method() {
                return sign_method;
            }

            public void setSign_method(String sign_method) {
                this.sign_method = sign_method;
            }

            public String getOn_or_off() {
                return on_or_off;
            }

            public void setOn_or_off(String on_or_off) {
                this.on_or_off = on_or_off;
            }
        }
    }
}

/*
 * A code/msg/data envelope summarizing recorded hours: data has an int record_count, string totals
 * hour_count and amount_count, and a list of record_days strings. The totals are strings, so any
 * arithmetic needs parsing by the caller. record_count is stored apart from record_days and
 * nothing here keeps them equal, so the list size and the count may differ.
 */
package com.obsalia.handing.bean.response;

import java.util.List;

public class WordHourResponse {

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

        private int record_count;
        private String hour_count;
        private String amount_count;
        /**
         * record_days is null when never set, in which case iterating it throws; check before
         * looping.
         */
        private List<String> record_days;

        public int getRecord_count() {
            return record_count;
        }

        public void setRecord_count(int record_count) {
            this.record_count = record_count;
        }

        public String getHour_count() {
            return hour_count;
        }

        public void setHour_count(String hour_count) {
            this.hour_count = hour_count;
        }

        public String getAmount_count() {
            return amount_count;
        }

        public void setAmount_count(String amount_count) {
            this.amount_count = amount_count;
        }

        public List<String> getRecord_days() {
            return record_days;
        }

        public void setRecord_days(List<String> record_days) {
            this.record_days = record_days;
        }
    }
}

/*
 * Holds a response code and message plus one data block with an integer dot shape and a color
 * string.
 */
package com.obsalia.handing.bean.home;

public class BannerConfigBean {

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
         * indicator_dot_shape reads 0 when absent, which cannot be told from an explicit 0;
         * indicator_color stays text and is null when absent, so any color parsing is left to the
         * caller.
         */
        private int indicator_dot_shape;
        private String indicator_color;

        public int getIndicator_dot_shape() {
            return indicator_dot_shape;
        }

        public void setIndicator_dot_shape(int indicator_dot_shape) {
            this.indicator_dot_shape = indicator_dot_shape;
        }

        public String getIndicator_color() {
            return indicator_color;
        }

        public void setIndicator_color(String indicator_color) {
            this.indicator_color = indicator_color;
        }
    }
}

package com.obsalia.handing.jiangong.bean;

import java.util.List;

/**
 * Response holder with a code, a message and a list of DataBean entries, each carrying a
 * factory_id and a simple_name.
 */
public class FactoryBean {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both fields are strings and stay null when unset; nothing here checks them.
         */
        private String factory_id;
        private String simple_name;

        public String getFactory_id() {
            return factory_id;
        }

        public void setFactory_id(String factory_id) {
            this.factory_id = factory_id;
        }

        public String getSimple_name() {
            return simple_name;
        }

        public void setSimple_name(String simple_name) {
            this.simple_name = simple_name;
        }
    }
}

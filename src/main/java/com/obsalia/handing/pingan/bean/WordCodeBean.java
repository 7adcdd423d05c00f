/*
 * Holds a list of name and code pairs, each a nested DataBean of two strings.
 */
package com.obsalia.handing.pingan.bean;

import java.util.List;

public class WordCodeBean {

    /**
     * Null, not empty, until set, so iterate only after a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}

/*
 * Holds a response made of an int code, a msg text and a list of DataBeanX entries. Access goes
 * only through plain getters and setters, with no checks.
 */
package com.obsalia.handing.bean;

import java.util.List;

public class HistroyRedAccount {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so callers must check it before iterating.
     */
    private List<DataBeanX> data;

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

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {
    }
}

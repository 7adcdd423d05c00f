/*
 * Holds a creation datetime string with a boolean type flag, set together at construction and
 * changeable later through setters.
 */
package com.obsalia.handing.bean.date;

public class TempSalaryModel {

    private String create_datetime;
    private boolean type;

    /**
     * No no-argument constructor exists, so every creator must supply both values.
     */
    public TempSalaryModel(String create_datetime, boolean type) {
        this.create_datetime = create_datetime;
        this.type = type;
    }

    public String getCreate_datetime() {
        return create_datetime;
    }

    public void setCreate_datetime(String create_datetime) {
        this.create_datetime = create_datetime;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}

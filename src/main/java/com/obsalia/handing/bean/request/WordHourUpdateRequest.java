/*
 * Holds the two values changed when updating an hours entry, hour_price and work_hour, both as
 * strings with no format check.
 */
package com.obsalia.handing.bean.request;

public class WordHourUpdateRequest {

    private String hour_price;
    private String work_hour;

    public String getHour_price() {
        return hour_price;
    }

    public void setHour_price(String hour_price) {
        this.hour_price = hour_price;
    }

    public String getWork_hour() {
        return work_hour;
    }

    public void setWork_hour(String work_hour) {
        this.work_hour = work_hour;
    }
}

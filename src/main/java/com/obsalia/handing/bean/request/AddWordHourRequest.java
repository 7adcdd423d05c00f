/*
 * Carries four string fields for adding an hours entry: count_date, hour_price, merchant_id and
 * work_hour. Numbers such as the price and hours are kept as strings, so no parsing or range check
 * happens here and any format is passed along unchanged.
 */
package com.obsalia.handing.bean.request;

public class AddWordHourRequest {

    private String count_date;
    private String hour_price;
    private String merchant_id;
    private String work_hour;

    public String getCount_date() {
        return count_date;
    }

    public void setCount_date(String count_date) {
        this.count_date = count_date;
    }

    public String getHour_price() {
        return hour_price;
    }

    public void setHour_price(String hour_price) {
        this.hour_price = hour_price;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getWork_hour() {
        return work_hour;
    }

    public void setWork_hour(String work_hour) {
        this.work_hour = work_hour;
    }
}

/*
 * Holds a merchant_id, coordinates, a location text and a signtime string for a sign-in. Latitude
 * and longitude are primitive doubles, so an unset coordinate reads as 0.0, which cannot be told
 * apart from a real zero; signtime stays a string with no format enforced.
 */
package com.obsalia.handing.bean.request;

public class SignInfoRequest {

    private String merchant_id;
    private double latitude;
    private double longitude;
    private String location;
    private String signtime;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }
}

/*
 * Collects every value for one bank-card registration call in a mutable object. It holds client
 * and device details, business and image order numbers, the holder's identity, the card and phone,
 * a one-time-password order number with its value, and profile details. Each field has a plain
 * getter and setter that store and return the string unchanged. All fields start null, so any
 * value the caller never sets stays null.
 */
package com.obsalia.handing.pingan.bean;

/**
 * 注册银行卡接口
 */
public class RegistBankNumSend {

    /**
     * These four fields describe the client and device the request comes from.
     */
    private String client_ip;
    private String device_id;
    private String ibs;
    private String full_device_number;
    /**
     * image_order_no is stored separately from otp_order_no, so each order number must be set on
     * its own.
     */
    private String business_no;
    private String image_order_no;
    /**
     * The person's name, ID number, the card to bind and the phone number. These are plain
     * strings; format and length are not checked.
     */
    private String username;
    private String id_number;
    private String bind_card;
    private String phone;
    /**
     * otp_order_no and otp_value are separate fields with no link enforced, so setting one does
     * not set or clear the other.
     */
    private String otp_order_no;
    private String otp_value;
    /**
     * Occupation and the two addresses are free text stored as given.
     */
    private String occupation;
    private String home_address;
    private String work_address;

    public String getClient_ip() {
        return client_ip;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getIbs() {
        return ibs;
    }

    public void setIbs(String ibs) {
        this.ibs = ibs;
    }

    public String getFull_device_number() {
        return full_device_number;
    }

    public void setFull_device_number(String full_device_number) {
        this.full_device_number = full_device_number;
    }

    public String getBusiness_no() {
        return business_no;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }

    public String getImage_order_no() {
        return image_order_no;
    }

    public void setImage_order_no(String image_order_no) {
        this.image_order_no = image_order_no;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getBind_card() {
        return bind_card;
    }

    public void setBind_card(String bind_card) {
        this.bind_card = bind_card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOtp_order_no() {
        return otp_order_no;
    }

    public void setOtp_order_no(String otp_order_no) {
        this.otp_order_no = otp_order_no;
    }

    public String getOtp_value() {
        return otp_value;
    }

    public void setOtp_value(String otp_value) {
        this.otp_value = otp_value;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getHome_address() {
        return home_address;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
    }

    public String getWork_address() {
        return work_address;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }
}

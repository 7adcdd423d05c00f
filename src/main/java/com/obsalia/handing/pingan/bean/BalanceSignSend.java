package com.obsalia.handing.pingan.bean;

/**
 * Mutable holder for eight string values: name, type, phone, account, business number, an OTP
 * order number and value, and an ID number. It has only the default constructor and setters that
 * store values without checking, so any field left unset stays null.
 */
public class BalanceSignSend {

    private String username;
    private String type;
    private String phone;
    private String account;
    private String business_no;
    /**
     * otp_order_no and otp_value are separate fields set independently; nothing in this class ties
     * one to the other or checks that both are present.
     */
    private String otp_order_no;
    private String otp_value;
    private String id_number;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBusiness_no() {
        return business_no;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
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

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }
}

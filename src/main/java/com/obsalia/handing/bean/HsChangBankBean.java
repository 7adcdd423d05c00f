/*
 * Carries five string values, a card number, an SMS code, an SMS sequence value, a bank name and a
 * reserved phone number. Each is read and written through a plain getter and setter that neither
 * checks nor converts it.
 */
package com.obsalia.handing.bean;

public class HsChangBankBean  {

    /**
     * card_number : xxxxxxxxxx
     * sms_code : 1231231
     * sms_seq : xxxxxxxxxx
     * bank_name : 某某银行
     * reserved_phone : 1231231234
     */

    String card_number;
    String sms_code;
    String sms_seq;
    String bank_name;
    String reserved_phone;

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getSms_seq() {
        return sms_seq;
    }

    public void setSms_seq(String sms_seq) {
        this.sms_seq = sms_seq;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getReserved_phone() {
        return reserved_phone;
    }

    public void setReserved_phone(String reserved_phone) {
        this.reserved_phone = reserved_phone;
    }
}

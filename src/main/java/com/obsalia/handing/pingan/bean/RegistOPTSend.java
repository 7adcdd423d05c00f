/*
 * Plain mutable holder for five request strings: user name, type, id number, phone and bind_card.
 * Each has a getter and setter.
 */
package com.obsalia.handing.pingan.bean;

public class RegistOPTSend {

    private String username;
    /**
     * A free string. The class checks no allowed values, so the caller must supply whatever the
     * receiver expects, here and in bind_card.
     */
    private String type;
    /**
     * With a default Gson, id_number and bind_card keep their underscores as JSON keys.
     */
    private String id_number;
    private String phone;
    private String bind_card;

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

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBind_card() {
        return bind_card;
    }

    public void setBind_card(String bind_card) {
        this.bind_card = bind_card;
    }
}

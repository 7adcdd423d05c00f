/*
 * Plain mutable holder for four strings: a bank name, a card number, an id number and a user name.
 * It validates nothing, and every field stays null until set.
 */
package com.obsalia.handing.pingan.bean;

public class BindOneTypeSend {

    /**
     * A default Gson, as GsonUtil uses, reads and writes these underscore names as the JSON keys
     * themselves.
     */
    private String bank_name;
    private String card_number;
    private String id_number;
    private String username;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

/*
 * Holds an ID number, a username and two file ids, one for the front and one for the back, in a
 * plain mutable object with one getter and setter per field. Every field starts null and nothing
 * here validates or checks it.
 */
package com.obsalia.handing.pingan.bean;

public class ImageVerifySend {

    private String id_number;
    private String front_file_id;
    private String back_file_id;
    private String username;

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getFront_file_id() {
        return front_file_id;
    }

    public void setFront_file_id(String front_file_id) {
        this.front_file_id = front_file_id;
    }

    public String getBack_file_id() {
        return back_file_id;
    }

    public void setBack_file_id(String back_file_id) {
        this.back_file_id = back_file_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

/*
 * Plain mutable holder for six request strings: home and work addresses, occupation, id number,
 * user name and phone. Each has a getter and setter, and nothing is checked or trimmed.
 */
package com.obsalia.handing.pingan.bean;

public class UserInfoVerifySend {

    /**
     * With a default Gson, as in GsonUtil, these field names, underscores included, are the JSON
     * keys. Renaming a field therefore changes what is sent, and an unset field is null rather
     * than "".
     */
    private String home_address;
    private String work_address;
    private String occupation;
    private String id_number;
    private String username;
    private String phone;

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

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Public fields for an account-creation request: username, id_number, phone and code.
 */
package com.obsalia.handing.bean.home;

public class UnionCreateAccountRequest {

    public String username;
    public String id_number;
    public String phone;
    public String code;
}

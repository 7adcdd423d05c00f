/*
 * Holds applicant form values in public string fields, each null until assigned.
 */
package com.obsalia.handing.bean.home;

public class ApplyPositionRequest {

    public String username;
    public String phone;
    public String age;
    public String gender;
    public String address;
}

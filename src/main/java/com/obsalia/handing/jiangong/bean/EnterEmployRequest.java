/*
 * Request data holder: five public String fields, assigned directly, for entering an employee.
 */
package com.obsalia.handing.jiangong.bean;

public class EnterEmployRequest {
    public String factory_id;

    public String username;

    public String id_number;

    public String headman_id;

    public String join_date;
}

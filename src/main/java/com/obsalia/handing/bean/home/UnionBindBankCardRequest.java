/*
 * Groups the five strings of a card-binding request as public fields with no accessors, and can be
 * serialized.
 */
package com.obsalia.handing.bean.home;

import java.io.Serializable;

public class UnionBindBankCardRequest implements Serializable {

    public String bank_card;
    public String bank_name;
    public String bank_reserved_phone;
    public String branch_bank_name;
    public String username;
}

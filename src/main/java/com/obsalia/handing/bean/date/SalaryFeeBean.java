/*
 * Pairs a fee name with an amount in public fields; the one-argument constructor leaves feeAmount
 * null.
 */
package com.obsalia.handing.bean.date;

public class SalaryFeeBean {

    public String feeName;
    public String feeAmount;

    public SalaryFeeBean(String feeName) {
        this.feeName = feeName;
    }

    public SalaryFeeBean(String feeName, String feeAmount) {
        this.feeName = feeName;
        this.feeAmount = feeAmount;
    }
}

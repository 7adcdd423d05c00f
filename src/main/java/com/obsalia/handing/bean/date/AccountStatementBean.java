/*
 * Holds one account-statement response: an int code, a msg text and a DataBean describing a single
 * payment. The DataBean has an amount, dates, salary type, order and sub-order numbers, process
 * status, payer, outgoing and incoming account numbers, a remark, a channel id and a nested
 * PayrollBean. PayrollBean lists pay items, allowances, tax figures and deductions as strings,
 * plus a map of extra named fields. Callers reach payroll values through getData().getPayroll(),
 * and each object level is null until set. Money and hour values are all text, and nothing here
 * does arithmetic or checks that the parts add up.
 */
package com.obsalia.handing.bean.date;

import java.util.HashMap;

public class AccountStatementBean {

    private int code;
    private String msg;
    /**
     * Null until set; every statement detail lives under it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text; a caller computing totals must parse it, and parsing null or blank text
         * throws.
         */
        private String amount;
        /**
         * Both date fields, this one and create_datetime, are plain strings, so the bean imposes
         * no format; comparing or sorting them needs the caller to parse them.
         */
        private String related_datetime;
        private String salary_type;
        /**
         * This and order_number are separate strings, and nothing here ties one to the other.
         */
        private String sub_order_number;
        private String order_number;
        /**
         * Free text; any set of allowed statuses is decided by the code that reads it.
         */
        private String process_status;
        private String payer_name;
        /**
         * This and account_number_in are strings, so leading zeros are kept exactly as received.
         */
        private String account_number_out;
        private String remark;
        private String create_datetime;
        private String account_number_in;
        /**
         * An int here, while CompanyBean keeps channel_id as a String, so matching the two needs a
         * conversion; it reads 0 until set.
         */
        private int channel_id;
        /**
         * Null until set, so calling getPayroll().getWork_hour() without a check throws a
         * NullPointerException when no payroll was stored.
         */
        private PayrollBean payroll;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRelated_datetime() {
            return related_datetime;
        }

        public void setRelated_datetime(String related_datetime) {
            this.related_datetime = related_datetime;
        }

        public String getSalary_type() {
            return salary_type;
        }

        public void setSalary_type(String salary_type) {
            this.salary_type = salary_type;
        }

        public String getSub_order_number() {
            return sub_order_number;
        }

        public void setSub_order_number(String sub_order_number) {
            this.sub_order_number = sub_order_number;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getProcess_status() {
            return process_status;
        }

        public void setProcess_status(String process_status) {
            this.process_status = process_status;
        }

        public String getPayer_name() {
            return payer_name;
        }

        public void setPayer_name(String payer_name) {
            this.payer_name = payer_name;
        }

        public String getAccount_number_out() {
            return account_number_out;
        }

        public void setAccount_number_out(String account_number_out) {
            this.account_number_out = account_number_out;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }

        public void setCreate_datetime(String create_datetime) {
            this.create_datetime = create_datetime;
        }

        public String getAccount_number_in() {
            return account_number_in;
        }

        public void setAccount_number_in(String account_number_in) {
            this.account_number_in = account_number_in;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public PayrollBean getPayroll() {
            return payroll;
        }

        public void setPayroll(PayrollBean payroll) {
            this.payroll = payroll;
        }

        /**
         * Every item is a string, so no total is computed here. A caller adding items must parse
         * each one, and a null item, which is the default, must be skipped or treated as zero.
         */
        public static class PayrollBean {

            private String work_hour;
            private String work_hour_price;
            private String performance;
            private String night_shift_allowance;
            private String post_subsidy;
            private String high_temperature_allowance;
            /**
             * Like the other items, these three tax values are independent strings; no relation
             * between them is enforced.
             */
            private String tax_standard;
            private String tax_difference;
            private String should_pay_tax;
            /**
             * The deduction items from here on are stored as given. The bean neither negates nor
             * sums them, so sign handling is up to the reader.
             */
            private String buckle_insurance_fee;
            private String buckle_clothing_fee;
            private String other_buckle_fee;
            private String absenteeism_deductions;
            private String breach_of_contract;
            private String the_electricity_and_water;
            /**
             * Declared as HashMap rather than Map, so setCustom_fields accepts only HashMap
             * instances. The map is kept by reference, so edits made through getCustom_fields
             * change this bean. It is null until set.
             */
            private HashMap<String, String> custom_fields;

            public String getWork_hour() {
                return work_hour;
            }

            public void setWork_hour(String work_hour) {
                this.work_hour = work_hour;
            }

            public String getWork_hour_price() {
                return work_hour_price;
            }

            public void setWork_hour_price(String work_hour_price) {
                this.work_hour_price = work_hour_price;
            }

            public String getPerformance() {
                return performance;
            }

            public void setPerformance(String performance) {
                this.performance = performance;
            }

            public String getNight_shift_allowance() {
                return night_shift_allowance;
            }

            public void setNight_shift_allowance(String night_shift_allowance) {
                this.night_shift_allowance = night_shift_allowance;
            }

            public String getPost_subsidy() {
                return post_subsidy;
            }

            public void setPost_subsidy(String post_subsidy) {
                this.post_subsidy = post_subsidy;
            }

            public String getHigh_temperature_allowance() {
                return high_temperature_allowance;
            }

            public void setHigh_temperature_allowance(String high_temperature_allowance) {
                this.high_temperature_allowance = high_temperature_allowance;
            }

            public String getTax_standard() {
                return tax_standard;
            }

            public void setTax_standard(String tax_standard) {
                this.tax_standard = tax_standard;
            }

            public String getTax_difference() {
                return tax_difference;
            }

            public void setTax_difference(String tax_difference) {
                this.tax_difference = tax_difference;
            }

            public String getShould_pay_tax() {
                return should_pay_tax;
            }

            public void setShould_pay_tax(String should_pay_tax) {
                this.should_pay_tax = should_pay_tax;
            }

            public String getBuckle_insurance_fee() {
                return buckle_insurance_fee;
            }

            public void setBuckle_insurance_fee(String buckle_insurance_fee) {
                this.buckle_insurance_fee = buckle_insurance_fee;
            }

            public String getBuckle_clothing_fee() {
                return buckle_clothing_fee;
            }

            public void setBuckle_clothing_fee(String buckle_clothing_fee) {
                this.buckle_clothing_fee = buckle_clothing_fee;
            }

            public String getOther_buckle_fee() {
                return other_buckle_fee;
            }

            public void setOther_buckle_fee(String other_buckle_fee) {
                this.other_buckle_fee = other_buckle_fee;
            }

            public String getAbsenteeism_deductions() {
                return absenteeism_deductions;
            }

            public void setAbsenteeism_deductions(String absenteeism_deductions) {
                this.absenteeism_deductions = absenteeism_deductions;
            }

            public String getBreach_of_contract() {
                return breach_of_contract;
            }

            public void setBreach_of_contract(String breach_of_contract) {
                this.breach_of_contract = breach_of_contract;
            }

            public String getThe_electricity_and_water() {
                return the_electricity_and_water;
            }

            public void setThe_electricity_and_water(String the_electricity_and_water) {
                this.the_electricity_and_water = the_electricity_and_water;
            }

            public HashMap<String, String> getCustom_fields() {
                return custom_fields;
            }

            public void setCustom_fields(HashMap<String, String> custom_fields) {
                this.custom_fields = custom_fields;
            }
        }
    }
}

/*
 * Holds a response as plain nested objects: a top-level code and message, and a data block with a
 * count and a list of records. Each record carries payment details plus a nested result with its
 * own response code and balance figures. There is no logic; every value is stored and returned
 * unchanged by its getter and setter, and object fields stay null until set. Amounts appear both
 * as strings on each record and as long values in the innermost result, so callers convert as
 * needed.
 */
package com.obsalia.handing.bean.date;

import java.util.List;

public class TodayMonthBean {

    /**
     * Status code of the whole response, kept as an int and separate from the string rsp_code and
     * rspCode values nested deeper.
     */
    private int code;
    private String msg;
    /**
     * Payload block; it is null until set, so callers must check it before reading count or the
     * record list.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Pairs a record count with the record list; the count is stored on its own, and nothing here
     * keeps it equal to the list size.
     */
    public static class DataBeanX {

        private int count;
        /**
         * Same field name as the outer data but a different type; here it holds the list of
         * records, which may be null or empty.
         */
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        /**
         * Sets only the count; the list is unchanged.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record with payer and payee details, amounts, timestamps and status, plus numeric
         * ids for related entities.
         */
        public static class DataBean {

            /**
             * Incoming and outgoing account numbers are plain strings, each set independently.
             */
            private String account_number_in;
            private String account_number_out;
            private String merchant_name;
            private String payer_name;
            private String payee_name;
            private String payee_phone;
            /**
             * Amount, fee and fee rate are strings, so any arithmetic on them needs parsing by the
             * caller.
             */
            private String amount;
            private String fee;
            private String fee_rate;
            /**
             * Timestamps and the pay date are kept as unparsed strings; no format is enforced
             * here.
             */
            private String create_datetime;
            private String process_status;
            private String system_number;
            private String sub_order_number;
            /**
             * Null until set, so reaching rsp_data through it needs a null check at both levels.
             */
            private ResultBean result;
            private String pay_date;
            /**
             * Boolean field whose getter takes the is form, isClock_in_is_normal; it defaults to
             * false when unset.
             */
            private boolean clock_in_is_normal;
            /**
             * Numeric ids default to 0 when unset, which callers cannot tell apart from a real 0.
             */
            private int id;
            private String related_datetime;
            private int channel_id;
            private int merchant;
            private int payee;
            /**
             * Plain int references to a merchant, a payee and a batch record, not nested objects.
             */
            private int batch_salary_record;
            /**
             * Declared as Object, so it can hold any value type, and a caller must check or cast
             * it before use.
             */
            private Object apply;
            private String salary_type;

            public String getAccount_number_in() {
                return account_number_in;
            }

            public void setAccount_number_in(String account_number_in) {
                this.account_number_in = account_number_in;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAccount_number_out() {
                return account_number_out;
            }

            public void setAccount_number_out(String account_number_out) {
                this.account_number_out = account_number_out;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }

            public String getPayer_name() {
                return payer_name;
            }

            public void setPayer_name(String payer_name) {
                this.payer_name = payer_name;
            }

            public String getPayee_name() {
                return payee_name;
            }

            public void setPayee_name(String payee_name) {
                this.payee_name = payee_name;
            }

            public String getPayee_phone() {
                return payee_phone;
            }

            public void setPayee_phone(String payee_phone) {
                this.payee_phone = payee_phone;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getFee_rate() {
                return fee_rate;
            }

            public void setFee_rate(String fee_rate) {
                this.fee_rate = fee_rate;
            }

            public String getCreate_datetime() {
                return create_datetime;
            }

            public void setCreate_datetime(String create_datetime) {
                this.create_datetime = create_datetime;
            }

            public String getProcess_status() {
                return process_status;
            }

            public void setProcess_status(String process_status) {
                this.process_status = process_status;
            }

            public String getSystem_number() {
                return system_number;
            }

            public void setSystem_number(String system_number) {
                this.system_number = system_number;
            }

            public String getSub_order_number() {
                return sub_order_number;
            }

            public void setSub_order_number(String sub_order_number) {
                this.sub_order_number = sub_order_number;
            }

            public ResultBean getResult() {
                return result;
            }

            public void setResult(ResultBean result) {
                this.result = result;
            }

            public String getPay_date() {
                return pay_date;
            }

            public void setPay_date(String pay_date) {
                this.pay_date = pay_date;
            }

            public String getSalary_type() {
                return salary_type;
            }

            public void setSalary_type(String salary_type) {
                this.salary_type = salary_type;
            }

            public String getRelated_datetime() {
                return related_datetime;
            }

            public void setRelated_datetime(String related_datetime) {
                this.related_datetime = related_datetime;
            }

            public boolean isClock_in_is_normal() {
                return clock_in_is_normal;
            }

            public void setClock_in_is_normal(boolean clock_in_is_normal) {
                this.clock_in_is_normal = clock_in_is_normal;
            }

            public int getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(int channel_id) {
                this.channel_id = channel_id;
            }

            public int getMerchant() {
                return merchant;
            }

            public void setMerchant(int merchant) {
                this.merchant = merchant;
            }

            public int getPayee() {
                return payee;
            }

            public void setPayee(int payee) {
                this.payee = payee;
            }

            public int getBatch_salary_record() {
                return batch_salary_record;
            }

            public void setBatch_salary_record(int batch_salary_record) {
                this.batch_salary_record = batch_salary_record;
            }

            public Object getApply() {
                return apply;
            }

            public void setApply(Object apply) {
                this.apply = apply;
            }

            /**
             * Result attached to a record: a string response code and a nested data block.
             */
            public static class ResultBean {

                /**
                 * Snake_case code at this level. The nested RspDataBean carries a separate
                 * camelCase rspCode, and the two are independent fields.
                 */
                private String rsp_code;
                private RspDataBean rsp_data;

                public String getRsp_code() {
                    return rsp_code;
                }

                public void setRsp_code(String rsp_code) {
                    this.rsp_code = rsp_code;
                }

                public RspDataBean getRsp_data() {
                    return rsp_data;
                }

                public void setRsp_data(RspDataBean rsp_data) {
                    this.rsp_data = rsp_data;
                }

                /**
                 * Innermost detail: response code, result text, an order number string and two
                 * long amounts.
                 */
                public static class RspDataBean {
                    private String rspCode;
                    private String rspResult;
                    private String transOrderNo;

                    /**
                     * Both amounts are long values with no fraction, unlike the string amount and
                     * fee on the record, so the two forms need separate handling.
                     */
                    private long avlblAmt;//可用金额
                    private long totalAmt;//总金额

                    public String getRspCode() {
                        return rspCode;
                    }

                    public void setRspCode(String rspCode) {
                        this.rspCode = rspCode;
                    }

                    public long getAvlblAmt() {
                        return avlblAmt;
                    }

                    public void setAvlblAmt(long avlblAmt) {
                        this.avlblAmt = avlblAmt;
                    }

                    public long getTotalAmt() {
                        return totalAmt;
                    }

                    public void setTotalAmt(long totalAmt) {
                        this.totalAmt = totalAmt;
                    }

                    public String getRspResult() {
                        return rspResult;
                    }

                    public void setRspResult(String rspResult) {
                        this.rspResult = rspResult;
                    }

                    /**
                     * Returns the order number as held; no link to the record's system_number or
                     * sub_order_number is kept here.
                     */
                    public String getTransOrderNo() {
                        return transOrderNo;
                    }

                    public void setTransOrderNo(String transOrderNo) {
                        this.transOrderNo = transOrderNo;
                    }
                }
            }
        }
    }
}

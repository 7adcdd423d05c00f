/*
 * Holds a merchant-list response: an int code, a msg text and a DataBean with two lists, default
 * merchants and other merchants. OtherMerchantBean extends DefaultMerchantBean, so entries in
 * either list carry merchant, company name, channel name and id, summary account id and link.
 * Other entries also add a status and a default flag. Both lists are null until set and are held
 * by reference.
 */
package com.obsalia.handing.bean.date;

import java.util.List;

public class CompanyBean {

    private int code;
    private String msg;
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
         * A list, and nothing here limits it to one entry or guarantees any, so callers reading
         * get(0) must check for null and for an empty list.
         */
        private List<DefaultMerchantBean> default_merchant;
        private List<OtherMerchantBean> other_merchant;

        public List<DefaultMerchantBean> getDefault_merchant() {
            return default_merchant;
        }

        public void setDefault_merchant(List<DefaultMerchantBean> default_merchant) {
            this.default_merchant = default_merchant;
        }

        public List<OtherMerchantBean> getOther_merchant() {
            return other_merchant;
        }

        public void setOther_merchant(List<OtherMerchantBean> other_merchant) {
            this.other_merchant = other_merchant;
        }

        public static class DefaultMerchantBean {

            private String merchant;
            private String company_name;
            private String channel_name;
            /**
             * A String here, while AccountStatementBean and DaySalaryInMonthBean hold channel_id
             * as int. Comparing them needs a parse such as Integer.parseInt, which throws
             * NumberFormatException on non-numeric text.
             */
            private String channel_id;
            private String summary_account_id;
            private String merchant_link;

            public String getMerchant() {
                return merchant;
            }

            public void setMerchant(String merchant) {
                this.merchant = merchant;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public String getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }

            public String getSummary_account_id() {
                return summary_account_id;
            }

            public void setSummary_account_id(String summary_account_id) {
                this.summary_account_id = summary_account_id;
            }

            public String getMerchant_link() {
                return merchant_link;
            }

            public void setMerchant_link(String merchant_link) {
                this.merchant_link = merchant_link;
            }
        }

        /**
         * Inherits all six fields and their accessors, so an OtherMerchantBean can be passed
         * wherever a DefaultMerchantBean is expected, for example to code that reads only the
         * shared fields.
         */
        public static class OtherMerchantBean extends DefaultMerchantBean {

            private String status;
            /**
             * False until set, and read through isIs_default; nothing here ensures that at most
             * one entry has it true.
             */
            private boolean is_default;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isIs_default() {
                return is_default;
            }

            public void setIs_default(boolean is_default) {
                this.is_default = is_default;
            }
        }
    }
}

/*
 * Holds a response whose DataBean groups a bank part, an account part and two flags. The bank part
 * has a total, and the account part has an account number and an int channel. Callers reach values
 * through chained getters such as getData().getAccount_data().getChannel(). Each object level is
 * null until set, while the flags read false and the channel reads 0. Nothing here checks that the
 * parts agree with each other.
 */
package com.obsalia.handing.bean;

public class MockAccountBean {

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

        private BankDataBean bank_data;
        private AccountDataBean account_data;
        /**
         * Read through isIs_bind_card, since the accessor name keeps the field's own is prefix,
         * and false until set.
         */
        private boolean is_bind_card;
        private boolean is_active;

        public BankDataBean getBank_data() {
            return bank_data;
        }

        public void setBank_data(BankDataBean bank_data) {
            this.bank_data = bank_data;
        }

        public AccountDataBean getAccount_data() {
            return account_data;
        }

        public void setAccount_data(AccountDataBean account_data) {
            this.account_data = account_data;
        }

        public boolean isIs_bind_card() {
            return is_bind_card;
        }

        public void setIs_bind_card(boolean is_bind_card) {
            this.is_bind_card = is_bind_card;
        }

        public boolean isIs_active() {
            return is_active;
        }

        public void setIs_active(boolean is_active) {
            this.is_active = is_active;
        }

        public static class BankDataBean {

            /**
             * Total is text, not a number, so sums or comparisons need parsing by the caller.
             */
            private String total;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        public static class AccountDataBean {

            private String account_number;
            /**
             * Reads 0 until set, which cannot be told apart from a real channel 0.
             */
            private int channel;

            public String getAccount_number() {
                return account_number;
            }

            public void setAccount_number(String account_number) {
                this.account_number = account_number;
            }

            public int getChannel() {
                return channel;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }
        }
    }
}

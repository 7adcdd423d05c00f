/*
 * Models a response whose data wraps one card block with a card number and an account type, both
 * as strings. The card is reached by getData().getBank_card(), and either level is null until set.
 */
package com.obsalia.handing.bean.home;

public class BindCardInfo {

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

        private BankCardBean bank_card;

        public BankCardBean getBank_card() {
            return bank_card;
        }

        public void setBank_card(BankCardBean bank_card) {
            this.bank_card = bank_card;
        }

        /**
         * Shares its simple name with the card class nested in WithdrawDetailBean but is a
         * distinct type with an extra account_type field, so imports must name the right outer
         * class.
         */
        public static class BankCardBean {

            private String card_number;
            private String account_type;

            public String getCard_number() {
                return card_number;
            }

            public void setCard_number(String card_number) {
                this.card_number = card_number;
            }

            public String getAccount_type() {
                return account_type;
            }

            public void setAccount_type(String account_type) {
                this.account_type = account_type;
            }
        }
    }
}

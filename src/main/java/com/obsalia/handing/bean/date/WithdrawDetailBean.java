/*
 * Models a response describing one withdrawal: amount, creation datetime, order number and fee as
 * text, plus a nested card block with a card number and an account block with an account number
 * and an integer channel id. Callers reach everything through getData(), then getBank_card() or
 * getAccount_info(), and each nested object is null until set.
 */
package com.obsalia.handing.bean.date;

public class WithdrawDetailBean {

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
         * amount and fee are separate strings with no relation enforced here, so any net or total
         * figure has to be parsed and computed by the caller.
         */
        private String amount;
        private String create_datetime;
        private String order_number;
        private String fee;
        /**
         * bank_card and account_info are independent; either may be null while the other is
         * filled.
         */
        private BankCardBean bank_card;
        private AccountInfoBean account_info;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }

        public void setCreate_datetime(String create_datetime) {
            this.create_datetime = create_datetime;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public BankCardBean getBank_card() {
            return bank_card;
        }

        public void setBank_card(BankCardBean bank_card) {
            this.bank_card = bank_card;
        }

        public AccountInfoBean getAccount_info() {
            return account_info;
        }

        public void setAccount_info(AccountInfoBean account_info) {
            this.account_info = account_info;
        }

        /**
         * Holds only the card number text; it is a different class from the BankCardBean nested in
         * BindCardInfo, even though the simple names match.
         */
        public static class BankCardBean {

            private String card_number;

            public String getCard_number() {
                return card_number;
            }

            public void setCard_number(String card_number) {
                this.card_number = card_number;
            }
        }

        public static class AccountInfoBean {

            private String account_number;
            /**
             * channel_id is a primitive int, so an unset value reads 0.
             */
            private int channel_id;

            public String getAccount_number() {
                return account_number;
            }

            public void setAccount_number(String account_number) {
                this.account_number = account_number;
            }

            public int getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(int channel_id) {
                this.channel_id = channel_id;
            }
        }
    }
}

/*
 * Holds a list of bank-card records in a code/msg/data envelope; each list entry wraps one
 * BankCardBean with an id, bank_name and card_number. Only BankCardBean is Serializable, not the
 * envelope or its entries, so a single card record can be passed on its own through Java
 * serialization while the whole response cannot.
 */
package com.obsalia.handing.bean.home;

import java.io.Serializable;
import java.util.List;

public class UserBankBean {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
         * Only this inner record implements Serializable; writing a DataBean or the outer bean
         * through Java serialization fails, since neither of them implements it.
         */
        public static class BankCardBean implements Serializable {

            private int id;
            private String bank_name;
            private String card_number;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getCard_number() {
                return card_number;
            }

            public void setCard_number(String card_number) {
                this.card_number = card_number;
            }
        }
    }
}

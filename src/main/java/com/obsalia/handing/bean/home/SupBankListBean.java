/*
 * Holds a list result in a code/msg/data envelope, where data is a list of entries that each pair
 * an id with a nested bank record holding its own id and bank_name. All members are plain getters
 * and setters with no checks, so data may be null or empty when nothing was set, and callers must
 * check before iterating.
 */
package com.obsalia.handing.bean.home;

import java.util.List;

public class SupBankListBean {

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

    /**
     * Each list entry keeps its own id separate from the id of the BankBean it wraps, so the two
     * ids need not match.
     */
    public static class DataBean {

        private int id;
        private BankBean bank;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public BankBean getBank() {
            return bank;
        }

        public void setBank(BankBean bank) {
            this.bank = bank;
        }

        public static class BankBean {

            private int id;
            private String bank_name;

            /**
             * BankBean has only this two-argument constructor and no no-argument one, so any code
             * creating it must supply both values.
             */
            public BankBean(int id, String bank_name) {
                this.id = id;
                this.bank_name = bank_name;
            }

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
        }
    }
}

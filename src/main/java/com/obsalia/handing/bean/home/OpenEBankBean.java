/*
 * Models a response whose data holds a token string and a nested block with an account number. The
 * account number is reached by getData().getData().getAccount_number(), and each level stays null
 * until set.
 */
package com.obsalia.handing.bean.home;

public class OpenEBankBean {

    private int code;
    private String msg;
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
     * The token and the nested block are set independently, so one can be present while the other
     * is null.
     */
    public static class DataBeanX {

        private String token;
        private DataBean data;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Kept as text and null when absent.
             */
            private String account_number;

            public String getAccount_number() {
                return account_number;
            }

            public void setAccount_number(String account_number) {
                this.account_number = account_number;
            }
        }
    }
}

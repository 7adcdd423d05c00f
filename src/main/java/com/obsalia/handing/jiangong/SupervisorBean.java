package com.obsalia.handing.jiangong;

/**
 * Response holder with a code, a message and a data object whose only value is the is_supervisor
 * flag.
 */
public class SupervisorBean {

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
         * It defaults to false until something sets it, so a missing value reads as "not a
         * supervisor".
         */
        private boolean is_supervisor;

        public boolean isIs_supervisor() {
            return is_supervisor;
        }

        public void setIs_supervisor(boolean is_supervisor) {
            this.is_supervisor = is_supervisor;
        }
    }
}

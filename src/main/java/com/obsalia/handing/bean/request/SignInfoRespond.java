/*
 * A code/msg/data envelope whose data holds the boolean flags signtime, location, is and has_image
 * plus an on_or_off string. The flags are primitives, so any one not set reads as false rather
 * than null, and on_or_off stays null when absent.
 */
package com.obsalia.handing.bean.request;

public class SignInfoRespond {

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

        private boolean signtime;
        private boolean location;
        /**
         * This field is exposed by two getters, isIs and getIs, which both return the same value;
         * either can be used, and any change to how one reads the field should be made to the
         * other too.
         */
        private boolean is;
        private String on_or_off;
        private boolean has_image;

        public boolean isSigntime() {
            return signtime;
        }

        public void setSigntime(boolean signtime) {
            this.signtime = signtime;
        }

        public boolean isLocation() {
            return location;
        }

        public void setLocation(boolean location) {
            this.location = location;
        }

        public boolean isIs() {
            return is;
        }

        public void setIs(boolean is) {
            this.is = is;
        }

        public String getOn_or_off() {
            return on_or_off;
        }

        public void setOn_or_off(String on_or_off) {
            this.on_or_off = on_or_off;
        }

        public boolean isHas_image() {
            return has_image;
        }

        public void setHas_image(boolean has_image) {
            this.has_image = has_image;
        }

        /**
         * Returns the same field as isIs.
         */
        public boolean getIs() {
            return is;
        }
    }
}

/*
 * Carries a code/msg/data envelope whose data holds a compare flag plus face_id, order_no, appid,
 * version, nonce_str, user_id, signature, nonce_ticket and sign_ticket strings. Every member is a
 * plain getter/setter pair with no checks, so unset strings stay null. Seven of these names
 * (nonce_str, nonce_ticket, order_no, sign_ticket, signature, user_id, version) match the fields
 * of TencentWorkSignRequest.FaceBean, so those values can be copied across one to one.
 */
package com.obsalia.handing.bean.home;

public class TencentSign {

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
         * compare is a primitive boolean, so an absent value reads as false rather than null; its
         * getter is named getCompare rather than isCompare.
         */
        private boolean compare;
        private String face_id;
        private String order_no;
        private String appid;
        private String version;
        private String nonce_str;
        private String user_id;
        private String signature;
        private String nonce_ticket;
        private String sign_ticket;

        public boolean getCompare() {
            return compare;
        }

        public void setCompare(boolean compare) {
            this.compare = compare;
        }

        public String getFace_id() {
            return face_id;
        }

        public void setFace_id(String face_id) {
            this.face_id = face_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getNonce_ticket() {
            return nonce_ticket;
        }

        public void setNonce_ticket(String nonce_ticket) {
            this.nonce_ticket = nonce_ticket;
        }

        public String getSign_ticket() {
            return sign_ticket;
        }

        public void setSign_ticket(String sign_ticket) {
            this.sign_ticket = sign_ticket;
        }
    }
}

/*
 * Gathers the values of a sign request: signtime, method, sign_work, merchant_id, latitude,
 * longitude, video, image and a nested FaceBean. Unlike SignInfoRequest, latitude and longitude
 * are strings here, so the caller converts coordinates to text and an unset one stays null rather
 * than 0.0. FaceBean holds seven strings whose names match fields of TencentSign.DataBean, so a
 * result of that type can be copied field by field into the face part of this request. All members
 * are plain getters and setters with no validation.
 */
package com.obsalia.handing.bean.request;

public class TencentWorkSignRequest {

    private String signtime;
    private String method;
    private String sign_work;
    private String merchant_id;
    private String latitude;
    private String longitude;
    private String video;
    private String image;
    /**
     * face stays null until setFace is called; the setter stores the reference, so later changes
     * to that FaceBean object show through in this request.
     */
    private FaceBean face;

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getSign_work() {
        return sign_work;
    }

    public void setSign_work(String sign_work) {
        this.sign_work = sign_work;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public FaceBean getFace() {
        return face;
    }

    public void setFace(FaceBean face) {
        this.face = face;
    }

    /**
     * Carries the same names as TencentSign.DataBean except compare, face_id and appid, which are
     * not part of this nested object.
     */
    public static class FaceBean {

        private String nonce_str;
        private String nonce_ticket;
        private String order_no;
        private String sign_ticket;
        private String signature;
        private String user_id;
        private String version;

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public String getNonce_ticket() {
            return nonce_ticket;
        }

        public void setNonce_ticket(String nonce_ticket) {
            this.nonce_ticket = nonce_ticket;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getSign_ticket() {
            return sign_ticket;
        }

        public void setSign_ticket(String sign_ticket) {
            this.sign_ticket = sign_ticket;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}

/*
 * Carries a response code and message plus a list of entries, each holding an image string, a link
 * string and an image link string. getData() returns the stored list itself and is null until set.
 */
package com.obsalia.handing.bean.home;

import java.util.List;

public class BannerBean {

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

        /**
         * image and image_url are separate fields with no rule here about which one is filled, so
         * callers that show a picture need to check both.
         */
        private String image;
        private String link_url;
        private String image_url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}

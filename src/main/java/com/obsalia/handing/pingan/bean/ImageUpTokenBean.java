/*
 * Holds a reply made of an int code, a message and a nested DataBean carrying five values: a file
 * url, a project, an expiry time, a uuid and a token. All members are plain getters and setters,
 * so the class keeps no rules of its own.
 */
package com.obsalia.handing.pingan.bean;

public class ImageUpTokenBean {

    /**
     * An int, so it reads 0 until it is set.
     */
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

        private String wefileUrl;
        private String project;
        /**
         * Kept as a long. Nothing here compares it with the current time, so any expiry check
         * belongs to the caller, which must know the unit.
         */
        private long expiredTime;
        private String uuid;
        /**
         * Held next to wefileUrl and project in the same DataBean, so a caller gets all three from
         * one getData() call after a null check.
         */
        private String wefileToken;

        public String getWefileUrl() {
            return wefileUrl;
        }

        public void setWefileUrl(String wefileUrl) {
            this.wefileUrl = wefileUrl;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public long getExpiredTime() {
            return expiredTime;
        }

        public void setExpiredTime(long expiredTime) {
            this.expiredTime = expiredTime;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getWefileToken() {
            return wefileToken;
        }

        public void setWefileToken(String wefileToken) {
            this.wefileToken = wefileToken;
        }
    }
}

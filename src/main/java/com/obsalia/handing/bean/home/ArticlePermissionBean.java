/*
 * Carries a response code and message plus a list of entries, each pairing an integer article type
 * with a text label.
 */
package com.obsalia.handing.bean.home;

import java.util.List;

public class ArticlePermissionBean {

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

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The int reads 0 when absent; it shares its name and int type with the article_type field
         * on AircleBean entries.
         */
        private int article_type;
        private String article_type_zh;

        public int getArticle_type() {
            return article_type;
        }

        public void setArticle_type(int article_type) {
            this.article_type = article_type;
        }

        public String getArticle_type_zh() {
            return article_type_zh;
        }

        public void setArticle_type_zh(String article_type_zh) {
            this.article_type_zh = article_type_zh;
        }
    }
}

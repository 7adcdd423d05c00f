/*
 * Models a paged list response: data holds a count and a list of entries, each describing one item
 * with text fields, an applied flag and an integer type. Gson matches JSON keys to field names,
 * and one @SerializedName lets a key that cannot be a Java identifier still land in a field.
 */
package com.obsalia.handing.bean.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AircleBean {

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

    public static class DataBeanX {

        /**
         * count is stored apart from the list, so nothing here makes it equal data.size(); it
         * reads 0 when absent.
         */
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it show in this object.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int id;
            private String title;
            private String cover_image_url;
            /**
             * abstract is a reserved word in Java, so the field is named abstractX and this
             * annotation tells Gson to use the JSON key abstract; renaming the field is harmless,
             * but changing the annotation string breaks the mapping.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String update_datetime;
            private String author;
            /**
             * Primitive, so an entry without this value reads false; the getter is isIs_applied
             * because the field name already starts with is.
             */
            private boolean is_applied;
            /**
             * An int that reads 0 when absent; it shares its name and type with the article_type
             * field on ArticlePermissionBean entries.
             */
            private int article_type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover_image_url() {
                return cover_image_url;
            }

            public void setCover_image_url(String cover_image_url) {
                this.cover_image_url = cover_image_url;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public String getUpdate_datetime() {
                return update_datetime;
            }

            public void setUpdate_datetime(String update_datetime) {
                this.update_datetime = update_datetime;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public boolean isIs_applied() {
                return is_applied;
            }

            public void setIs_applied(boolean is_applied) {
                this.is_applied = is_applied;
            }

            public int getArticle_type() {
                return article_type;
            }

            public void setArticle_type(int article_type) {
                this.article_type = article_type;
            }
        }
    }
}

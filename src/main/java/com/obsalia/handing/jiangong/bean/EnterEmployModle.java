package com.obsalia.handing.jiangong.bean;

/**
 * Wraps Data, the row model that EnteringEmployPopWindow lists. getUsername is the shown text,
 * isSelect picks the highlight color, and getId and getUsername are what the picker reports when a
 * row is tapped.
 */
public class EnterEmployModle {

    public static class Data {

        private String id;
        private String username;
        /**
         * The two-argument constructor leaves this false, so such rows are drawn unhighlighted.
         */
        private boolean select;

        public Data(String id, String username) {
            this.id = id;
            this.username = username;
        }

        public Data(String id, String username, boolean select) {
            this.id = id;
            this.username = username;
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

/*
 * Models a response whose data holds one default check configuration and a list of other
 * configurations. Each configuration carries a name, work-on and work-off time windows as text, a
 * work address, a location flag with distance and coordinates, and a project. Other entries extend
 * the default type, so they have every default field plus an is_default flag, and code that
 * accepts DefaultCheckConfigInfoBean can take either kind.
 */
package com.obsalia.handing.bean.home;

import java.util.List;

public class ShiftConfigBean {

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
         * The default block and the list are set separately; the list may be null or empty while
         * the default is present, and nothing here checks that list entries differ from it.
         */
        private DefaultCheckConfigInfoBean default_check_config_info;
        private List<OtherCheckConfigInfoBean> other_check_config_info;

        public DefaultCheckConfigInfoBean getDefault_check_config_info() {
            return default_check_config_info;
        }

        public void setDefault_check_config_info(DefaultCheckConfigInfoBean default_check_config_info) {
            this.default_check_config_info = default_check_config_info;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this object.
         */
        public List<OtherCheckConfigInfoBean> getOther_check_config_info() {
            return other_check_config_info;
        }

        public void setOther_check_config_info(List<OtherCheckConfigInfoBean> other_check_config_info) {
            this.other_check_config_info = other_check_config_info;
        }

        public static class DefaultCheckConfigInfoBean {

            /**
             * id is text here, while the other beans in these packages use int ids, so it must be
             * compared as a string.
             */
            private String id;
            private String config_name;
            /**
             * The four window bounds are strings; checking whether a time falls between
             * workon_start_time and workon_end_time needs the caller to parse them first, and
             * nothing here ensures start comes before end.
             */
            private String workon_start_time;
            private String workon_end_time;
            private String workoff_start_time;
            private String workoff_end_time;
            private String work_address;
            /**
             * A primitive boolean that reads false when absent.
             */
            private boolean is_location;
            /**
             * distance, latitude and longitude are primitive doubles that read 0.0 when never set,
             * so an unset position looks like latitude 0.0, longitude 0.0 and cannot be told from
             * a real zero.
             */
            private double distance;
            private double latitude;
            private double longitude;
            private String project;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getConfig_name() {
                return config_name;
            }

            public void setConfig_name(String config_name) {
                this.config_name = config_name;
            }

            public String getWorkon_start_time() {
                return workon_start_time;
            }

            public void setWorkon_start_time(String workon_start_time) {
                this.workon_start_time = workon_start_time;
            }

            public String getWorkon_end_time() {
                return workon_end_time;
            }

            public void setWorkon_end_time(String workon_end_time) {
                this.workon_end_time = workon_end_time;
            }

            public String getWorkoff_start_time() {
                return workoff_start_time;
            }

            public void setWorkoff_start_time(String workoff_start_time) {
                this.workoff_start_time = workoff_start_time;
            }

            public String getWorkoff_end_time() {
                return workoff_end_time;
            }

            public void setWorkoff_end_time(String workoff_end_time) {
                this.workoff_end_time = workoff_end_time;
            }

            public String getWork_address() {
                return work_address;
            }

            public void setWork_address(String work_address) {
                this.work_address = work_address;
            }

            public boolean isIs_location() {
                return is_location;
            }

            public void setIs_location(boolean is_location) {
                this.is_location = is_location;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }
        }

        /**
         * Inheriting keeps a single definition of the shared fields; is_default is the only field
         * added, and it reads false when absent.
         */
        public static class OtherCheckConfigInfoBean extends DefaultCheckConfigInfoBean {

            private boolean is_default;

            public boolean isIs_default() {
                return is_default;
            }

            public void setIs_default(boolean is_default) {
                this.is_default = is_default;
            }
        }
    }
}

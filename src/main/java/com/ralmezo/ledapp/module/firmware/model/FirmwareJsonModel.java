/*
 * Plain field holders that Gson fills from the firmware list JSON; there are only getters. The
 * field names must match the JSON keys, and a key missing from the JSON leaves its field null.
 */
package com.ralmezo.ledapp.module.firmware.model;

import java.util.List;

/**
 * Gson shape of the firmware list:
 * {"result": [{"series", "version", "list": [{"type", "version", "url", "md5"}]}]}.
 */
public class FirmwareJsonModel {
    /**
     * Null when the JSON has no "result" key.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String series;
        private String version;
        /**
         * The firmware files of one series. The series' own version is kept apart from each file's
         * version.
         */
        private List<ListBean> list;

        public String getSeries() {
            return series;
        }

        public String getVersion() {
            return version;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String type;
            private String version;
            private String url;
            /**
             * The checksum string exactly as the JSON gives it.
             */
            private String md5;

            public String getType() {
                return type;
            }

            public String getVersion() {
                return version;
            }

            public String getUrl() {
                return url;
            }

            public String getMd5() {
                return md5;
            }
        }
    }
}

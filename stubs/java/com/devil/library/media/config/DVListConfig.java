// Stands in for com.devil.library.media's DVListConfig (served by no registry); list span and preview shape the library's own gallery, which the system picker used here replaces.
package com.devil.library.media.config;

import com.devil.library.media.enumtype.DVMediaType;

public class DVListConfig {
    public boolean multiSelect;
    public int maxNum = 1;
    public int minNum = 1;
    public int listSpanCount;
    public DVMediaType mediaType = DVMediaType.PHOTO;
    public String fileCachePath;
    public boolean hasPreview;

    public static class Builder {
        private final DVListConfig config = new DVListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder minNum(int minNum) {
            config.minNum = minNum;
            return this;
        }

        public Builder listSpanCount(int listSpanCount) {
            config.listSpanCount = listSpanCount;
            return this;
        }

        public Builder mediaType(DVMediaType mediaType) {
            config.mediaType = mediaType;
            return this;
        }

        public Builder fileCachePath(String fileCachePath) {
            config.fileCachePath = fileCachePath;
            return this;
        }

        public Builder hasPreview(boolean hasPreview) {
            config.hasPreview = hasPreview;
            return this;
        }

        public DVListConfig build() {
            return config;
        }
    }
}

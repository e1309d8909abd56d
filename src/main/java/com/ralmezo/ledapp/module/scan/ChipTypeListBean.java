/*
 * Nested holders that Gson fills from the chip table JSON, one class for each object level, down
 * to the ChipType entries of each series. Because Gson matches the field names to the JSON keys,
 * renaming a field, even only its case, would leave that field null after parsing.
 */
package com.ralmezo.ledapp.module.scan;

import java.util.List;

/**
 * Gson shape of the chip table asset scan/ChipType.sc:
 * {"Root_ChipType": {"Series_List": {"Series": [{"ChipType": [{"Chip_ID", "Chip_ID_Sub",
 * "Chip_ID_Ord", "Chip_Name"}]}]}}}, the ids as decimal strings.
 */
public class ChipTypeListBean {
    /**
     * Null when the asset has no "Root_ChipType" key.
     */
    private RootChipTypeBean Root_ChipType;

    public RootChipTypeBean getRoot_ChipType() {
        return Root_ChipType;
    }

    public static class RootChipTypeBean {
        private SeriesListBean Series_List;

        public SeriesListBean getSeries_List() {
            return Series_List;
        }

        public static class SeriesListBean {
            private List<SeriesBean> Series;

            public List<SeriesBean> getSeries() {
                return Series;
            }

            public static class SeriesBean {
                private List<ChipTypeBean> ChipType;

                public List<ChipTypeBean> getChipType() {
                    return ChipType;
                }

                public static class ChipTypeBean {
                    /**
                     * Kept as text; any numeric use needs parsing by the caller.
                     */
                    private String Chip_ID;
                    private String Chip_ID_Sub;
                    private String Chip_ID_Ord;
                    /**
                     * The chip's display name, as given in the table.
                     */
                    private String Chip_Name;

                    public String getChip_ID() {
                        return Chip_ID;
                    }

                    public String getChip_ID_Sub() {
                        return Chip_ID_Sub;
                    }

                    public String getChip_ID_Ord() {
                        return Chip_ID_Ord;
                    }

                    public String getChip_Name() {
                        return Chip_Name;
                    }
                }
            }
        }
    }
}

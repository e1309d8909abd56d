/*
 * Pairs a list of ModuleBean areas with a layout code; ModuleItemView reads both to decide how to
 * split its rectangle and which list entries to label.
 */
package com.ralmezo.ledapp.module.moduleArea.data;

import java.util.List;

public class ModuleData {

    private List<ModuleBean> mModuleBeans;

    private int layoutType;
    /**
     * Layout codes: HORIZONTAL and VERTICAL label every bean in the list, GRID reads entries 0 to
     * 3, and THREE_TO_ONE and ONE_TO_THREE read only entries 0 and 1.
     */
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int GRID = 3;
    public static final int THREE_TO_ONE = 4;
    public static final int ONE_TO_THREE = 5;

    public ModuleData(List<ModuleBean> moduleBeans, int layoutType) {
        this.mModuleBeans = moduleBeans;
        this.layoutType = layoutType;
    }

    public List<ModuleBean> getModuleBeans() {
        return mModuleBeans;
    }

    public void setModuleBeans(List<ModuleBean> moduleBeans) {
        this.mModuleBeans = moduleBeans;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }
}

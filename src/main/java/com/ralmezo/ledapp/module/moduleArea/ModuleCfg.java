package com.ralmezo.ledapp.module.moduleArea;

import com.ralmezo.ledapp.module.moduleArea.data.ModuleData;

/**
 * App-wide state of module (template) editing: whether it is on, the chosen template and its mask
 * type, and whether the screen size changed so that the areas need re-laying out.
 */
public class ModuleCfg {
    private static ModuleCfg sModuleCfg;

    private boolean moduleMode;
    private boolean formatting;
    private int moduleType = -1;
    private ModuleData moduleData;

    public static synchronized ModuleCfg getModuleCfg() {
        if (sModuleCfg == null) {
            sModuleCfg = new ModuleCfg();
        }
        return sModuleCfg;
    }

    public boolean getModuleMode() {
        return moduleMode;
    }

    public void setModuleMode(boolean moduleMode) {
        this.moduleMode = moduleMode;
    }

    public boolean isFormatting() {
        return formatting;
    }

    public void setFormatting(boolean formatting) {
        this.formatting = formatting;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * The template picked in ModulePopup; set before module mode is switched on.
     */
    public ModuleData getModuleData() {
        return moduleData;
    }

    public void setModuleData(ModuleData moduleData) {
        this.moduleData = moduleData;
    }
}

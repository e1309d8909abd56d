/*
 * Holds one module record: an id, a switch flag, style, beanIndex, programId, cardType and a list
 * of ModuleAreaParam objects. The nested InfoConvert turns that list into a single string for a
 * greenDAO column and back, writing each element as Gson JSON followed by "~". Three accessor
 * pairs, getModuleDataList, getAreaParams and getMAreaParams, all read and write the same list
 * field, so a change made through one is seen by the others.
 */
package com.ralmezo.ledapp.entity.db;

import com.google.gson.Gson;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleAreaParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BxModule {
    private Long id = null;
    boolean moduleSwitch = false;
    int style;
    int beanIndex;
    private long programId;
    /**
     * Starts at 1 for the no-argument constructor; the full constructor overwrites it.
     */
    private int cardType = 1;
    private List<ModuleAreaParam> mAreaParams;//模块参数集合

    public BxModule() {
    }

    /**
     * Stores the list reference as passed, so later changes to the caller's list show up here.
     */
    public BxModule(Long id, boolean moduleSwitch, int style, int beanIndex,
            long programId, int cardType, List<ModuleAreaParam> mAreaParams) {
        this.id = id;
        this.moduleSwitch = moduleSwitch;
        this.style = style;
        this.beanIndex = beanIndex;
        this.programId = programId;
        this.cardType = cardType;
        this.mAreaParams = mAreaParams;
    }

    public List<ModuleAreaParam> getModuleDataList() {
        return mAreaParams;
    }

    public void setModuleDataList(List<ModuleAreaParam> mAreaParams) {
        this.mAreaParams = mAreaParams;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getModuleSwitch() {
        return moduleSwitch;
    }

    public void setModuleSwitch(boolean moduleSwitch) {
        this.moduleSwitch = moduleSwitch;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getBeanIndex() {
        return beanIndex;
    }

    public void setBeanIndex(int beanIndex) {
        this.beanIndex = beanIndex;
    }

    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public List<ModuleAreaParam> getAreaParams() {
        return mAreaParams;
    }

    public void setAreaParams(List<ModuleAreaParam> mAreaParams) {
        this.mAreaParams = mAreaParams;
    }

    public List<ModuleAreaParam> getMAreaParams() {
        return this.mAreaParams;
    }

    public void setMAreaParams(List<ModuleAreaParam> mAreaParams) {
        this.mAreaParams = mAreaParams;
    }

    public int getCardType() {
        return this.cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    // Stores the list as JSON entries separated by "~"
    public static class InfoConvert implements PropertyConverter<List<ModuleAreaParam>, String> {
        @Override
        public List<ModuleAreaParam> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            String[] params = databaseValue.split("~");
            List<ModuleAreaParam> moduleDataList = new ArrayList<>();
            for (String json : params) {
                if (json.isEmpty()) {
                    continue;
                }
                moduleDataList.add(new Gson().fromJson(json, ModuleAreaParam.class));
            }

            return moduleDataList;
        }

        @Override
        public String convertToDatabaseValue(List<ModuleAreaParam> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (ModuleAreaParam param : entityProperty) {
                sb.append(new Gson().toJson(param, ModuleAreaParam.class));
                sb.append("~");
            }

            return sb.toString();
        }
    }
}

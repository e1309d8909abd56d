/*
 * greenDAO property converter that stores a whole list of BxProgram as one JSON array string using
 * fastjson, and parses it back into a list on load. There are no null checks here, so what happens
 * with null depends on fastjson.
 */
package com.ralmezo.ledapp.convert;

import com.alibaba.fastjson.JSON;
import com.ralmezo.ledapp.entity.db.BxProgram;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BxProgramConvert implements PropertyConverter<List<BxProgram>, String> {
    @Override
    public List<BxProgram> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, BxProgram.class);
    }

    @Override
    public String convertToDatabaseValue(List<BxProgram> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}

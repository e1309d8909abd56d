/*
 * greenDAO property converter that stores a BxDeviceType column as a JSON string through Gson and
 * rebuilds it on load. Null passes through unchanged in both directions.
 */
package com.ralmezo.ledapp.convert;

import com.google.gson.Gson;
import com.ralmezo.ledapp.protocol.BxDeviceType;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BxDeviceTypeConvert implements PropertyConverter<BxDeviceType, String> {
    @Override
    public BxDeviceType convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // A new Gson is created on each call, so nothing is shared between conversions.
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, BxDeviceType.class);
    }

    @Override
    public String convertToDatabaseValue(BxDeviceType entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}

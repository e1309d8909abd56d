/*
 * Picks the concrete helper for a screen from its device type's serial number. Serials 16 through
 * 20 get BxScreenHelperG6, and every other serial gets BxScreenHelperG5. Both are built with the
 * factory's context.
 */
package com.ralmezo.ledapp.helper;

import android.content.Context;

import com.ralmezo.ledapp.entity.db.BxScreen;

public class BxScreenHelperFactory {

    private final Context context;

    public BxScreenHelperFactory(Context context) {
        this.context = context;
    }

    public BxScreenHelper create(BxScreen model) {
        switch (model.getDeviceType().getSerial()){
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                return createG6Helper(model);
            default:
                return createG5Helper(model);
        }
    }

    private BxScreenHelperG5 createG5Helper(BxScreen model){
        return new BxScreenHelperG5(context, model);
    }

    private BxScreenHelperG6 createG6Helper(BxScreen model){
        return new BxScreenHelperG6(context, model);
    }
}

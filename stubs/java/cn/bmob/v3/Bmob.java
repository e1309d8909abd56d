// Stands in for the Bmob cloud SDK's entry point (cn.bmob.v3.Bmob, served by no registry): initialize points the stand-in at its local store (LocalStore), kept under the application id given.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    public static void initialize(Context context, String applicationId) {
        LocalStore.init(context, applicationId);
    }
}

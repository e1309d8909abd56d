// Stands in for the Bmob cloud SDK's BmobSMS (cn.bmob.v3, served by no registry): "sends" an SMS code by generating, logging and keeping it in the stand-in's local store (LocalStore.smsCode reads it back).
package cn.bmob.v3;

import cn.bmob.v3.listener.QueryListener;

public class BmobSMS {
    /** Sends a new six-digit code to the phone; the listener gets the SMS id. */
    public static void requestSMSCode(String phone, String template, QueryListener<Integer> listener) {
        LocalStore.run(() -> LocalStore.sendCode(phone, template), listener::done);
    }
}

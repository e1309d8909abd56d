/*
 * Holds one ping outcome: an ip, a BxDeviceType and a result code that starts as RESULT_FAIL.
 */
package com.ralmezo.ledapp.entity;

import com.ralmezo.ledapp.protocol.BxDeviceType;

public class BxPingResult {
    public static final int RESULT_SUCC = 0;        //接口返回
    public static final int RESULT_FAIL = 1;        //接口返回

    public String ip;
    public int result=RESULT_FAIL;
    public BxDeviceType type;
}

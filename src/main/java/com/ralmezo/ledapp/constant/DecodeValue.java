/*
 * Holds a fixed table of decode schemes in a lazily created singleton. Each scheme is a map from
 * string keys to values, built once in the private constructor. Callers get the shared object
 * through getInstance, then call getDecodeValueTw to turn a pair of Decode_Value and Decode_Ord
 * into that scheme's Decode_Value_TW. getDecodeValueTw scans the table in insertion order. Only
 * the constructor adds to the list, so after getInstance returns, the shown code only reads it.
 */
package com.ralmezo.ledapp.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/*
解码方案表（单例），每个方案以键值表保存。
 */
public class DecodeValue {

    /**
     * This is volatile so that a thread seeing a non-null reference in the unlocked first check
     * also sees the fully built list. Without it, the double-checked locking below could hand out
     * an object whose list is not yet filled.
     */
    private volatile static DecodeValue mDecodeValue;
    /**
     * Builds the single instance on the first call and returns that same object on every later
     * call.
     */
    public static DecodeValue getInstance(){
        // Fast path: once the instance exists, callers never take the lock.
        if (mDecodeValue == null){
            synchronized (DecodeValue.class){
                // Checked again under the lock because two threads can both pass the first check.
                // Only the first one to enter builds the table; the second finds it set and reuses
                // it.
                if (mDecodeValue == null){
                    mDecodeValue = new DecodeValue();
                }
            }
        }
        return mDecodeValue;
    }

    //解码方案列表
    private final List<Map<String, String>> decodeList = new ArrayList<>();
    //默认的构造函数，构建默认Decode方案
    private DecodeValue(){
        // No decode
        decodeList.add(new HashMap<String, String>()
        {{
            // Each entry is a double-brace HashMap, an anonymous subclass whose instance
            // initializer fills it. Every entry has the same nineteen keys, and every value except
            // Name is a decimal string, so the parseInt calls in getDecodeValueTw succeed for each
            // entry.
            put("Name", "No decode");
            put("Decode_Value", "0");  //值
            put("Decode_Ord", "0");    //序号
            put("Blanking_Min", "2");
            put("Def_Blanking", "20");
            put("PWM_Blanking_Min", "2");
            put("DefPWM_Blanking", "5");
            put("WrapTime_Min", "0");
            put("Def_WrapTime", "0");
            put("WrapTime_PWM_Min", "0");
            put("DefPWM_WrapTime", "0");
            put("Max_Scan", "4");
            put("nBlanking_Ex", "0");
            put("Def_AfterglowStart", "0");
            put("Def_AfterglowEnd", "0");
            put("Special_Tag", "0");
            put("bRegister", "0");
            put("RegisterVal", "0");
            // The No decode entry maps to 0. That is the same number getDecodeValueTw returns when
            // nothing matches, so the lookup (0, 0) and a miss give the same result.
            put("Decode_Value_TW", "0");     //枚举值
        }});
        // 138
        decodeList.add(new HashMap<String, String>()
        {{
            put("Name", "138");
            put("Decode_Value", "1");
            put("Decode_Ord", "0");
            put("Blanking_Min", "2");
            put("Def_Blanking", "20");
            put("PWM_Blanking_Min", "2");
            put("DefPWM_Blanking", "5");
            put("WrapTime_Min", "0");
            put("Def_WrapTime", "0");
            put("WrapTime_PWM_Min", "0");
            put("DefPWM_WrapTime", "0");
            put("Max_Scan", "32");
            put("nBlanking_Ex", "0");
            put("Def_AfterglowStart", "0");
            put("Def_AfterglowEnd", "10");
            put("Special_Tag", "0");
            put("bRegister", "0");
            put("RegisterVal", "0");
            put("Decode_Value_TW", "1");  //枚举值
        }});
        // 74HC595
        decodeList.add(new HashMap<String, String>()
        {{
            put("Name", "74HC595");
            put("Decode_Value", "2");
            put("Decode_Ord", "0");
            put("Blanking_Min", "20");
            put("Def_Blanking", "20");
            put("PWM_Blanking_Min", "5");
            put("DefPWM_Blanking", "5");
            put("WrapTime_Min", "5");
            put("Def_WrapTime", "8");
            put("WrapTime_PWM_Min", "2");
            put("DefPWM_WrapTime", "2");
            put("Max_Scan", "32");
            put("nBlanking_Ex", "0");
            put("Def_AfterglowStart", "0");
            put("Def_AfterglowEnd", "10");
            put("Special_Tag", "1");
            put("bRegister", "0");
            put("RegisterVal", "0");
            put("Decode_Value_TW", "2");  //枚举值
        }});
        // RT5958
        decodeList.add(new HashMap<String, String>()
        {{
            put("Name", "RT5958");
            put("Decode_Value", "3");
            put("Decode_Ord", "0");
            put("Blanking_Min", "20");
            put("Def_Blanking", "20");
            put("PWM_Blanking_Min", "5");
            put("DefPWM_Blanking", "5");
            put("WrapTime_Min", "5");
            put("Def_WrapTime", "8");
            put("WrapTime_PWM_Min", "2");
            put("DefPWM_WrapTime", "2");
            put("Max_Scan", "64");
            put("nBlanking_Ex", "0");
            put("Def_AfterglowStart", "0");
            put("Def_AfterglowEnd", "4");
            put("Special_Tag", "1");
            put("bRegister", "0");
            put("RegisterVal", "0");
            put("Decode_Value_TW", "3");  //枚举值
        }});
        // SM5266P
        decodeList.add(new HashMap<String, String>()
        {{
            put("Name", "SM5266P");
            put("Decode_Value", "4");
            put("Decode_Ord", "0");
            put("Blanking_Min", "20");
            put("Def_Blanking", "20");
            put("PWM_Blanking_Min", "5");
            put("DefPWM_Blanking", "5");
            put("WrapTime_Min", "5");
            put("Def_WrapTime", "8");
            put("WrapTime_PWM_Min", "2");
            put("DefPWM_WrapTime", "2");
            put("Max_Scan", "32");
            put("nBlanking_Ex", "0");
            put("Def_AfterglowStart", "0");
            put("Def_AfterglowEnd", "10");
            put("Special_Tag", "0");
            put("bRegister", "0");
            put("RegisterVal", "0");
            put("Decode_Value_TW", "4");  //枚举值
        }});
        // ICND2018
        decodeList.add(new HashMap<String, String>()
        {{
            put("Name", "ICND2018");
            // Decode_Value and Decode_Value_TW differ from this entry on: (12, 0) yields 7 here,
            // SM5366 gives 13 to 6, and TC7558N gives 3 to 5. The two numbers cannot stand in for
            // each other.
            put("Decode_Value", "12");
            put("Decode_Ord", "0");
            put("Blanking_Min", "20");
            put("Def_Blanking", "20");
            put("PWM_Blanking_Min", "5");
            put("DefPWM_Blanking", "13");
            put("WrapTime_Min", "5");
            put("Def_WrapTime", "8");
            put("WrapTime_PWM_Min", "2");
            put("DefPWM_WrapTime", "2");
            put("Max_Scan", "64");
            put("nBlanking_Ex", "0");
            put("Def_AfterglowStart", "0");
            put("Def_AfterglowEnd", "10");
            put("Special_Tag", "0");
            // ICND2018, SM5366 and TC7558N are the only entries with bRegister set to 1. Their
            // RegisterVal values are 13, 50 and 0.
            put("bRegister", "1");
            put("RegisterVal", "13");
            put("Decode_Value_TW", "7");  //枚举值
        }});
        // SM5366
        decodeList.add(new HashMap<String, String>()
        {{
            put("Name", "SM5366");
            put("Decode_Value", "13");
            put("Decode_Ord", "0");
            put("Blanking_Min", "20");
            put("Def_Blanking", "20");
            put("PWM_Blanking_Min", "5");
            put("DefPWM_Blanking", "5");
            put("WrapTime_Min", "5");
            put("Def_WrapTime", "8");
            put("WrapTime_PWM_Min", "2");
            put("DefPWM_WrapTime", "2");
            put("Max_Scan", "64");
            put("nBlanking_Ex", "0");
            put("Def_AfterglowStart", "0");
            put("Def_AfterglowEnd", "10");
            put("Special_Tag", "0");
            put("bRegister", "1");
            put("RegisterVal", "50");
            put("Decode_Value_TW", "6");  //枚举值
        }});
        // TC7558N
        decodeList.add(new HashMap<String, String>()
        {{
            put("Name", "TC7558N");
            // Decode_Value 3 is shared with RT5958 above, and only Decode_Ord tells them apart.
            // The lookup (3, 0) returns RT5958's 3 and (3, 1) returns this entry's 5. Because the
            // scan stops at the first match, a new entry repeating an existing pair would never be
            // returned.
            put("Decode_Value", "3");
            put("Decode_Ord", "1");
            put("Blanking_Min", "20");
            put("Def_Blanking", "20");
            put("PWM_Blanking_Min", "5");
            put("DefPWM_Blanking", "5");
            put("WrapTime_Min", "5");
            put("Def_WrapTime", "8");
            put("WrapTime_PWM_Min", "2");
            put("DefPWM_WrapTime", "2");
            put("Max_Scan", "64");
            put("nBlanking_Ex", "0");
            put("Def_AfterglowStart", "0");
            put("Def_AfterglowEnd", "4");
            put("Special_Tag", "1");
            put("bRegister", "1");
            put("RegisterVal", "0");
            put("Decode_Value_TW", "5");  //枚举值
        }});
    }

    // 按 Decode_Value 与 Decode_Ord 查找枚举值，找不到时返回 0
    public int getDecodeValueTw(int decodeValue, int decodeOrd){
        // Linear scan in list order; the first entry whose pair matches decides the result.
        for (Map<String, String> decodeMap:decodeList){
            // Both keys are parsed from strings on every call. requireNonNull throws
            // NullPointerException if an entry lacked the key, and parseInt throws
            // NumberFormatException on a non-numeric value. Example: (13, 0) fails on the first
            // six entries, matches SM5366 and returns 6.
            if(Integer.parseInt(Objects.requireNonNull(decodeMap.get("Decode_Value")))==decodeValue && Integer.parseInt(Objects.requireNonNull(decodeMap.get("Decode_Ord")))==decodeOrd)
                return Integer.parseInt(Objects.requireNonNull(decodeMap.get("Decode_Value_TW")));
        }
        // Reached for a pair no entry has, such as (5, 0) or (3, 2).
        return 0;
    }

}

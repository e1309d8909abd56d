/*
 * Reads LED module scan parameters from a JSON document into fields exposed through getters.
 * readSc gets the text through GetJsonDataUtil and takes scalar settings from the first MPARA
 * object, defaulting each missing key to 0. It then packs four optional arrays: row and column
 * orders into a 64-byte table, position entries into two-byte words, and empty-point flags into a
 * bitmap. Each getter returns what the latest readSc call left, or the field initializer if readSc
 * has not been called.
 */
package com.ralmezo.ledapp.module.scan;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmezo.ledapp.util.DataConvertUtils;
import com.ralmezo.ledapp.util.GetJsonDataUtil;

public class ScanPara {
    private static final String TAG = "ScanPara";
    private short rowsPerChn = 0;
    private short m_Width = 0;
    private short conf_Num = 0;
    private byte chip_ID_Ord = 0;
    private byte chip_ID_Sub = 0;
    private int decode = 0;
    private int decode_Ord = 0;
    private short emp_point_num = 0;
    private byte routeSeq = 0;
    private short fold_Num = 0;
    private int m_Height = 0;
    private int rec_Width = 0;
    private byte chip_ID = 0;
    private byte oE = 0;
    private byte dA = 0;
    private int rec_Height = 0;
    private byte rgbMux = 0;
    private int moduleType = 0;
    private int scan = 0;

    //第五行、第五列定义
    private final byte[] tableData = new byte[64];
    private short scan_tableYQLen = 0;
    private byte[] con_table_data;
    private short emp_point_table_len = 0;
    private byte[] emp_point_table_data;

    public void readSc(Context context, String fileName) {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String json = getJsonDataUtil.getJson(context, fileName);
        JsonParser parser = new JsonParser();
        // MPARA must exist and be non-empty: a missing array yields null and then throws on
        // get(0), and an empty array throws too; only element 0 is read.
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();

        JsonArray otherPara = jsonObject.getAsJsonArray("MPARA");
        JsonObject otherMap = otherPara.get(0).getAsJsonObject();

        // get returns null only for an absent key, so each check maps a missing key to 0. A key
        // holding an explicit JSON null or a non-numeric value is not treated as missing.
        if (otherMap.get("RowsPerChn") == null)
            rowsPerChn = 0;
        else
            rowsPerChn = otherMap.get("RowsPerChn").getAsShort();

        if (otherMap.get("M_Width") == null)
            m_Width = 0;
        else
            m_Width = otherMap.get("M_Width").getAsShort();

        if (otherMap.get("Conf_Num") == null)
            conf_Num = 0;
        else
            conf_Num = otherMap.get("Conf_Num").getAsShort();

        if (otherMap.get("Chip_ID_Ord") == null)
            chip_ID_Ord = 0;
        else
            chip_ID_Ord = otherMap.get("Chip_ID_Ord").getAsByte();

        if (otherMap.get("Chip_ID_Sub") == null)
            chip_ID_Sub = 0;
        else
            chip_ID_Sub = otherMap.get("Chip_ID_Sub").getAsByte();

        if (otherMap.get("Decode") == null)
            decode = 0;
        else
            decode = otherMap.get("Decode").getAsInt();

        if (otherMap.get("Decode_Ord") == null)
            decode_Ord = 0;
        else
            decode_Ord = otherMap.get("Decode_Ord").getAsInt();

        // The ETABLE_LEN key feeds emp_point_num; emp_point_table_len is derived from EMPTY_TABLE
        // further down.
        if (otherMap.get("ETABLE_LEN") == null)
            emp_point_num = 0;
        else
            emp_point_num = otherMap.get("ETABLE_LEN").getAsShort();

        if (otherMap.get("RouteSeq") == null)
            routeSeq = 0;
        else
            routeSeq = otherMap.get("RouteSeq").getAsByte();

        if (otherMap.get("Fold_Num") == null)
            fold_Num = 0;
        else
            fold_Num = otherMap.get("Fold_Num").getAsShort();

        if (otherMap.get("M_Height") == null)
            m_Height = 0;
        else
            m_Height = otherMap.get("M_Height").getAsInt();

        if (otherMap.get("Rec_Width") == null)
            rec_Width = 0;
        else
            rec_Width = otherMap.get("Rec_Width").getAsInt();

        if (otherMap.get("Chip_ID") == null)
            chip_ID = 0;
        else
            chip_ID = otherMap.get("Chip_ID").getAsByte();

        if (otherMap.get("OE") == null)
            oE = 0;
        else
            oE = otherMap.get("OE").getAsByte();

        if (otherMap.get("DA") == null)
            dA = 0;
        else
            dA = otherMap.get("DA").getAsByte();

        if (otherMap.get("Rec_Height") == null)
            rec_Height = 0;
        else
            rec_Height = otherMap.get("Rec_Height").getAsInt();

        // Each value is read as int and narrowed to byte, keeping its low eight bits.
        byte rgb_mux_r, rgb_mux_g, rgb_mux_b;
        if (otherMap.get("Red_MUX") == null)
            rgb_mux_r = 0;
        else
            rgb_mux_r = (byte) otherMap.get("Red_MUX").getAsInt();

        if (otherMap.get("Green_MUX") == null)
            rgb_mux_g = 0;
        else
            rgb_mux_g = (byte) otherMap.get("Green_MUX").getAsInt();

        if (otherMap.get("Blue_MUX") == null)
            rgb_mux_b = 0;
        else
            rgb_mux_b = (byte) otherMap.get("Blue_MUX").getAsInt();

        // Packs red into bits 0-1, green into 2-3 and blue into 4-5; XOR acts as OR while each
        // value is below 4. Example: red 1, green 2, blue 3 give 1 ^ 8 ^ 48 = 57 (0x39).
        rgbMux = (byte) (rgb_mux_r ^ (rgb_mux_g << 2) ^ (rgb_mux_b << 4));

        if (otherMap.get("ModuleType") == null)
            moduleType = 0;
        else
            moduleType = otherMap.get("ModuleType").getAsInt();

        if (otherMap.get("Scan") == null)
            scan = 0;
        else
            scan = otherMap.get("Scan").getAsInt();

        // Row orders fill tableData from index 0 and column orders from index 32, with columns
        // written second, so row entries past 32 can be overwritten. More than 64 rows or 32
        // columns throws. The table is never cleared, so slots a later call does not reach keep
        // their earlier values.
        JsonArray fifthRow_table = jsonObject.getAsJsonArray("FifthRow_Table");
        if (fifthRow_table != null) {
            for (int i = 0; i < fifthRow_table.size(); i++) {
                Log.i(TAG, "readSc: i = " + i);
                Log.i(TAG, "readSc: fifthRow_table.get(i).getAsJsonObject().get(\"FifthRow_Ord\").getAsByte() = " + fifthRow_table.get(i).getAsJsonObject().get("FifthRow_Ord").getAsByte());
                tableData[i] = fifthRow_table.get(i).getAsJsonObject().get("FifthRow_Ord").getAsByte();
            }
        }

        JsonArray fifthCol_table = jsonObject.getAsJsonArray("FifthCol_Table");
        if (fifthCol_table != null) {
            for (int i = 0; i < fifthCol_table.size(); i++) {
                tableData[i + 32] = fifthCol_table.get(i).getAsJsonObject().get("FifthCol_Ord").getAsByte();
            }
        }

        JsonArray scanTableyqArray = jsonObject.getAsJsonArray("SCAN_TABLEYQ");
        // If the array is missing, scan_tableYQLen and con_table_data keep their previous values
        // (0 and null before any read).
        if (scanTableyqArray != null) {
            // Two bytes per entry, so three entries give a length of 6.
            scan_tableYQLen = (short) (scanTableyqArray.size() * 2);
            con_table_data = new byte[scan_tableYQLen];
            for (int i = 0; i < scanTableyqArray.size(); i++) {
                // Example: ScanYQ_Pos 5 is stored as the word 4.
                short pos_offset = scanTableyqArray.get(i).getAsJsonObject().get("ScanYQ_Pos").getAsShort();
                pos_offset--;//模组映射表偏离一位
                byte[] order = DataConvertUtils.shortToByteLittle(pos_offset);
                con_table_data[i * 2] = order[0];
                con_table_data[i * 2 + 1] = order[1];
            }
        }

        JsonArray emptyTable = jsonObject.getAsJsonArray("EMPTY_TABLE");
        if (emptyTable != null) {

            // Rounds up to whole bytes: 10 entries give 1 + 1 = 2 bytes, and 16 give exactly 2.
            emp_point_table_len = (short) (emptyTable.size() / 8);
            if (emptyTable.size() % 8 != 0)
                emp_point_table_len++;

            emp_point_table_data = new byte[emp_point_table_len];

            // one bit per point, eight points per byte
            for (int i = 0; i < emptyTable.size(); i++) {
                // Entry i sets bit i % 8 of byte i / 8. The fresh array starts at zero, so XOR
                // sets each bit once. Example: a nonzero entry 9 sets bit 1 of byte 1, giving
                // 0x02.
                int x = i % 8;
                if (emptyTable.get(i).getAsJsonObject().get("EMPTY_DATA").getAsInt() != 0) {
                    emp_point_table_data[i / 8] = (byte) (emp_point_table_data[i / 8] ^ (1 << x));
                }
            }
        } else {
            // Only the length is reset; emp_point_table_data keeps the array from an earlier call,
            // or null.
            emp_point_table_len = 0;
        }
    }

    public short getRowsPerChn() {
        return rowsPerChn;
    }

    public short getM_Width() {
        return m_Width;
    }

    public short getConf_Num() {
        return conf_Num;
    }

    public byte getChip_ID_Ord() {
        return chip_ID_Ord;
    }

    public byte getChip_ID_Sub() {
        return chip_ID_Sub;
    }

    public int getDecode() {
        return decode;
    }

    public int getDecode_Ord() {
        return decode_Ord;
    }

    public short getEmp_point_num() {
        return emp_point_num;
    }

    public byte getRouteSeq() {
        return routeSeq;
    }

    public short getFold_Num() {
        return fold_Num;
    }

    public int getM_Height() {
        return m_Height;
    }

    public int getRec_Width() {
        return rec_Width;
    }

    public byte getChip_ID() {
        return chip_ID;
    }

    public byte getoE() {
        return oE;
    }

    public byte getdA() {
        return dA;
    }

    public int getRec_Height() {
        return rec_Height;
    }

    public byte getRgbMux() {
        return rgbMux;
    }

    public int getModuleType() {
        return moduleType;
    }

    public int getScan() {
        return scan;
    }

    /**
     * Returns the internal array itself, so callers see and can change the live table.
     */
    public byte[] getTableData() {
        return tableData;
    }

    public short getScan_tableYQLen() {
        return scan_tableYQLen;
    }

    public byte[] getCon_table_data() {
        return con_table_data;
    }

    public short getEmp_point_table_len() {
        return emp_point_table_len;
    }

    public byte[] getEmp_point_table_data() {
        return emp_point_table_data;
    }
}

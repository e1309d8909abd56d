/*
 * Maps a screen's colour mode, scan index and module number to the path of a scan parameter file,
 * then turns that file into controller data. generateScan and setChipValue both start from
 * getScName, so for a given screen they read the same file. generateScan builds a ScanModelG6 or a
 * ScanModelG5 depending on the device serial. setChipValue copies chip fields from the file's JSON
 * back onto the screen. initModuleList picks a module name array using the same scan-index mapping
 * as the path.
 */
package com.ralmezo.ledapp.module.scan;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.util.GetJsonDataUtil;
import com.ralmezo.ledshow.R;

public class ScanUtils {


  /**
   * Colour modes 1 and 3 use the Two Color folder with a t_ prefix, and every other mode uses Full
   * Color. In full colour, indexes 0 to 6 mean 32, 16, 8, 4, 2, 1 and Other. In two colour,
   * indexes 1 to 6 mean 32 down to 1, and 0 picks a fixed file. Example: full colour, scan 2 and
   * module 5 give scan/Full Color/8_5.sc.
   */
  public static String getScName(BxScreen bxScreen) {
    String scan = "";
    if (bxScreen.getColorMode() != 1
        && bxScreen.getColorMode() != 3) {
      // A scan index outside 0 to 6 leaves scan empty, so the path becomes scan/Full
      // Color/_<module>.sc.
      switch (bxScreen.getScan()) {
        case 0:
          scan = "32";
          break;
        case 1:
          scan = "16";
          break;
        case 2:
          scan = "8";
          break;
        case 3:
          scan = "4";
          break;
        case 4:
          scan = "2";
          break;
        case 5:
          scan = "1";
          break;
        case 6:
          scan = "Other";
          break;
        default:
          break;
      }
      return "scan/Full Color/" + scan + "_" + bxScreen.getModule() + ".sc";
    } else {
      switch (bxScreen.getScan()) {
        case 0:
          // Module 0 gives t_4_0.sc, module 1 gives t_1_16.sc, and any other module value gives
          // t_16_0.sc.
          if (bxScreen.getModule() == 0) {
            return "scan/Two Color/t_4_0.sc";
          }
          if (bxScreen.getModule() == 1) {
            return "scan/Two Color/t_1_16.sc";
          }
          return "scan/Two Color/t_16_0.sc";
        case 1:
          scan = "32";
          break;
        case 2:
          scan = "16";
          break;
        case 3:
          scan = "8";
          break;
        case 4:
          scan = "4";
          break;
        case 5:
          scan = "2";
          break;
        case 6:
          scan = "1";
          break;
        default:
          break;
      }
      // Example: colour mode 3, scan 3 and module 2 give scan/Two Color/t_8_2.sc.
      return "scan/Two Color/t_" + scan + "_" + bxScreen.getModule() + ".sc";
    }
  }

  public static ScanModel generateScan(Context context, BxScreen bxScreen) {
    String source = getScName(bxScreen);
    ScanPara scanPara = new ScanPara();
    // Every value copied into the model below comes either from this loaded file or from bxScreen.
    scanPara.readSc(context, source);
    ScanModel scanModel;
    switch (bxScreen.getDeviceType().getSerial()) {
    // 这些控制卡系列使用 G6 扫描参数
    case 16:
    case 17:
    case 18:
    case 19:
    case 20:
      // Scan mode is first taken from the file, and the last call below sets it again: 1 when
      // colour mode is 7 or the scan index is not 0, otherwise 0. The full colour flag is 0 for
      // colour mode 7 and 2 for any other mode.
      scanModel = new ScanModelG6();
      ((ScanModelG6) scanModel).setScanMode((byte) scanPara.getScan());
      ((ScanModelG6) scanModel).setConfNumber(scanPara.getConf_Num());
      ((ScanModelG6) scanModel).setModuleWidth(scanPara.getM_Width());
      ((ScanModelG6) scanModel).setChipID((byte) bxScreen.getChipId());
      ((ScanModelG6) scanModel).setChipSubID((byte) bxScreen.getChipSubId());
      ((ScanModelG6) scanModel).setChipIDOrder((byte) bxScreen.getChipIdOrd());
      ((ScanModelG6) scanModel).setDecoder_unen((byte) bxScreen.getDecode());
      ((ScanModelG6) scanModel).setEmpPointNum(scanPara.getEmp_point_num());
      ((ScanModelG6) scanModel).setRouteSeq(scanPara.getRouteSeq());
      ((ScanModelG6) scanModel).setDa((byte) bxScreen.getDa());
      ((ScanModelG6) scanModel).setOe((byte) bxScreen.getOe());
      ((ScanModelG6) scanModel).setRGB_MUX(scanPara.getRgbMux());
      ((ScanModelG6) scanModel).setRowsPerData(scanPara.getRowsPerChn());
      ((ScanModelG6) scanModel).setFoldNum(scanPara.getFold_Num());
      ((ScanModelG6) scanModel).setConTableLen(scanPara.getScan_tableYQLen());
      ((ScanModelG6) scanModel).setConTableData(scanPara.getCon_table_data());
      ((ScanModelG6) scanModel).setEmpPointTableLen(scanPara.getEmp_point_table_len());
      ((ScanModelG6) scanModel).setEmpPointTableData(scanPara.getEmp_point_table_data());
      ((ScanModelG6) scanModel).setExtendParaLen((short) 2);
      ((ScanModelG6) scanModel).setFullColorFlag((byte) (bxScreen.getColorMode() == 7 ? 0 : 2));
      ((ScanModelG6) scanModel).setScanMode((byte) (bxScreen.getColorMode() == 7 || bxScreen.getScan() != 0 ? 1 : 0));
      break;
    default:
      // Each value is narrowed to a byte, so anything above 127 wraps negative.
      scanModel = new ScanModelG5();
      ((ScanModelG5) scanModel).setScan((byte) scanPara.getScan());
      ((ScanModelG5) scanModel).setConfNumber((byte) scanPara.getConf_Num());
      ((ScanModelG5) scanModel).setRows_per_data((byte) scanPara.getRowsPerChn());
      // Decoder_unen is 1 only when the file has both decode and decode order at 0.
      if (scanPara.getDecode() == 0 && scanPara.getDecode_Ord() == 0) {
        ((ScanModelG5) scanModel).setDecoder_unen((byte) 1);
      } else {
        ((ScanModelG5) scanModel).setDecoder_unen((byte) 0);
      }
      // Wu is the module width in units of 8, rounded down, with a minimum of 1: width 4 gives 1
      // and width 32 gives 4. Hu then divides rows per channel by the scan value read back from
      // the model, so setScan must run first. For example, 16 rows at scan 8 gives 2.
      if (scanPara.getM_Width() / 8 < 1) {
        ((ScanModelG5) scanModel).setWu((byte) 1);
      } else {
        ((ScanModelG5) scanModel).setWu((byte) (scanPara.getM_Width() / 8));
      }
      ((ScanModelG5) scanModel).setHu((byte) (scanPara.getRowsPerChn() / ((ScanModelG5) scanModel).getScan()));
      ((ScanModelG5) scanModel).setCon_table_data(scanPara.getTableData());
      break;
  }
  return scanModel;}

  /**
   * 填充模组类型列表, 根据扫描方式加载指定的数组资源
   */
  public static String[] initModuleList(Context context, BxScreen bxScreen) {
    // Stays null for a scan index outside 0 to 6. In two colour, index 0 is the normal list and
    // indexes 1 to 6 run from 32 down to 1. In full colour, 0 to 5 run from 32 down to 1 and 6 is
    // other.
    String[] modules = null;
    if (bxScreen.getColorMode() == 1 || bxScreen.getColorMode() == 3) {
      switch (bxScreen.getScan()) {
        case 0:
          modules = context.getResources().getStringArray(R.array.mode_normal_array_double);
          break;
        case 1:
          modules = context.getResources().getStringArray(R.array.mode_32_array_double);
          break;
        case 2:
          modules = context.getResources().getStringArray(R.array.mode_16_array_double);
          break;
        case 3:
          modules = context.getResources().getStringArray(R.array.mode_8_array_double);
          break;
        case 4:
          modules = context.getResources().getStringArray(R.array.mode_4_array_double);
          break;
        case 5:
          modules = context.getResources().getStringArray(R.array.mode_2_array_double);
          break;
        case 6:
          modules = context.getResources().getStringArray(R.array.mode_1_array_double);
          break;
        default:
          break;
      }
    } else {
      switch (bxScreen.getScan()) {
        case 0:
          modules = context.getResources().getStringArray(R.array.mode_32_array_full);
          break;
        case 1:
          modules = context.getResources().getStringArray(R.array.mode_16_array_full);
          break;
        case 2:
          modules = context.getResources().getStringArray(R.array.mode_8_array_full);
          break;
        case 3:
          modules = context.getResources().getStringArray(R.array.mode_4_array_full);
          break;
        case 4:
          modules = context.getResources().getStringArray(R.array.mode_2_array_full);
          break;
        case 5:
          modules = context.getResources().getStringArray(R.array.mode_1_array_full);
          break;
        case 6:
          modules = context.getResources().getStringArray(R.array.mode_other_array_full);
          break;
        default:
          break;
      }
    }
    return modules;
  }

  public static void setChipValue(Context context, BxScreen bxScreen) {
    // Uses the same path as generateScan, but reads the file here as JSON text for Gson.
    String source = getScName(bxScreen);
    GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
    String json = getJsonDataUtil.getJson(context, source);
    //将json数据变成JsonObject
    JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
    //最外层
    JsonArray jsonArray = jsonObject.getAsJsonArray("MPARA");
    // Only the first MPARA entry is read, and an empty array makes get(0) throw.
    JsonObject json_jsonObject = jsonArray.get(0).getAsJsonObject();
    // A missing key leaves its value at 0; Reserved0 feeds chipSubId.
    int chipId = 0;
    if (json_jsonObject.get("Chip_ID") != null) {
      chipId = json_jsonObject.get("Chip_ID").getAsInt();
    }
    int chipSubId = 0;
    if (json_jsonObject.get("Reserved0") != null) {
      chipSubId = json_jsonObject.get("Reserved0").getAsInt();
    }
    int chipIdOrd = 0;
    if (json_jsonObject.get("Chip_ID_Ord") != null) {
      chipIdOrd = json_jsonObject.get("Chip_ID_Ord").getAsInt();
    }
    // The values are only set on the passed-in screen object; nothing here saves it.
    bxScreen.setChipId(chipId);
    bxScreen.setChipSubId(chipSubId);
    bxScreen.setChipIdOrd(chipIdOrd);
  }
}

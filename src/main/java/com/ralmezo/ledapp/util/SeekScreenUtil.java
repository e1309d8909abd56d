/*
 * Brings each program in a list, and the screen row it points to, in line with a controller search
 * result. For each program it adapts the border size to the new color mode and stores that mode.
 * It then copies the result's size, address, device type and scan timing into the screen row and
 * fixes the colors and areas of the program's time, dial and text items. The three item helpers
 * share one pattern: when the new color mode is lower than the one still stored on the screen row,
 * color counts above the new limit fall back to one red color; every item is clipped to the new
 * screen size; and, with borders on, items flagged by CheckAreaUtil are moved to the area it
 * returns. Call order matters, because both the program's and the screen row's old color mode are
 * read before they are overwritten. Each changed entity is written back through its DB singleton,
 * and four cached entries per program are dropped at the end of its pass.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;
import android.graphics.Bitmap;

import cn.wwah.common.cache.SpCache;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.BxScreenStatus;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.popupwindow.SeekResultPopup1;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a search result to every program and its screen row, as the screen parameters page and
 * the main screen's search both do it (moved here from ScreenParameterActivity).
 */
public class SeekScreenUtil {
    /**
     * Context handed to every DB singleton and to the border asset loader.
     */
    private final Context mContext;

    /**
     * Holds the context for the object's whole life.
     */
    public SeekScreenUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The steps of ScreenParameterActivity.updateData with the popup's search result, for each of
     * bxPrograms (programId: the current one). It also copies wifiAp and, when status was read,
     * brightness, on/off, lock and current id.
     */
    public void updateSeekScreen(SeekResultPopup1 seekResultPopup, List<BxProgram> bxPrograms, long programId,
                                 BxScreenStatus status, SpCache spCache) {
        //存储到每个节目中
        seekResultPopup.getSearchResult().getModule();
        // Each program gets a full pass of its own, with its screen row fetched anew by the
        // program's screenId.
        for (int i = 0; i < bxPrograms.size(); i++) {
            BxProgram bxProgram = bxPrograms.get(i);

            // Runs before the program's color mode is overwritten, which updateBorderType compares
            // against.
            updateBorderType(seekResultPopup, bxProgram);

            // The program row gets the new mode only now, after updateBorderType has compared
            // against the old one, and it is saved at once.
            bxProgram.setColorMode(seekResultPopup.getSearchResult().getColorMode());
            BxProgramDB.getInstance(mContext).updateEntity(bxProgram);
            // The current program is reloaded on every pass, so after the loop it holds the stored
            // row of programId, including this loop's changes when programId is among bxPrograms.
            BxCurProgramInfo.getInstance().curProgram = BxProgramDB.getInstance(mContext).getEntity(programId);

            // Read fresh from the database; the setters below change only this object until the
            // single updateEntity near the end of the pass.
            BxScreen bxScreen2 = BxScreenDB.getInstance(mContext).getEntity(bxPrograms.get(i).getScreenId());
            // Width and height are set before the item helpers run, so their clipping and area
            // checks see the new size while this row's color mode is still the old one.
            bxScreen2.setScreenWidth(seekResultPopup.getSearchResult().getScreenWidth());
            bxScreen2.setScreenHeight(seekResultPopup.getSearchResult().getScreenHeight());
            bxScreen2.setIpAddr(seekResultPopup.getSearchResult().getIpAddr());
            bxScreen2.setDeviceType(seekResultPopup.getSearchResult().getDeviceType());

            // Scan and output timing values are copied as the search result gives them, with no
            // range checks.
            bxScreen2.setScan(seekResultPopup.getSearchResult().getScan());
            bxScreen2.setOe(seekResultPopup.getSearchResult().getOe());
            bxScreen2.setOeWidth(seekResultPopup.getSearchResult().getOeWidth());
            bxScreen2.setOeAngle(seekResultPopup.getSearchResult().getOeAngle());
            bxScreen2.setDa(seekResultPopup.getSearchResult().getDa());
            bxScreen2.setFreq(seekResultPopup.getSearchResult().getFreq());

            // The three item lists are read by this program's id; the helpers take ArrayList, so
            // each DB helper must hand back that type for the casts below.
            List<BxTime> bxTimes = BxTimeDB.getInstance(mContext).getByProgramId(bxPrograms.get(i).getId());
            List<BxDial> bxDials = BxDialDB.getInstance(mContext).getByProgramId(bxPrograms.get(i).getId());
            List<BxText> bxTexts = BxTextDB.getInstance(mContext).getByProgramId(bxPrograms.get(i).getId());

            // Time, dial and text items each go through the same downgrade, clipping and
            // border-area steps.
            updateTimeColor(seekResultPopup, bxScreen2, (ArrayList<BxTime>) bxTimes, bxProgram);
            updateDailColor(seekResultPopup, bxScreen2, (ArrayList<BxDial>) bxDials, bxProgram);
            updateTextColor(seekResultPopup, bxScreen2, (ArrayList<BxText>) bxTexts, bxProgram);

            // This must stay after the update*Color calls, which compare against the color mode
            // still stored in bxScreen2.
            bxScreen2.setColorMode(seekResultPopup.getSearchResult().getColorMode());

            // The AP setting always comes from the search; the four status fields are copied only
            // when a status was read, otherwise the stored values stay.
            bxScreen2.setWifiAp(seekResultPopup.getSearchResult().getWifiAp());
            if (status != null) {
                bxScreen2.setBrightness(status.getBrightness());
                bxScreen2.setOnff(status.getOnff());
                bxScreen2.setProgramLocked(status.getProgramLocked());
                bxScreen2.setCurrentId(status.getCurrentId());
            }
            // One write stores all of this pass's screen row changes together.
            BxScreenDB.getInstance(mContext).updateEntity(bxScreen2);
            // Dropping these four entries keyed by the program id means nothing cached under that
            // id outlives the changed rows.
            spCache.remove("screenAreaEntity" + bxPrograms.get(i).getId());
            spCache.remove("screenAreaEntity1" + bxPrograms.get(i).getId());
            spCache.remove("scaleEntity" + bxPrograms.get(i).getId());
            spCache.remove("scaleEntity1" + bxPrograms.get(i).getId());
        }
    }

    /**
     * Same rules as ScreenParameterActivity's BxScreen overload, with the new mode taken from the
     * popup's search result.
     */
    private void updateBorderType(SeekResultPopup1 seekResultPopup, BxProgram bxProgram) {
        // Programs without borders keep their border type and size.
        if (bxProgram.getBordersEnable()) {
            // Only a drop in color mode can reset the border type; how many types stay allowed
            // depends on how far the mode fell.
            if (seekResultPopup.getSearchResult().getColorMode() < bxProgram.getColorMode()) {
                // A drop of 4 keeps types up to 40: type 45 falls back to 1, type 12 is kept.
                // Either way the width and height come from the asset image of the resulting type
                // in the new mode.
                if (bxProgram.getColorMode() - seekResultPopup.getSearchResult().getColorMode() == 4) {
                    if (bxProgram.getBordersType() > 40) {
                        bxProgram.setBordersType(1);
                        Bitmap bordersImageBitmap = BitmapUtils.getFrameImageFromAsset(mContext, 1,
                                seekResultPopup.getSearchResult().getColorMode());
                        bxProgram.setBordersHeight(bordersImageBitmap.getHeight());
                        bxProgram.setBordersWidth(bordersImageBitmap.getWidth());
                    } else {
                        Bitmap bordersImageBitmap = BitmapUtils.getFrameImageFromAsset(mContext,
                                bxProgram.getBordersType(), seekResultPopup.getSearchResult().getColorMode());
                        bxProgram.setBordersHeight(bordersImageBitmap.getHeight());
                        bxProgram.setBordersWidth(bordersImageBitmap.getWidth());
                    }
                } else if (bxProgram.getColorMode() - seekResultPopup.getSearchResult().getColorMode() == 6) {
                    // A drop of 6 keeps types up to 22, so type 23 falls back to 1. A drop of any
                    // other size, e.g. 2, matches neither branch and leaves type and size
                    // untouched.
                    if (bxProgram.getBordersType() > 22) {
                        bxProgram.setBordersType(1);
                        Bitmap bordersImageBitmap = BitmapUtils.getFrameImageFromAsset(mContext, 1,
                                seekResultPopup.getSearchResult().getColorMode());
                        bxProgram.setBordersHeight(bordersImageBitmap.getHeight());
                        bxProgram.setBordersWidth(bordersImageBitmap.getWidth());
                    } else {
                        Bitmap bordersImageBitmap = BitmapUtils.getFrameImageFromAsset(mContext,
                                bxProgram.getBordersType(), seekResultPopup.getSearchResult().getColorMode());
                        bxProgram.setBordersHeight(bordersImageBitmap.getHeight());
                        bxProgram.setBordersWidth(bordersImageBitmap.getWidth());
                    }
                }
            } else {
                // Same or higher mode: the type is kept and only the size is reloaded from that
                // type's image in the new mode.
                Bitmap bordersImageBitmap = BitmapUtils.getFrameImageFromAsset(mContext, bxProgram.getBordersType(),
                        seekResultPopup.getSearchResult().getColorMode());
                bxProgram.setBordersHeight(bordersImageBitmap.getHeight());
                bxProgram.setBordersWidth(bordersImageBitmap.getWidth());
            }
        }
    }

    /**
     * Seek-result variant of ScreenParameterActivity.updateTimeColor. The new mode and size come
     * from the popup's search result, while bxScreen2 still holds the old color mode.
     */
    private void updateTimeColor(SeekResultPopup1 seekResultPopup, BxScreen bxScreen2, ArrayList<BxTime> bxTimes, BxProgram bxProgram) {
        // bxScreen2 still holds the old mode here, so this compares new against old; an equal or
        // higher new mode skips the color step.
        if (seekResultPopup.getSearchResult().getColorMode() < bxScreen2.getColorMode()) {
            for (BxTime bxTime : bxTimes) {
                // A drop of 4 keeps up to 3 colors, any other drop keeps only 1. With a drop of 4,
                // a count of 5 becomes 1 and the color opaque red (ARGB 0xFFFF0000), while a count
                // of 3 is kept.
                if (bxScreen2.getColorMode() - seekResultPopup.getSearchResult().getColorMode() == 4) {
                    if (bxTime.getTextColorNum() > 3) {
                        bxTime.setTextColor(0xFFFF0000);
                        bxTime.setTextColorNum(1);
                        BxTimeDB.getInstance(mContext).updateEntity(bxTime);
                    }
                } else {
                    if (bxTime.getTextColorNum() > 1) {
                        bxTime.setTextColor(0xFFFF0000);
                        bxTime.setTextColorNum(1);
                        BxTimeDB.getInstance(mContext).updateEntity(bxTime);
                    }
                }
            }
        }
        // Every item is clipped to the new screen size and saved, changed or not; x and y stay as
        // they are until the border step.
        for (BxTime bxTime : bxTimes) {
            if (bxTime.getWidth() > seekResultPopup.getSearchResult().getScreenWidth()) {
                bxTime.setWidth(seekResultPopup.getSearchResult().getScreenWidth());
            }
            if (bxTime.getHeight() > seekResultPopup.getSearchResult().getScreenHeight()) {
                bxTime.setHeight(seekResultPopup.getSearchResult().getScreenHeight());
            }
            BxTimeDB.getInstance(mContext).updateEntity(bxTime);
        }

        // With borders on, each item CheckAreaUtil.checkAreaCoord flags against the resized screen
        // row takes the area moveArea returns as four dash-joined numbers x-y-width-height, e.g.
        // "2-2-60-28" gives x 2, y 2, width 60, height 28.
        if (bxProgram.getBordersEnable()) {
            for (BxTime bxTime1 : bxTimes) {
                if (CheckAreaUtil.checkAreaCoord(bxTime1.getX(), bxTime1.getY(),
                        bxTime1.getWidth(), bxTime1.getHeight(), bxScreen2)) {
                    String formatArea = CheckAreaUtil.moveArea(bxTime1.getX(), bxTime1.getY(),
                            bxTime1.getWidth(), bxTime1.getHeight(), bxScreen2);
                    // The area string is split once per field, so each part must parse as an int.
                    bxTime1.setX(Integer.parseInt(formatArea.split("-")[0]));
                    bxTime1.setY(Integer.parseInt(formatArea.split("-")[1]));
                    bxTime1.setWidth(Integer.parseInt(formatArea.split("-")[2]));
                    bxTime1.setHeight(Integer.parseInt(formatArea.split("-")[3]));
                    BxTimeDB.getInstance(mContext).updateEntity(bxTime1);
                }
            }
        }
    }

    /**
     * Seek-result variant of ScreenParameterActivity.updateDailColor. The new mode and size come
     * from the popup's search result.
     */
    private void updateDailColor(SeekResultPopup1 seekResultPopup, BxScreen bxScreen2, ArrayList<BxDial> bxDials, BxProgram bxProgram) {
        // Same rule as for time items, applied to each of the four color counts: second hand,
        // minute hand, hour hand and dial.
        if (seekResultPopup.getSearchResult().getColorMode() < bxScreen2.getColorMode()) {
            for (BxDial bxDial : bxDials) {
                // A drop of 4 keeps up to 3 colors per count; each count over that is reset to 1
                // and red on its own.
                if (bxScreen2.getColorMode() - seekResultPopup.getSearchResult().getColorMode() == 4) {
                    if (bxDial.getSecondHandColorNum() > 3) {
                        bxDial.setSecondHandColor(0xFFFF0000);
                        bxDial.setSecondHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getMinHandColorNum() > 3) {
                        bxDial.setMinHandColor(0xFFFF0000);
                        bxDial.setMinHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getHourHandColorNum() > 3) {
                        bxDial.setHourHandColor(0xFFFF0000);
                        bxDial.setHourHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getDialColorNum() > 3) {
                        bxDial.setDialColor(0xFFFF0000);
                        bxDial.setDialColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }
                } else {
                    // Any other drop keeps only 1 color; an item with several counts over the
                    // limit is saved once per count it resets.
                    if (bxDial.getSecondHandColorNum() > 1) {
                        bxDial.setSecondHandColor(0xFFFF0000);
                        bxDial.setSecondHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getMinHandColorNum() > 1) {
                        bxDial.setMinHandColor(0xFFFF0000);
                        bxDial.setMinHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getHourHandColorNum() > 1) {
                        bxDial.setHourHandColor(0xFFFF0000);
                        bxDial.setHourHandColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }

                    if (bxDial.getDialColorNum() > 1) {
                        bxDial.setDialColor(0xFFFF0000);
                        bxDial.setDialColorNum(1);
                        BxDialDB.getInstance(mContext).updateEntity(bxDial);
                    }
                }

            }
        }
        // Clipping to the new screen size and saving, as for time items.
        for (BxDial bxDial : bxDials) {
            if (bxDial.getWidth() > seekResultPopup.getSearchResult().getScreenWidth()) {
                bxDial.setWidth(seekResultPopup.getSearchResult().getScreenWidth());
            }
            if (bxDial.getHeight() > seekResultPopup.getSearchResult().getScreenHeight()) {
                bxDial.setHeight(seekResultPopup.getSearchResult().getScreenHeight());
            }
            BxDialDB.getInstance(mContext).updateEntity(bxDial);
        }

        // Border-area move, as for time items, with the screen row already carrying the new size.
        if (bxProgram.getBordersEnable()) {
            for (BxDial bxDial1 : bxDials) {
                if (CheckAreaUtil.checkAreaCoord(bxDial1.getX(), bxDial1.getY(),
                        bxDial1.getWidth(), bxDial1.getHeight(), bxScreen2)) {
                    String formatArea = CheckAreaUtil.moveArea(bxDial1.getX(), bxDial1.getY(),
                            bxDial1.getWidth(), bxDial1.getHeight(), bxScreen2);
                    bxDial1.setX(Integer.parseInt(formatArea.split("-")[0]));
                    bxDial1.setY(Integer.parseInt(formatArea.split("-")[1]));
                    bxDial1.setWidth(Integer.parseInt(formatArea.split("-")[2]));
                    bxDial1.setHeight(Integer.parseInt(formatArea.split("-")[3]));
                    BxDialDB.getInstance(mContext).updateEntity(bxDial1);
                }
            }

        }
    }

    /**
     * Seek-result variant of ScreenParameterActivity.updateTextColor. The first unit of each text
     * must exist.
     */
    private void updateTextColor(SeekResultPopup1 seekResultPopup, BxScreen bxScreen2, ArrayList<BxText> bxTexts, BxProgram bxProgram) {
        // Only the first unit that getByTextIdNone returns for each text has its font color
        // checked; any further units keep their colors.
        if (seekResultPopup.getSearchResult().getColorMode() < bxScreen2.getColorMode()) {
            for (BxText bxText : bxTexts) {
                List<BxTextUnit> bxTextUnits1 = BxTextUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());
                BxTextUnit bxTextUnit = bxTextUnits1.get(0);
                // A drop of 4 keeps up to 3 font colors; any other drop keeps 1, e.g. a count of 2
                // becomes 1 and red.
                if (bxScreen2.getColorMode() - seekResultPopup.getSearchResult().getColorMode() == 4) {
                    if (bxTextUnit.getFontColorNum() > 3) {
                        bxTextUnit.setFontColor(0xFFFF0000);
                        bxTextUnit.setFontColorNum(1);
                        BxTextUnitDB.getInstance(mContext).updateEntity(bxTextUnit);
                    }
                } else {
                    if (bxTextUnit.getFontColorNum() > 1) {
                        bxTextUnit.setFontColor(0xFFFF0000);
                        bxTextUnit.setFontColorNum(1);
                        BxTextUnitDB.getInstance(mContext).updateEntity(bxTextUnit);
                    }
                }
            }

        }
        // Text areas are clipped to the new size and saved whether or not they changed.
        for (BxText bxText : bxTexts) {
            if (bxText.getWidth() > seekResultPopup.getSearchResult().getScreenWidth()) {
                bxText.setWidth(seekResultPopup.getSearchResult().getScreenWidth());
            }
            if (bxText.getHeight() > seekResultPopup.getSearchResult().getScreenHeight()) {
                bxText.setHeight(seekResultPopup.getSearchResult().getScreenHeight());
            }
            BxTextDB.getInstance(mContext).updateEntity(bxText);
        }

        // Border-area move, as for time and dial items.
        if (bxProgram.getBordersEnable()) {
            for (BxText bxText1 : bxTexts) {
                if (CheckAreaUtil.checkAreaCoord(bxText1.getX(), bxText1.getY(), bxText1.getWidth(), bxText1.getHeight(), bxScreen2)) {
                    String formatArea = CheckAreaUtil.moveArea(bxText1.getX(), bxText1.getY(), bxText1.getWidth(), bxText1.getHeight(), bxScreen2);
                    bxText1.setX(Integer.parseInt(formatArea.split("-")[0]));
                    bxText1.setY(Integer.parseInt(formatArea.split("-")[1]));
                    bxText1.setWidth(Integer.parseInt(formatArea.split("-")[2]));
                    bxText1.setHeight(Integer.parseInt(formatArea.split("-")[3]));
                    BxTextDB.getInstance(mContext).updateEntity(bxText1);
                }
            }
        }
    }
}

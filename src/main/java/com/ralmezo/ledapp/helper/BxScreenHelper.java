/*
 * Declares the command set that a screen-controller helper must implement: connection, status,
 * parameters, power, locks, program transfer and firmware. Each helper is bound to one BxScreen
 * model and an Android Context, and the class adds shared logic on top of the subclass commands.
 * The two download methods first clear the device with deleteAllPrograms, then push programs one
 * at a time through the subclass's downloadProgram and stop at the first failure. checkProgram
 * loads every partition kind of a program from its database helper and rejects the program if any
 * partition leaves the screen or overlaps another.
 */
package com.ralmezo.ledapp.helper;

import android.content.Context;
import android.util.Log;

import com.ralmezo.ledapp.entity.BxScreenStatus;
import com.ralmezo.ledapp.entity.db.BxBasePartition;
import com.ralmezo.ledapp.entity.db.BxCount;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxHumidity;
import com.ralmezo.ledapp.entity.db.BxPicture;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxTemp;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.entity.db.BxVoice;
import com.ralmezo.ledapp.firmware.BxFirmware;
import com.ralmezo.ledapp.helper.dbhelper.BxCountDB;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxHumidityDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPictureDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTempDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceDB;
import com.ralmezo.ledapp.module.scan.ScanModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BxScreenHelper {

    /**
     * This screen's width and height are the bounds that checkProgram tests partitions against.
     */
    protected BxScreen model;
    protected Context context;

    public BxScreenHelper(Context context, BxScreen model) {
        this.context = context;
        this.model = model;
    }

    public abstract boolean connect();

    public abstract boolean disconnect();

    public abstract BxScreenStatus getScreenStatus();

    public abstract byte[] readReadBack();

    public abstract boolean readPara();

    public abstract boolean setBrightness(BxScreen brt);

    public abstract boolean setBrightness(int bright);

    public abstract boolean setVolume(int volume, int playNum);

    public abstract boolean setIP(String ip, BxScreen brt, String gateway, String mask);

    public abstract boolean setWiFiParameter(String ssid, String pwd);

    public abstract boolean syncDateTime();

    public abstract boolean setPowerOnOffSchedule(BxScreen brt);

    public abstract boolean setPowerOnOffScheduleCancle();

    public abstract boolean setScanPara();

    public abstract boolean setPara(ScanModel model);

    public abstract boolean switchOn();

    public abstract boolean switchOff();

    public abstract boolean unlock();

    public abstract boolean lock();

    public abstract boolean unlockProgram(int programId);

    public abstract boolean lockProgram(int programId);

    public abstract boolean deleteAllPrograms();

    public abstract boolean deleteProgram(int programId);

    public abstract boolean writeFile(int bxFileBy, String filepath,
                                      byte[] writePathdata);

    public abstract boolean upgrade(BxFirmware brt);

    public abstract boolean upgrade(String ip);

    public abstract boolean downloadProgram(BxProgram program, String... parts);


    /**
     * Only programs whose isChecked is true are sent, with no parts arguments. The result of
     * deleteAllPrograms is ignored. An empty list still clears the device and returns true, and
     * programs sent before a failure remain on the device.
     */
    public boolean downloadPrograms(List<BxProgram> bxPrograms) {
        deleteAllPrograms();
        for (BxProgram program : bxPrograms) {

            if (program.isChecked()) {
                boolean result = downloadProgram(program);
                if (!result) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Unlike downloadPrograms, this sends every program regardless of isChecked, passing the same
     * parts arguments to each one.
     */
    public boolean downloadSingleProgram(List<BxProgram> bxPrograms, String... parts) {
        deleteAllPrograms();
        for (BxProgram program : bxPrograms) {
            boolean result = downloadProgram(program, parts);
            if (!result) {
                return false;
            }
        }
        return true;
    }


    /**
     * The casts require each getByProgramId call to return an ArrayList instance. Partitions are
     * merged into one list so that the bounds and overlap checks compare all kinds against each
     * other.
     */
    public boolean checkProgram(BxProgram program) {
        //检查每个区域
        ArrayList<BxText> texts = (ArrayList<BxText>) BxTextDB.getInstance(context).getByProgramId(program.getId());
        ArrayList<BxDial> dials = (ArrayList<BxDial>) BxDialDB.getInstance(context).getByProgramId(program.getId());
        ArrayList<BxTime> times = (ArrayList<BxTime>) BxTimeDB.getInstance(context).getByProgramId(program.getId());
        ArrayList<BxPicture> pictures = (ArrayList<BxPicture>) BxPictureDB.getInstance(context).getByProgramId(program.getId());
        ArrayList<BxVoice> audios = (ArrayList<BxVoice>) BxVoiceDB.getInstance(context).getByProgramId(program.getId());
        ArrayList<BxCount> counts = (ArrayList<BxCount>) BxCountDB.getInstance(context).getByProgramId(program.getId());
        ArrayList<BxTemp> temps = (ArrayList<BxTemp>) BxTempDB.getInstance(context).getByProgramId(program.getId());
        ArrayList<BxHumidity> humidity = (ArrayList<BxHumidity>) BxHumidityDB.getInstance(context).getByProgramId(program.getId());

        List<BxBasePartition> partitions = new ArrayList<>();
        partitions.addAll(texts);
        partitions.addAll(dials);
        partitions.addAll(times);
        partitions.addAll(pictures);
        partitions.addAll(audios);
        partitions.addAll(counts);
        partitions.addAll(temps);
        partitions.addAll(humidity);
        for (BxBasePartition partition : partitions) {
            Log.i("huangx", "getHeight: " + partition.getHeight());
            Log.i("huangx", "getScreenHeight: " + model.getScreenHeight());
            Log.i("huangx", "getY: " + partition.getY());

            // Far edges are exclusive. On a 64x32 screen, a partition at x=10 with width 54 ends
            // at 64 and passes; with width 55 it ends at 65 and the program is rejected.
            boolean screenHeightCheck = partition.getX() >= 0 && partition.getY() >= 0 && (partition.getX() + partition.getWidth()) <= model.getScreenWidth() && (partition.getY() + partition.getHeight()) <= model.getScreenHeight();
            if (!(screenHeightCheck)) {
                return false;
            }
        }

        // A single partition has no pair to test. An empty list also ends up true, because the
        // outer loop bound size()-1 is -1 and the loop never runs.
        if (partitions.size() == 1) {
            return true;
        }

        //区域交叉检测
        for (int i = 0; i < partitions.size() - 1; i++) {
            for (int j = i + 1; j < partitions.size(); j++) {
                if (j == i) {
                    continue;
                }
                if (checkAreaOverlap(partitions.get(i), partitions.get(j))) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Computes the intersection rectangle of the two partitions. The strict comparisons mean that
     * partitions which only touch do not overlap. For example, with p1 at x=0, width 32 and p2 at
     * x=32, rx=32 and lx=32, so the result is false.
     */
    private boolean checkAreaOverlap(BxBasePartition p1, BxBasePartition p2) {
        int lx = Math.max(p1.getX(), p2.getX());
        int ly = Math.max(p1.getY(), p2.getY());
        int rx = Math.min(p1.getX() + p1.getWidth(), p2.getX() + p2.getWidth());
        int ry = Math.min(p1.getY() + p1.getHeight(), p2.getY() + p2.getHeight());
        return rx > lx && ry > ly;
    }
}

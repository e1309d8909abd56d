/*
 * Builds one shared, read-only table of display controller descriptions, each a DeviceProperty
 * holding a name, a controller type code, a color mode and three size limits (area, width,
 * height). getInstance creates the single DeviceList the first time it is called. The private
 * constructor fills the ArrayList, appending one entry for each name and color mode pair in a
 * fixed order. getCardInfo then scans that list for the first entry whose name and color mode both
 * equal its arguments, and returns either that shared entry or a fresh DeviceProperty when nothing
 * matches. No shown method adds or removes entries after construction, so the table's contents are
 * fixed once getInstance has returned.
 */
package com.ralmezo.ledapp.entity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 单例模式 存储所有支持的设备信息 作为数据资源使用
 */
public class DeviceList {
    /**
     * Volatile so that a thread reading a non-null instance in the unlocked first check of
     * getInstance also sees every entry the constructor appended; without it, the double-checked
     * pattern could hand a second thread a reference to a table that is not yet fully built.
     */
    private static volatile DeviceList instance;
    /**
     * The table itself, owned by the singleton and filled only in the constructor; getCardInfo
     * walks it in insertion order, so the order of the add calls decides which entry wins if a
     * name and color mode pair is ever repeated.
     */
    private ArrayList<DeviceProperty> deviceList;

    /**
     * Returns the one shared DeviceList and builds it on the first call; every later call returns
     * the same object, so all callers share one table and one set of DeviceProperty objects.
     */
    public static DeviceList getInstance() {
        // First check, taken without the lock: once the table exists, calls return at once and pay
        // only a volatile read.
        if (instance == null) {
            // Locking on the class object lets only one of the threads that all saw null on the
            // first check go on to construct.
            synchronized (DeviceList.class) {
                // Second check inside the lock: a thread that waited while another built the table
                // now finds instance set and must not build a second one, or different callers
                // could end up holding different lists.
                if (instance == null) {
                    // Construction runs entirely inside the lock, so the table of entries below is
                    // built at most once and the volatile write publishes it complete.
                    instance = new DeviceList();
                }
            }
        }
        // Callers always get back a non-null table whose entries are all in place.
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain a table. Every entry is created, given its
     * values through setters and appended before the constructor returns, which is what lets the
     * volatile write in getInstance hand out a finished list.
     */
    private DeviceList() {
        // Creates the backing ArrayList when none exists yet, so the adds that follow have a list
        // to fill.
        if (deviceList == null) {
            this.deviceList = new ArrayList<>();
        } else {
            // Clearing instead of allocating keeps the list object the field already holds; the
            // appends below then rebuild the full table into it, so no entry appears twice.
            deviceList.clear();
        }
        //BX-5A 0x0951
        DeviceProperty deviceRgbBx5A = new DeviceProperty();
        // Entries for one name come in groups that share the name and controller type and differ
        // in color mode, so getCardInfo needs both arguments to reach a single entry. The three
        // size limits are independent of each other: here width times height is 1024 × 256 =
        // 262144, yet maxArea is 65536, a quarter of that.
        deviceRgbBx5A.setName("BX-5A");
        deviceRgbBx5A.setControllerType(0x0951);
        deviceRgbBx5A.setColorMode(1);
        deviceRgbBx5A.setMaxArea(65536);
        deviceRgbBx5A.setMaxWidth(1024);
        deviceRgbBx5A.setMaxHeight(256);
        // Each add comes after all of the entry's setters have run, so the list only ever holds
        // fully configured entries, and its position fixes its precedence in getCardInfo's
        // first-match scan.
        deviceList.add(deviceRgbBx5A);

        // Same name and type as the entry above but mode 3; area and width are halved (65536 to
        // 32768, 1024 to 512) while height stays 256, and the area is again a quarter of 512 × 256
        // = 131072.
        DeviceProperty deviceMonoBx5A = new DeviceProperty();
        deviceMonoBx5A.setName("BX-5A");
        deviceMonoBx5A.setControllerType(0x0951);
        deviceMonoBx5A.setColorMode(3);
        deviceMonoBx5A.setMaxArea(32768);
        deviceMonoBx5A.setMaxWidth(512);
        deviceMonoBx5A.setMaxHeight(256);
        deviceList.add(deviceMonoBx5A);

        //BX-5A1 0x0251
        DeviceProperty deviceRgbBx5A1 = new DeviceProperty();
        // Type 0x0251 differs from BX-5A's 0x0951, but getCardInfo never reads the type, so only
        // the name string tells these groups apart. With 3200 × 64 = 204800 against an area of
        // 65536, the area limit is just under a third of the side product.
        deviceRgbBx5A1.setName("BX-5A1");
        deviceRgbBx5A1.setControllerType(0x0251);
        deviceRgbBx5A1.setColorMode(1);
        deviceRgbBx5A1.setMaxArea(65536);
        deviceRgbBx5A1.setMaxWidth(3200);
        deviceRgbBx5A1.setMaxHeight(64);
        deviceList.add(deviceRgbBx5A1);

        // Mode 3 for BX-5A1: area 32768 with width 2048, a quarter of 2048 × 64 = 131072.
        DeviceProperty deviceMonoBx5A1 = new DeviceProperty();
        deviceMonoBx5A1.setName("BX-5A1");
        deviceMonoBx5A1.setControllerType(0x0251);
        deviceMonoBx5A1.setColorMode(3);
        deviceMonoBx5A1.setMaxArea(32768);
        deviceMonoBx5A1.setMaxWidth(2048);
        deviceMonoBx5A1.setMaxHeight(64);
        deviceList.add(deviceMonoBx5A1);

        //BX-5A3 0x0451
        DeviceProperty deviceRgbBx5A3 = new DeviceProperty();
        // BX-5A3 doubles BX-5A1's height to 128 and its area to 131072; 3200 × 128 = 409600, so
        // the area limit is again just under a third of the side product.
        deviceRgbBx5A3.setName("BX-5A3");
        deviceRgbBx5A3.setControllerType(0x0451);
        deviceRgbBx5A3.setColorMode(1);
        deviceRgbBx5A3.setMaxArea(131072);
        deviceRgbBx5A3.setMaxWidth(3200);
        deviceRgbBx5A3.setMaxHeight(128);
        deviceList.add(deviceRgbBx5A3);

        // Mode 3 halves the area to 65536 and cuts the width to 2048, giving a quarter of 2048 ×
        // 128 = 262144.
        DeviceProperty deviceMonoBx5A3 = new DeviceProperty();
        deviceMonoBx5A3.setName("BX-5A3");
        deviceMonoBx5A3.setControllerType(0x0451);
        deviceMonoBx5A3.setColorMode(3);
        deviceMonoBx5A3.setMaxArea(65536);
        deviceMonoBx5A3.setMaxWidth(2048);
        deviceMonoBx5A3.setMaxHeight(128);
        deviceList.add(deviceMonoBx5A3);

        //BX-5A4 0x0551
        DeviceProperty deviceRgbBx5A4 = new DeviceProperty();
        // BX-5A4 keeps BX-5A3's area of 131072 but trades width for height: 2048 × 256 = 524288,
        // four times the area limit.
        deviceRgbBx5A4.setName("BX-5A4");
        deviceRgbBx5A4.setControllerType(0x0551);
        deviceRgbBx5A4.setColorMode(1);
        deviceRgbBx5A4.setMaxArea(131072);
        deviceRgbBx5A4.setMaxWidth(2048);
        deviceRgbBx5A4.setMaxHeight(256);
        deviceList.add(deviceRgbBx5A4);

        // Mode 3 halves both area and width (65536, 1024) and keeps height 256; 1024 × 256 =
        // 262144, again four times the area.
        DeviceProperty deviceMonoBx5A4 = new DeviceProperty();
        deviceMonoBx5A4.setName("BX-5A4");
        deviceMonoBx5A4.setControllerType(0x0551);
        deviceMonoBx5A4.setColorMode(3);
        deviceMonoBx5A4.setMaxArea(65536);
        deviceMonoBx5A4.setMaxWidth(1024);
        deviceMonoBx5A4.setMaxHeight(256);
        deviceList.add(deviceMonoBx5A4);

        //BX-5AT-WIFI 0x1651
        DeviceProperty deviceRgbBx5ATWIFI = new DeviceProperty();
        // The smallest limits among the BX-5A groups: 1024 × 32 = 32768 is exactly twice the area
        // 16384, so the area limit is half the full width-by-height rectangle.
        deviceRgbBx5ATWIFI.setName("BX-5AT-WIFI");
        deviceRgbBx5ATWIFI.setControllerType(0x1651);
        deviceRgbBx5ATWIFI.setColorMode(1);
        deviceRgbBx5ATWIFI.setMaxArea(16384);
        deviceRgbBx5ATWIFI.setMaxWidth(1024);
        deviceRgbBx5ATWIFI.setMaxHeight(32);
        deviceList.add(deviceRgbBx5ATWIFI);

        // Mode 3 halves every limit except height: area 8192 and width 512, and 512 × 32 = 16384
        // is again twice the area.
        DeviceProperty deviceMonoBx5ATWIFI = new DeviceProperty();
        deviceMonoBx5ATWIFI.setName("BX-5AT-WIFI");
        deviceMonoBx5ATWIFI.setControllerType(0x1651);
        deviceMonoBx5ATWIFI.setColorMode(3);
        deviceMonoBx5ATWIFI.setMaxArea(8192);
        deviceMonoBx5ATWIFI.setMaxWidth(512);
        deviceMonoBx5ATWIFI.setMaxHeight(32);
        deviceList.add(deviceMonoBx5ATWIFI);

        //BX-5A0-WIFI 0x2251
        DeviceProperty deviceRgbBx5A0WIFI = new DeviceProperty();
        // 2048 × 64 = 131072 is four times the area 32768. The -WIFI suffix is part of the stored
        // string, and no entry is named plain "BX-5A0", so a lookup by that shorter name finds
        // nothing.
        deviceRgbBx5A0WIFI.setName("BX-5A0-WIFI");
        deviceRgbBx5A0WIFI.setControllerType(0x2251);
        deviceRgbBx5A0WIFI.setColorMode(1);
        deviceRgbBx5A0WIFI.setMaxArea(32768);
        deviceRgbBx5A0WIFI.setMaxWidth(2048);
        deviceRgbBx5A0WIFI.setMaxHeight(64);
        deviceList.add(deviceRgbBx5A0WIFI);

        // Mode 3 for BX-5A0-WIFI: area 16384 and width 1024, a quarter of 1024 × 64 = 65536.
        DeviceProperty deviceMonoBx5A0WIFI = new DeviceProperty();
        deviceMonoBx5A0WIFI.setName("BX-5A0-WIFI");
        deviceMonoBx5A0WIFI.setControllerType(0x2251);
        deviceMonoBx5A0WIFI.setColorMode(3);
        deviceMonoBx5A0WIFI.setMaxArea(16384);
        deviceMonoBx5A0WIFI.setMaxWidth(1024);
        deviceMonoBx5A0WIFI.setMaxHeight(64);
        deviceList.add(deviceMonoBx5A0WIFI);

        //BX-5A1-WIFI 0x0651
        DeviceProperty deviceRgbBx5A1WIFI = new DeviceProperty();
        // Same limits as BX-5A1 in both modes but type 0x0651; because getCardInfo matches on name
        // only, "BX-5A1" and "BX-5A1-WIFI" return different objects with equal sizes.
        deviceRgbBx5A1WIFI.setName("BX-5A1-WIFI");
        deviceRgbBx5A1WIFI.setControllerType(0x0651);
        deviceRgbBx5A1WIFI.setColorMode(1);
        deviceRgbBx5A1WIFI.setMaxArea(65536);
        deviceRgbBx5A1WIFI.setMaxWidth(3200);
        deviceRgbBx5A1WIFI.setMaxHeight(64);
        deviceList.add(deviceRgbBx5A1WIFI);

        // Mode 3 mirrors BX-5A1's mode 3 entry: area 32768 is a quarter of 2048 × 64.
        DeviceProperty deviceMonoBx5A1WIFI = new DeviceProperty();
        deviceMonoBx5A1WIFI.setName("BX-5A1-WIFI");
        deviceMonoBx5A1WIFI.setControllerType(0x0651);
        deviceMonoBx5A1WIFI.setColorMode(3);
        deviceMonoBx5A1WIFI.setMaxArea(32768);
        deviceMonoBx5A1WIFI.setMaxWidth(2048);
        deviceMonoBx5A1WIFI.setMaxHeight(64);
        deviceList.add(deviceMonoBx5A1WIFI);

        //BX-5A2-WIFI 0x0751
        DeviceProperty deviceRgbBx5A2WIFI = new DeviceProperty();
        // BX-5A2-WIFI is the first entry whose area, 102400, is not a power of two; it is exactly
        // half of 3200 × 64 = 204800.
        deviceRgbBx5A2WIFI.setName("BX-5A2-WIFI");
        deviceRgbBx5A2WIFI.setControllerType(0x0751);
        deviceRgbBx5A2WIFI.setColorMode(1);
        deviceRgbBx5A2WIFI.setMaxArea(102400);
        deviceRgbBx5A2WIFI.setMaxWidth(3200);
        deviceRgbBx5A2WIFI.setMaxHeight(64);
        deviceList.add(deviceRgbBx5A2WIFI);

        // The mode 3 area 49152 is not half of 102400 (that would be 51200); it is 0.375 of 2048 ×
        // 64 = 131072, so the mode 3 limits here do not follow one fixed ratio from mode 1.
        DeviceProperty deviceMonoBx5A2WIFI = new DeviceProperty();
        deviceMonoBx5A2WIFI.setName("BX-5A2-WIFI");
        deviceMonoBx5A2WIFI.setControllerType(0x0751);
        deviceMonoBx5A2WIFI.setColorMode(3);
        deviceMonoBx5A2WIFI.setMaxArea(49152);
        deviceMonoBx5A2WIFI.setMaxWidth(2048);
        deviceMonoBx5A2WIFI.setMaxHeight(64);
        deviceList.add(deviceMonoBx5A2WIFI);

        //BX-5A4-WIFI 0x0851
        DeviceProperty deviceRgbBx5A4WIFI = new DeviceProperty();
        // Copies BX-5A4's limits (131072, 2048, 256) under type 0x0851; nothing links the two
        // groups, so editing one group's numbers leaves the other unchanged.
        deviceRgbBx5A4WIFI.setName("BX-5A4-WIFI");
        deviceRgbBx5A4WIFI.setControllerType(0x0851);
        deviceRgbBx5A4WIFI.setColorMode(1);
        deviceRgbBx5A4WIFI.setMaxArea(131072);
        deviceRgbBx5A4WIFI.setMaxWidth(2048);
        deviceRgbBx5A4WIFI.setMaxHeight(256);
        deviceList.add(deviceRgbBx5A4WIFI);

        // Mode 3: area 65536 against 1024 × 256 = 262144, the same quarter ratio as BX-5A4.
        DeviceProperty deviceMonoBx5A4WIFI = new DeviceProperty();
        deviceMonoBx5A4WIFI.setName("BX-5A4-WIFI");
        deviceMonoBx5A4WIFI.setControllerType(0x0851);
        deviceMonoBx5A4WIFI.setColorMode(3);
        deviceMonoBx5A4WIFI.setMaxArea(65536);
        deviceMonoBx5A4WIFI.setMaxWidth(1024);
        deviceMonoBx5A4WIFI.setMaxHeight(256);
        deviceList.add(deviceMonoBx5A4WIFI);

        //BX-5E1 0X0154
        DeviceProperty deviceRgbBx5E1 = new DeviceProperty();
        // The type is written 0X0154; Java reads 0X and 0x as the same hexadecimal prefix, so the
        // case changes nothing. BX-5E1's area 262144 is half of 2048 × 256 = 524288.
        deviceRgbBx5E1.setName("BX-5E1");
        deviceRgbBx5E1.setControllerType(0X0154);
        deviceRgbBx5E1.setColorMode(1);
        deviceRgbBx5E1.setMaxArea(262144);
        deviceRgbBx5E1.setMaxWidth(2048);
        deviceRgbBx5E1.setMaxHeight(256);
        deviceList.add(deviceRgbBx5E1);

        // Unlike the BX-5A groups, this mode 3 entry repeats the mode 1 limits exactly, so the two
        // entries differ only in color mode.
        DeviceProperty deviceMonoBx5E1 = new DeviceProperty();
        deviceMonoBx5E1.setName("BX-5E1");
        deviceMonoBx5E1.setControllerType(0X0154);
        deviceMonoBx5E1.setColorMode(3);
        deviceMonoBx5E1.setMaxArea(262144);
        deviceMonoBx5E1.setMaxWidth(2048);
        deviceMonoBx5E1.setMaxHeight(256);
        deviceList.add(deviceMonoBx5E1);

        //BX-5E2 0X0254
        DeviceProperty deviceRgbBx5E2 = new DeviceProperty();
        // BX-5E2 doubles every BX-5E1 size except height: area 524288, width 4096, and 4096 × 256
        // = 1048576 is twice the area.
        deviceRgbBx5E2.setName("BX-5E2");
        deviceRgbBx5E2.setControllerType(0X0254);
        deviceRgbBx5E2.setColorMode(1);
        deviceRgbBx5E2.setMaxArea(524288);
        deviceRgbBx5E2.setMaxWidth(4096);
        deviceRgbBx5E2.setMaxHeight(256);
        deviceList.add(deviceRgbBx5E2);

        // Mode 3 again carries limits identical to mode 1, so only the mode argument picks between
        // the two entries.
        DeviceProperty deviceMonoBx5E2 = new DeviceProperty();
        deviceMonoBx5E2.setName("BX-5E2");
        deviceMonoBx5E2.setControllerType(0X0254);
        deviceMonoBx5E2.setColorMode(3);
        deviceMonoBx5E2.setMaxArea(524288);
        deviceMonoBx5E2.setMaxWidth(4096);
        deviceMonoBx5E2.setMaxHeight(256);
        deviceList.add(deviceMonoBx5E2);

        //BX-5E3 0X0354
        DeviceProperty deviceRgbBx5E3 = new DeviceProperty();
        // BX-5E3 has the largest limits of the BX-5 groups: area 1048576 against 8192 × 512 =
        // 4194304, a quarter.
        deviceRgbBx5E3.setName("BX-5E3");
        deviceRgbBx5E3.setControllerType(0X0354);
        deviceRgbBx5E3.setColorMode(1);
        deviceRgbBx5E3.setMaxArea(1048576);
        deviceRgbBx5E3.setMaxWidth(8192);
        deviceRgbBx5E3.setMaxHeight(512);
        deviceList.add(deviceRgbBx5E3);

        // Mode 3 is identical to mode 1, as in the other BX-5E groups.
        DeviceProperty deviceMonoBx5E3 = new DeviceProperty();
        deviceMonoBx5E3.setName("BX-5E3");
        deviceMonoBx5E3.setControllerType(0X0354);
        deviceMonoBx5E3.setColorMode(3);
        deviceMonoBx5E3.setMaxArea(1048576);
        deviceMonoBx5E3.setMaxWidth(8192);
        deviceMonoBx5E3.setMaxHeight(512);
        deviceList.add(deviceMonoBx5E3);

        //BX-5M1 0X0052
        DeviceProperty deviceRgbBx5M1 = new DeviceProperty();
        // BX-5M1 repeats BX-5A0-WIFI's sizes (32768, 2048, 64) under type 0X0052; the area is a
        // quarter of 2048 × 64 = 131072.
        deviceRgbBx5M1.setName("BX-5M1");
        deviceRgbBx5M1.setControllerType(0X0052);
        deviceRgbBx5M1.setColorMode(1);
        deviceRgbBx5M1.setMaxArea(32768);
        deviceRgbBx5M1.setMaxWidth(2048);
        deviceRgbBx5M1.setMaxHeight(64);
        deviceList.add(deviceRgbBx5M1);

        // Mode 3: area 16384 and width 1024, again a quarter of 1024 × 64 = 65536.
        DeviceProperty deviceMonoBx5M1 = new DeviceProperty();
        deviceMonoBx5M1.setName("BX-5M1");
        deviceMonoBx5M1.setControllerType(0X0052);
        deviceMonoBx5M1.setColorMode(3);
        deviceMonoBx5M1.setMaxArea(16384);
        deviceMonoBx5M1.setMaxWidth(1024);
        deviceMonoBx5M1.setMaxHeight(64);
        deviceList.add(deviceMonoBx5M1);

        //BX-5M2 0X0252
        DeviceProperty deviceRgbBx5M2 = new DeviceProperty();
        // BX-5M2 pairs area 131072 with 3200 × 64 = 204800, a ratio of 0.64 rather than a
        // power-of-two fraction.
        deviceRgbBx5M2.setName("BX-5M2");
        deviceRgbBx5M2.setControllerType(0X0252);
        deviceRgbBx5M2.setColorMode(1);
        deviceRgbBx5M2.setMaxArea(131072);
        deviceRgbBx5M2.setMaxWidth(3200);
        deviceRgbBx5M2.setMaxHeight(64);
        deviceList.add(deviceRgbBx5M2);

        // Mode 3 halves area and width to 65536 and 1600; 1600 × 64 = 102400 keeps the same 0.64
        // ratio.
        DeviceProperty deviceMonoBx5M2 = new DeviceProperty();
        deviceMonoBx5M2.setName("BX-5M2");
        deviceMonoBx5M2.setControllerType(0X0252);
        deviceMonoBx5M2.setColorMode(3);
        deviceMonoBx5M2.setMaxArea(65536);
        deviceMonoBx5M2.setMaxWidth(1600);
        deviceMonoBx5M2.setMaxHeight(64);
        deviceList.add(deviceMonoBx5M2);

        //BX-5M3 0X0352
        DeviceProperty deviceRgbBx5M3 = new DeviceProperty();
        // Same area and width as BX-5M2 with height doubled to 128, so 3200 × 128 = 409600 and the
        // ratio falls to 0.32.
        deviceRgbBx5M3.setName("BX-5M3");
        deviceRgbBx5M3.setControllerType(0X0352);
        deviceRgbBx5M3.setColorMode(1);
        deviceRgbBx5M3.setMaxArea(131072);
        deviceRgbBx5M3.setMaxWidth(3200);
        deviceRgbBx5M3.setMaxHeight(128);
        deviceList.add(deviceRgbBx5M3);

        // Mode 3: area 65536 against 1600 × 128 = 204800, the same 0.32 ratio.
        DeviceProperty deviceMonoBx5M3 = new DeviceProperty();
        deviceMonoBx5M3.setName("BX-5M3");
        deviceMonoBx5M3.setControllerType(0X0352);
        deviceMonoBx5M3.setColorMode(3);
        deviceMonoBx5M3.setMaxArea(65536);
        deviceMonoBx5M3.setMaxWidth(1600);
        deviceMonoBx5M3.setMaxHeight(128);
        deviceList.add(deviceMonoBx5M3);

        //BX-5M4 0X0452
        DeviceProperty deviceRgbBx5M4 = new DeviceProperty();
        // Height 256 gives 3200 × 256 = 819200, which is 6.25 times the area 131072, so for BX-5M4
        // the area limit is far tighter than the sides.
        deviceRgbBx5M4.setName("BX-5M4");
        deviceRgbBx5M4.setControllerType(0X0452);
        deviceRgbBx5M4.setColorMode(1);
        deviceRgbBx5M4.setMaxArea(131072);
        deviceRgbBx5M4.setMaxWidth(3200);
        deviceRgbBx5M4.setMaxHeight(256);
        deviceList.add(deviceRgbBx5M4);

        // Mode 3: area 65536 against 1600 × 256 = 409600, again 6.25 times.
        DeviceProperty deviceMonoBx5M4 = new DeviceProperty();
        deviceMonoBx5M4.setName("BX-5M4");
        deviceMonoBx5M4.setControllerType(0X0452);
        deviceMonoBx5M4.setColorMode(3);
        deviceMonoBx5M4.setMaxArea(65536);
        deviceMonoBx5M4.setMaxWidth(1600);
        deviceMonoBx5M4.setMaxHeight(256);
        deviceList.add(deviceMonoBx5M4);

        //BX-5MT 0X0552
        DeviceProperty deviceRgbBx5MT = new DeviceProperty();
        // BX-5MT: area 16384 is a quarter of 1024 × 64 = 65536, the smallest area among the BX-5M
        // groups.
        deviceRgbBx5MT.setName("BX-5MT");
        deviceRgbBx5MT.setControllerType(0X0552);
        deviceRgbBx5MT.setColorMode(1);
        deviceRgbBx5MT.setMaxArea(16384);
        deviceRgbBx5MT.setMaxWidth(1024);
        deviceRgbBx5MT.setMaxHeight(64);
        deviceList.add(deviceRgbBx5MT);

        // Mode 3 halves area and width (8192, 512) and keeps height 64 and the quarter ratio.
        DeviceProperty deviceMonoBx5MT = new DeviceProperty();
        deviceMonoBx5MT.setName("BX-5MT");
        deviceMonoBx5MT.setControllerType(0X0552);
        deviceMonoBx5MT.setColorMode(3);
        deviceMonoBx5MT.setMaxArea(8192);
        deviceMonoBx5MT.setMaxWidth(512);
        deviceMonoBx5MT.setMaxHeight(64);
        deviceList.add(deviceMonoBx5MT);

        //BX-5UT 0X0055
        DeviceProperty deviceRgbBx5UT = new DeviceProperty();
        // BX-5UT has the same limits as BX-5AT-WIFI under type 0X0055: area 16384, half of 1024 ×
        // 32.
        deviceRgbBx5UT.setName("BX-5UT");
        deviceRgbBx5UT.setControllerType(0X0055);
        deviceRgbBx5UT.setColorMode(1);
        deviceRgbBx5UT.setMaxArea(16384);
        deviceRgbBx5UT.setMaxWidth(1024);
        deviceRgbBx5UT.setMaxHeight(32);
        deviceList.add(deviceRgbBx5UT);

        // Mode 3 matches BX-5AT-WIFI's mode 3 entry: 512 × 32 = 16384 is twice the area 8192.
        DeviceProperty deviceMonoBx5UT = new DeviceProperty();
        deviceMonoBx5UT.setName("BX-5UT");
        deviceMonoBx5UT.setControllerType(0X0055);
        deviceMonoBx5UT.setColorMode(3);
        deviceMonoBx5UT.setMaxArea(8192);
        deviceMonoBx5UT.setMaxWidth(512);
        deviceMonoBx5UT.setMaxHeight(32);
        deviceList.add(deviceMonoBx5UT);

        //BX-5U0 0X0155
        DeviceProperty deviceRgbBx5U0 = new DeviceProperty();
        // BX-5U0 reuses the 32768 / 2048 / 64 set already seen for BX-5A0-WIFI and BX-5M1; the
        // area is a quarter of the side product.
        deviceRgbBx5U0.setName("BX-5U0");
        deviceRgbBx5U0.setControllerType(0X0155);
        deviceRgbBx5U0.setColorMode(1);
        deviceRgbBx5U0.setMaxArea(32768);
        deviceRgbBx5U0.setMaxWidth(2048);
        deviceRgbBx5U0.setMaxHeight(64);
        deviceList.add(deviceRgbBx5U0);

        // Mode 3 halves area and width to 16384 and 1024, keeping the quarter ratio against 1024 ×
        // 64.
        DeviceProperty deviceMonoBx5U0 = new DeviceProperty();
        deviceMonoBx5U0.setName("BX-5U0");
        deviceMonoBx5U0.setControllerType(0X0155);
        deviceMonoBx5U0.setColorMode(3);
        deviceMonoBx5U0.setMaxArea(16384);
        deviceMonoBx5U0.setMaxWidth(1024);
        deviceMonoBx5U0.setMaxHeight(64);
        deviceList.add(deviceMonoBx5U0);

        //BX-5U1 0X0255
        DeviceProperty deviceRgbBx5U1 = new DeviceProperty();
        // BX-5U1 mirrors BX-5A1 (65536, 3200, 64) under type 0X0255; the area is 0.32 of 3200 ×
        // 64.
        deviceRgbBx5U1.setName("BX-5U1");
        deviceRgbBx5U1.setControllerType(0X0255);
        deviceRgbBx5U1.setColorMode(1);
        deviceRgbBx5U1.setMaxArea(65536);
        deviceRgbBx5U1.setMaxWidth(3200);
        deviceRgbBx5U1.setMaxHeight(64);
        deviceList.add(deviceRgbBx5U1);

        // Mode 3: area 32768, a quarter of 2048 × 64 = 131072.
        DeviceProperty deviceMonoBx5U1 = new DeviceProperty();
        deviceMonoBx5U1.setName("BX-5U1");
        deviceMonoBx5U1.setControllerType(0X0255);
        deviceMonoBx5U1.setColorMode(3);
        deviceMonoBx5U1.setMaxArea(32768);
        deviceMonoBx5U1.setMaxWidth(2048);
        deviceMonoBx5U1.setMaxHeight(64);
        deviceList.add(deviceMonoBx5U1);

        //BX-5U2 0X0355
        DeviceProperty deviceRgbBx5U2 = new DeviceProperty();
        // BX-5U2 mirrors BX-5A2-WIFI: area 102400, half of 3200 × 64.
        deviceRgbBx5U2.setName("BX-5U2");
        deviceRgbBx5U2.setControllerType(0X0355);
        deviceRgbBx5U2.setColorMode(1);
        deviceRgbBx5U2.setMaxArea(102400);
        deviceRgbBx5U2.setMaxWidth(3200);
        deviceRgbBx5U2.setMaxHeight(64);
        deviceList.add(deviceRgbBx5U2);

        // Mode 3 repeats BX-5A2-WIFI's 49152 rather than half of 102400, so these two groups stay
        // equal in both modes.
        DeviceProperty deviceMonoBx5U2 = new DeviceProperty();
        deviceMonoBx5U2.setName("BX-5U2");
        deviceMonoBx5U2.setControllerType(0X0355);
        deviceMonoBx5U2.setColorMode(3);
        deviceMonoBx5U2.setMaxArea(49152);
        deviceMonoBx5U2.setMaxWidth(2048);
        deviceMonoBx5U2.setMaxHeight(64);
        deviceList.add(deviceMonoBx5U2);

        //BX-5U3 0X0455
        DeviceProperty deviceRgbBx5U3 = new DeviceProperty();
        // BX-5U3 mirrors BX-5A3: area 131072 against 3200 × 128 = 409600.
        deviceRgbBx5U3.setName("BX-5U3");
        deviceRgbBx5U3.setControllerType(0X0455);
        deviceRgbBx5U3.setColorMode(1);
        deviceRgbBx5U3.setMaxArea(131072);
        deviceRgbBx5U3.setMaxWidth(3200);
        deviceRgbBx5U3.setMaxHeight(128);
        deviceList.add(deviceRgbBx5U3);

        // Mode 3: area 65536, a quarter of 2048 × 128 = 262144.
        DeviceProperty deviceMonoBx5U3 = new DeviceProperty();
        deviceMonoBx5U3.setName("BX-5U3");
        deviceMonoBx5U3.setControllerType(0X0455);
        deviceMonoBx5U3.setColorMode(3);
        deviceMonoBx5U3.setMaxArea(65536);
        deviceMonoBx5U3.setMaxWidth(2048);
        deviceMonoBx5U3.setMaxHeight(128);
        deviceList.add(deviceMonoBx5U3);

        //BX-5U4 0X0555
        DeviceProperty deviceRgbBx5U4 = new DeviceProperty();
        // BX-5U4 mirrors BX-5A4: area 131072, a quarter of 2048 × 256 = 524288.
        deviceRgbBx5U4.setName("BX-5U4");
        deviceRgbBx5U4.setControllerType(0X0555);
        deviceRgbBx5U4.setColorMode(1);
        deviceRgbBx5U4.setMaxArea(131072);
        deviceRgbBx5U4.setMaxWidth(2048);
        deviceRgbBx5U4.setMaxHeight(256);
        deviceList.add(deviceRgbBx5U4);

        // Mode 3: area 65536, a quarter of 1024 × 256.
        DeviceProperty deviceMonoBx5U4 = new DeviceProperty();
        deviceMonoBx5U4.setName("BX-5U4");
        deviceMonoBx5U4.setControllerType(0X0555);
        deviceMonoBx5U4.setColorMode(3);
        deviceMonoBx5U4.setMaxArea(65536);
        deviceMonoBx5U4.setMaxWidth(1024);
        deviceMonoBx5U4.setMaxHeight(256);
        deviceList.add(deviceMonoBx5U4);

        //BX-5U 0X0755
        DeviceProperty deviceRgbBx5U = new DeviceProperty();
        // BX-5U is the first group whose maxArea equals the side product exactly: 512 × 256 =
        // 131072, so the area limit and the two sides describe the same maximum.
        deviceRgbBx5U.setName("BX-5U");
        deviceRgbBx5U.setControllerType(0X0755);
        deviceRgbBx5U.setColorMode(1);
        deviceRgbBx5U.setMaxArea(131072);
        deviceRgbBx5U.setMaxWidth(512);
        deviceRgbBx5U.setMaxHeight(256);
        deviceList.add(deviceRgbBx5U);

        // Mode 3 keeps width 512 and height 256 but halves the area to 65536, so here the area
        // limit is tighter than the sides, unlike the mode 1 entry.
        DeviceProperty deviceMonoBx5U = new DeviceProperty();
        deviceMonoBx5U.setName("BX-5U");
        deviceMonoBx5U.setControllerType(0X0755);
        deviceMonoBx5U.setColorMode(3);
        deviceMonoBx5U.setMaxArea(65536);
        deviceMonoBx5U.setMaxWidth(512);
        deviceMonoBx5U.setMaxHeight(256);
        deviceList.add(deviceMonoBx5U);

        //BX-5UL 0X0855
        DeviceProperty deviceRgbBx5UL = new DeviceProperty();
        // BX-5UL uses widths that are not powers of two (640, 320); 640 × 32 = 20480 is twice the
        // area 10240.
        deviceRgbBx5UL.setName("BX-5UL");
        deviceRgbBx5UL.setControllerType(0X0855);
        deviceRgbBx5UL.setColorMode(1);
        deviceRgbBx5UL.setMaxArea(10240);
        deviceRgbBx5UL.setMaxWidth(640);
        deviceRgbBx5UL.setMaxHeight(32);
        deviceList.add(deviceRgbBx5UL);

        // Mode 3 halves area and width to 5120 and 320, the smallest area and width in the table;
        // 320 × 32 = 10240, again twice the area.
        DeviceProperty deviceMonoBx5UL = new DeviceProperty();
        deviceMonoBx5UL.setName("BX-5UL");
        deviceMonoBx5UL.setControllerType(0X0855);
        deviceMonoBx5UL.setColorMode(3);
        deviceMonoBx5UL.setMaxArea(5120);
        deviceMonoBx5UL.setMaxWidth(320);
        deviceMonoBx5UL.setMaxHeight(32);
        deviceList.add(deviceMonoBx5UL);

        //X-W2L 0X015E
        DeviceProperty deviceRgbXW2L = new DeviceProperty();
        // X-W2L under type 0X015E: area 16384, half of 1024 × 32 = 32768.
        deviceRgbXW2L.setName("X-W2L");
        deviceRgbXW2L.setControllerType(0X015E);
        deviceRgbXW2L.setColorMode(1);
        deviceRgbXW2L.setMaxArea(16384);
        deviceRgbXW2L.setMaxWidth(1024);
        deviceRgbXW2L.setMaxHeight(32);
        deviceList.add(deviceRgbXW2L);

        // Mode 3 halves only the width: the area stays 16384 and 512 × 32 = 16384, so in this mode
        // area and sides coincide exactly.
        DeviceProperty deviceMonoXW2L = new DeviceProperty();
        deviceMonoXW2L.setName("X-W2L");
        deviceMonoXW2L.setControllerType(0X015E);
        deviceMonoXW2L.setColorMode(3);
        deviceMonoXW2L.setMaxArea(16384);
        deviceMonoXW2L.setMaxWidth(512);
        deviceMonoXW2L.setMaxHeight(32);
        deviceList.add(deviceMonoXW2L);

        //X-W2 0X025E
        DeviceProperty deviceRgbXW2 = new DeviceProperty();
        // X-W2: area 32768, half of 2048 × 32 = 65536.
        deviceRgbXW2.setName("X-W2");
        deviceRgbXW2.setControllerType(0X025E);
        deviceRgbXW2.setColorMode(1);
        deviceRgbXW2.setMaxArea(32768);
        deviceRgbXW2.setMaxWidth(2048);
        deviceRgbXW2.setMaxHeight(32);
        deviceList.add(deviceRgbXW2);

        // Mode 3 halves area and width (16384, 1024); the half ratio to the side product holds in
        // both modes.
        DeviceProperty deviceMonoXW2 = new DeviceProperty();
        deviceMonoXW2.setName("X-W2");
        deviceMonoXW2.setControllerType(0X025E);
        deviceMonoXW2.setColorMode(3);
        deviceMonoXW2.setMaxArea(16384);
        deviceMonoXW2.setMaxWidth(1024);
        deviceMonoXW2.setMaxHeight(32);
        deviceList.add(deviceMonoXW2);

        //X-W3L 0X035E
        DeviceProperty deviceRgbXW3L = new DeviceProperty();
        // X-W3L brings in height 48, not a power of two: 2048 × 48 = 98304, three times the area
        // 32768.
        deviceRgbXW3L.setName("X-W3L");
        deviceRgbXW3L.setControllerType(0X035E);
        deviceRgbXW3L.setColorMode(1);
        deviceRgbXW3L.setMaxArea(32768);
        deviceRgbXW3L.setMaxWidth(2048);
        deviceRgbXW3L.setMaxHeight(48);
        deviceList.add(deviceRgbXW3L);

        // Mode 3: area 16384 against 1024 × 48 = 49152, the same one-third ratio.
        DeviceProperty deviceMonoXW3L = new DeviceProperty();
        deviceMonoXW3L.setName("X-W3L");
        deviceMonoXW3L.setControllerType(0X035E);
        deviceMonoXW3L.setColorMode(3);
        deviceMonoXW3L.setMaxArea(16384);
        deviceMonoXW3L.setMaxWidth(1024);
        deviceMonoXW3L.setMaxHeight(48);
        deviceList.add(deviceMonoXW3L);

        //X-W3 0X045E
        DeviceProperty deviceRgbXW3 = new DeviceProperty();
        // X-W3: area 65536 with 3200 × 48 = 153600.
        deviceRgbXW3.setName("X-W3");
        deviceRgbXW3.setControllerType(0X045E);
        deviceRgbXW3.setColorMode(1);
        deviceRgbXW3.setMaxArea(65536);
        deviceRgbXW3.setMaxWidth(3200);
        deviceRgbXW3.setMaxHeight(48);
        deviceList.add(deviceRgbXW3);

        // Mode 3 halves area and width to 32768 and 1600; 1600 × 48 = 76800, keeping the mode 1
        // ratio.
        DeviceProperty deviceMonoXW3 = new DeviceProperty();
        deviceMonoXW3.setName("X-W3");
        deviceMonoXW3.setControllerType(0X045E);
        deviceMonoXW3.setColorMode(3);
        deviceMonoXW3.setMaxArea(32768);
        deviceMonoXW3.setMaxWidth(1600);
        deviceMonoXW3.setMaxHeight(48);
        deviceList.add(deviceMonoXW3);

        //X-W4L 0X055E
        DeviceProperty deviceRgbXW4L = new DeviceProperty();
        // X-W4L: area 65536 against 3200 × 64 = 204800, a ratio of 0.32.
        deviceRgbXW4L.setName("X-W4L");
        deviceRgbXW4L.setControllerType(0X055E);
        deviceRgbXW4L.setColorMode(1);
        deviceRgbXW4L.setMaxArea(65536);
        deviceRgbXW4L.setMaxWidth(3200);
        deviceRgbXW4L.setMaxHeight(64);
        deviceList.add(deviceRgbXW4L);

        // Mode 3: area 32768 against 1600 × 64 = 102400, the same ratio.
        DeviceProperty deviceMonoXW4L = new DeviceProperty();
        deviceMonoXW4L.setName("X-W4L");
        deviceMonoXW4L.setControllerType(0X055E);
        deviceMonoXW4L.setColorMode(3);
        deviceMonoXW4L.setMaxArea(32768);
        deviceMonoXW4L.setMaxWidth(1600);
        deviceMonoXW4L.setMaxHeight(64);
        deviceList.add(deviceMonoXW4L);

        //X-W4 0X065E
        DeviceProperty deviceRgbXW4 = new DeviceProperty();
        // X-W4: area 102400, exactly half of 3200 × 64 = 204800.
        deviceRgbXW4.setName("X-W4");
        deviceRgbXW4.setControllerType(0X065E);
        deviceRgbXW4.setColorMode(1);
        deviceRgbXW4.setMaxArea(102400);
        deviceRgbXW4.setMaxWidth(3200);
        deviceRgbXW4.setMaxHeight(64);
        deviceList.add(deviceRgbXW4);

        // Here the mode 3 area 51200 is exactly half the mode 1 area, whereas BX-5A2-WIFI and
        // BX-5U2 pair the same mode 1 area with 49152.
        DeviceProperty deviceMonoXW4 = new DeviceProperty();
        deviceMonoXW4.setName("X-W4");
        deviceMonoXW4.setControllerType(0X065E);
        deviceMonoXW4.setColorMode(3);
        deviceMonoXW4.setMaxArea(51200);
        deviceMonoXW4.setMaxWidth(1600);
        deviceMonoXW4.setMaxHeight(64);
        deviceList.add(deviceMonoXW4);

        //X-W16 0X075E
        DeviceProperty deviceRgbXW16 = new DeviceProperty();
        // X-W16: area 131072, a quarter of 2048 × 256 = 524288.
        deviceRgbXW16.setName("X-W16");
        deviceRgbXW16.setControllerType(0X075E);
        deviceRgbXW16.setColorMode(1);
        deviceRgbXW16.setMaxArea(131072);
        deviceRgbXW16.setMaxWidth(2048);
        deviceRgbXW16.setMaxHeight(256);
        deviceList.add(deviceRgbXW16);

        // Mode 3 halves area and width to 65536 and 1024, keeping the quarter ratio against 1024 ×
        // 256.
        DeviceProperty deviceMonoXW16 = new DeviceProperty();
        deviceMonoXW16.setName("X-W16");
        deviceMonoXW16.setControllerType(0X075E);
        deviceMonoXW16.setColorMode(3);
        deviceMonoXW16.setMaxArea(65536);
        deviceMonoXW16.setMaxWidth(1024);
        deviceMonoXW16.setMaxHeight(256);
        deviceList.add(deviceMonoXW16);

        //X-W4H 0X085E
        DeviceProperty deviceRgbXW4H = new DeviceProperty();
        // X-W4H: 2048 × 64 = 131072 equals the area, so area and sides give the same maximum.
        deviceRgbXW4H.setName("X-W4H");
        deviceRgbXW4H.setControllerType(0X085E);
        deviceRgbXW4H.setColorMode(1);
        deviceRgbXW4H.setMaxArea(131072);
        deviceRgbXW4H.setMaxWidth(2048);
        deviceRgbXW4H.setMaxHeight(64);
        deviceList.add(deviceRgbXW4H);

        // Mode 3: 1024 × 64 = 65536 again equals the area.
        DeviceProperty deviceMonoXW4H = new DeviceProperty();
        deviceMonoXW4H.setName("X-W4H");
        deviceMonoXW4H.setControllerType(0X085E);
        deviceMonoXW4H.setColorMode(3);
        deviceMonoXW4H.setMaxArea(65536);
        deviceMonoXW4H.setMaxWidth(1024);
        deviceMonoXW4H.setMaxHeight(64);
        deviceList.add(deviceMonoXW4H);

        //X-WP8 0X0065
        DeviceProperty deviceRgbXrgb = new DeviceProperty();
        // X-WP8 is the first group with three entries, modes 1, 3 and 7, all under type 0X0065.
        // Local variable names such as deviceMonoXrgb do not follow the modes and play no part in
        // lookup; only the name string and mode set here reach getCardInfo. Mode 1: area 131072
        // against 3200 × 128 = 409600.
        deviceRgbXrgb.setName("X-WP8");
        deviceRgbXrgb.setControllerType(0X0065);
        deviceRgbXrgb.setColorMode(1);
        deviceRgbXrgb.setMaxArea(131072);
        deviceRgbXrgb.setMaxWidth(3200);
        deviceRgbXrgb.setMaxHeight(128);
        deviceList.add(deviceRgbXrgb);

        // Mode 3 keeps the mode 1 width and height and lowers the area to 98304, three quarters of
        // 131072.
        DeviceProperty deviceMonoXrgb3 = new DeviceProperty();
        deviceMonoXrgb3.setName("X-WP8");
        deviceMonoXrgb3.setControllerType(0X0065);
        deviceMonoXrgb3.setColorMode(3);
        deviceMonoXrgb3.setMaxArea(98304);
        deviceMonoXrgb3.setMaxWidth(3200);
        deviceMonoXrgb3.setMaxHeight(128);
        deviceList.add(deviceMonoXrgb3);

        // Mode 7 continues the step down to 65536, half of 131072, while the height doubles to
        // 256, so 3200 × 256 = 819200 is 12.5 times the area.
        DeviceProperty deviceMonoXrgb = new DeviceProperty();
        deviceMonoXrgb.setName("X-WP8");
        deviceMonoXrgb.setControllerType(0X0065);
        deviceMonoXrgb.setColorMode(7);
        deviceMonoXrgb.setMaxArea(65536);
        deviceMonoXrgb.setMaxWidth(3200);
        deviceMonoXrgb.setMaxHeight(256);
        deviceList.add(deviceMonoXrgb);

        //X-U2L 0X015F
        DeviceProperty deviceRgbXU2L = new DeviceProperty();
        // X-U2L reproduces X-W2L under type 0X015F: area 16384, half of 1024 × 32.
        deviceRgbXU2L.setName("X-U2L");
        deviceRgbXU2L.setControllerType(0X015F);
        deviceRgbXU2L.setColorMode(1);
        deviceRgbXU2L.setMaxArea(16384);
        deviceRgbXU2L.setMaxWidth(1024);
        deviceRgbXU2L.setMaxHeight(32);
        deviceList.add(deviceRgbXU2L);

        // Mode 3 halves the width to 512 and keeps area 16384, so 512 × 32 equals the area, as in
        // X-W2L.
        DeviceProperty deviceMonoXU2L = new DeviceProperty();
        deviceMonoXU2L.setName("X-U2L");
        deviceMonoXU2L.setControllerType(0X015F);
        deviceMonoXU2L.setColorMode(3);
        deviceMonoXU2L.setMaxArea(16384);
        deviceMonoXU2L.setMaxWidth(512);
        deviceMonoXU2L.setMaxHeight(32);
        deviceList.add(deviceMonoXU2L);

        //X-U2 0X025F
        DeviceProperty deviceRgbXU2 = new DeviceProperty();
        // X-U2 reproduces X-W2: area 32768, half of 2048 × 32.
        deviceRgbXU2.setName("X-U2");
        deviceRgbXU2.setControllerType(0X025F);
        deviceRgbXU2.setColorMode(1);
        deviceRgbXU2.setMaxArea(32768);
        deviceRgbXU2.setMaxWidth(2048);
        deviceRgbXU2.setMaxHeight(32);
        deviceList.add(deviceRgbXU2);

        // Mode 3 halves area and width to 16384 and 1024, still half the side product.
        DeviceProperty deviceMonoXU2 = new DeviceProperty();
        deviceMonoXU2.setName("X-U2");
        deviceMonoXU2.setControllerType(0X025F);
        deviceMonoXU2.setColorMode(3);
        deviceMonoXU2.setMaxArea(16384);
        deviceMonoXU2.setMaxWidth(1024);
        deviceMonoXU2.setMaxHeight(32);
        deviceList.add(deviceMonoXU2);

        //X-U3L 0X035F
        DeviceProperty deviceRgbXU3L = new DeviceProperty();
        // X-U3L reproduces X-W3L with height 48: 2048 × 48 = 98304, three times the area.
        deviceRgbXU3L.setName("X-U3L");
        deviceRgbXU3L.setControllerType(0X035F);
        deviceRgbXU3L.setColorMode(1);
        deviceRgbXU3L.setMaxArea(32768);
        deviceRgbXU3L.setMaxWidth(2048);
        deviceRgbXU3L.setMaxHeight(48);
        deviceList.add(deviceRgbXU3L);

        // Mode 3: area 16384 against 1024 × 48 = 49152, the same one-third ratio.
        DeviceProperty deviceMonoXU3L = new DeviceProperty();
        deviceMonoXU3L.setName("X-U3L");
        deviceMonoXU3L.setControllerType(0X035F);
        deviceMonoXU3L.setColorMode(3);
        deviceMonoXU3L.setMaxArea(16384);
        deviceMonoXU3L.setMaxWidth(1024);
        deviceMonoXU3L.setMaxHeight(48);
        deviceList.add(deviceMonoXU3L);

        //X-U3 0X045F
        DeviceProperty deviceRgbXU3 = new DeviceProperty();
        // X-U3 reproduces X-W3: area 65536 against 3200 × 48 = 153600.
        deviceRgbXU3.setName("X-U3");
        deviceRgbXU3.setControllerType(0X045F);
        deviceRgbXU3.setColorMode(1);
        deviceRgbXU3.setMaxArea(65536);
        deviceRgbXU3.setMaxWidth(3200);
        deviceRgbXU3.setMaxHeight(48);
        deviceList.add(deviceRgbXU3);

        // Mode 3 halves area and width to 32768 and 1600; 1600 × 48 = 76800.
        DeviceProperty deviceMonoXU3 = new DeviceProperty();
        deviceMonoXU3.setName("X-U3");
        deviceMonoXU3.setControllerType(0X045F);
        deviceMonoXU3.setColorMode(3);
        deviceMonoXU3.setMaxArea(32768);
        deviceMonoXU3.setMaxWidth(1600);
        deviceMonoXU3.setMaxHeight(48);
        deviceList.add(deviceMonoXU3);

        //X-U4L 0X055F
        DeviceProperty deviceRgbXU4L = new DeviceProperty();
        // X-U4L reproduces X-W4L: area 65536 against 3200 × 64 = 204800.
        deviceRgbXU4L.setName("X-U4L");
        deviceRgbXU4L.setControllerType(0X055F);
        deviceRgbXU4L.setColorMode(1);
        deviceRgbXU4L.setMaxArea(65536);
        deviceRgbXU4L.setMaxWidth(3200);
        deviceRgbXU4L.setMaxHeight(64);
        deviceList.add(deviceRgbXU4L);

        // Mode 3: area 32768 against 1600 × 64 = 102400.
        DeviceProperty deviceMonoXU4L = new DeviceProperty();
        deviceMonoXU4L.setName("X-U4L");
        deviceMonoXU4L.setControllerType(0X055F);
        deviceMonoXU4L.setColorMode(3);
        deviceMonoXU4L.setMaxArea(32768);
        deviceMonoXU4L.setMaxWidth(1600);
        deviceMonoXU4L.setMaxHeight(64);
        deviceList.add(deviceMonoXU4L);

        //X-U4 0X065F
        DeviceProperty deviceRgbXU4 = new DeviceProperty();
        // X-U4 reproduces X-W4: area 102400, half of 3200 × 64.
        deviceRgbXU4.setName("X-U4");
        deviceRgbXU4.setControllerType(0X065F);
        deviceRgbXU4.setColorMode(1);
        deviceRgbXU4.setMaxArea(102400);
        deviceRgbXU4.setMaxWidth(3200);
        deviceRgbXU4.setMaxHeight(64);
        deviceList.add(deviceRgbXU4);

        // Mode 3 area 51200 is exactly half the mode 1 area, as in X-W4.
        DeviceProperty deviceMonoXU4 = new DeviceProperty();
        deviceMonoXU4.setName("X-U4");
        deviceMonoXU4.setControllerType(0X065F);
        deviceMonoXU4.setColorMode(3);
        deviceMonoXU4.setMaxArea(51200);
        deviceMonoXU4.setMaxWidth(1600);
        deviceMonoXU4.setMaxHeight(64);
        deviceList.add(deviceMonoXU4);

        //BX-6Q0 0X0066
        DeviceProperty deviceRgbbBX6Q0 = new DeviceProperty();
        // BX-6Q0 has a single entry, in mode 7 only, so getCardInfo("BX-6Q0", 1) or the same call
        // with mode 3 finds no match and returns a fresh DeviceProperty. Here 512 × 64 = 32768
        // equals the area.
        deviceRgbbBX6Q0.setName("BX-6Q0");
        deviceRgbbBX6Q0.setControllerType(0X0066);
        deviceRgbbBX6Q0.setColorMode(7);
        deviceRgbbBX6Q0.setMaxArea(32768);
        deviceRgbbBX6Q0.setMaxWidth(512);
        deviceRgbbBX6Q0.setMaxHeight(64);
        deviceList.add(deviceRgbbBX6Q0);

        //BX-6Q1 0X0166
        DeviceProperty deviceRgbbBX6Q1 = new DeviceProperty();
        // BX-6Q1, mode 7 only: area 65536, a quarter of 1024 × 256 = 262144.
        deviceRgbbBX6Q1.setName("BX-6Q1");
        deviceRgbbBX6Q1.setControllerType(0X0166);
        deviceRgbbBX6Q1.setColorMode(7);
        deviceRgbbBX6Q1.setMaxArea(65536);
        deviceRgbbBX6Q1.setMaxWidth(1024);
        deviceRgbbBX6Q1.setMaxHeight(256);
        deviceList.add(deviceRgbbBX6Q1);

        //BX-6Q2 0X0266
        DeviceProperty deviceRgbbBX6Q2 = new DeviceProperty();
        // BX-6Q2 carries the same limits as BX-6Q1 under its own type 0X0266; a lookup needs the
        // exact name to tell them apart.
        deviceRgbbBX6Q2.setName("BX-6Q2");
        deviceRgbbBX6Q2.setControllerType(0X0266);
        deviceRgbbBX6Q2.setColorMode(7);
        deviceRgbbBX6Q2.setMaxArea(65536);
        deviceRgbbBX6Q2.setMaxWidth(1024);
        deviceRgbbBX6Q2.setMaxHeight(256);
        deviceList.add(deviceRgbbBX6Q2);

        //BX-6Q3 0X0366
        DeviceProperty deviceRgbbBX6Q3 = new DeviceProperty();
        // BX-6Q3 has the widest maxWidth in the table, 12288; 12288 × 1024 = 12582912 is 32 times
        // the area 393216, making this the tightest area limit relative to its sides.
        deviceRgbbBX6Q3.setName("BX-6Q3");
        deviceRgbbBX6Q3.setControllerType(0X0366);
        deviceRgbbBX6Q3.setColorMode(7);
        deviceRgbbBX6Q3.setMaxArea(393216);
        deviceRgbbBX6Q3.setMaxWidth(12288);
        deviceRgbbBX6Q3.setMaxHeight(1024);
        deviceList.add(deviceRgbbBX6Q3);

        //BX-6Q2L 0X0466
        DeviceProperty deviceRgbbBX6Q2L = new DeviceProperty();
        // BX-6Q2L: area 131072, a quarter of 1024 × 512 = 524288.
        deviceRgbbBX6Q2L.setName("BX-6Q2L");
        deviceRgbbBX6Q2L.setControllerType(0X0466);
        deviceRgbbBX6Q2L.setColorMode(7);
        deviceRgbbBX6Q2L.setMaxArea(131072);
        deviceRgbbBX6Q2L.setMaxWidth(1024);
        deviceRgbbBX6Q2L.setMaxHeight(512);
        deviceList.add(deviceRgbbBX6Q2L);

        //BX-6Q3L 0X0566
        DeviceProperty deviceRgbbBX6Q3L = new DeviceProperty();
        // BX-6Q3L: area 262144, an eighth of 2048 × 1024 = 2097152.
        deviceRgbbBX6Q3L.setName("BX-6Q3L");
        deviceRgbbBX6Q3L.setControllerType(0X0566);
        deviceRgbbBX6Q3L.setColorMode(7);
        deviceRgbbBX6Q3L.setMaxArea(262144);
        deviceRgbbBX6Q3L.setMaxWidth(2048);
        deviceRgbbBX6Q3L.setMaxHeight(1024);
        deviceList.add(deviceRgbbBX6Q3L);


        //BX-6W0 OX0064
        DeviceProperty deviceRgbBX6W0 = new DeviceProperty();
        // The block comment writes the type with a letter O (OX0064); the value actually stored is
        // the literal 0X0064. BX-6W0 has three entries, and its mode 1 area 32768 is a quarter of
        // 2048 × 64 = 131072.
        deviceRgbBX6W0.setName("BX-6W0");
        deviceRgbBX6W0.setControllerType(0X0064);
        deviceRgbBX6W0.setColorMode(1);
        deviceRgbBX6W0.setMaxArea(32768);
        deviceRgbBX6W0.setMaxWidth(2048);
        deviceRgbBX6W0.setMaxHeight(64);
        deviceList.add(deviceRgbBX6W0);

        // Mode 3 area 24576 is three quarters of the mode 1 area, with the same width and height.
        DeviceProperty deviceMonoBX6W03 = new DeviceProperty();
        deviceMonoBX6W03.setName("BX-6W0");
        deviceMonoBX6W03.setControllerType(0X0064);
        deviceMonoBX6W03.setColorMode(3);
        deviceMonoBX6W03.setMaxArea(24576);
        deviceMonoBX6W03.setMaxWidth(2048);
        deviceMonoBX6W03.setMaxHeight(64);
        deviceList.add(deviceMonoBX6W03);

        // Mode 7 halves the mode 1 area to 16384 and doubles the height to 128, so 2048 × 128 =
        // 262144 is 16 times the area.
        DeviceProperty deviceMonoBX6W0 = new DeviceProperty();
        deviceMonoBX6W0.setName("BX-6W0");
        deviceMonoBX6W0.setControllerType(0X0064);
        deviceMonoBX6W0.setColorMode(7);
        deviceMonoBX6W0.setMaxArea(16384);
        deviceMonoBX6W0.setMaxWidth(2048);
        deviceMonoBX6W0.setMaxHeight(128);
        deviceList.add(deviceMonoBX6W0);

        //BX-6W1 OX0164
        DeviceProperty deviceRgbBX6W1 = new DeviceProperty();
        // BX-6W1 follows the BX-6W0 pattern with width 3200: mode 1 area 65536 against 3200 × 64 =
        // 204800.
        deviceRgbBX6W1.setName("BX-6W1");
        deviceRgbBX6W1.setControllerType(0X0164);
        deviceRgbBX6W1.setColorMode(1);
        deviceRgbBX6W1.setMaxArea(65536);
        deviceRgbBX6W1.setMaxWidth(3200);
        deviceRgbBX6W1.setMaxHeight(64);
        deviceList.add(deviceRgbBX6W1);

        // Mode 3 area 49152 is three quarters of 65536.
        DeviceProperty deviceMonoBX6W13 = new DeviceProperty();
        deviceMonoBX6W13.setName("BX-6W1");
        deviceMonoBX6W13.setControllerType(0X0164);
        deviceMonoBX6W13.setColorMode(3);
        deviceMonoBX6W13.setMaxArea(49152);
        deviceMonoBX6W13.setMaxWidth(3200);
        deviceMonoBX6W13.setMaxHeight(64);
        deviceList.add(deviceMonoBX6W13);

        // Mode 7 area 32768 is half of 65536, with the height doubled to 128.
        DeviceProperty deviceMonoBX6W1 = new DeviceProperty();
        deviceMonoBX6W1.setName("BX-6W1");
        deviceMonoBX6W1.setControllerType(0X0164);
        deviceMonoBX6W1.setColorMode(7);
        deviceMonoBX6W1.setMaxArea(32768);
        deviceMonoBX6W1.setMaxWidth(3200);
        deviceMonoBX6W1.setMaxHeight(128);
        deviceList.add(deviceMonoBX6W1);

        //BX-6W2 OX0264
        DeviceProperty deviceRgbBX6W2 = new DeviceProperty();
        // BX-6W2: mode 1 area 131072 against 3200 × 64 = 204800.
        deviceRgbBX6W2.setName("BX-6W2");
        deviceRgbBX6W2.setControllerType(0X0264);
        deviceRgbBX6W2.setColorMode(1);
        deviceRgbBX6W2.setMaxArea(131072);
        deviceRgbBX6W2.setMaxWidth(3200);
        deviceRgbBX6W2.setMaxHeight(64);
        deviceList.add(deviceRgbBX6W2);

        // Mode 3 area 98304 is three quarters of 131072.
        DeviceProperty deviceMonoBX6W23 = new DeviceProperty();
        deviceMonoBX6W23.setName("BX-6W2");
        deviceMonoBX6W23.setControllerType(0X0264);
        deviceMonoBX6W23.setColorMode(3);
        deviceMonoBX6W23.setMaxArea(98304);
        deviceMonoBX6W23.setMaxWidth(3200);
        deviceMonoBX6W23.setMaxHeight(64);
        deviceList.add(deviceMonoBX6W23);

        // Mode 7 area 65536 is half of mode 1, with the height doubled to 128.
        DeviceProperty deviceMonoBX6W2 = new DeviceProperty();
        deviceMonoBX6W2.setName("BX-6W2");
        deviceMonoBX6W2.setControllerType(0X0264);
        deviceMonoBX6W2.setColorMode(7);
        deviceMonoBX6W2.setMaxArea(65536);
        deviceMonoBX6W2.setMaxWidth(3200);
        deviceMonoBX6W2.setMaxHeight(128);
        deviceList.add(deviceMonoBX6W2);

        //BX-6W3 OX0364
        DeviceProperty deviceRgbBX6W3 = new DeviceProperty();
        // BX-6W3 has only modes 1 and 3, so a lookup with mode 7 ends in the fresh DeviceProperty.
        // Area 131072 against 3200 × 128 = 409600.
        deviceRgbBX6W3.setName("BX-6W3");
        deviceRgbBX6W3.setControllerType(0X0364);
        deviceRgbBX6W3.setColorMode(1);
        deviceRgbBX6W3.setMaxArea(131072);
        deviceRgbBX6W3.setMaxWidth(3200);
        deviceRgbBX6W3.setMaxHeight(128);
        deviceList.add(deviceRgbBX6W3);

        // Mode 3 area 98304 is three quarters of mode 1, with the sides unchanged.
        DeviceProperty deviceMonoBX6W33 = new DeviceProperty();
        deviceMonoBX6W33.setName("BX-6W3");
        deviceMonoBX6W33.setControllerType(0X0364);
        deviceMonoBX6W33.setColorMode(3);
        deviceMonoBX6W33.setMaxArea(98304);
        deviceMonoBX6W33.setMaxWidth(3200);
        deviceMonoBX6W33.setMaxHeight(128);
        deviceList.add(deviceMonoBX6W33);

        //BX-6W OX0464
        DeviceProperty deviceRgbBX6Wa = new DeviceProperty();
        // 512 × 128 = 65536 equals the area. "BX-6W" is a prefix of "BX-6W0" and similar names,
        // but equals compares whole strings, so this name matches only this group.
        deviceRgbBX6Wa.setName("BX-6W");
        deviceRgbBX6Wa.setControllerType(0X0464);
        deviceRgbBX6Wa.setColorMode(1);
        deviceRgbBX6Wa.setMaxArea(65536);
        deviceRgbBX6Wa.setMaxWidth(512);
        deviceRgbBX6Wa.setMaxHeight(128);
        deviceList.add(deviceRgbBX6Wa);

        // Mode 3 repeats the mode 1 limits exactly, so only the mode argument separates the two
        // entries.
        DeviceProperty deviceMonoXBX6W = new DeviceProperty();
        deviceMonoXBX6W.setName("BX-6W");
        deviceMonoXBX6W.setControllerType(0X0464);
        deviceMonoXBX6W.setColorMode(3);
        deviceMonoXBX6W.setMaxArea(65536);
        deviceMonoXBX6W.setMaxWidth(512);
        deviceMonoXBX6W.setMaxHeight(128);
        deviceList.add(deviceMonoXBX6W);

        //BX-6WT OX0564
        DeviceProperty deviceRgbBX6WT = new DeviceProperty();
        // BX-6WT: area 16384, a quarter of 1024 × 64 = 65536.
        deviceRgbBX6WT.setName("BX-6WT");
        deviceRgbBX6WT.setControllerType(0X0564);
        deviceRgbBX6WT.setColorMode(1);
        deviceRgbBX6WT.setMaxArea(16384);
        deviceRgbBX6WT.setMaxWidth(1024);
        deviceRgbBX6WT.setMaxHeight(64);
        deviceList.add(deviceRgbBX6WT);

        // Mode 3 repeats the mode 1 limits exactly.
        DeviceProperty deviceMonoBX6WT = new DeviceProperty();
        deviceMonoBX6WT.setName("BX-6WT");
        deviceMonoBX6WT.setControllerType(0X0564);
        deviceMonoBX6WT.setColorMode(3);
        deviceMonoBX6WT.setMaxArea(16384);
        deviceMonoBX6WT.setMaxWidth(1024);
        deviceMonoBX6WT.setMaxHeight(64);
        deviceList.add(deviceMonoBX6WT);

        // Mode 7 keeps the area at 16384 and doubles the height to 128, so the height is the only
        // limit that changes across the three modes.
        DeviceProperty deviceMonoBX6WTa = new DeviceProperty();
        deviceMonoBX6WTa.setName("BX-6WT");
        deviceMonoBX6WTa.setControllerType(0X0564);
        deviceMonoBX6WTa.setColorMode(7);
        deviceMonoBX6WTa.setMaxArea(16384);
        deviceMonoBX6WTa.setMaxWidth(1024);
        deviceMonoBX6WTa.setMaxHeight(128);
        deviceList.add(deviceMonoBX6WTa);

        //BX-6M0 OX0062
        DeviceProperty deviceRgbBX6M0 = new DeviceProperty();
        // BX-6M0 copies BX-6W0's three-mode limits under type 0X0062: areas 32768, 24576 and 16384
        // for modes 1, 3 and 7.
        deviceRgbBX6M0.setName("BX-6M0");
        deviceRgbBX6M0.setControllerType(0X0062);
        deviceRgbBX6M0.setColorMode(1);
        deviceRgbBX6M0.setMaxArea(32768);
        deviceRgbBX6M0.setMaxWidth(2048);
        deviceRgbBX6M0.setMaxHeight(64);
        deviceList.add(deviceRgbBX6M0);

        // Mode 3 area 24576 is three quarters of 32768.
        DeviceProperty deviceMonoBX6M03 = new DeviceProperty();
        deviceMonoBX6M03.setName("BX-6M0");
        deviceMonoBX6M03.setControllerType(0X0062);
        deviceMonoBX6M03.setColorMode(3);
        deviceMonoBX6M03.setMaxArea(24576);
        deviceMonoBX6M03.setMaxWidth(2048);
        deviceMonoBX6M03.setMaxHeight(64);
        deviceList.add(deviceMonoBX6M03);

        // Mode 7 area 16384 is half of mode 1; the height of 128 makes 2048 × 128 sixteen times
        // the area.
        DeviceProperty deviceMonoBX6M0 = new DeviceProperty();
        deviceMonoBX6M0.setName("BX-6M0");
        deviceMonoBX6M0.setControllerType(0X0062);
        deviceMonoBX6M0.setColorMode(7);
        deviceMonoBX6M0.setMaxArea(16384);
        deviceMonoBX6M0.setMaxWidth(2048);
        deviceMonoBX6M0.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M0);

        //BX-6M1 OX0162
        DeviceProperty deviceRgbBX6M1 = new DeviceProperty();
        // BX-6M1 copies BX-6W1: areas 65536, 49152 and 32768 across modes 1, 3 and 7, with width
        // 3200.
        deviceRgbBX6M1.setName("BX-6M1");
        deviceRgbBX6M1.setControllerType(0X0162);
        deviceRgbBX6M1.setColorMode(1);
        deviceRgbBX6M1.setMaxArea(65536);
        deviceRgbBX6M1.setMaxWidth(3200);
        deviceRgbBX6M1.setMaxHeight(64);
        deviceList.add(deviceRgbBX6M1);

        // Mode 3 area 49152 is three quarters of 65536.
        DeviceProperty deviceMonoBX6M13 = new DeviceProperty();
        deviceMonoBX6M13.setName("BX-6M1");
        deviceMonoBX6M13.setControllerType(0X0162);
        deviceMonoBX6M13.setColorMode(3);
        deviceMonoBX6M13.setMaxArea(49152);
        deviceMonoBX6M13.setMaxWidth(3200);
        deviceMonoBX6M13.setMaxHeight(64);
        deviceList.add(deviceMonoBX6M13);

        // Mode 7 area 32768 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6M1 = new DeviceProperty();
        deviceMonoBX6M1.setName("BX-6M1");
        deviceMonoBX6M1.setControllerType(0X0162);
        deviceMonoBX6M1.setColorMode(7);
        deviceMonoBX6M1.setMaxArea(32768);
        deviceMonoBX6M1.setMaxWidth(3200);
        deviceMonoBX6M1.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M1);

        //BX-6M2 OX0262
        DeviceProperty deviceRgbBX6M2 = new DeviceProperty();
        // BX-6M2 copies BX-6W2: areas 131072, 98304 and 65536.
        deviceRgbBX6M2.setName("BX-6M2");
        deviceRgbBX6M2.setControllerType(0X0262);
        deviceRgbBX6M2.setColorMode(1);
        deviceRgbBX6M2.setMaxArea(131072);
        deviceRgbBX6M2.setMaxWidth(3200);
        deviceRgbBX6M2.setMaxHeight(64);
        deviceList.add(deviceRgbBX6M2);

        // Mode 3 area 98304 is three quarters of 131072.
        DeviceProperty deviceMonoBX6M23 = new DeviceProperty();
        deviceMonoBX6M23.setName("BX-6M2");
        deviceMonoBX6M23.setControllerType(0X0262);
        deviceMonoBX6M23.setColorMode(3);
        deviceMonoBX6M23.setMaxArea(98304);
        deviceMonoBX6M23.setMaxWidth(3200);
        deviceMonoBX6M23.setMaxHeight(64);
        deviceList.add(deviceMonoBX6M23);

        // Mode 7 area 65536 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6M2 = new DeviceProperty();
        deviceMonoBX6M2.setName("BX-6M2");
        deviceMonoBX6M2.setControllerType(0X0262);
        deviceMonoBX6M2.setColorMode(7);
        deviceMonoBX6M2.setMaxArea(65536);
        deviceMonoBX6M2.setMaxWidth(3200);
        deviceMonoBX6M2.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M2);

        //BX-6M3 OX0362
        DeviceProperty deviceRgbBX6M3 = new DeviceProperty();
        // BX-6M3 differs from BX-6W3: width 2048 instead of 3200 and a third entry in mode 7. 2048
        // × 128 = 262144 is twice the mode 1 area.
        deviceRgbBX6M3.setName("BX-6M3");
        deviceRgbBX6M3.setControllerType(0X0362);
        deviceRgbBX6M3.setColorMode(1);
        deviceRgbBX6M3.setMaxArea(131072);
        deviceRgbBX6M3.setMaxWidth(2048);
        deviceRgbBX6M3.setMaxHeight(128);
        deviceList.add(deviceRgbBX6M3);

        // Mode 3 area 98304 is three quarters of 131072.
        DeviceProperty deviceMonoBX6M33 = new DeviceProperty();
        deviceMonoBX6M33.setName("BX-6M3");
        deviceMonoBX6M33.setControllerType(0X0362);
        deviceMonoBX6M33.setColorMode(3);
        deviceMonoBX6M33.setMaxArea(98304);
        deviceMonoBX6M33.setMaxWidth(2048);
        deviceMonoBX6M33.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M33);

        // Mode 7 pairs area 65536 with height 256, so 2048 × 256 = 524288 is eight times the area.
        DeviceProperty deviceMonoBX6M3 = new DeviceProperty();
        deviceMonoBX6M3.setName("BX-6M3");
        deviceMonoBX6M3.setControllerType(0X0362);
        deviceMonoBX6M3.setColorMode(7);
        deviceMonoBX6M3.setMaxArea(65536);
        deviceMonoBX6M3.setMaxWidth(2048);
        deviceMonoBX6M3.setMaxHeight(256);
        deviceList.add(deviceMonoBX6M3);

        //BX-6M OX0462
        DeviceProperty deviceRgbBX6Ma = new DeviceProperty();
        // BX-6M copies BX-6W: 512 × 128 = 65536 equals the area.
        deviceRgbBX6Ma.setName("BX-6M");
        deviceRgbBX6Ma.setControllerType(0X0462);
        deviceRgbBX6Ma.setColorMode(1);
        deviceRgbBX6Ma.setMaxArea(65536);
        deviceRgbBX6Ma.setMaxWidth(512);
        deviceRgbBX6Ma.setMaxHeight(128);
        deviceList.add(deviceRgbBX6Ma);

        // Mode 3 repeats mode 1 exactly.
        DeviceProperty deviceMonoBX6Ma = new DeviceProperty();
        deviceMonoBX6Ma.setName("BX-6M");
        deviceMonoBX6Ma.setControllerType(0X0462);
        deviceMonoBX6Ma.setColorMode(3);
        deviceMonoBX6Ma.setMaxArea(65536);
        deviceMonoBX6Ma.setMaxWidth(512);
        deviceMonoBX6Ma.setMaxHeight(128);
        deviceList.add(deviceMonoBX6Ma);

        //BX-6MT OX0562
        DeviceProperty deviceRgbBX6MT = new DeviceProperty();
        // BX-6MT copies BX-6WT: area 16384 in all three modes, a quarter of 1024 × 64 here.
        deviceRgbBX6MT.setName("BX-6MT");
        deviceRgbBX6MT.setControllerType(0X0562);
        deviceRgbBX6MT.setColorMode(1);
        deviceRgbBX6MT.setMaxArea(16384);
        deviceRgbBX6MT.setMaxWidth(1024);
        deviceRgbBX6MT.setMaxHeight(64);
        deviceList.add(deviceRgbBX6MT);

        // Mode 3 repeats mode 1 exactly.
        DeviceProperty deviceMonoBX6MT = new DeviceProperty();
        deviceMonoBX6MT.setName("BX-6MT");
        deviceMonoBX6MT.setControllerType(0X0562);
        deviceMonoBX6MT.setColorMode(3);
        deviceMonoBX6MT.setMaxArea(16384);
        deviceMonoBX6MT.setMaxWidth(1024);
        deviceMonoBX6MT.setMaxHeight(64);
        deviceList.add(deviceMonoBX6MT);

        // Mode 7 doubles only the height, to 128, with the area unchanged.
        DeviceProperty deviceMonoBX6MTa = new DeviceProperty();
        deviceMonoBX6MTa.setName("BX-6MT");
        deviceMonoBX6MTa.setControllerType(0X0562);
        deviceMonoBX6MTa.setColorMode(7);
        deviceMonoBX6MTa.setMaxArea(16384);
        deviceMonoBX6MTa.setMaxWidth(1024);
        deviceMonoBX6MTa.setMaxHeight(128);
        deviceList.add(deviceMonoBX6MTa);

        //BX-6M4 OX0662
        DeviceProperty deviceRgbBX6M4 = new DeviceProperty();
        // BX-6M4 has modes 1 and 3 only: area 131072, a quarter of 2048 × 256 = 524288.
        deviceRgbBX6M4.setName("BX-6M4");
        deviceRgbBX6M4.setControllerType(0X0662);
        deviceRgbBX6M4.setColorMode(1);
        deviceRgbBX6M4.setMaxArea(131072);
        deviceRgbBX6M4.setMaxWidth(2048);
        deviceRgbBX6M4.setMaxHeight(256);
        deviceList.add(deviceRgbBX6M4);

        // Mode 3 area 98304 is three quarters of 131072.
        DeviceProperty deviceMonoBX6M43 = new DeviceProperty();
        deviceMonoBX6M43.setName("BX-6M4");
        deviceMonoBX6M43.setControllerType(0X0662);
        deviceMonoBX6M43.setColorMode(3);
        deviceMonoBX6M43.setMaxArea(98304);
        deviceMonoBX6M43.setMaxWidth(2048);
        deviceMonoBX6M43.setMaxHeight(256);
        deviceList.add(deviceMonoBX6M43);

        //BX-6M0-YY 0X1062
        DeviceProperty deviceRgbBX6M0YY = new DeviceProperty();
        // The BX-6M...-YY groups copy their BX-6M counterparts under types starting at 0X1062;
        // BX-6M0-YY uses areas 32768, 24576 and 16384.
        deviceRgbBX6M0YY.setName("BX-6M0-YY");
        deviceRgbBX6M0YY.setControllerType(0X1062);
        deviceRgbBX6M0YY.setColorMode(1);
        deviceRgbBX6M0YY.setMaxArea(32768);
        deviceRgbBX6M0YY.setMaxWidth(2048);
        deviceRgbBX6M0YY.setMaxHeight(64);
        deviceList.add(deviceRgbBX6M0YY);

        // Mode 3 area 24576 is three quarters of 32768.
        DeviceProperty deviceMonoBX6M0YY3 = new DeviceProperty();
        deviceMonoBX6M0YY3.setName("BX-6M0-YY");
        deviceMonoBX6M0YY3.setControllerType(0X1062);
        deviceMonoBX6M0YY3.setColorMode(3);
        deviceMonoBX6M0YY3.setMaxArea(24576);
        deviceMonoBX6M0YY3.setMaxWidth(2048);
        deviceMonoBX6M0YY3.setMaxHeight(64);
        deviceList.add(deviceMonoBX6M0YY3);

        // Mode 7 area 16384 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6M0YY = new DeviceProperty();
        deviceMonoBX6M0YY.setName("BX-6M0-YY");
        deviceMonoBX6M0YY.setControllerType(0X1062);
        deviceMonoBX6M0YY.setColorMode(7);
        deviceMonoBX6M0YY.setMaxArea(16384);
        deviceMonoBX6M0YY.setMaxWidth(2048);
        deviceMonoBX6M0YY.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M0YY);

        //BX-6M1-YY 0X1162
        DeviceProperty deviceRgbBX6M1YY = new DeviceProperty();
        // BX-6M1-YY copies BX-6M1: areas 65536, 49152 and 32768.
        deviceRgbBX6M1YY.setName("BX-6M1-YY");
        deviceRgbBX6M1YY.setControllerType(0X1162);
        deviceRgbBX6M1YY.setColorMode(1);
        deviceRgbBX6M1YY.setMaxArea(65536);
        deviceRgbBX6M1YY.setMaxWidth(3200);
        deviceRgbBX6M1YY.setMaxHeight(64);
        deviceList.add(deviceRgbBX6M1YY);

        // Mode 3 area 49152 is three quarters of 65536.
        DeviceProperty deviceMonoBX6M1YY3 = new DeviceProperty();
        deviceMonoBX6M1YY3.setName("BX-6M1-YY");
        deviceMonoBX6M1YY3.setControllerType(0X1162);
        deviceMonoBX6M1YY3.setColorMode(3);
        deviceMonoBX6M1YY3.setMaxArea(49152);
        deviceMonoBX6M1YY3.setMaxWidth(3200);
        deviceMonoBX6M1YY3.setMaxHeight(64);
        deviceList.add(deviceMonoBX6M1YY3);

        // Mode 7 area 32768 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6M1YY = new DeviceProperty();
        deviceMonoBX6M1YY.setName("BX-6M1-YY");
        deviceMonoBX6M1YY.setControllerType(0X1162);
        deviceMonoBX6M1YY.setColorMode(7);
        deviceMonoBX6M1YY.setMaxArea(32768);
        deviceMonoBX6M1YY.setMaxWidth(3200);
        deviceMonoBX6M1YY.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M1YY);

        //BX-6M2-YY 0X1262
        DeviceProperty deviceRgbBX6M2YY = new DeviceProperty();
        // BX-6M2-YY copies BX-6M2: areas 131072, 98304 and 65536.
        deviceRgbBX6M2YY.setName("BX-6M2-YY");
        deviceRgbBX6M2YY.setControllerType(0X1262);
        deviceRgbBX6M2YY.setColorMode(1);
        deviceRgbBX6M2YY.setMaxArea(131072);
        deviceRgbBX6M2YY.setMaxWidth(3200);
        deviceRgbBX6M2YY.setMaxHeight(64);
        deviceList.add(deviceRgbBX6M2YY);

        // Mode 3 area 98304 is three quarters of 131072.
        DeviceProperty deviceMonoBX6M2YY3 = new DeviceProperty();
        deviceMonoBX6M2YY3.setName("BX-6M2-YY");
        deviceMonoBX6M2YY3.setControllerType(0X1262);
        deviceMonoBX6M2YY3.setColorMode(3);
        deviceMonoBX6M2YY3.setMaxArea(98304);
        deviceMonoBX6M2YY3.setMaxWidth(3200);
        deviceMonoBX6M2YY3.setMaxHeight(64);
        deviceList.add(deviceMonoBX6M2YY3);

        // Mode 7 area 65536 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6M2YY = new DeviceProperty();
        deviceMonoBX6M2YY.setName("BX-6M2-YY");
        deviceMonoBX6M2YY.setControllerType(0X1262);
        deviceMonoBX6M2YY.setColorMode(7);
        deviceMonoBX6M2YY.setMaxArea(65536);
        deviceMonoBX6M2YY.setMaxWidth(3200);
        deviceMonoBX6M2YY.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M2YY);

        //BX-6M3-YY 0X1362
        DeviceProperty deviceRgbBX6M3YY = new DeviceProperty();
        // BX-6M3-YY follows BX-6W3 rather than BX-6M3: width 3200 and no mode 7 entry, so a mode 7
        // lookup misses.
        deviceRgbBX6M3YY.setName("BX-6M3-YY");
        deviceRgbBX6M3YY.setControllerType(0X1362);
        deviceRgbBX6M3YY.setColorMode(1);
        deviceRgbBX6M3YY.setMaxArea(131072);
        deviceRgbBX6M3YY.setMaxWidth(3200);
        deviceRgbBX6M3YY.setMaxHeight(128);
        deviceList.add(deviceRgbBX6M3YY);

        // Mode 3 area 98304 is three quarters of mode 1, with the same sides.
        DeviceProperty deviceMonoBX6M3YY3 = new DeviceProperty();
        deviceMonoBX6M3YY3.setName("BX-6M3-YY");
        deviceMonoBX6M3YY3.setControllerType(0X1362);
        deviceMonoBX6M3YY3.setColorMode(3);
        deviceMonoBX6M3YY3.setMaxArea(98304);
        deviceMonoBX6M3YY3.setMaxWidth(3200);
        deviceMonoBX6M3YY3.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M3YY3);

        //BX-6M-YY 0X1462
        DeviceProperty deviceRgbBX6MYYa = new DeviceProperty();
        // BX-6M-YY copies BX-6M: 512 × 128 = 65536 equals the area.
        deviceRgbBX6MYYa.setName("BX-6M-YY");
        deviceRgbBX6MYYa.setControllerType(0X1462);
        deviceRgbBX6MYYa.setColorMode(1);
        deviceRgbBX6MYYa.setMaxArea(65536);
        deviceRgbBX6MYYa.setMaxWidth(512);
        deviceRgbBX6MYYa.setMaxHeight(128);
        deviceList.add(deviceRgbBX6MYYa);

        // Mode 3 repeats mode 1 exactly.
        DeviceProperty deviceMonoBX6MYYa = new DeviceProperty();
        deviceMonoBX6MYYa.setName("BX-6M-YY");
        deviceMonoBX6MYYa.setControllerType(0X1462);
        deviceMonoBX6MYYa.setColorMode(3);
        deviceMonoBX6MYYa.setMaxArea(65536);
        deviceMonoBX6MYYa.setMaxWidth(512);
        deviceMonoBX6MYYa.setMaxHeight(128);
        deviceList.add(deviceMonoBX6MYYa);

        //BX-6M0-P 0X4062
        DeviceProperty deviceRgbBX6M0P = new DeviceProperty();
        // BX-6M0-P copies BX-6M0's limits under type 0X4062; note the hyphen before P in the
        // stored name.
        deviceRgbBX6M0P.setName("BX-6M0-P");
        deviceRgbBX6M0P.setControllerType(0X4062);
        deviceRgbBX6M0P.setColorMode(1);
        deviceRgbBX6M0P.setMaxArea(32768);
        deviceRgbBX6M0P.setMaxWidth(2048);
        deviceRgbBX6M0P.setMaxHeight(64);
        deviceList.add(deviceRgbBX6M0P);

        // Mode 3 area 24576 is three quarters of 32768.
        DeviceProperty deviceMonoBX6M0P3 = new DeviceProperty();
        deviceMonoBX6M0P3.setName("BX-6M0-P");
        deviceMonoBX6M0P3.setControllerType(0X4062);
        deviceMonoBX6M0P3.setColorMode(3);
        deviceMonoBX6M0P3.setMaxArea(24576);
        deviceMonoBX6M0P3.setMaxWidth(2048);
        deviceMonoBX6M0P3.setMaxHeight(64);
        deviceList.add(deviceMonoBX6M0P3);

        // Mode 7 area 16384 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6M0P = new DeviceProperty();
        deviceMonoBX6M0P.setName("BX-6M0-P");
        deviceMonoBX6M0P.setControllerType(0X4062);
        deviceMonoBX6M0P.setColorMode(7);
        deviceMonoBX6M0P.setMaxArea(16384);
        deviceMonoBX6M0P.setMaxWidth(2048);
        deviceMonoBX6M0P.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M0P);

        //BX-6M1P 0X4162
        DeviceProperty deviceRgbBX6M1P = new DeviceProperty();
        // Stored as "BX-6M1P", without the hyphen used by "BX-6M0-P" and "BX-6M2-P"; getCardInfo
        // compares exactly, so a lookup for "BX-6M1-P" misses and returns a fresh DeviceProperty.
        // The limits copy BX-6M1.
        deviceRgbBX6M1P.setName("BX-6M1P");
        deviceRgbBX6M1P.setControllerType(0X4162);
        deviceRgbBX6M1P.setColorMode(1);
        deviceRgbBX6M1P.setMaxArea(65536);
        deviceRgbBX6M1P.setMaxWidth(3200);
        deviceRgbBX6M1P.setMaxHeight(64);
        deviceList.add(deviceRgbBX6M1P);

        // Mode 3 area 49152 is three quarters of 65536.
        DeviceProperty deviceMonoBX6M1P3 = new DeviceProperty();
        deviceMonoBX6M1P3.setName("BX-6M1P");
        deviceMonoBX6M1P3.setControllerType(0X4162);
        deviceMonoBX6M1P3.setColorMode(3);
        deviceMonoBX6M1P3.setMaxArea(49152);
        deviceMonoBX6M1P3.setMaxWidth(3200);
        deviceMonoBX6M1P3.setMaxHeight(64);
        deviceList.add(deviceMonoBX6M1P3);

        // Mode 7 area 32768 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6M1P = new DeviceProperty();
        deviceMonoBX6M1P.setName("BX-6M1P");
        deviceMonoBX6M1P.setControllerType(0X4162);
        deviceMonoBX6M1P.setColorMode(7);
        deviceMonoBX6M1P.setMaxArea(32768);
        deviceMonoBX6M1P.setMaxWidth(3200);
        deviceMonoBX6M1P.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M1P);

        //BX-6M2-P 0X4262
        DeviceProperty deviceRgbBX6M2P = new DeviceProperty();
        // BX-6M2-P copies BX-6M2: areas 131072, 98304 and 65536.
        deviceRgbBX6M2P.setName("BX-6M2-P");
        deviceRgbBX6M2P.setControllerType(0X4262);
        deviceRgbBX6M2P.setColorMode(1);
        deviceRgbBX6M2P.setMaxArea(131072);
        deviceRgbBX6M2P.setMaxWidth(3200);
        deviceRgbBX6M2P.setMaxHeight(64);
        deviceList.add(deviceRgbBX6M2P);

        // Mode 3 area 98304 is three quarters of 131072.
        DeviceProperty deviceMonoBX6M2P3 = new DeviceProperty();
        deviceMonoBX6M2P3.setName("BX-6M2-P");
        deviceMonoBX6M2P3.setControllerType(0X4262);
        deviceMonoBX6M2P3.setColorMode(3);
        deviceMonoBX6M2P3.setMaxArea(98304);
        deviceMonoBX6M2P3.setMaxWidth(3200);
        deviceMonoBX6M2P3.setMaxHeight(64);
        deviceList.add(deviceMonoBX6M2P3);

        // Mode 7 area 65536 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6M2P = new DeviceProperty();
        deviceMonoBX6M2P.setName("BX-6M2-P");
        deviceMonoBX6M2P.setControllerType(0X4262);
        deviceMonoBX6M2P.setColorMode(7);
        deviceMonoBX6M2P.setMaxArea(65536);
        deviceMonoBX6M2P.setMaxWidth(3200);
        deviceMonoBX6M2P.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M2P);

        //BX-6M3-P 0X4362
        DeviceProperty deviceRgbBX6M3P = new DeviceProperty();
        // BX-6M3-P is far larger than BX-6M3: 3200 × 128 = 409600 equals the area, so area and
        // sides match.
        deviceRgbBX6M3P.setName("BX-6M3-P");
        deviceRgbBX6M3P.setControllerType(0X4362);
        deviceRgbBX6M3P.setColorMode(1);
        deviceRgbBX6M3P.setMaxArea(409600);
        deviceRgbBX6M3P.setMaxWidth(3200);
        deviceRgbBX6M3P.setMaxHeight(128);
        deviceList.add(deviceRgbBX6M3P);

        // Mode 3 keeps the same 409600 area, whereas in most groups mode 3 gets a smaller one.
        DeviceProperty deviceMonoBX6M3P3 = new DeviceProperty();
        deviceMonoBX6M3P3.setName("BX-6M3-P");
        deviceMonoBX6M3P3.setControllerType(0X4362);
        deviceMonoBX6M3P3.setColorMode(3);
        deviceMonoBX6M3P3.setMaxArea(409600);
        deviceMonoBX6M3P3.setMaxWidth(3200);
        deviceMonoBX6M3P3.setMaxHeight(128);
        deviceList.add(deviceMonoBX6M3P3);

        // Mode 7 doubles both height and area: 3200 × 256 = 819200 again equals the area.
        DeviceProperty deviceMonoBX6M3P = new DeviceProperty();
        deviceMonoBX6M3P.setName("BX-6M3-P");
        deviceMonoBX6M3P.setControllerType(0X4362);
        deviceMonoBX6M3P.setColorMode(7);
        deviceMonoBX6M3P.setMaxArea(819200);
        deviceMonoBX6M3P.setMaxWidth(3200);
        deviceMonoBX6M3P.setMaxHeight(256);
        deviceList.add(deviceMonoBX6M3P);

        //BX-6M4-P 0X4462
        DeviceProperty deviceRgbBX6M4P = new DeviceProperty();
        // BX-6M4-P: 2048 × 256 = 524288 equals the area, four times BX-6M4's 131072.
        deviceRgbBX6M4P.setName("BX-6M4-P");
        deviceRgbBX6M4P.setControllerType(0X4462);
        deviceRgbBX6M4P.setColorMode(1);
        deviceRgbBX6M4P.setMaxArea(524288);
        deviceRgbBX6M4P.setMaxWidth(2048);
        deviceRgbBX6M4P.setMaxHeight(256);
        deviceList.add(deviceRgbBX6M4P);

        // Mode 3 repeats mode 1 exactly, and there is no mode 7 entry.
        DeviceProperty deviceMonoBX6M4P3 = new DeviceProperty();
        deviceMonoBX6M4P3.setName("BX-6M4-P");
        deviceMonoBX6M4P3.setControllerType(0X4462);
        deviceMonoBX6M4P3.setColorMode(3);
        deviceMonoBX6M4P3.setMaxArea(524288);
        deviceMonoBX6M4P3.setMaxWidth(2048);
        deviceMonoBX6M4P3.setMaxHeight(256);
        deviceList.add(deviceMonoBX6M4P3);

        //X-WJ2L 016E
        DeviceProperty deviceRgbXWJ2L = new DeviceProperty();
        // The block comment leaves out the hex prefix; the stored literal is 0X016E. X-WJ2L: area
        // 16384, half of 1024 × 32.
        deviceRgbXWJ2L.setName("X-WJ2L");
        deviceRgbXWJ2L.setControllerType(0X016E);
        deviceRgbXWJ2L.setColorMode(1);
        deviceRgbXWJ2L.setMaxArea(16384);
        deviceRgbXWJ2L.setMaxWidth(1024);
        deviceRgbXWJ2L.setMaxHeight(32);
        deviceList.add(deviceRgbXWJ2L);

        // Mode 3 repeats mode 1 exactly, unlike X-W2L, where the mode 3 width drops to 512.
        DeviceProperty deviceMonoXWJ2L = new DeviceProperty();
        deviceMonoXWJ2L.setName("X-WJ2L");
        deviceMonoXWJ2L.setControllerType(0X016E);
        deviceMonoXWJ2L.setColorMode(3);
        deviceMonoXWJ2L.setMaxArea(16384);
        deviceMonoXWJ2L.setMaxWidth(1024);
        deviceMonoXWJ2L.setMaxHeight(32);
        deviceList.add(deviceMonoXWJ2L);

        //X-WJ2 026E
        DeviceProperty deviceRgbXWJ2 = new DeviceProperty();
        // X-WJ2: area 32768, half of 2048 × 32 = 65536.
        deviceRgbXWJ2.setName("X-WJ2");
        deviceRgbXWJ2.setControllerType(0X026E);
        deviceRgbXWJ2.setColorMode(1);
        deviceRgbXWJ2.setMaxArea(32768);
        deviceRgbXWJ2.setMaxWidth(2048);
        deviceRgbXWJ2.setMaxHeight(32);
        deviceList.add(deviceRgbXWJ2);

        // Mode 3 halves area and width to 16384 and 1024, keeping the half ratio.
        DeviceProperty deviceMonoXWJ2 = new DeviceProperty();
        deviceMonoXWJ2.setName("X-WJ2");
        deviceMonoXWJ2.setControllerType(0X026E);
        deviceMonoXWJ2.setColorMode(3);
        deviceMonoXWJ2.setMaxArea(16384);
        deviceMonoXWJ2.setMaxWidth(1024);
        deviceMonoXWJ2.setMaxHeight(32);
        deviceList.add(deviceMonoXWJ2);

        //X-WJ4L 036E
        DeviceProperty deviceRgbXWJ4L = new DeviceProperty();
        // X-WJ4L: area 65536, half of 2048 × 64 = 131072.
        deviceRgbXWJ4L.setName("X-WJ4L");
        deviceRgbXWJ4L.setControllerType(0X036E);
        deviceRgbXWJ4L.setColorMode(1);
        deviceRgbXWJ4L.setMaxArea(65536);
        deviceRgbXWJ4L.setMaxWidth(2048);
        deviceRgbXWJ4L.setMaxHeight(64);
        deviceList.add(deviceRgbXWJ4L);

        // Mode 3: area 32768, half of 1024 × 64.
        DeviceProperty deviceMonoXWJ4L = new DeviceProperty();
        deviceMonoXWJ4L.setName("X-WJ4L");
        deviceMonoXWJ4L.setControllerType(0X036E);
        deviceMonoXWJ4L.setColorMode(3);
        deviceMonoXWJ4L.setMaxArea(32768);
        deviceMonoXWJ4L.setMaxWidth(1024);
        deviceMonoXWJ4L.setMaxHeight(64);
        deviceList.add(deviceMonoXWJ4L);

        //X-WJ4 046E
        DeviceProperty deviceRgbXWJ4 = new DeviceProperty();
        // X-WJ4: 2048 × 64 = 131072 equals the area.
        deviceRgbXWJ4.setName("X-WJ4");
        deviceRgbXWJ4.setControllerType(0X046E);
        deviceRgbXWJ4.setColorMode(1);
        deviceRgbXWJ4.setMaxArea(131072);
        deviceRgbXWJ4.setMaxWidth(2048);
        deviceRgbXWJ4.setMaxHeight(64);
        deviceList.add(deviceRgbXWJ4);

        // The mode 3 width of 1536 is not a power of two; 1536 × 64 = 98304 again equals the area.
        DeviceProperty deviceMonoXWJ4 = new DeviceProperty();
        deviceMonoXWJ4.setName("X-WJ4");
        deviceMonoXWJ4.setControllerType(0X046E);
        deviceMonoXWJ4.setColorMode(3);
        deviceMonoXWJ4.setMaxArea(98304);
        deviceMonoXWJ4.setMaxWidth(1536);
        deviceMonoXWJ4.setMaxHeight(64);
        deviceList.add(deviceMonoXWJ4);

        //X-WJ2L-75 056E
        DeviceProperty deviceRgbXWJ2L75 = new DeviceProperty();
        // X-WJ2L-75 has only a mode 7 entry: area 16384, a quarter of 1024 × 64.
        deviceRgbXWJ2L75.setName("X-WJ2L-75");
        deviceRgbXWJ2L75.setControllerType(0X056E);
        deviceRgbXWJ2L75.setColorMode(7);
        deviceRgbXWJ2L75.setMaxArea(16384);
        deviceRgbXWJ2L75.setMaxWidth(1024);
        deviceRgbXWJ2L75.setMaxHeight(64);
        deviceList.add(deviceRgbXWJ2L75);

        //X_WJ2_75 066E
        DeviceProperty deviceRgbXWJ275 = new DeviceProperty();
        // Stored with underscores as "X_WJ2_75", unlike the hyphenated "X-WJ2L-75" above; lookups
        // must use this exact spelling. Area 32768 is a quarter of 2048 × 64.
        deviceRgbXWJ275.setName("X_WJ2_75");
        deviceRgbXWJ275.setControllerType(0X066E);
        deviceRgbXWJ275.setColorMode(7);
        deviceRgbXWJ275.setMaxArea(32768);
        deviceRgbXWJ275.setMaxWidth(2048);
        deviceRgbXWJ275.setMaxHeight(64);
        deviceList.add(deviceRgbXWJ275);

        //X_WJ4L_75 076E
        DeviceProperty deviceRgbX_WJ4L_75 = new DeviceProperty();
        // Mode 7 only: area 32768 is an eighth of 2048 × 128 = 262144.
        deviceRgbX_WJ4L_75.setName("X_WJ4L_75");
        deviceRgbX_WJ4L_75.setControllerType(0X076E);
        deviceRgbX_WJ4L_75.setColorMode(7);
        deviceRgbX_WJ4L_75.setMaxArea(32768);
        deviceRgbX_WJ4L_75.setMaxWidth(2048);
        deviceRgbX_WJ4L_75.setMaxHeight(128);
        deviceList.add(deviceRgbX_WJ4L_75);

        //X_WJ4_75 086E
        DeviceProperty deviceRgbX_WJ4_75 = new DeviceProperty();
        // Mode 7 only: area 65536 is a quarter of 2048 × 128.
        deviceRgbX_WJ4_75.setName("X_WJ4_75");
        deviceRgbX_WJ4_75.setControllerType(0X086E);
        deviceRgbX_WJ4_75.setColorMode(7);
        deviceRgbX_WJ4_75.setMaxArea(65536);
        deviceRgbX_WJ4_75.setMaxWidth(2048);
        deviceRgbX_WJ4_75.setMaxHeight(128);
        deviceList.add(deviceRgbX_WJ4_75);

        //X_WJ8 096E
        DeviceProperty deviceRgbX_WJ8 = new DeviceProperty();
        // "X_WJ8" uses an underscore where the X-WJ2 and X-WJ4 groups use hyphens. Mode 1: area
        // 131072, half of 2048 × 128.
        deviceRgbX_WJ8.setName("X_WJ8");
        deviceRgbX_WJ8.setControllerType(0X096E);
        deviceRgbX_WJ8.setColorMode(1);
        deviceRgbX_WJ8.setMaxArea(131072);
        deviceRgbX_WJ8.setMaxWidth(2048);
        deviceRgbX_WJ8.setMaxHeight(128);
        deviceList.add(deviceRgbX_WJ8);

        // Mode 3: area 98304 with width 1536; 1536 × 128 = 196608 is again twice the area.
        DeviceProperty deviceMonoXWJ8 = new DeviceProperty();
        deviceMonoXWJ8.setName("X_WJ8");
        deviceMonoXWJ8.setControllerType(0X096E);
        deviceMonoXWJ8.setColorMode(3);
        deviceMonoXWJ8.setMaxArea(98304);
        deviceMonoXWJ8.setMaxWidth(1536);
        deviceMonoXWJ8.setMaxHeight(128);
        deviceList.add(deviceMonoXWJ8);

        //X_WJ12 106E
        DeviceProperty deviceRgbX_WJ12 = new DeviceProperty();
        // X_WJ12 uses height 192: 2048 × 192 = 393216, three times the area 131072.
        deviceRgbX_WJ12.setName("X_WJ12");
        deviceRgbX_WJ12.setControllerType(0X106E);
        deviceRgbX_WJ12.setColorMode(1);
        deviceRgbX_WJ12.setMaxArea(131072);
        deviceRgbX_WJ12.setMaxWidth(2048);
        deviceRgbX_WJ12.setMaxHeight(192);
        deviceList.add(deviceRgbX_WJ12);

        // Mode 3: area 98304 against 1536 × 192 = 294912, the same one-third ratio.
        DeviceProperty deviceMonoXWJ12 = new DeviceProperty();
        deviceMonoXWJ12.setName("X_WJ12");
        deviceMonoXWJ12.setControllerType(0X106E);
        deviceMonoXWJ12.setColorMode(3);
        deviceMonoXWJ12.setMaxArea(98304);
        deviceMonoXWJ12.setMaxWidth(1536);
        deviceMonoXWJ12.setMaxHeight(192);
        deviceList.add(deviceMonoXWJ12);

        //BX-6X1 0x2162
        DeviceProperty deviceRgbBX6X1 = new DeviceProperty();
        // A lowercase 0x prefix here, with the same meaning as 0X. BX-6X1 mode 1: 512 × 64 = 32768
        // equals the area.
        deviceRgbBX6X1.setName("BX-6X1");
        deviceRgbBX6X1.setControllerType(0x2162);
        deviceRgbBX6X1.setColorMode(1);
        deviceRgbBX6X1.setMaxArea(32768);
        deviceRgbBX6X1.setMaxWidth(512);
        deviceRgbBX6X1.setMaxHeight(64);
        deviceList.add(deviceRgbBX6X1);

        // Mode 3 repeats mode 1 exactly.
        DeviceProperty deviceMonoBX6X13 = new DeviceProperty();
        deviceMonoBX6X13.setName("BX-6X1");
        deviceMonoBX6X13.setControllerType(0x2162);
        deviceMonoBX6X13.setColorMode(3);
        deviceMonoBX6X13.setMaxArea(32768);
        deviceMonoBX6X13.setMaxWidth(512);
        deviceMonoBX6X13.setMaxHeight(64);
        deviceList.add(deviceMonoBX6X13);

        // Mode 7 doubles the height to 128 and leaves the area unchanged, so 512 × 128 = 65536 is
        // twice the area.
        DeviceProperty deviceMonoBX6X1 = new DeviceProperty();
        deviceMonoBX6X1.setName("BX-6X1");
        deviceMonoBX6X1.setControllerType(0x2162);
        deviceMonoBX6X1.setColorMode(7);
        deviceMonoBX6X1.setMaxArea(32768);
        deviceMonoBX6X1.setMaxWidth(512);
        deviceMonoBX6X1.setMaxHeight(128);
        deviceList.add(deviceMonoBX6X1);

        //BX-6X2 0x2262
        DeviceProperty deviceRgbBX6X2 = new DeviceProperty();
        // BX-6X2: 2048 × 64 = 131072 equals the mode 1 area.
        deviceRgbBX6X2.setName("BX-6X2");
        deviceRgbBX6X2.setControllerType(0x2262);
        deviceRgbBX6X2.setColorMode(1);
        deviceRgbBX6X2.setMaxArea(131072);
        deviceRgbBX6X2.setMaxWidth(2048);
        deviceRgbBX6X2.setMaxHeight(64);
        deviceList.add(deviceRgbBX6X2);

        // Mode 3 area 98304 is three quarters of 131072.
        DeviceProperty deviceMonoBX6X23 = new DeviceProperty();
        deviceMonoBX6X23.setName("BX-6X2");
        deviceMonoBX6X23.setControllerType(0x2262);
        deviceMonoBX6X23.setColorMode(3);
        deviceMonoBX6X23.setMaxArea(98304);
        deviceMonoBX6X23.setMaxWidth(2048);
        deviceMonoBX6X23.setMaxHeight(64);
        deviceList.add(deviceMonoBX6X23);

        // Mode 7 area 65536 with height 128; 2048 × 128 = 262144 is four times the area.
        DeviceProperty deviceMonoBX6X2 = new DeviceProperty();
        deviceMonoBX6X2.setName("BX-6X2");
        deviceMonoBX6X2.setControllerType(0x2262);
        deviceMonoBX6X2.setColorMode(7);
        deviceMonoBX6X2.setMaxArea(65536);
        deviceMonoBX6X2.setMaxWidth(2048);
        deviceMonoBX6X2.setMaxHeight(128);
        deviceList.add(deviceMonoBX6X2);

        //BX-6X3 0x2362
        DeviceProperty deviceRgbBX6X3 = new DeviceProperty();
        // BX-6X3, modes 1 and 3 only: area 131072, half of 2048 × 128.
        deviceRgbBX6X3.setName("BX-6X3");
        deviceRgbBX6X3.setControllerType(0x2362);
        deviceRgbBX6X3.setColorMode(1);
        deviceRgbBX6X3.setMaxArea(131072);
        deviceRgbBX6X3.setMaxWidth(2048);
        deviceRgbBX6X3.setMaxHeight(128);
        deviceList.add(deviceRgbBX6X3);

        // Mode 3 area 98304 is three quarters of 131072.
        DeviceProperty deviceMonoBX6X33 = new DeviceProperty();
        deviceMonoBX6X33.setName("BX-6X3");
        deviceMonoBX6X33.setControllerType(0x2362);
        deviceMonoBX6X33.setColorMode(3);
        deviceMonoBX6X33.setMaxArea(98304);
        deviceMonoBX6X33.setMaxWidth(2048);
        deviceMonoBX6X33.setMaxHeight(128);
        deviceList.add(deviceMonoBX6X33);

        //BX-6U0 0X0063
        DeviceProperty deviceRgbBX6U0 = new DeviceProperty();
        // BX-6U0 copies BX-6W0: areas 32768, 24576 and 16384 for modes 1, 3 and 7.
        deviceRgbBX6U0.setName("BX-6U0");
        deviceRgbBX6U0.setControllerType(0X0063);
        deviceRgbBX6U0.setColorMode(1);
        deviceRgbBX6U0.setMaxArea(32768);
        deviceRgbBX6U0.setMaxWidth(2048);
        deviceRgbBX6U0.setMaxHeight(64);
        deviceList.add(deviceRgbBX6U0);

        // Mode 3 area 24576 is three quarters of 32768.
        DeviceProperty deviceMonoBX6U03 = new DeviceProperty();
        deviceMonoBX6U03.setName("BX-6U0");
        deviceMonoBX6U03.setControllerType(0X0063);
        deviceMonoBX6U03.setColorMode(3);
        deviceMonoBX6U03.setMaxArea(24576);
        deviceMonoBX6U03.setMaxWidth(2048);
        deviceMonoBX6U03.setMaxHeight(64);
        deviceList.add(deviceMonoBX6U03);

        // Mode 7 area 16384 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6U0 = new DeviceProperty();
        deviceMonoBX6U0.setName("BX-6U0");
        deviceMonoBX6U0.setControllerType(0X0063);
        deviceMonoBX6U0.setColorMode(7);
        deviceMonoBX6U0.setMaxArea(16384);
        deviceMonoBX6U0.setMaxWidth(2048);
        deviceMonoBX6U0.setMaxHeight(128);
        deviceList.add(deviceMonoBX6U0);

        //BX-6U1 0X0163
        DeviceProperty deviceRgbBX6U1 = new DeviceProperty();
        // BX-6U1 copies BX-6W1: areas 65536, 49152 and 32768, width 3200.
        deviceRgbBX6U1.setName("BX-6U1");
        deviceRgbBX6U1.setControllerType(0X0163);
        deviceRgbBX6U1.setColorMode(1);
        deviceRgbBX6U1.setMaxArea(65536);
        deviceRgbBX6U1.setMaxWidth(3200);
        deviceRgbBX6U1.setMaxHeight(64);
        deviceList.add(deviceRgbBX6U1);

        // Mode 3 area 49152 is three quarters of 65536.
        DeviceProperty deviceMonoBX6U13 = new DeviceProperty();
        deviceMonoBX6U13.setName("BX-6U1");
        deviceMonoBX6U13.setControllerType(0X0163);
        deviceMonoBX6U13.setColorMode(3);
        deviceMonoBX6U13.setMaxArea(49152);
        deviceMonoBX6U13.setMaxWidth(3200);
        deviceMonoBX6U13.setMaxHeight(64);
        deviceList.add(deviceMonoBX6U13);

        // Mode 7 area 32768 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6U1 = new DeviceProperty();
        deviceMonoBX6U1.setName("BX-6U1");
        deviceMonoBX6U1.setControllerType(0X0163);
        deviceMonoBX6U1.setColorMode(7);
        deviceMonoBX6U1.setMaxArea(32768);
        deviceMonoBX6U1.setMaxWidth(3200);
        deviceMonoBX6U1.setMaxHeight(128);
        deviceList.add(deviceMonoBX6U1);

        //BX-6U2 OX0263
        DeviceProperty deviceRgbBX6U2 = new DeviceProperty();
        // BX-6U2 copies BX-6W2; its block comment again writes OX with a letter O, while the
        // literal is 0X0263.
        deviceRgbBX6U2.setName("BX-6U2");
        deviceRgbBX6U2.setControllerType(0X0263);
        deviceRgbBX6U2.setColorMode(1);
        deviceRgbBX6U2.setMaxArea(131072);
        deviceRgbBX6U2.setMaxWidth(3200);
        deviceRgbBX6U2.setMaxHeight(64);
        deviceList.add(deviceRgbBX6U2);

        // Mode 3 area 98304 is three quarters of 131072.
        DeviceProperty deviceMonoBX6U23 = new DeviceProperty();
        deviceMonoBX6U23.setName("BX-6U2");
        deviceMonoBX6U23.setControllerType(0X0263);
        deviceMonoBX6U23.setColorMode(3);
        deviceMonoBX6U23.setMaxArea(98304);
        deviceMonoBX6U23.setMaxWidth(3200);
        deviceMonoBX6U23.setMaxHeight(64);
        deviceList.add(deviceMonoBX6U23);

        // Mode 7 area 65536 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6U2 = new DeviceProperty();
        deviceMonoBX6U2.setName("BX-6U2");
        deviceMonoBX6U2.setControllerType(0X0263);
        deviceMonoBX6U2.setColorMode(7);
        deviceMonoBX6U2.setMaxArea(65536);
        deviceMonoBX6U2.setMaxWidth(3200);
        deviceMonoBX6U2.setMaxHeight(128);
        deviceList.add(deviceMonoBX6U2);

        //BX-6U3 OX0363
        DeviceProperty deviceRgbBX6U3 = new DeviceProperty();
        // BX-6U3 copies BX-6W3, with modes 1 and 3 only.
        deviceRgbBX6U3.setName("BX-6U3");
        deviceRgbBX6U3.setControllerType(0X0363);
        deviceRgbBX6U3.setColorMode(1);
        deviceRgbBX6U3.setMaxArea(131072);
        deviceRgbBX6U3.setMaxWidth(3200);
        deviceRgbBX6U3.setMaxHeight(128);
        deviceList.add(deviceRgbBX6U3);

        // Mode 3 area 98304 is three quarters of mode 1, with the same sides.
        DeviceProperty deviceMonoBX6U33 = new DeviceProperty();
        deviceMonoBX6U33.setName("BX-6U3");
        deviceMonoBX6U33.setControllerType(0X0363);
        deviceMonoBX6U33.setColorMode(3);
        deviceMonoBX6U33.setMaxArea(98304);
        deviceMonoBX6U33.setMaxWidth(3200);
        deviceMonoBX6U33.setMaxHeight(128);
        deviceList.add(deviceMonoBX6U33);

        //BX-6U OX0463
        DeviceProperty deviceRgbBX6U = new DeviceProperty();
        // BX-6U copies BX-6W: 512 × 128 equals the area 65536.
        deviceRgbBX6U.setName("BX-6U");
        deviceRgbBX6U.setControllerType(0X0463);
        deviceRgbBX6U.setColorMode(1);
        deviceRgbBX6U.setMaxArea(65536);
        deviceRgbBX6U.setMaxWidth(512);
        deviceRgbBX6U.setMaxHeight(128);
        deviceList.add(deviceRgbBX6U);

        // Mode 3 repeats mode 1 exactly.
        DeviceProperty deviceMonoXBX6U = new DeviceProperty();
        deviceMonoXBX6U.setName("BX-6U");
        deviceMonoXBX6U.setControllerType(0X0463);
        deviceMonoXBX6U.setColorMode(3);
        deviceMonoXBX6U.setMaxArea(65536);
        deviceMonoXBX6U.setMaxWidth(512);
        deviceMonoXBX6U.setMaxHeight(128);
        deviceList.add(deviceMonoXBX6U);

        //BX-6UT OX0563
        DeviceProperty deviceRgbBX6UT = new DeviceProperty();
        // BX-6UT copies BX-6WT: area 16384 in all three modes.
        deviceRgbBX6UT.setName("BX-6UT");
        deviceRgbBX6UT.setControllerType(0X0563);
        deviceRgbBX6UT.setColorMode(1);
        deviceRgbBX6UT.setMaxArea(16384);
        deviceRgbBX6UT.setMaxWidth(1024);
        deviceRgbBX6UT.setMaxHeight(64);
        deviceList.add(deviceRgbBX6UT);

        // Mode 3 repeats mode 1 exactly.
        DeviceProperty deviceMonoBX6UT = new DeviceProperty();
        deviceMonoBX6UT.setName("BX-6UT");
        deviceMonoBX6UT.setControllerType(0X0563);
        deviceMonoBX6UT.setColorMode(3);
        deviceMonoBX6UT.setMaxArea(16384);
        deviceMonoBX6UT.setMaxWidth(1024);
        deviceMonoBX6UT.setMaxHeight(64);
        deviceList.add(deviceMonoBX6UT);

        // Mode 7 doubles only the height, to 128.
        DeviceProperty deviceMonoBX6UTa = new DeviceProperty();
        deviceMonoBX6UTa.setName("BX-6UT");
        deviceMonoBX6UTa.setControllerType(0X0563);
        deviceMonoBX6UTa.setColorMode(7);
        deviceMonoBX6UTa.setMaxArea(16384);
        deviceMonoBX6UTa.setMaxWidth(1024);
        deviceMonoBX6UTa.setMaxHeight(128);
        deviceList.add(deviceMonoBX6UTa);

        //BX-6A0 0X2063
        DeviceProperty deviceRgbBX6A0 = new DeviceProperty();
        // BX-6A0 copies BX-6U0's three modes under type 0X2063.
        deviceRgbBX6A0.setName("BX-6A0");
        deviceRgbBX6A0.setControllerType(0X2063);
        deviceRgbBX6A0.setColorMode(1);
        deviceRgbBX6A0.setMaxArea(32768);
        deviceRgbBX6A0.setMaxWidth(2048);
        deviceRgbBX6A0.setMaxHeight(64);
        deviceList.add(deviceRgbBX6A0);

        // Mode 3 area 24576 is three quarters of 32768.
        DeviceProperty deviceMonoBX6A03 = new DeviceProperty();
        deviceMonoBX6A03.setName("BX-6A0");
        deviceMonoBX6A03.setControllerType(0X2063);
        deviceMonoBX6A03.setColorMode(3);
        deviceMonoBX6A03.setMaxArea(24576);
        deviceMonoBX6A03.setMaxWidth(2048);
        deviceMonoBX6A03.setMaxHeight(64);
        deviceList.add(deviceMonoBX6A03);

        // Mode 7 area 16384 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6A0 = new DeviceProperty();
        deviceMonoBX6A0.setName("BX-6A0");
        deviceMonoBX6A0.setControllerType(0X2063);
        deviceMonoBX6A0.setColorMode(7);
        deviceMonoBX6A0.setMaxArea(16384);
        deviceMonoBX6A0.setMaxWidth(2048);
        deviceMonoBX6A0.setMaxHeight(128);
        deviceList.add(deviceMonoBX6A0);

        //BX-6A1 0X2163
        DeviceProperty deviceRgbBX6A1 = new DeviceProperty();
        // BX-6A1 copies BX-6U1: areas 65536, 49152 and 32768.
        deviceRgbBX6A1.setName("BX-6A1");
        deviceRgbBX6A1.setControllerType(0X2163);
        deviceRgbBX6A1.setColorMode(1);
        deviceRgbBX6A1.setMaxArea(65536);
        deviceRgbBX6A1.setMaxWidth(3200);
        deviceRgbBX6A1.setMaxHeight(64);
        deviceList.add(deviceRgbBX6A1);

        // Mode 3 area 49152 is three quarters of 65536.
        DeviceProperty deviceMonoBX6A13 = new DeviceProperty();
        deviceMonoBX6A13.setName("BX-6A1");
        deviceMonoBX6A13.setControllerType(0X2163);
        deviceMonoBX6A13.setColorMode(3);
        deviceMonoBX6A13.setMaxArea(49152);
        deviceMonoBX6A13.setMaxWidth(3200);
        deviceMonoBX6A13.setMaxHeight(64);
        deviceList.add(deviceMonoBX6A13);

        // Mode 7 area 32768 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6A1 = new DeviceProperty();
        deviceMonoBX6A1.setName("BX-6A1");
        deviceMonoBX6A1.setControllerType(0X2163);
        deviceMonoBX6A1.setColorMode(7);
        deviceMonoBX6A1.setMaxArea(32768);
        deviceMonoBX6A1.setMaxWidth(3200);
        deviceMonoBX6A1.setMaxHeight(128);
        deviceList.add(deviceMonoBX6A1);

        //BX-6A2 0X2263
        DeviceProperty deviceRgbBX6A2 = new DeviceProperty();
        // BX-6A2 copies BX-6U2: areas 131072, 98304 and 65536.
        deviceRgbBX6A2.setName("BX-6A2");
        deviceRgbBX6A2.setControllerType(0X2263);
        deviceRgbBX6A2.setColorMode(1);
        deviceRgbBX6A2.setMaxArea(131072);
        deviceRgbBX6A2.setMaxWidth(3200);
        deviceRgbBX6A2.setMaxHeight(64);
        deviceList.add(deviceRgbBX6A2);

        // Mode 3 area 98304 is three quarters of 131072.
        DeviceProperty deviceMonoBX6A23 = new DeviceProperty();
        deviceMonoBX6A23.setName("BX-6A2");
        deviceMonoBX6A23.setControllerType(0X2263);
        deviceMonoBX6A23.setColorMode(3);
        deviceMonoBX6A23.setMaxArea(98304);
        deviceMonoBX6A23.setMaxWidth(3200);
        deviceMonoBX6A23.setMaxHeight(64);
        deviceList.add(deviceMonoBX6A23);

        // Mode 7 area 65536 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6A2 = new DeviceProperty();
        deviceMonoBX6A2.setName("BX-6A2");
        deviceMonoBX6A2.setControllerType(0X2263);
        deviceMonoBX6A2.setColorMode(7);
        deviceMonoBX6A2.setMaxArea(65536);
        deviceMonoBX6A2.setMaxWidth(3200);
        deviceMonoBX6A2.setMaxHeight(128);
        deviceList.add(deviceMonoBX6A2);

        //BX-6A3 0X2363
        DeviceProperty deviceRgbBX6A3 = new DeviceProperty();
        // The BX-6A3 mode 1 entry matches BX-6U3 (131072, 3200, 128).
        deviceRgbBX6A3.setName("BX-6A3");
        deviceRgbBX6A3.setControllerType(0X2363);
        deviceRgbBX6A3.setColorMode(1);
        deviceRgbBX6A3.setMaxArea(131072);
        deviceRgbBX6A3.setMaxWidth(3200);
        deviceRgbBX6A3.setMaxHeight(128);
        deviceList.add(deviceRgbBX6A3);

        // The mode 3 height is 64, not the 128 of the mode 1 entry or of BX-6U3's mode 3; 3200 ×
        // 64 = 204800 against area 98304.
        DeviceProperty deviceMonoBX6A33 = new DeviceProperty();
        deviceMonoBX6A33.setName("BX-6A3");
        deviceMonoBX6A33.setControllerType(0X2363);
        deviceMonoBX6A33.setColorMode(3);
        deviceMonoBX6A33.setMaxArea(98304);
        deviceMonoBX6A33.setMaxWidth(3200);
        deviceMonoBX6A33.setMaxHeight(64);
        deviceList.add(deviceMonoBX6A33);

        //BX-6A 0X2463
        DeviceProperty deviceRgbBX6Aa = new DeviceProperty();
        // BX-6A mode 1: 512 × 128 = 65536 equals the area.
        deviceRgbBX6Aa.setName("BX-6A");
        deviceRgbBX6Aa.setControllerType(0X2463);
        deviceRgbBX6Aa.setColorMode(1);
        deviceRgbBX6Aa.setMaxArea(65536);
        deviceRgbBX6Aa.setMaxWidth(512);
        deviceRgbBX6Aa.setMaxHeight(128);
        deviceList.add(deviceRgbBX6Aa);

        // Mode 3 keeps area 65536 but has height 64, so 512 × 64 = 32768 is only half the area;
        // here the sides limit more than the area does, the reverse of most entries.
        DeviceProperty deviceMonoXBX6A = new DeviceProperty();
        deviceMonoXBX6A.setName("BX-6A");
        deviceMonoXBX6A.setControllerType(0X2463);
        deviceMonoXBX6A.setColorMode(3);
        deviceMonoXBX6A.setMaxArea(65536);
        deviceMonoXBX6A.setMaxWidth(512);
        deviceMonoXBX6A.setMaxHeight(64);
        deviceList.add(deviceMonoXBX6A);

        //BX-6A0YY 0X3063
        DeviceProperty deviceRgbBX6A0YY = new DeviceProperty();
        // BX-6A0YY copies BX-6A0; these names have no hyphen before YY, unlike the BX-6M...-YY
        // names, and lookups must match that spelling.
        deviceRgbBX6A0YY.setName("BX-6A0YY");
        deviceRgbBX6A0YY.setControllerType(0X3063);
        deviceRgbBX6A0YY.setColorMode(1);
        deviceRgbBX6A0YY.setMaxArea(32768);
        deviceRgbBX6A0YY.setMaxWidth(2048);
        deviceRgbBX6A0YY.setMaxHeight(64);
        deviceList.add(deviceRgbBX6A0YY);

        // Mode 3 area 24576 is three quarters of 32768.
        DeviceProperty deviceMonoBX6A0YY3 = new DeviceProperty();
        deviceMonoBX6A0YY3.setName("BX-6A0YY");
        deviceMonoBX6A0YY3.setControllerType(0X3063);
        deviceMonoBX6A0YY3.setColorMode(3);
        deviceMonoBX6A0YY3.setMaxArea(24576);
        deviceMonoBX6A0YY3.setMaxWidth(2048);
        deviceMonoBX6A0YY3.setMaxHeight(64);
        deviceList.add(deviceMonoBX6A0YY3);

        // Mode 7 area 16384 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6A0YY = new DeviceProperty();
        deviceMonoBX6A0YY.setName("BX-6A0YY");
        deviceMonoBX6A0YY.setControllerType(0X3063);
        deviceMonoBX6A0YY.setColorMode(7);
        deviceMonoBX6A0YY.setMaxArea(16384);
        deviceMonoBX6A0YY.setMaxWidth(2048);
        deviceMonoBX6A0YY.setMaxHeight(128);
        deviceList.add(deviceMonoBX6A0YY);

        //BX-6A1YY 0X3163
        DeviceProperty deviceRgbBX6A1YY = new DeviceProperty();
        // BX-6A1YY copies BX-6A1: areas 65536, 49152 and 32768.
        deviceRgbBX6A1YY.setName("BX-6A1YY");
        deviceRgbBX6A1YY.setControllerType(0X3163);
        deviceRgbBX6A1YY.setColorMode(1);
        deviceRgbBX6A1YY.setMaxArea(65536);
        deviceRgbBX6A1YY.setMaxWidth(3200);
        deviceRgbBX6A1YY.setMaxHeight(64);
        deviceList.add(deviceRgbBX6A1YY);

        // Mode 3 area 49152 is three quarters of 65536.
        DeviceProperty deviceMonoBX6A1YY3 = new DeviceProperty();
        deviceMonoBX6A1YY3.setName("BX-6A1YY");
        deviceMonoBX6A1YY3.setControllerType(0X3163);
        deviceMonoBX6A1YY3.setColorMode(3);
        deviceMonoBX6A1YY3.setMaxArea(49152);
        deviceMonoBX6A1YY3.setMaxWidth(3200);
        deviceMonoBX6A1YY3.setMaxHeight(64);
        deviceList.add(deviceMonoBX6A1YY3);

        // Mode 7 area 32768 is half of mode 1, with height 128.
        DeviceProperty deviceMonoBX6A1YY = new DeviceProperty();
        deviceMonoBX6A1YY.setName("BX-6A1YY");
        deviceMonoBX6A1YY.setControllerType(0X3163);
        deviceMonoBX6A1YY.setColorMode(7);
        deviceMonoBX6A1YY.setMaxArea(32768);
        deviceMonoBX6A1YY.setMaxWidth(3200);
        deviceMonoBX6A1YY.setMaxHeight(128);
        deviceList.add(deviceMonoBX6A1YY);

        //BX-6A2YY 0X3263
        DeviceProperty deviceRgbBX6A2YY = new DeviceProperty();
        // The BX-6A2YY mode 1 entry matches BX-6A2 (131072, 3200, 64).
        deviceRgbBX6A2YY.setName("BX-6A2YY");
        deviceRgbBX6A2YY.setControllerType(0X3263);
        deviceRgbBX6A2YY.setColorMode(1);
        deviceRgbBX6A2YY.setMaxArea(131072);
        deviceRgbBX6A2YY.setMaxWidth(3200);
        deviceRgbBX6A2YY.setMaxHeight(64);
        deviceList.add(deviceRgbBX6A2YY);

        // Mode 3 area 65536 is half of mode 1, not the three quarters (98304) that BX-6A2 uses.
        DeviceProperty deviceMonoBX6A2YY3 = new DeviceProperty();
        deviceMonoBX6A2YY3.setName("BX-6A2YY");
        deviceMonoBX6A2YY3.setControllerType(0X3263);
        deviceMonoBX6A2YY3.setColorMode(3);
        deviceMonoBX6A2YY3.setMaxArea(65536);
        deviceMonoBX6A2YY3.setMaxWidth(3200);
        deviceMonoBX6A2YY3.setMaxHeight(64);
        deviceList.add(deviceMonoBX6A2YY3);

        // Mode 7 area 32768 is a quarter of mode 1, where BX-6A2 uses half (65536).
        DeviceProperty deviceMonoBX6A2YY = new DeviceProperty();
        deviceMonoBX6A2YY.setName("BX-6A2YY");
        deviceMonoBX6A2YY.setControllerType(0X3263);
        deviceMonoBX6A2YY.setColorMode(7);
        deviceMonoBX6A2YY.setMaxArea(32768);
        deviceMonoBX6A2YY.setMaxWidth(3200);
        deviceMonoBX6A2YY.setMaxHeight(128);
        deviceList.add(deviceMonoBX6A2YY);

        //BX-6A3YY 0X3363
        DeviceProperty deviceRgbBX6A3YY = new DeviceProperty();
        // BX-6A3YY: area 131072 against 3200 × 128 = 409600.
        deviceRgbBX6A3YY.setName("BX-6A3YY");
        deviceRgbBX6A3YY.setControllerType(0X3363);
        deviceRgbBX6A3YY.setColorMode(1);
        deviceRgbBX6A3YY.setMaxArea(131072);
        deviceRgbBX6A3YY.setMaxWidth(3200);
        deviceRgbBX6A3YY.setMaxHeight(128);
        deviceList.add(deviceRgbBX6A3YY);

        // Mode 3 area 65536 is half of mode 1, with the same sides.
        DeviceProperty deviceMonoBX6A3YY3 = new DeviceProperty();
        deviceMonoBX6A3YY3.setName("BX-6A3YY");
        deviceMonoBX6A3YY3.setControllerType(0X3363);
        deviceMonoBX6A3YY3.setColorMode(3);
        deviceMonoBX6A3YY3.setMaxArea(65536);
        deviceMonoBX6A3YY3.setMaxWidth(3200);
        deviceMonoBX6A3YY3.setMaxHeight(128);
        deviceList.add(deviceMonoBX6A3YY3);

        //BX-6AYY 0X3463
        DeviceProperty deviceRgbBX6AYYa = new DeviceProperty();
        // BX-6AYY follows BX-6A3YY's limits, not BX-6A's: area 131072 with 3200 × 128 = 409600.
        deviceRgbBX6AYYa.setName("BX-6AYY");
        deviceRgbBX6AYYa.setControllerType(0X3463);
        deviceRgbBX6AYYa.setColorMode(1);
        deviceRgbBX6AYYa.setMaxArea(131072);
        deviceRgbBX6AYYa.setMaxWidth(3200);
        deviceRgbBX6AYYa.setMaxHeight(128);
        deviceList.add(deviceRgbBX6AYYa);

        // Mode 3 area 65536 is half of mode 1, with the sides unchanged.
        DeviceProperty deviceMonoBX6AYYa = new DeviceProperty();
        deviceMonoBX6AYYa.setName("BX-6AYY");
        deviceMonoBX6AYYa.setControllerType(0X3463);
        deviceMonoBX6AYYa.setColorMode(3);
        deviceMonoBX6AYYa.setMaxArea(65536);
        deviceMonoBX6AYYa.setMaxWidth(3200);
        deviceMonoBX6AYYa.setMaxHeight(128);
        deviceList.add(deviceMonoBX6AYYa);

        //BX-6E1 OX0174
        DeviceProperty deviceRgbBX6E1 = new DeviceProperty();
        // BX-6E1: area 524288, half of 2048 × 512 = 1048576. Across its three modes area and
        // height step down together, each time staying at half the side product.
        deviceRgbBX6E1.setName("BX-6E1");
        deviceRgbBX6E1.setControllerType(0X0174);
        deviceRgbBX6E1.setColorMode(1);
        deviceRgbBX6E1.setMaxArea(524288);
        deviceRgbBX6E1.setMaxWidth(2048);
        deviceRgbBX6E1.setMaxHeight(512);
        deviceList.add(deviceRgbBX6E1);

        // Mode 3: area 262144 with height 256; 2048 × 256 = 524288 is twice the area.
        DeviceProperty deviceMonoBX6E13 = new DeviceProperty();
        deviceMonoBX6E13.setName("BX-6E1");
        deviceMonoBX6E13.setControllerType(0X0174);
        deviceMonoBX6E13.setColorMode(3);
        deviceMonoBX6E13.setMaxArea(262144);
        deviceMonoBX6E13.setMaxWidth(2048);
        deviceMonoBX6E13.setMaxHeight(256);
        deviceList.add(deviceMonoBX6E13);

        // Mode 7: height 160 and area 163840; 2048 × 160 = 327680 is again twice the area.
        DeviceProperty deviceMonoBX6E1 = new DeviceProperty();
        deviceMonoBX6E1.setName("BX-6E1");
        deviceMonoBX6E1.setControllerType(0X0174);
        deviceMonoBX6E1.setColorMode(7);
        deviceMonoBX6E1.setMaxArea(163840);
        deviceMonoBX6E1.setMaxWidth(2048);
        deviceMonoBX6E1.setMaxHeight(160);
        deviceList.add(deviceMonoBX6E1);

        //BX-6E2 OX0274
        DeviceProperty deviceRgbBX6E2 = new DeviceProperty();
        // BX-6E2: area 1048576, half of 4096 × 512 = 2097152.
        deviceRgbBX6E2.setName("BX-6E2");
        deviceRgbBX6E2.setControllerType(0X0274);
        deviceRgbBX6E2.setColorMode(1);
        deviceRgbBX6E2.setMaxArea(1048576);
        deviceRgbBX6E2.setMaxWidth(4096);
        deviceRgbBX6E2.setMaxHeight(512);
        deviceList.add(deviceRgbBX6E2);

        // Mode 3: area 524288, half of 4096 × 256 = 1048576.
        DeviceProperty deviceMonoBX6E23 = new DeviceProperty();
        deviceMonoBX6E23.setName("BX-6E2");
        deviceMonoBX6E23.setControllerType(0X0274);
        deviceMonoBX6E23.setColorMode(3);
        deviceMonoBX6E23.setMaxArea(524288);
        deviceMonoBX6E23.setMaxWidth(4096);
        deviceMonoBX6E23.setMaxHeight(256);
        deviceList.add(deviceMonoBX6E23);

        // Mode 7: area 327680, half of 4096 × 160 = 655360.
        DeviceProperty deviceMonoBX6E2 = new DeviceProperty();
        deviceMonoBX6E2.setName("BX-6E2");
        deviceMonoBX6E2.setControllerType(0X0274);
        deviceMonoBX6E2.setColorMode(7);
        deviceMonoBX6E2.setMaxArea(327680);
        deviceMonoBX6E2.setMaxWidth(4096);
        deviceMonoBX6E2.setMaxHeight(160);
        deviceList.add(deviceMonoBX6E2);

        //BX-6E3 OX0374
        DeviceProperty deviceRgbBX6E3 = new DeviceProperty();
        // BX-6E3 shares with BX-6E3P the largest area in the table, 4194304, half of 8192 × 1024 =
        // 8388608.
        deviceRgbBX6E3.setName("BX-6E3");
        deviceRgbBX6E3.setControllerType(0X0374);
        deviceRgbBX6E3.setColorMode(1);
        deviceRgbBX6E3.setMaxArea(4194304);
        deviceRgbBX6E3.setMaxWidth(8192);
        deviceRgbBX6E3.setMaxHeight(1024);
        deviceList.add(deviceRgbBX6E3);

        // Mode 3: area 2097152, half of 8192 × 512.
        DeviceProperty deviceMonoBX6E33 = new DeviceProperty();
        deviceMonoBX6E33.setName("BX-6E3");
        deviceMonoBX6E33.setControllerType(0X0374);
        deviceMonoBX6E33.setColorMode(3);
        deviceMonoBX6E33.setMaxArea(2097152);
        deviceMonoBX6E33.setMaxWidth(8192);
        deviceMonoBX6E33.setMaxHeight(512);
        deviceList.add(deviceMonoBX6E33);

        // Mode 7: area 1310720, half of 8192 × 320 = 2621440.
        DeviceProperty deviceMonoBX6E3 = new DeviceProperty();
        deviceMonoBX6E3.setName("BX-6E3");
        deviceMonoBX6E3.setControllerType(0X0374);
        deviceMonoBX6E3.setColorMode(7);
        deviceMonoBX6E3.setMaxArea(1310720);
        deviceMonoBX6E3.setMaxWidth(8192);
        deviceMonoBX6E3.setMaxHeight(320);
        deviceList.add(deviceMonoBX6E3);

        //BX-6E1-X OX0474
        DeviceProperty deviceRgbBX6E1X = new DeviceProperty();
        // The stored name is "BX-6E1X" although the block comment writes BX-6E1-X; lookups must
        // use the stored form. 2048 × 256 = 524288 equals the mode 1 area.
        deviceRgbBX6E1X.setName("BX-6E1X");
        deviceRgbBX6E1X.setControllerType(0X0474);
        deviceRgbBX6E1X.setColorMode(1);
        deviceRgbBX6E1X.setMaxArea(524288);
        deviceRgbBX6E1X.setMaxWidth(2048);
        deviceRgbBX6E1X.setMaxHeight(256);
        deviceList.add(deviceRgbBX6E1X);

        // Mode 3 area 262144 is half of the side product.
        DeviceProperty deviceMonoBX6E1X3 = new DeviceProperty();
        deviceMonoBX6E1X3.setName("BX-6E1X");
        deviceMonoBX6E1X3.setControllerType(0X0474);
        deviceMonoBX6E1X3.setColorMode(3);
        deviceMonoBX6E1X3.setMaxArea(262144);
        deviceMonoBX6E1X3.setMaxWidth(2048);
        deviceMonoBX6E1X3.setMaxHeight(256);
        deviceList.add(deviceMonoBX6E1X3);

        // Mode 7: area 163840 with height 160, as in BX-6E1; 2048 × 160 = 327680 is twice the
        // area.
        DeviceProperty deviceMonoBX6E1X = new DeviceProperty();
        deviceMonoBX6E1X.setName("BX-6E1X");
        deviceMonoBX6E1X.setControllerType(0X0474);
        deviceMonoBX6E1X.setColorMode(7);
        deviceMonoBX6E1X.setMaxArea(163840);
        deviceMonoBX6E1X.setMaxWidth(2048);
        deviceMonoBX6E1X.setMaxHeight(160);
        deviceList.add(deviceMonoBX6E1X);

        //BX-6E2-X OX0574
        DeviceProperty deviceRgbBX6E2X = new DeviceProperty();
        // "BX-6E2X": area 1048576, half of 8192 × 256 = 2097152.
        deviceRgbBX6E2X.setName("BX-6E2X");
        deviceRgbBX6E2X.setControllerType(0X0574);
        deviceRgbBX6E2X.setColorMode(1);
        deviceRgbBX6E2X.setMaxArea(1048576);
        deviceRgbBX6E2X.setMaxWidth(8192);
        deviceRgbBX6E2X.setMaxHeight(256);
        deviceList.add(deviceRgbBX6E2X);

        // Mode 3 area 524288 is a quarter of the side product.
        DeviceProperty deviceMonoBX6E2X3 = new DeviceProperty();
        deviceMonoBX6E2X3.setName("BX-6E2X");
        deviceMonoBX6E2X3.setControllerType(0X0574);
        deviceMonoBX6E2X3.setColorMode(3);
        deviceMonoBX6E2X3.setMaxArea(524288);
        deviceMonoBX6E2X3.setMaxWidth(8192);
        deviceMonoBX6E2X3.setMaxHeight(256);
        deviceList.add(deviceMonoBX6E2X3);

        // Mode 7: area 327680 against 8192 × 160 = 1310720, a quarter.
        DeviceProperty deviceMonoBX6E2X = new DeviceProperty();
        deviceMonoBX6E2X.setName("BX-6E2X");
        deviceMonoBX6E2X.setControllerType(0X0574);
        deviceMonoBX6E2X.setColorMode(7);
        deviceMonoBX6E2X.setMaxArea(327680);
        deviceMonoBX6E2X.setMaxWidth(8192);
        deviceMonoBX6E2X.setMaxHeight(160);
        deviceList.add(deviceMonoBX6E2X);

        //BX-6E1X-P 0X0474
        DeviceProperty deviceRgbBX6E1XP = new DeviceProperty();
        // "BX-6E1XP" reuses type 0X0474 and every limit of "BX-6E1X", so two names share one
        // controller type; getCardInfo never looks at the type, matching on name and mode only.
        deviceRgbBX6E1XP.setName("BX-6E1XP");
        deviceRgbBX6E1XP.setControllerType(0X0474);
        deviceRgbBX6E1XP.setColorMode(1);
        deviceRgbBX6E1XP.setMaxArea(524288);
        deviceRgbBX6E1XP.setMaxWidth(2048);
        deviceRgbBX6E1XP.setMaxHeight(256);
        deviceList.add(deviceRgbBX6E1XP);

        // Mode 3 area 262144, as for BX-6E1X.
        DeviceProperty deviceMonoBX6E1XP3 = new DeviceProperty();
        deviceMonoBX6E1XP3.setName("BX-6E1XP");
        deviceMonoBX6E1XP3.setControllerType(0X0474);
        deviceMonoBX6E1XP3.setColorMode(3);
        deviceMonoBX6E1XP3.setMaxArea(262144);
        deviceMonoBX6E1XP3.setMaxWidth(2048);
        deviceMonoBX6E1XP3.setMaxHeight(256);
        deviceList.add(deviceMonoBX6E1XP3);

        // Mode 7: area 163840 with height 160, as for BX-6E1X.
        DeviceProperty deviceMonoBX6E1XP = new DeviceProperty();
        deviceMonoBX6E1XP.setName("BX-6E1XP");
        deviceMonoBX6E1XP.setControllerType(0X0474);
        deviceMonoBX6E1XP.setColorMode(7);
        deviceMonoBX6E1XP.setMaxArea(163840);
        deviceMonoBX6E1XP.setMaxWidth(2048);
        deviceMonoBX6E1XP.setMaxHeight(160);
        deviceList.add(deviceMonoBX6E1XP);

        //BX-6E2-X+OX0774
        DeviceProperty deviceRgbBX6E2XP = new DeviceProperty();
        // "BX-6E2XP" under type 0X0774: its mode 1 entry matches BX-6E2X (1048576, 8192, 256).
        deviceRgbBX6E2XP.setName("BX-6E2XP");
        deviceRgbBX6E2XP.setControllerType(0X0774);
        deviceRgbBX6E2XP.setColorMode(1);
        deviceRgbBX6E2XP.setMaxArea(1048576);
        deviceRgbBX6E2XP.setMaxWidth(8192);
        deviceRgbBX6E2XP.setMaxHeight(256);
        deviceList.add(deviceRgbBX6E2XP);

        // Mode 3 height is 128, half of BX-6E2X's 256, so 8192 × 128 = 1048576 is twice the area
        // 524288.
        DeviceProperty deviceMonoBX6E2XP3 = new DeviceProperty();
        deviceMonoBX6E2XP3.setName("BX-6E2XP");
        deviceMonoBX6E2XP3.setControllerType(0X0774);
        deviceMonoBX6E2XP3.setColorMode(3);
        deviceMonoBX6E2XP3.setMaxArea(524288);
        deviceMonoBX6E2XP3.setMaxWidth(8192);
        deviceMonoBX6E2XP3.setMaxHeight(128);
        deviceList.add(deviceMonoBX6E2XP3);

        // Mode 7: area 327680 with height 160, as in BX-6E2X.
        DeviceProperty deviceMonoBX6E2XP = new DeviceProperty();
        deviceMonoBX6E2XP.setName("BX-6E2XP");
        deviceMonoBX6E2XP.setControllerType(0X0774);
        deviceMonoBX6E2XP.setColorMode(7);
        deviceMonoBX6E2XP.setMaxArea(327680);
        deviceMonoBX6E2XP.setMaxWidth(8192);
        deviceMonoBX6E2XP.setMaxHeight(160);
        deviceList.add(deviceMonoBX6E2XP);

        //BX-6E3-P 0X0974
        DeviceProperty deviceRgbBX6E3P = new DeviceProperty();
        // "BX-6E3P" repeats BX-6E3's mode 1 and mode 3 limits under type 0X0974.
        deviceRgbBX6E3P.setName("BX-6E3P");
        deviceRgbBX6E3P.setControllerType(0X0974);
        deviceRgbBX6E3P.setColorMode(1);
        deviceRgbBX6E3P.setMaxArea(4194304);
        deviceRgbBX6E3P.setMaxWidth(8192);
        deviceRgbBX6E3P.setMaxHeight(1024);
        deviceList.add(deviceRgbBX6E3P);

        // Mode 3 area 2097152, as for BX-6E3, half of 8192 × 512.
        DeviceProperty deviceMonoBX6E3P3 = new DeviceProperty();
        deviceMonoBX6E3P3.setName("BX-6E3P");
        deviceMonoBX6E3P3.setControllerType(0X0974);
        deviceMonoBX6E3P3.setColorMode(3);
        deviceMonoBX6E3P3.setMaxArea(2097152);
        deviceMonoBX6E3P3.setMaxWidth(8192);
        deviceMonoBX6E3P3.setMaxHeight(512);
        deviceList.add(deviceMonoBX6E3P3);

        // Mode 7 differs from BX-6E3: height 640 instead of 320, so 8192 × 640 = 5242880 is four
        // times the area 1310720.
        DeviceProperty deviceMonoBX6E3P = new DeviceProperty();
        deviceMonoBX6E3P.setName("BX-6E3P");
        deviceMonoBX6E3P.setControllerType(0X0974);
        deviceMonoBX6E3P.setColorMode(7);
        deviceMonoBX6E3P.setMaxArea(1310720);
        deviceMonoBX6E3P.setMaxWidth(8192);
        deviceMonoBX6E3P.setMaxHeight(640);
        // Last append: the table is complete once this runs, and getInstance publishes it only
        // after the constructor returns.
        deviceList.add(deviceMonoBX6E3P);
    }

    /**
     * Looks up one entry by exact name and color mode. It scans deviceList from the front and
     * takes the first entry whose name equals the argument and whose mode equals colorMode; with
     * the data above each such pair occurs once. Example: ("BX-5A", 3) passes over the first entry
     * (mode 1) and returns the second, whose maxWidth is 512. A miss returns a newly constructed
     * DeviceProperty rather than null.
     */
    public DeviceProperty getCardInfo(String name, int colorMode) {
        // Stays null unless the loop finds a match; the null check below turns that into the
        // fallback object.
        DeviceProperty cardInfo = null;
        // A linear scan in insertion order, so the cost grows with the table and the order of the
        // add calls in the constructor decides precedence.
        for (DeviceProperty device : deviceList) {
            // The name is tested first; String.equals is case-sensitive and compares whole
            // strings, so "bx-5a" or the prefix "BX-5" match nothing.
            if (device.getName().equals(name)) {
                // The mode must match as well; a name that has no entry for the requested mode,
                // such as ("BX-6Q0", 1), runs on to the end of the list.
                if (device.getColorMode() == colorMode) {
                    // The entry from the list itself is returned, not a copy, so setters called on
                    // the result change the shared table for every later lookup.
                    cardInfo = device;
                    // Stops at the first match, so any later entry with the same name and mode
                    // could never be returned.
                    break;
                }
            }
        }
        if (cardInfo != null) {
            return cardInfo;
        }
        // Fallback for any miss: a fresh DeviceProperty with whatever values its own constructor
        // gives, never null, so a null test cannot detect a missing device, and each miss
        // allocates a new object.
        return new DeviceProperty();
    }
}

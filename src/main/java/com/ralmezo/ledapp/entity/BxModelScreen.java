/*
 * Model of one LED screen's settings. It covers name and size, the Wi-Fi access point and wired
 * network details, a TCP port, scan and timing parameters, color, frequency, a device type, and
 * daily power-on and power-off times. Every object gets a random UUID as its identity when
 * created. The three constructors differ only in how many of name, size, icon and memo they fill.
 * All fields sit behind plain getters and setters; setColor is the only setter that changes its
 * input.
 */
package com.ralmezo.ledapp.entity;

import com.ralmezo.ledapp.protocol.BxDeviceType;

import java.io.Serializable;
import java.util.UUID;

public class BxModelScreen implements Serializable {
    /**
     * Assigned in the field initializer, so each new object gets a different UUID even when all
     * other fields match. setUid is how an identity is carried over to another object.
     */
    private UUID uid = UUID.randomUUID();   // 用于唯一标识显示屏对象
    private String name;
    private int width;
    private int height;

    /**
     * These defaults stay until replaced, while netIp, netMask and netGate start null.
     */
    private String wifiAp = "BX-XXXXXXXX";  //软件AP
    private String wifiPwd = "12345678"; //软件AP 密码
    private String netIp; //网卡IP
    private String netMask; //网卡掩码
    private String netGate; //网关
    /**
     * Already 5005 from this initializer, and each constructor assigns 5005 again, so the value
     * after construction is the same either way.
     */
    private int tcpPort = 5005;     //连接端口号

    private int icon; //图标
    private String memo; //备注
    private String lastEdit; //最后编辑时间
    private int scan = 0; // 扫描方式
    private int oe = 0; // OE
    private int da = 0;
    private int rowOrder = 0; // 行序
    /**
     * Starts at 1, and setColor caps whatever is stored later at 3.
     */
    private int color = 1; //颜色，最大为3
    private int freq = 2; // 频率
    /**
     * Boxed Boolean that every constructor sets to false, so isSelected returns false on a new
     * object. After setSelected(null), isSelected throws NullPointerException when unboxing.
     */
    private Boolean selected; //选中状态
    /**
     * The power schedule defaults to on at 7:00 and off at 21:00. Hours and minutes are separate
     * ints whose setters store any value, such as 25 or -1, without a range check.
     */
    private int powerOnHour = 7;
    /**
     * Null until setDeviceType is called; no constructor sets it.
     */
    private BxDeviceType deviceType;
    private  int powerOnMinute = 0;
    private int powerOffHour = 21;
    private int powerOffMinute = 0;
    /**
     * oeWidth and oeAngle both start at 2. Their setters take parameters named width and angle,
     * which write these fields and never the screen's width.
     */
    private int oeWidth = 2;
    private int oeAngle = 2;

    public BxModelScreen() {
        setSelected(false);
        tcpPort = 5005;
    }

    /**
     * Leaves icon at 0 and memo null.
     */
    public BxModelScreen(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
        setSelected(false);
        tcpPort = 5005;
    }

    public BxModelScreen(String name, int width, int height, int icon, String memo) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.icon = icon;
        this.memo = memo;
        setSelected(false);
        tcpPort = 5005;
    }

    /**
     * 获取唯一标识。
     *
     * @return 唯一标识
     */
    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getWifiAp() {
        return wifiAp;
    }

    public void setWifiAp(String wifiAp) {
        this.wifiAp = wifiAp;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getNetIp() {
        return netIp;
    }

    public void setNetIp(String netIp) {
        this.netIp = netIp;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public String getNetGate() {
        return netGate;
    }

    public void setNetGate(String netGate) {
        this.netGate = netGate;
    }

    public String getLastEdit() {
        return lastEdit;
    }

    public void setLastEdit(String lastEdit) {
        this.lastEdit = lastEdit;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }

    public BxDeviceType getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(BxDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public int getScan() {
        return scan;
    }

    public void setScan(int scan) {
        this.scan = scan;
    }

    public int getOe() {
        return oe;
    }

    public void setOe(int oe) {
        this.oe = oe;
    }

    public int getDa() {
        return da;
    }

    public void setDa(int da) {
        this.da = da;
    }

    public int getColor() {
        return color;
    }

    /**
     * Only the upper bound is enforced: 5 stores 3, 2 stores 2, and -1 is kept as -1.
     */
    public void setColor(int color) {
        // 大于3时取3
        this.color = color > 3 ? 3 : color;
    }

    public int getRowOrder() {
        return rowOrder;
    }

    public void setRowOrder(int rowOrder) {
        this.rowOrder = rowOrder;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public int getOeWidth() {
        return oeWidth;
    }

    public void setOeWidth(int width) {
        oeWidth = width;
    }

    public int getOeAngle() {
        return oeAngle;
    }

    public void setOeAngle(int angle) {
        oeAngle = angle;
    }

    public int getPowerOnHour() {
        return powerOnHour;
    }

    public void setPowerOnHour(int hour) {
        powerOnHour = hour;
    }

    public int getPowerOnMinute() {
        return powerOnMinute;
    }

    public void setPowerOnMinute(int minute) {
        powerOnMinute = minute;
    }

    public int getPowerOffHour() {
        return powerOffHour;
    }

    public void setPowerOffHour(int hour) {
        powerOffHour = hour;
    }

    public int getPowerOffMinute() {
        return powerOffMinute;
    }

    public void setPowerOffMinute(int minute) {
        powerOffMinute = minute;
    }

}

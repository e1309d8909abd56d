/*
 * Bmob cloud record that bundles a list of screens and a list of programs with a user name, a user
 * number and a table version, so both lists travel as one object. The constructors differ only in
 * which of the three header fields the caller supplies. The lists are stored by reference, not
 * copied.
 */
package com.ralmezo.ledapp.entity;

import cn.bmob.v3.BmobObject;

import java.util.ArrayList;

public class BmobDataPack  extends BmobObject {

    /**
     * Boxed, so after the no-argument constructor both this and dbVer are null. getUserId and
     * getDbVer return int, so they throw NullPointerException on unboxing until a constructor or
     * setter assigns a value.
     */
    private Integer userId;

    private String user;

    private Integer dbVer;

    ArrayList<BxTableScreen> screens; // 显示屏列表

    ArrayList<BxTableProgram> programs; // 节目列表

    /**
     * 无参构造函数
     */
    public BmobDataPack() {
    }

    /**
     * The header is fixed whatever the data: user acme, userId 0 and dbVer 10.
     */
    public BmobDataPack(ArrayList<BxTableScreen> screens, ArrayList<BxTableProgram> programs) {
        this.screens = screens;
        this.programs = programs;
        this.user = "acme";
        this.userId = 0;
        this.dbVer = 10;
    }

    /**
     * 有参构造函数
     *
     * @param userId   用户编号
     * @param user     用户名
     * @param dbVer    数据表版本号
     * @param screens  显示屏对象
     * @param programs 节目对象
     */
    public BmobDataPack(int userId, String user, int dbVer, ArrayList<BxTableScreen> screens, ArrayList<BxTableProgram> programs) {
        super();
        this.userId = userId;
        this.user = user;
        this.dbVer = dbVer;
        this.screens = screens;
        this.programs = programs;
    }

    /**
     * Same as the full constructor, with userId fixed at 0.
     */
    public BmobDataPack(String user, int dbVer, ArrayList<BxTableScreen> screens, ArrayList<BxTableProgram> programs) {
        super();
        this.userId = 0;
        this.user = user;
        this.dbVer = dbVer;
        this.screens = screens;
        this.programs = programs;
    }

    public ArrayList<BxTableScreen> getScreens() {
        return screens;
    }

    public void setScreens(ArrayList<BxTableScreen> screens) {
        this.screens = screens;
    }

    public ArrayList<BxTableProgram> getPrograms() {
        return programs;
    }

    public void setPrograms(ArrayList<BxTableProgram> programs) {
        this.programs = programs;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getDbVer() {
        return dbVer;
    }

    public void setDbVer(int dbVer) {
        this.dbVer = dbVer;
    }
}

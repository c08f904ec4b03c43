/*
 * Serializable holder for five strings, with four constructors that fill zero, one, three or all
 * five of them. Any field a constructor skips stays null until its setter is called.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;

public class DongchengmediaBean implements Serializable{
    public DongchengmediaBean() {
    }

    /**
     * Takes name, jumpurl and headimager in that order, although the body assigns headimager
     * first; the assignment order has no effect. phone and address stay null.
     */
    public DongchengmediaBean(String name, String jumpurl, String headimager) {
        this.name = name;
        this.headimager = headimager;
        this.jumpurl = jumpurl;

    }

    public DongchengmediaBean(String name) {
        this.name = name;

    }

    private String phone;
    private String address;
    private String name;
    private String headimager;
    private String jumpurl;

    /**
     * Argument order is phone, address, name, jumpurl, headimager. The last three keep the same
     * relative order as in the three-argument form, so both constructors map those positions
     * alike.
     */
    public DongchengmediaBean(String phone, String address,String name, String jumpurl, String headimager) {
        this.phone = phone;
        this.address = address;
        this.name = name;
        this.headimager = headimager;
        this.jumpurl = jumpurl;

    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimager() {
        return headimager;
    }

    public void setHeadimager(String headimager) {
        this.headimager = headimager;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }
}

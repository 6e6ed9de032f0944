/*
 * Plain holder for one floating-window menu entry, written and read only through its setters and
 * getters.
 */
package com.galvonex.zhtv.lan.bean;

/**
 * 悬浮窗菜单项：名称与图标资源。
 */
public class FloatWindowMenu {
    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}

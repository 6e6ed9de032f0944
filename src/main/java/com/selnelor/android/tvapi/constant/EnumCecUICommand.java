/*
 * Integer codes for CEC user-interface commands, held as static int constants in a class that
 * cannot be instantiated. There is one code for each navigation, playback, volume, menu, power and
 * number key.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumCecUICommand {
    /**
     * Codes run without gaps from 0x00 up to the end marker, so each command's code also works as
     * an index into a table laid out in this order.
     */
    public static final int CEC_MENU_SELECT = 0x00;
    public static final int CEC_MENU_UP = 0x01;
    public static final int CEC_MENU_DOWN = 0x02;
    public static final int CEC_MENU_LEFT = 0x03;
    public static final int CEC_MENU_RIGHT = 0x04;
    public static final int CEC_MENU_EXIT = 0x05;
    public static final int CEC_MENU_ENTER = 0x06;
    public static final int CEC_MENU_PLAY = 0x07;
    public static final int CEC_MENU_VOLUP = 0x08;
    public static final int CEC_MENU_VOLDOWN = 0x09;
    public static final int CEC_MENU_MUTE = 0x0a;
    public static final int CEC_MENU_STOP = 0x0b;
    public static final int CEC_MENU_PAUSE = 0x0c;
    public static final int CEC_MENU_REWIND = 0x0d;
    public static final int CEC_MENU_FASTFORWARD = 0x0e;
    public static final int CEC_MENU_FORWARD = 0x0f;
    public static final int CEC_MENU_BACKWARD = 0x10;
    public static final int CEC_MENU_ROOTMENU = 0x11;
    public static final int CEC_MENU_SETUPMENU = 0x12;
    public static final int CEC_MENU_CONTENTSMENU = 0x13;
    public static final int CEC_MENU_FAVORITEMENU = 0x14;
    public static final int CEC_MENU_POWERTOGGLE = 0x15;
    public static final int CEC_MENU_POWERON = 0x16;
    public static final int CEC_MENU_POWEROFF = 0x17;
    public static final int CEC_MENU_NUMMODE = 0x18;
    /**
     * The digit keys follow on from 0x19, so the key for digit n is 0x19 + n. For example, NUM9 is
     * 0x19 + 9 = 0x22 (34), and NUM10 to NUM12 carry on to 0x25.
     */
    public static final int CEC_MENU_NUM0 = 0x19;
    public static final int CEC_MENU_NUM1 = 0x1a;
    public static final int CEC_MENU_NUM2 = 0x1b;
    public static final int CEC_MENU_NUM3 = 0x1c;
    public static final int CEC_MENU_NUM4 = 0x1d;
    public static final int CEC_MENU_NUM5 = 0x1e;
    public static final int CEC_MENU_NUM6 = 0x1f;
    public static final int CEC_MENU_NUM7 = 0x20;
    public static final int CEC_MENU_NUM8 = 0x21;
    public static final int CEC_MENU_NUM9 = 0x22;
    public static final int CEC_MENU_NUM10 = 0x23;
    public static final int CEC_MENU_NUM11 = 0x24;
    public static final int CEC_MENU_NUM12 = 0x25;
    /**
     * This end marker is one past the last command, so 0x26 (38) is also the number of commands
     * and serves as the exclusive upper bound in range checks.
     */
    public static final int CEC_MENU_BUTT = 0x26;
    /** CEC key map end **/
}

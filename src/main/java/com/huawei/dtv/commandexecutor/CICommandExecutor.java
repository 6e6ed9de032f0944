/*
 * Drives the Common Interface menu and enquiry dialogs through the player service. Each method
 * writes the interface token, a command code and any argument into a Parcel, calls invokeService,
 * reads a status int and, on status 0, the payload, then recycles both parcels. Failure yields a
 * neutral default such as 0, an empty string or false, or a fixed enum value for card status and
 * MMI type. The methods share no state, and each read sequence must match the layout the service
 * writes for that command.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.ci.EnCICardStatus;
import com.selnelor.dtv.ci.EnCIMMIType;

public class CICommandExecutor extends CommandExecutor {
    /**
     * Returns the service's status int unchanged; the same applies to ciBackToPreMenu and
     * ciCloseMenu.
     */
    public int ciEnterMainMenu() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_ENTER_MAIN_MENU);

        invokeService(request, response);
        int ret = response.readInt();
        request.recycle();
        response.recycle();
        return ret;
    }

    /**
     * num is written unchecked right after the command code, and the service interprets it.
     */
    public int ciEnterSubMenu(int num) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_ENTER_SUB_MENU);
        request.writeInt(num);

        invokeService(request, response);
        int ret = response.readInt();
        request.recycle();
        response.recycle();
        return ret;
    }

    public int ciBackToPreMenu() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_BACK_TO_PRE_MENU);

        invokeService(request, response);
        int ret = response.readInt();
        request.recycle();
        response.recycle();
        return ret;
    }

    public int ciCloseMenu() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_CLOSE_MAIN_MENU);

        invokeService(request, response);
        int ret = response.readInt();
        request.recycle();
        response.recycle();
        return ret;
    }

    /**
     * The status int is read even when the call failed, so the reply must always carry two ints
     * for the read order to stay aligned.
     */
    public EnCICardStatus ciGetCardStatus() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_GET_CARD_STATUS);

        invokeService(request, response);
        // Read before the status check, unlike most methods here that read the payload only on
        // status 0.
        int ret = response.readInt();
        int status = response.readInt();
        Log.d("HiDtvMediaPlayer", "ci log:ciGetCardStatus ret= " + ret + " status= " + status);
        // on failure report status value 3
        if (ret != 0) {
            status = 3;
        }
        request.recycle();
        response.recycle();
        return EnCICardStatus.valueOf(status);
    }

    /**
     * The title, subtitle and bottom title getters share one layout: status, then a presence flag,
     * then a string only when the flag is positive. A failed status or a flag of 0 or less returns
     * "".
     */
    public String ciGetMenuTitle() {
        String title = "";
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_GET_MENU_TITLE);

        invokeService(request, response);
        int ret = response.readInt();
        if (ret == 0) {
            int flag = response.readInt();

            if (flag > 0) {
                title = response.readString();
                Log.d("HiDtvMediaPlayer", "ci log:ciGetMenuTitle= " + title);
            }
        }
        request.recycle();
        response.recycle();
        return title;
    }

    /**
     * Same status, flag and string layout as ciGetMenuTitle.
     */
    public String ciGetMenuSubTitle() {
        String title = "";
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_GET_MENU_SUBTITLE);

        invokeService(request, response);
        int ret = response.readInt();
        if (ret == 0) {
            int flag = response.readInt();
            if (flag > 0) {
                title = response.readString();
                Log.d("HiDtvMediaPlayer", "ci log:ciGetMenuSubTitle= " + title);
            }
        }
        request.recycle();
        response.recycle();
        return title;
    }

    /**
     * Same layout as the other two title getters.
     */
    public String ciGetMenuBottomTitle() {
        String title = "";
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_GET_MENU_BOTTOM_TITLE);

        invokeService(request, response);
        int ret = response.readInt();
        if (ret == 0) {
            int flag = response.readInt();
            if (flag > 0) {
                title = response.readString();
                Log.d("HiDtvMediaPlayer", "ci log:ciGetMenuChoiceText= " + title);
            }
        }
        request.recycle();
        response.recycle();
        return title;
    }

    /**
     * Returns 0 on failure, which callers cannot tell apart from a menu with no choices.
     */
    public int ciGetMenuChoiceNum() {
        int choicenum = 0;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_GET_MENU_CHOICE_NUM);

        invokeService(request, response);
        int ret = response.readInt();
        if (ret == 0) {
            choicenum = response.readInt();
            Log.d("HiDtvMediaPlayer", "ci log:ciGetMenuChoiceNum= " + choicenum);
        }
        request.recycle();
        response.recycle();
        return choicenum;
    }

    /**
     * Unlike the title getters, there is no presence flag: the string follows the status directly.
     */
    public String ciGetMenuChoiceText(int num) {
        String choicetext = "";
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_GET_MENU_CHOICE_INFO);
        request.writeInt(num);

        invokeService(request, response);
        int ret = response.readInt();
        if (ret == 0) {
            choicetext = response.readString();
        }
        request.recycle();
        response.recycle();
        return choicetext;
    }

    /**
     * Both ints are read before the status is checked, as in ciGetCardStatus. The initial 0 is
     * always overwritten, by the reply value on success or by 5 on failure.
     */
    public EnCIMMIType ciGetCurMMIType() {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_GET_CUR_MMI_TYPE);
        int type = 0;
        invokeService(request, response);
        int ret = response.readInt();
        int value = response.readInt();
        if (ret == 0) {
            type = value;
        } else {
            type = 5;
        }
        request.recycle();
        response.recycle();
        return EnCIMMIType.valueOf(type);
    }

    /**
     * Reads no separate status: the first reply int is the flag itself, and only an exact 1 gives
     * true.
     */
    public boolean ciIsMenuShow() {
        boolean ismenu = false;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_IS_MENU_SHOW);

        invokeService(request, response);
        int flag = response.readInt();
        if (flag == 1) {
            ismenu = true;
        }
        request.recycle();
        response.recycle();
        return ismenu;
    }

    /**
     * Status comes first, then the flag; only a flag of exactly 1 on status 0 gives true.
     */
    public boolean ciIsMenuHaveDate() {
        boolean haveData = false;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_IS_MENU_HAVE_DATE);

        invokeService(request, response);
        int ret = response.readInt();
        if (ret == 0) {
            int flag = response.readInt();
            if (flag == 1) {
                haveData = true;
            }
        }
        request.recycle();
        response.recycle();
        return haveData;
    }

    /**
     * The enquiry text follows the status with no presence flag; a failed status returns "".
     */
    public String ciGetEnqContent() {
        String enqContent = "";
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_GET_ENQ_CONTENT);

        invokeService(request, response);
        int ret = response.readInt();
        if (ret == 0) {
            enqContent = response.readString();
            Log.d("HiDtvMediaPlayer", "ci log:ciGetEnqContent= " + enqContent);
        }
        request.recycle();
        response.recycle();
        return enqContent;
    }

    /**
     * Returns 0 on failure, the same value as a zero-length enquiry.
     */
    public int ciGetEnqLength() {
        int enqlength = 0;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_GET_ENQ_LENGTH);

        invokeService(request, response);
        int ret = response.readInt();
        if (ret == 0) {
            enqlength = response.readInt();
        }
        request.recycle();
        response.recycle();
        return enqlength;
    }

    /**
     * true only when the status is 0 and the following flag is exactly 1.
     */
    public boolean ciGetEnqBlindMode() {
        boolean ismode = false;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_GET_ENQ_BLIND_MODE);

        invokeService(request, response);
        int ret = response.readInt();
        if (ret == 0) {
            int flag = response.readInt();
            if (flag == 1) {
                ismode = true;
            }
        }
        request.recycle();
        response.recycle();
        return ismode;
    }

    /**
     * The answer string is written as given after the command code, and the service's status int
     * is returned.
     */
    public int ciSetEnqAnswer(String password) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_SET_ENQ_ANSWER);
        request.writeString(password);

        invokeService(request, response);
        int ret = response.readInt();
        request.recycle();
        response.recycle();
        return ret;
    }

    /**
     * The boolean goes over the wire as 1 for true and 0 for false.
     */
    public int ciSetTsPassbyMode(boolean islimit) {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CI_SET_PASS_MODE);
        if (islimit) {
            request.writeInt(1);
        } else {
            request.writeInt(0);
        }

        invokeService(request, response);
        int ret = response.readInt();
        request.recycle();
        response.recycle();
        return ret;
    }

}

/*
 * Wraps subtitle control for the DTV service. Methods that need a payload build a Parcel holding
 * the service interface token and a command code, call invokeService, and read a status int (0 for
 * success) before any data. Single-value commands go through the inherited executeCommand helpers.
 * Both list methods share one reply decoder, which puts a synthetic "off" entry at position 0 and
 * gives each stream position index+1. subtSelectSubtitle depends on that numbering: position 0
 * turns subtitles off, and any other position is sent back as position-1.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.network.service.EnSubtComponentType;
import com.selnelor.dtv.network.service.EnSubtitleType;
import com.selnelor.dtv.network.service.SubtitleComponent;
import com.huawei.dtv.network.service.LocalSubtitleComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SubtCommandExecutor extends CommandExecutor {
    private static final String ON_STATUS = "on";

    /**
     * The synthetic off entry carries this string as its language code.
     */
    private static final String OFF_STATUS = "off";

    /**
     * Decodes count stream entries from the current read position of the reply. The caller must
     * already have consumed the status, count and current-position ints.
     */
    private List<SubtitleComponent> getSubtListFromReply(int count, Parcel replyParcel) {
        List<SubtitleComponent> subtitleComponentLst = null;
        // A count of zero or less returns null, not an empty list, so no off entry is produced
        // either.
        if (count > 0) {
            subtitleComponentLst = new ArrayList<SubtitleComponent>();
            SubtitleComponent offComponent = subtGetOffItem();
            subtitleComponentLst.add(offComponent);

            // Each entry is seven ints in a fixed order, and every one must be read even when it
            // is unused. Skipping a read would shift every later entry.
            for (int i = 0; i < count; i++) {
                int type = replyParcel.readInt();
                int langCode0 = replyParcel.readInt();
                int langCode1 = replyParcel.readInt();
                int langCode2 = replyParcel.readInt();

                // These two ints are consumed only to keep the following reads aligned.
                replyParcel.readInt();
                replyParcel.readInt();

                // ishdflag
                int hdSubtitleFlag = replyParcel.readInt();

                // Each of the three ints is formatted as one character, giving a three-character
                // code.
                String languageCode = String.format(Locale.ROOT, "%c%c%c", langCode0, langCode1,
                        langCode2);
                LocalSubtitleComponent subtitleComponent = new LocalSubtitleComponent();
                // set language code
                subtitleComponent.setLanguageCode(languageCode);
                // set the position of the subtitle
                subtitleComponent.setPos(i + 1);
                // Type 2 or 3 becomes TELETEXT, and any other type becomes SUBTITLE.
                if (2 == type || 3 == type) {
                    subtitleComponent.setSubtitleType(EnSubtitleType.TELETEXT);
                }
                else {
                    subtitleComponent.setSubtitleType(EnSubtitleType.SUBTITLE);
                }
                // Type 1 or 3 becomes HOH, and any other type becomes NORMAL. So type 3 is a
                // teletext HOH entry and type 0 is a plain subtitle entry.
                if (1 == type || 3 == type) {
                    subtitleComponent.setSubtComponentType(EnSubtComponentType.HOH);
                }
                else {
                    subtitleComponent.setSubtComponentType(EnSubtComponentType.NORMAL);

                }

                // set hd flag
                boolean hdSubt = false;
                // Only exactly 1 marks the stream as HD; every other value leaves it false.
                if (hdSubtitleFlag == 1) {
                    hdSubt = true;
                }
                subtitleComponent.setHdSubtitleFlag(hdSubt);

                subtitleComponentLst.add(subtitleComponent);
                Log.d("HiDtvMediaPlayer", "getSubtitleComponents:" + "languageCode = "
                        + languageCode + " type = " + type + " hdSubtitleFlag = "
                        + hdSubtitleFlag);

            }
        }
        return subtitleComponentLst;
    }

    public SubtitleComponent subtGetCurrentSubtitle(int startChannel) {

        // This sends the same list request as subtGetList, but also uses the current-position int
        // that subtGetList skips.
        Parcel sendParcel = Parcel.obtain();
        sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        sendParcel.writeInt(HiDtvMediaPlayer.CMD_SUBT_GET_LIST);

        // This empty component is returned, never null, when the status is nonzero or the position
        // falls outside the list.
        SubtitleComponent info = new LocalSubtitleComponent();

        Parcel replyParcel = Parcel.obtain();
        invokeService(sendParcel, replyParcel);
        // Reply layout: status, count, current position, then count seven-int entries.
        int ret = replyParcel.readInt();
        if (0 == ret) {
            int count = replyParcel.readInt();
            int pos = replyParcel.readInt();

            List<SubtitleComponent> subtitleComponentLst = getSubtListFromReply(count, replyParcel);

            // the list starts with the "off" item
            pos += 1;
            // Worked cases: service position 0 becomes index 1, the first stream. Position -1
            // becomes index 0, the off entry. A count of 0 gives a null list, so the default is
            // returned.
            if (null != subtitleComponentLst && pos >= 0 && pos < subtitleComponentLst.size()) {
                info = subtitleComponentLst.get(pos);
            }

        }

        sendParcel.recycle();
        replyParcel.recycle();
        return info;
    }

    /**
     * Only a reply value of 1 means true; any other value, including a failure code, gives false.
     */
    public boolean subtGetHohStatus(int startChannel) {
        Log.d("HiDtvMediaPlayer", "subtGetHohStatus()");
        int status = executeCommandGetInt(HiDtvMediaPlayer.CMD_SUBT_GET_HOH_PREFERRED);
        if (1 == status) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Returns null when the status is nonzero or the count is zero or less. Otherwise it returns
     * count+1 entries, with the off entry first.
     */
    public List<SubtitleComponent> subtGetList() {
        List<SubtitleComponent> subtitleComponentLst = null;
        Parcel sendParcel = Parcel.obtain();
        sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        sendParcel.writeInt(HiDtvMediaPlayer.CMD_SUBT_GET_LIST);

        Parcel replyParcel = Parcel.obtain();
        invokeService(sendParcel, replyParcel);

        int ret = replyParcel.readInt();
        if (0 == ret) {
            int count = replyParcel.readInt();

            // skip current pos
            replyParcel.readInt();

            subtitleComponentLst = getSubtListFromReply(count, replyParcel);
        }

        sendParcel.recycle();
        replyParcel.recycle();

        return subtitleComponentLst;
    }


    /**
     * Position 0 is what subtSelectSubtitle checks to switch subtitles off instead of selecting a
     * stream.
     */
    public SubtitleComponent subtGetOffItem() {
        LocalSubtitleComponent offComponent = new LocalSubtitleComponent();
        offComponent.setLanguageCode(OFF_STATUS);

        // set pid
        offComponent.setPID(0);
        offComponent.setSubtitleType(EnSubtitleType.SUBTITLE);
        offComponent.setSubtComponentType(EnSubtComponentType.NORMAL);

        // set pos as 0
        offComponent.setPos(0);
        offComponent.setHdSubtitleFlag(false);

        return offComponent;
    }

    /**
     * Only mode 1 counts as visible.
     */
    public boolean subtIsVisible(int startChannel) {
        Log.d("HiDtvMediaPlayer", "isSubtitleVisible()");
        int status = executeCommandGetInt(HiDtvMediaPlayer.CMD_SUBT_GET_MODE);
        if (1 == status) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Sends the same command and value as subtShow(false); subtResume likewise matches
     * subtShow(true).
     */
    public int subtPause(int startChannel) {
        Log.d("HiDtvMediaPlayer", "pauseSubtitle()");
        return executeCommand(HiDtvMediaPlayer.CMD_SUBT_SET_MODE, 0);
    }

    public int subtResume(int startChannel) {
        Log.d("HiDtvMediaPlayer", "resumeSubtitle()");
        return executeCommand(HiDtvMediaPlayer.CMD_SUBT_SET_MODE, 1);
    }

    public int subtSelectSubtitle(int startChannel, SubtitleComponent subitleComponent) {

        // A null component returns -1 without contacting the service.
        if (null == subitleComponent) {
            Log.e("HiDtvMediaPlayer", "the param of subitleComponent is null");
            return -1;
        }

        int position = subitleComponent.getPos();
        // The off entry is handled through the mode command, so no switch request is sent.
        if (position == 0) {
            return subtShow(startChannel, false);
        }
        Log.d("HiDtvMediaPlayer", "selectSubtitle(position = " + position + ")");

        Parcel sendParcel = Parcel.obtain();
        sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        sendParcel.writeInt(HiDtvMediaPlayer.CMD_SUBT_SWITCH);
        // Undoes the +1 applied by the list decoder, so a component at position 3 is sent as
        // service index 2.
        sendParcel.writeInt(position - 1);

        Parcel replyParcel = Parcel.obtain();
        invokeService(sendParcel, replyParcel);
        // Returns the reply status unchanged.
        int ret = replyParcel.readInt();
        sendParcel.recycle();
        replyParcel.recycle();

        Log.d("HiDtvMediaPlayer", "ret = " + ret);
        return ret;
    }

    public int subtSetHohStatus(int startChannel, boolean enable) {
        Log.d("HiDtvMediaPlayer", "subtSetHohStatus()");
        if (enable) {
            return executeCommand(HiDtvMediaPlayer.CMD_SUBT_SET_HOH_PREFERRED, 1);
        }
        else {
            return executeCommand(HiDtvMediaPlayer.CMD_SUBT_SET_HOH_PREFERRED, 0);
        }
    }

    /**
     * Sends two separate requests: slot 0 carries the primary language and slot 1 the second
     * language.
     */
    public int subtSetLanguage(String primary, String SecondLanguage) {
        Log.d("HiDtvMediaPlayer", "setSubtitleLanguage()");
        Log.d("HiDtvMediaPlayer", "setSubtLang" +
                "(" + primary + " : " +
                SecondLanguage + ")");
        int ret;

        Parcel sendParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        sendParcel.writeInterfaceToken("hisi.dtv.IDTVService");
        sendParcel.writeInt(HiDtvMediaPlayer.CMD_SUBT_SET_LANG);
        sendParcel.writeInt(0);
        sendParcel.writeString(primary);
        invokeService(sendParcel, replyParcel);

        ret = replyParcel.readInt();
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "setSubtitleLanguage fail, ret = " + ret);
        }
        sendParcel.recycle();
        replyParcel.recycle();

        // The second request is sent even when the first one failed.
        Parcel sendParcel2 = Parcel.obtain();
        Parcel replyParcel2 = Parcel.obtain();
        sendParcel2.writeInterfaceToken("hisi.dtv.IDTVService");
        sendParcel2.writeInt(HiDtvMediaPlayer.CMD_SUBT_SET_LANG);
        sendParcel2.writeInt(1);
        sendParcel2.writeString(SecondLanguage);
        invokeService(sendParcel2, replyParcel2);

        ret = replyParcel2.readInt();
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "setSubtitleLanguage fail, ret = " + ret);
        }

        sendParcel2.recycle();
        replyParcel2.recycle();

        // Only the second request's status is returned; a failure of the first shows up only in
        // the log.
        return ret;
    }

    /**
     * Maps true to mode 1 and false to mode 0, the same values used by subtResume and subtPause.
     */
    public int subtShow(int startChannel, boolean show) {
        Log.d("HiDtvMediaPlayer", "showSubtitle(" + show + ")");
        if (show) {
            return executeCommand(HiDtvMediaPlayer.CMD_SUBT_SET_MODE, 1);
        }
        else {
            return executeCommand(HiDtvMediaPlayer.CMD_SUBT_SET_MODE, 0);
        }
    }

	public int subtSetHohAvailable(int startChannel, boolean yesNo) {
		return -1;
	}

}

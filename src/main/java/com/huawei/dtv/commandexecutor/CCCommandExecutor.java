/*
 * Controls closed captions through a media player service. Simple settings go through the
 * inherited executeCommand and executeCommandGetInt helpers. Other calls build a Parcel with the
 * interface token, a command code and any arguments, send it with invokeService, and read the
 * reply in the order the service writes it. Style setters send an enum's getValue(), while getters
 * map the returned integer back to a constant by ordinal. ccGetList turns a caption type bit mask
 * into fixed channel lists whose positions are what ccShow(boolean, component) sends back. No
 * state is kept between calls apart from two label constants.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.ClosedCaptionList;
import com.selnelor.dtv.network.service.EnCCAnalogSelector;
import com.selnelor.dtv.network.service.EnCCDigitalSelector;
import com.selnelor.dtv.network.service.EnClosedCaptionType;
import com.selnelor.dtv.network.service.EnColor;
import com.selnelor.dtv.network.service.EnFontEdgeEffect;
import com.selnelor.dtv.network.service.EnFontSize;
import com.selnelor.dtv.network.service.EnFontStyle;
import com.selnelor.dtv.network.service.EnOpacity;
import com.huawei.dtv.network.service.LocalClosedCaptionComponent;
import com.huawei.dtv.network.service.LocalClosedCaptionList;

import java.util.ArrayList;
import java.util.List;

public class CCCommandExecutor extends CommandExecutor {

    /**
     * Language code of the single selectable entry in the ARIB list, at position 1.
     */
    private static final String ON_STATUS = "on";

    /**
     * Language code that ccGetOffItem gives to the position-0 entry at the head of every sub-list.
     */
    private static final String OFF_STATUS = "off";

    /**
     * Sends the constant's getValue() and passes the int from executeCommand back unchanged; the
     * other ccSet style methods follow the same pattern.
     */
    public int ccSetFontSize(EnFontSize fontSize) {
        return executeCommand(HiDtvMediaPlayer.CMD_CC_SET_FONT_SIZE, fontSize.getValue());
    }

    /**
     * The reply is used as an index into values(), not matched against getValue(). Anything
     * negative or at least the constant count falls back to values()[0] instead of throwing
     * ArrayIndexOutOfBoundsException. For example, with four constants, -1 or 9 both become 0.
     */
    public EnFontSize ccGetFontSize() {
        int value = executeCommandGetInt(HiDtvMediaPlayer.CMD_CC_GET_FONT_SIZE);
        if (value >= EnFontSize.values().length || value < 0) {
            value = 0;
        }
        return EnFontSize.values()[value];
    }

    public int ccSetFontStyle(EnFontStyle fontStyle) {
        return executeCommand(HiDtvMediaPlayer.CMD_CC_SET_FONT_STYLE, fontStyle.getValue());
    }

    /**
     * Same out-of-range clamp to the first constant as ccGetFontSize.
     */
    public EnFontStyle ccGetFontStyle() {
        int value = executeCommandGetInt(HiDtvMediaPlayer.CMD_CC_GET_FONT_STYLE);
        if (value >= EnFontStyle.values().length || value < 0) {
            value = 0;
        }
        return EnFontStyle.values()[value];
    }

    public int ccSetFontColor(EnColor fontColor) {
        return executeCommand(HiDtvMediaPlayer.CMD_CC_SET_FONT_COLOR, fontColor.getValue());
    }

    /**
     * EnColor is shared by font, background and edge colour, so all three getters clamp against
     * the same constant count.
     */
    public EnColor ccGetFontColor() {
        int value = executeCommandGetInt(HiDtvMediaPlayer.CMD_CC_GET_FONT_COLOR);
        if (value >= EnColor.values().length || value < 0) {
            value = 0;
        }
        return EnColor.values()[value];
    }

    public int ccSetFontOpacity(EnOpacity fontOpacity) {
        return executeCommand(HiDtvMediaPlayer.CMD_CC_SET_FONT_OPACITY, fontOpacity.getValue());
    }

    /**
     * EnOpacity is shared with ccGetBgOpacity and clamps the same way.
     */
    public EnOpacity ccGetFontOpacity() {
        int value = executeCommandGetInt(HiDtvMediaPlayer.CMD_CC_GET_FONT_OPACITY);
        if (value >= EnOpacity.values().length || value < 0) {
            value = 0;
        }
        return EnOpacity.values()[value];
    }

    public int ccSetBgColor(EnColor bgColor) {
        return executeCommand(HiDtvMediaPlayer.CMD_CC_SET_BG_COLOR, bgColor.getValue());
    }

    public EnColor ccGetBgColor() {
        int value = executeCommandGetInt(HiDtvMediaPlayer.CMD_CC_GET_BG_COLOR);
        if (value >= EnColor.values().length || value < 0) {
            value = 0;
        }
        return EnColor.values()[value];
    }

    public int ccSetBgOpacity(EnOpacity bgOpacity) {
        return executeCommand(HiDtvMediaPlayer.CMD_CC_SET_BG_OPACITY, bgOpacity.getValue());
    }

    public EnOpacity ccGetBgOpacity() {
        int value = executeCommandGetInt(HiDtvMediaPlayer.CMD_CC_GET_BG_OPACITY);
        if (value >= EnOpacity.values().length || value < 0) {
            value = 0;
        }
        return EnOpacity.values()[value];
    }

    public int ccSetFontEdgeEffect(EnFontEdgeEffect edgeEffect) {
        return executeCommand(HiDtvMediaPlayer.CMD_CC_SET_FONT_EDGE_EFFECT, edgeEffect.getValue());
    }

    /**
     * Same clamp to values()[0] for a reply outside the enum's range.
     */
    public EnFontEdgeEffect ccGetFontEdgeEffect() {
        int value = executeCommandGetInt(HiDtvMediaPlayer.CMD_CC_GET_FONT_EDGE_EFFECT);
        if (value >= EnFontEdgeEffect.values().length || value < 0) {
            value = 0;
        }
        return EnFontEdgeEffect.values()[value];
    }

    public int ccSetFontEdgeColor(EnColor edgeColor) {
        return executeCommand(HiDtvMediaPlayer.CMD_CC_SET_FONT_EDGE_COLOR, edgeColor.getValue());
    }

    public EnColor ccGetFontEdgeColor() {
        int value = executeCommandGetInt(HiDtvMediaPlayer.CMD_CC_GET_FONT_EDGE_COLOR);
        if (value >= EnColor.values().length || value < 0) {
            value = 0;
        }
        return EnColor.values()[value];
    }

    public int ccSetDigitalSelector(EnCCDigitalSelector ccDigitalSelector) {
        return executeCommand(HiDtvMediaPlayer.CMD_CC_SET_DIGITAL_SELECTOR, ccDigitalSelector.getValue());
    }

    /**
     * The digital and analog selectors use separate enums, so each clamp checks its own constant
     * count.
     */
    public EnCCDigitalSelector ccGetDigitalSelector() {
        int value = executeCommandGetInt(HiDtvMediaPlayer.CMD_CC_GET_DIGITAL_SELECTOR);
        if (value >= EnCCDigitalSelector.values().length || value < 0) {
            value = 0;
        }
        return EnCCDigitalSelector.values()[value];
    }

    public int ccSetAnalogSelector(EnCCAnalogSelector ccAnalogSelector) {
        return executeCommand(HiDtvMediaPlayer.CMD_CC_SET_ANALOG_SELECTOR, ccAnalogSelector.getValue());
    }

    public EnCCAnalogSelector ccGetAnalogSelector() {

        int value = executeCommandGetInt(HiDtvMediaPlayer.CMD_CC_GET_ANALOG_SELECTOR);
        if (value >= EnCCAnalogSelector.values().length || value < 0) {
            value = 0;
        }
        return EnCCAnalogSelector.values()[value];
    }

    /**
     * Only an exact 1 from executeCommand reads as visible. Zero, error codes and any other value
     * give false.
     */
    public boolean ccIsVisible() {
        Log.d("HiDtvMediaPlayer", "isCCVisible()");
        return executeCommand(HiDtvMediaPlayer.CMD_CC_IS_CC_VISIBLE) == 1;
    }

    /**
     * Returns null when the status int is nonzero, so callers must check for null. On success the
     * reply holds status, type code and caption position, in that order.
     */
    public ClosedCaptionComponent ccGetCurrentCC() {
        Log.d("HiDtvMediaPlayer", "getCurrentCC()");
        LocalClosedCaptionComponent data = null;
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CC_GET_CURRENT_CC);
        invokeService(request, response);
        // The type and position ints follow only on success, so they are read only inside the
        // status check.
        int ret = response.readInt();
        if (ret == 0) {
            int type = response.readInt();
            int ccDataPos = response.readInt();
            data = new LocalClosedCaptionComponent();
            // service reports 1 = CEA-608, 2 = CEA-708, 4 = ARIB
            switch (type) {
                case 1:
                    data.setDataType(EnClosedCaptionType.CC608);
                    break;
                case 2:
                    data.setDataType(EnClosedCaptionType.CC708);
                    break;
                case 4:
                    data.setDataType(EnClosedCaptionType.CCARIB);
                    break;
                // Any code other than 1, 2 or 4, such as 0 or 3, maps to CCBUTT, but the position
                // is still stored.
                default:
                    data.setDataType(EnClosedCaptionType.CCBUTT);
                    break;
            }
            data.setCurrentPosition(ccDataPos);
            Log.d("HiDtvMediaPlayer", "getCurrentCC() ccDataPos = " + ccDataPos);
        }
        // Both parcels go back to the pool after the last read, on the failure path as well.
        request.recycle();
        response.recycle();
        return data;
    }

    /**
     * Only the type mask comes from the service; the entries in each list are built here with
     * fixed counts. For example, mask 3 gives two lists: CEA-608 with 9 entries at positions 0 to
     * 8, and CEA-708 with 7 entries at positions 0 to 6. Lists appear in the order 608, 708, ARIB.
     */
    public List<ClosedCaptionList> ccGetList() {
        Log.d("HiDtvMediaPlayer", "---------getCCList--------");
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CC_GET_CC_TYPE);
        invokeService(request, response);
        int ret = response.readInt();
        // Stays 0 when the status is nonzero, so no bit is set, no list is built and the method
        // returns null.
        int ccType = 0;
        if (ret == 0) {
            ccType = response.readInt();
        }
        Log.d("HiDtvMediaPlayer", "---------current CC type = " + ccType + "--------");
        List<ClosedCaptionList> list = new ArrayList<ClosedCaptionList>();
        // ccType is a bit mask: 1 = CEA-608, 2 = CEA-708, 4 = ARIB
        if ((ccType & 1) != 0) {
            List<ClosedCaptionComponent> subList608 = new ArrayList<ClosedCaptionComponent>();
            // The off entry takes position 0, so CC1 to CC4 can use positions 1 to 4.
            subList608.add(ccGetOffItem(EnClosedCaptionType.CC608));
            for (int i = 1; i <= 4; i++) {
                Log.d("HiDtvMediaPlayer", "---------608CC--------");
                LocalClosedCaptionComponent component = new LocalClosedCaptionComponent();
                component.setDataType(EnClosedCaptionType.CC608);
                component.setLanguageCode("CC" + i);
                component.setCurrentPosition(i);
                subList608.add(component);
            }
            // TEXT1 to TEXT4 end up at positions 5 to 8 in the same 608 list.
            for (int i = 1; i <= 4; i++) {
                Log.d("HiDtvMediaPlayer", "---------608TEXT--------");
                LocalClosedCaptionComponent component = new LocalClosedCaptionComponent();
                component.setDataType(EnClosedCaptionType.CC608);
                component.setLanguageCode("TEXT" + i);
                // text channels follow the four caption channels
                component.setCurrentPosition(i + 4);
                subList608.add(component);
            }
            LocalClosedCaptionList cc608 = new LocalClosedCaptionList(EnClosedCaptionType.CC608);
            cc608.setCCList(subList608);
            cc608.setListType(EnClosedCaptionType.CC608);
            list.add(cc608);
        }
        if ((ccType & 2) != 0) {
            LocalClosedCaptionList cc708 = new LocalClosedCaptionList(EnClosedCaptionType.CC708);
            List<ClosedCaptionComponent> subList708 = new ArrayList<ClosedCaptionComponent>();
            subList708.add(ccGetOffItem(EnClosedCaptionType.CC708));
            // Service1 to Service6 take positions 1 to 6 after the off entry.
            for (int i = 1; i <= 6; i++) {
                Log.d("HiDtvMediaPlayer", "---------708--------");
                LocalClosedCaptionComponent component = new LocalClosedCaptionComponent();
                component.setDataType(EnClosedCaptionType.CC708);
                component.setLanguageCode("Service" + i);
                component.setCurrentPosition(i);
                subList708.add(component);
            }
            cc708.setCCList(subList708);
            cc708.setListType(EnClosedCaptionType.CC708);
            list.add(cc708);
        }
        if ((ccType & 4) != 0) {
            List<ClosedCaptionComponent> subListArib = new ArrayList<ClosedCaptionComponent>();
            Log.d("HiDtvMediaPlayer", "---------arib--------");
            // ARIB has only two choices: off at position 0 and on at position 1.
            subListArib.add(ccGetOffItem(EnClosedCaptionType.CCARIB));
            LocalClosedCaptionComponent component = new LocalClosedCaptionComponent();
            component.setDataType(EnClosedCaptionType.CCARIB);
            component.setLanguageCode(ON_STATUS);
            component.setCurrentPosition(1);
            subListArib.add(component);
            LocalClosedCaptionList caribData = new LocalClosedCaptionList(EnClosedCaptionType.CCARIB);
            caribData.setCCList(subListArib);
            caribData.setListType(EnClosedCaptionType.CCARIB);
            list.add(caribData);
        }

        // Nothing reads the response after the mask, so recycling can wait until the lists are
        // built.
        request.recycle();
        response.recycle();
        Log.d("HiDtvMediaPlayer", "---------getCCList(), size =  " + list.size() + "--------");
        // An empty result becomes null, so callers must treat null as no caption types available.
        if (list.size() == 0) {
            return null;
        } else {
            return list;
        }
    }

    /**
     * Switches captions globally with CMD_CC_SET_MODE and a 1 or 0, without naming a channel.
     * Returns the status int from the reply.
     */
    public int ccShow(boolean show) {
        Log.d("HiDtvMediaPlayer", "showCC(" + show + ")");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        request.writeInt(HiDtvMediaPlayer.CMD_CC_SET_MODE);
        request.writeInt(show ? 1 : 0);
        Parcel response = Parcel.obtain();
        invokeService(request, response);
        int ret = response.readInt();
        request.recycle();
        response.recycle();
        Log.d("HiDtvMediaPlayer", "ret = " + ret);
        return ret;
    }

    /**
     * The component must not be null, since the first log line already calls its getters. The
     * request carries the show flag, the type's getValue() and the position, in that order. For
     * example, the TEXT2 entry from ccGetList sends position 6.
     */
    public int ccShow(boolean show, ClosedCaptionComponent component) {
        Log.d("HiDtvMediaPlayer", "showCC(" + show + ")");
        Log.d("HiDtvMediaPlayer", "selectCC (type = " + component.getDataType() + ",pos =" + component.getCurrentPosition() + ")");
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        EnClosedCaptionType ccType = component.getDataType();
        request.writeInt(HiDtvMediaPlayer.CMD_CC_SHOW_CC);
        request.writeInt(show ? 1 : 0);
        request.writeInt(ccType.getValue());
        request.writeInt(component.getCurrentPosition());
        Parcel response = Parcel.obtain();
        invokeService(request, response);
        int ret = response.readInt();
        request.recycle();
        response.recycle();
        Log.d("HiDtvMediaPlayer", "ret = " + ret);
        return ret;
    }

    /**
     * Gives the entry at the head of each ccGetList sub-list: language "off", position 0 and the
     * given type. Because it is public, callers can build the same off item to pass to ccShow.
     */
    public ClosedCaptionComponent ccGetOffItem(EnClosedCaptionType ccType) {
        LocalClosedCaptionComponent component = new LocalClosedCaptionComponent();
        component.setLanguageCode(OFF_STATUS);
        component.setCurrentPosition(0);
        component.setDataType(ccType);
        return component;
    }
}

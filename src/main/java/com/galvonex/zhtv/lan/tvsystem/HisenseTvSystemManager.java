/*
 * Drives volume, mute, screen power and input source through the HotelSystemManager and
 * HotelSourceManager SDK classes, and turns parsed voice results into video playback or an app
 * launch. Each volume and mute method tries the SDK first and, if the call throws, falls back to
 * the static AudioManager helpers of NormalTvSystemManager, which use the same 5-or-2 step rule.
 * Screen state comes from the sys.tvbox.state system property, while powerOn and standbyMode go
 * through shutdownScreen and record the result in isOpenScreen.
 */
package com.galvonex.zhtv.lan.tvsystem;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zalmevik.hotel.HotelSourceManager;
import com.zalmevik.hotel.HotelSystemManager;
import com.galvonex.zhtv.lan.bean.HisenseVoiceBean;
import com.galvonex.zhtv.lan.bean.Slot;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DeviceUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.Utils;
import com.galvonex.zhtv.lan.voice.VoiceControlVideoManager;

import java.lang.reflect.Method;

/**
 * 海信
 */
public class HisenseTvSystemManager extends NormalTvSystemManager {

    /**
     * Created once in the constructor; every volume, mute and power method uses it, and
     * getSystemManagerInstance hands it out.
     */
    private HotelSystemManager mHotelSystemManager;
    /**
     * Starts true; set true after a successful powerOn and false after a successful standbyMode.
     */
    private boolean isOpenScreen = true;

    HisenseTvSystemManager(Context context) {
        mHotelSystemManager = new HotelSystemManager(context);
    }

    /**
     * True only when ConstantValue.FLAVOR_HISENSE passes the "develop" check and the lower-cased
     * manufacturer contains "hisense"; TvSystemManagerUtil and both input-source setters depend on
     * it.
     */
    public static boolean isHisenseDevice() {
        return "develop" == ConstantValue.FLAVOR_HISENSE &&
                DeviceUtils.getManufacturer().toLowerCase().contains("hisense");
    }

    /**
     * Manufacturer-only check with no flavor condition, so it can be true where isHisenseDevice is
     * false.
     */
    public static boolean isHisenseModel() {
        return DeviceUtils.getManufacturer().toLowerCase().contains("hisense");
    }

    /**
     * Handles a "video" service with at least one slot, which ends in an episode play or a search,
     * and an "app" service asking to open 投屏助手; anything else is ignored.
     */
    public static void processVoice(@NonNull HisenseVoiceBean bean) {
        if ("video".equals(bean.getService()) && (bean.getSlot() != null) && (!bean.getSlot().isEmpty())) {
            String title = "";
            String mtype = "";
            String serieIndex;
            String number = "";
            String direct = "";
            String cast = "";
            String screenPlay = "";
            String voiceActor = "";
            // Set when any slot has an rname tag whose word is 电影; it picks the category passed to
            // episodeVideo.
            boolean isElectricShadow = false;
            // -1 means no episode was parsed; it becomes 1 before playback.
            int index_number = -1;

            // Later slots overwrite values from earlier ones, so the last slot carrying a tag
            // wins.
            for (int i = 0; i < bean.getSlot().size(); i++) {
                Slot slot = bean.getSlot().get(i);
                if ((slot == null) || (slot.getTag() == null) || (slot.getTag().length <= 0)) {
                    continue;
                }

                // Within one slot, a title, number or non-empty TVserieIndex tag stops the tag
                // scan, so tags after it in that slot are not read; the other tags never stop it.
                for (int j = 0; j < slot.getTag().length; j++) {
                    String tag = slot.getTag()[j];
                    if ("title".equals(tag)) {
                        title = slot.getWord();
                        break;
                    } else if ("number".equals(tag)) {
                        number = slot.getWord();
                        break;
                    } else if ("TVserieIndex".equals(tag) && !TextUtils.isEmpty(slot.getWord())) {
                        // Strips 第 and 集 so 第12集 becomes 12; if the rest is not an integer the
                        // exception is printed and index_number keeps its previous value.
                        String numStr = slot.getWord().replaceAll("第", "").replaceAll("集", "");
                        try {
                            index_number = Integer.parseInt(numStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    if ("mtype".equals(tag)) {
                        mtype = slot.getWord();
                    }
                    if ("direct".equals(tag)) {
                        direct = slot.getWord();
                    }
                    if ("cast".equals(tag)) {
                        cast = slot.getWord();
                    }
                    if ("screenPlay".equals(tag)) {
                        screenPlay = slot.getWord();
                    }
                    if ("voiceActor".equals(tag)) {
                        voiceActor = slot.getWord();
                    }

                    if ("rname".equals(tag)) {
                        if ("电影".equals(slot.getWord())) {
                            isElectricShadow = true;
                        }
                    }
                }
            }
            if (!isElectricShadow) {
                serieIndex = "电视剧";
            } else {
                serieIndex = "电影";
            }
            // With a title, the query is the title with the number appended, e.g. title A and
            // number 2 give A2.
            if (!TextUtils.isEmpty(title)) {
                String index = null;
                if (!TextUtils.isEmpty(number)) {
                    index = title + number;
                } else {
                    index = title;
                }

                if (index_number == -1) {
                    index_number = 1;
                }
                VoiceControlVideoManager.INSTANCE.episodeVideo(index, serieIndex, index_number);
            } else {
                // Without a title, the first non-empty of mtype, direct, cast, screenPlay and
                // voiceActor, in that order, becomes the search text; if all are empty nothing
                // happens.
                String finalTitle = "";
                if (!TextUtils.isEmpty(mtype)) {
                    finalTitle = mtype;
                } else if (!TextUtils.isEmpty(direct)) {
                    finalTitle = direct;
                } else if (!TextUtils.isEmpty(cast)) {
                    finalTitle = cast;
                } else if (!TextUtils.isEmpty(screenPlay)) {
                    finalTitle = screenPlay;
                } else if (!TextUtils.isEmpty(voiceActor)) {
                    finalTitle = voiceActor;
                } else {
                    return;
                }

                VoiceControlVideoManager.INSTANCE.searchVideo(finalTitle);
            }
        } else if ("app".equals(bean.getService()) &&
                (bean.getAppInfo() != null) &&
                "投屏助手".equals(bean.getAppInfo().getAppname()) &&
                "open".equals(bean.getAppInfo().getAction())) {
            // An installed package is launched with launch exceptions only printed; otherwise a
            // TTS reminder broadcast carries the not-installed message and this app's package
            // name, skipped when Utils.getApp() is null.
            if (AppUtils.isAppInstalled("com.ixravan.yundlan")) {
                try {
                    AppUtils.launchApp("com.ixravan.yundlan");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Application application = Utils.getApp();
                if (application != null) {
                    Intent intent = new Intent();
                    intent.setAction("hisense.intent.action.TTS_REMINDER");
                    intent.putExtra("content", "还没有安装投屏");
                    intent.putExtra("fromapp", application.getPackageName());
                    application.sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * Reads the fixed key sys.tvbox.state by reflection on android.os.SystemProperties.get(key,
     * default); the argument is only the default, which is also returned after any failure.
     */
    private String getSystemProperty(String defaultValue) {
        String value = defaultValue;

        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(null, "sys.tvbox.state", defaultValue));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SystemProperty", "获取系统属性失败: " + e.getMessage());
        }

        return value;
    }

    /**
     * 海信
     * 获取当前音量大小
     */
    @Override
    public int getCurrentVolume() {
        // Any SDK exception yields 0 with no AudioManager fallback; getMaxVolume below does the
        // same.
        try {
            return mHotelSystemManager.getVolume();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 海信
     * 获取最大音量
     */
    @Override
    public int getMaxVolume() {
        try {
            return mHotelSystemManager.getMaxVolume();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 海信
     * 增加音量
     */
    @Override
    public void increaseTvVolume() {
        if (mHotelSystemManager != null) {
            try {
                // Unmutes first, then steps by 5 when the SDK maximum is above 15 and by 2
                // otherwise, e.g. 40 of 100 becomes 45 and 8 of 15 becomes 10.
                mHotelSystemManager.setMuteFlag(false);
                if (mHotelSystemManager.getMaxVolume() > 15) {
                    mHotelSystemManager.setVolume(mHotelSystemManager.getVolume() + 5);
                } else {
                    mHotelSystemManager.setVolume(mHotelSystemManager.getVolume() + 2);
                }
            } catch (Exception e) {
                // On SDK failure a long toast shows the exception text and the AudioManager path
                // takes over.
                ToastUtils.showLong("海信SDK方式调高音量不生效：" + e.toString());
                systemIncreaseTvVolume();
            }
        } else {
            systemIncreaseTvVolume();
        }
    }

    @Override
    public boolean isScreenOn(Context context) {
        // "0" means on; a failed read also returns the default "0", so errors report the screen as
        // on.
        String systemPro = getSystemProperty("0");
        return systemPro.equals("0");
    }

    /**
     * 海信
     * 开机
     */
    @Override
    public void powerOn(Context context) {
        if (null != mHotelSystemManager) {
            // Passes 0 to shutdownScreen; only a true result updates isOpenScreen, a false one
            // does nothing, and exceptions from shutdownScreen reach the caller.
            if (mHotelSystemManager.shutdownScreen(0)) {
                isOpenScreen = true;
                return;
            }
        }
    }

    /**
     * 海信
     * 减小音量
     */
    @Override
    public void reduceTvVolume() {
        if (mHotelSystemManager != null) {
            try {
                mHotelSystemManager.setMuteFlag(false);
                // Same unmute and step rule as increaseTvVolume, subtracting, e.g. 40 of 100
                // becomes 35.
                if (mHotelSystemManager.getMaxVolume() > 15) {
                    mHotelSystemManager.setVolume(mHotelSystemManager.getVolume() - 5);
                } else {
                    mHotelSystemManager.setVolume(mHotelSystemManager.getVolume() - 2);
                }
            } catch (Exception e) {
                ToastUtils.showLong("海信SDK减小音量不生效：" + e.toString());
                systemReduceTvVolume();
            }
        } else {
            systemReduceTvVolume();
        }
    }

    /**
     * 海信
     * 恢复音量
     */
    @Override
    public int restoreTvVolume(int volume) {
        int currentVolume = -1;

        if (mHotelSystemManager != null) {
            try {
                int maxVolume = mHotelSystemManager.getMaxVolume();

                // 音量为0时使用默认音量
                int targetVolume = volume;
                // A requested 0 becomes 30 on scales of 100 or more and 6 otherwise.
                if (volume == 0) {
                    if (maxVolume >= 100) {
                        targetVolume = 30;
                    } else {
                        targetVolume = 6;
                    }
                }

                // A non-positive maximum skips the cap; e.g. max 15 and request 20 give 15, max
                // 100 and request 0 give 30.
                if (maxVolume <= 0 || volume <= maxVolume) {
                    currentVolume = targetVolume;
                } else {
                    currentVolume = maxVolume;
                }
                mHotelSystemManager.setVolume(currentVolume);
            } catch (Exception e) {
                // The fallback clamps to 0..max and has no zero default; the value set is returned
                // either way.
                currentVolume = systemRestoreTvVolume(volume);
            }
        } else {
            currentVolume = systemRestoreTvVolume(volume);
        }
        return currentVolume;
    }

    /**
     * 海信
     * 设置当前信号源
     */
    @Override
    public void setCurrentInputSource(Context context, String inputSource) {
        if (!isHisenseDevice()) {
            Log.e("zhgx", "current device not hisense");
            return;
        }
        // inputSource must be non-null; it is matched case-insensitively against fixed names, each
        // mapped to its own numeric code, and an unknown name sets nothing.
        HotelSourceManager manager = new HotelSourceManager(context);
        if (inputSource.equalsIgnoreCase("ATV")) {
            manager.setCurrentInputSource(257);
        }
        if (inputSource.equalsIgnoreCase("DTV-dtbc")) {
            manager.setCurrentInputSource(513);
        }
        if (inputSource.equalsIgnoreCase("DTV-dtmb")) {
            manager.setCurrentInputSource(514);
        }
        if (inputSource.equalsIgnoreCase("AV")) {
            manager.setCurrentInputSource(1025);
        }
        if (inputSource.equalsIgnoreCase("HDMI1")) {
            manager.setCurrentInputSource(1281);
        }
        if (inputSource.equalsIgnoreCase("HDMI2")) {
            manager.setCurrentInputSource(1282);
        }
        if (inputSource.equalsIgnoreCase("VGA")) {
            manager.setCurrentInputSource(2049);
        }
    }

    /**
     * 海信
     * 设置开机信号源
     */
    @Override
    public void setStartupInputSource(Context context) {
        if (!isHisenseDevice()) {
            Log.e("zhgx", "current device not hisense");
            return;
        }
        HotelSourceManager manager = new HotelSourceManager(context);
        // Always sets the same fixed startup code; nothing chooses it.
        manager.setStartupInputSource(2562);
    }

    /**
     * 海信
     * 设置静音
     */
    @Override
    public void setTvMute(boolean isMute) {
        if (mHotelSystemManager != null) {
            try {
                mHotelSystemManager.setMuteFlag(isMute);
            } catch (Exception e) {
                systemSetTvMute(isMute);
            }
        } else {
            systemSetTvMute(isMute);
        }
    }

    /**
     * 海信
     * 设置百分比音量
     */
    @Override
    public int setTvPercentVolume(int volume) {
        int currentVolume = -1;
        if (mHotelSystemManager != null) {
            try {
                mHotelSystemManager.setMuteFlag(false);
                // Scales the percentage onto the SDK maximum and truncates, e.g. 33 with max 15
                // gives 4 (4.95); that value is set and returned.
                currentVolume = (int) (volume / 100f * mHotelSystemManager.getMaxVolume());
                mHotelSystemManager.setVolume(currentVolume);
            } catch (Exception e) {
                currentVolume = systemSetTvPercentVolume(volume);
            }
        } else {
            currentVolume = systemSetTvPercentVolume(volume);
        }
        return currentVolume;
    }

    /**
     * 海信
     * 设置音量大小
     */
    @Override
    public void setTvVolume(int volume) {
        if (mHotelSystemManager != null) {
            try {
                mHotelSystemManager.setMuteFlag(false);
                mHotelSystemManager.setVolume(volume);
            } catch (Exception e) {
                systemSetTvVolume(volume);
            }
        } else {
            systemSetTvVolume(volume);
        }
    }

    /**
     * 海信
     * 待机
     */
    @Override
    public void standbyMode(Context context) {
        if (null != mHotelSystemManager) {
            // Passes 2 to shutdownScreen; a true result clears isOpenScreen, a false one changes
            // nothing.
            if (mHotelSystemManager.shutdownScreen(2)) {
                isOpenScreen = false;
                return;
            }
        }
    }

    @Override
    public HotelSystemManager getSystemManagerInstance() {
        return mHotelSystemManager;
    }
}

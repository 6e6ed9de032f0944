/*
 * Default TvSystemManager that controls the music stream through AudioManager and signals power
 * changes by restarting LancherActivity with a command extra. The static system* helpers hold all
 * AudioManager logic, so HisenseTvSystemManager calls them as its fallback; input source and
 * system-manager lookup go to TvSystemBridge. Each helper gets AudioManager from Utils.getApp()
 * and skips its work when that service is null.
 */
package com.galvonex.zhtv.lan.tvsystem;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.utils.Utils;

public class NormalTvSystemManager implements TvSystemManager {


    /**
     * 普通方式
     * 启动或者关闭电源
     *
     * @param params 启动或者关闭的类型
     */
    private void startPowerIntent(Context context, String params) {
        // A null context does nothing; NEW_TASK with CLEAR_TASK lets a non-activity context start
        // LancherActivity and replaces its task, and app_login is always true beside the cmdValue
        // command.
        if (context != null) {
            Intent intent = new Intent(context, LancherActivity.class);
            intent.putExtra("cmdValue", params);
            intent.putExtra("app_login", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 获取系统当前音量
     */
    public static int systemGetTvVolume() {
        // Reads STREAM_MUSIC; 0 when AudioManager is unavailable, as in systemGetTvMaxVolume
        // below.
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return 0;
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取系统最大音量
     */
    public static int systemGetTvMaxVolume() {
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return 0;
        }
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 增加宿主机器音量
     */
    public static void systemIncreaseTvVolume() {
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Unmutes, then adds 5 on scales above 15 or 2 otherwise and shows the volume UI, e.g.
            // 10 of 15 becomes 12.
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (maxVolume > 15) {
                volume += 5;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
            } else {
                volume += 2;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
            }

        }
    }

    /**
     * 降低宿主机器音量
     */
    public static void systemReduceTvVolume() {
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // At 0 or below the level is set to 0; otherwise subtract 5 on scales above 15 or 2
            // otherwise, e.g. 30 of 100 becomes 25.
            if (volume <= 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_SHOW_UI);
            } else if (maxVolume > 15) {
                volume -= 5;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
            } else {
                volume -= 2;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
            }
        }
    }

    /**
     * 恢复系统音量
     *
     * @param volume 音量
     */
    public static int systemRestoreTvVolume(int volume) {
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Clamps to 0..max, e.g. -3 becomes 0 and 20 on a 15 scale becomes 15; the clamped
            // value is returned, but with no AudioManager the input comes back unchanged.
            if (volume < 0) {
                volume = 0;
            }
            if (volume > maxVolume) {
                volume = maxVolume;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
        }
        return volume;
    }

    /**
     * 普通方式
     * 设置静音
     *
     * @param isMute 是否静音
     */
    public static void systemSetTvMute(boolean isMute) {
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
        }
    }

    /**
     * 普通方式
     * 根据音量设置最大百分比
     *
     * @param percent 音量百分比
     */
    public static int systemSetTvPercentVolume(int percent) {

        int currentVolume = -1;
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Truncates, e.g. 50 percent of 15 gives 7 (7.5); flag 0 sets it without the volume
            // UI, and -1 is returned when AudioManager is null.
            currentVolume = (int) (percent / 100.0f * maxVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        }
        return currentVolume;

    }

    /**
     * 普通方式
     * 设置音量大小
     *
     * @param volume 音量大小
     */
    public static void systemSetTvVolume(int volume) {
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // The value goes to setStreamVolume unchanged and the mute state is left as it is.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * 普通方式
     * 获取当前音量大小
     */
    @Override
    public int getCurrentVolume() {
        // These overrides call the static helpers directly and never touch a vendor SDK.
        return systemGetTvVolume();
    }

    /**
     * 普通方式
     * 获取最大音量
     */
    @Override
    public int getMaxVolume() {
        return systemGetTvMaxVolume();

    }

    /**
     * 普通方式
     * 增加音量
     */
    @Override
    public void increaseTvVolume() {
        systemIncreaseTvVolume();
    }

    @Override
    public boolean isScreenOn(Context context) {
        // Always reports the screen as on; nothing is queried.
        return true;
    }

    /**
     * 普通方式
     * 开机
     */
    @Override
    public void powerOn(Context context) {
        // Power-on sends "01" and standby sends "02", both through startPowerIntent.
        startPowerIntent(context, "01");
    }

    /**
     * 普通方式
     * 减小音量
     */
    @Override
    public void reduceTvVolume() {
        systemReduceTvVolume();
    }

    /**
     * 普通方式
     * 恢复音量
     */
    @Override
    public int restoreTvVolume(int volume) {
        return systemRestoreTvVolume(volume);
    }

    @Override
    public void setCurrentInputSource(Context context, String inputSource) {
        // Delegates to TvSystemBridge, passing this manager.
        TvSystemBridge.applyCurrentInputSource(this, context, inputSource);
    }

    @Override
    public void setStartupInputSource(Context context) {
        TvSystemBridge.applyStartupInputSource(this, context);
    }

    /**
     * 普通方式
     * 设置静音
     */
    @Override
    public void setTvMute(boolean isMute) {
        systemSetTvMute(isMute);
    }

    /**
     * 普通方式
     * 设置音量百分比
     */
    @Override
    public int setTvPercentVolume(int volume) {
        return systemSetTvPercentVolume(volume);
    }

    /**
     * 普通方式
     * 设置音量大小
     */
    @Override
    public void setTvVolume(int volume) {
        systemSetTvVolume(volume);
    }

    /**
     * 普通方式
     * 待机
     */
    @Override
    public void standbyMode(Context context) {
        startPowerIntent(context, "02");
    }

    @Override
    public Object getSystemManagerInstance() {
        // Returns whatever TvSystemBridge resolves for this manager.
        return TvSystemBridge.resolveSystemManagerInstance(this);
    }

}

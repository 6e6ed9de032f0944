/*
 * Maps each subscriber class to a fixed list of handler methods, so EventBus can look up which
 * methods take which event types. The map is filled once, when the class is first loaded, and is
 * only read after that. A handler is named by a string, paired with its event class, and delivered
 * in ThreadMode.MAIN, on the main thread.
 */
package com.galvonex.zhtv.lan.event;

import com.galvonex.zhtv.lan.activity.BootDownloadThirdAppActivity;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.base.BasePushAdActivity;
import com.galvonex.zhtv.lan.activity.push.PlayMusicActivity;
import com.galvonex.zhtv.lan.service.HeartBeatService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; putIndex is the only writer and runs only from the static block.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Each handler name must match a method on the listed class exactly. A rename in the
        // subscriber class breaks the match with no error at compile time.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        //HeartBeat
        putIndex(new SimpleSubscriberInfo(HeartBeatService.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onReceiverHeartBeatCallbackEvent", HeartBeatCallbackEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onReceiverPowerControlEvent", PowerControlEvent.class, ThreadMode.MAIN),
        }));

        // TV Power Status
        putIndex(new SimpleSubscriberInfo(LivePlayActivity3.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onReceiverTvPowerStatusEvent", TvPowerStatusEvent.class, ThreadMode.MAIN)
        }));

        //开机APP 安装app启动受控制界面
        putIndex(new SimpleSubscriberInfo(BootDownloadThirdAppActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onReceiveInstallAppEvent", InstallAppEvent.class, ThreadMode.MAIN),
        }));

        //音乐播放
        putIndex(new SimpleSubscriberInfo(PlayMusicActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onReceiverMusicControlEvent", PlayMusicControlEvent.class, ThreadMode.MAIN),
        }));

        //广告推送
        putIndex(new SimpleSubscriberInfo(BasePushAdActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onClosePush", ClosePushEvent.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Uses the class reported by the info as the key, so a second entry for the same class would
     * replace the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by EventBus with a class object; the lookup matches only that exact class, not its
     * subclasses or superclasses.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class with no entry gets null, which tells EventBus that this index has nothing for
        // it.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}

/*
 * Turns speech-recognition callbacks into TV actions. Partial results are scanned as free text for
 * phrases about power, the home screen and screen casting. Final results carry a JSON header name,
 * which selects a channel, volume, power, back or music command, and a payload that holds its
 * parameters. Channel commands go either to the app's own live-play screen and simulated channel
 * keys, or to intents for a separate package, depending on a live-source setting read once in the
 * constructor. Volume and mute go through a TvSystemManager obtained at construction, and the
 * start of speech sends a local broadcast so music pauses.
 */
package com.baidu.voice.sdk;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.tvsystem.TvSystemManager;
import com.galvonex.zhtv.lan.tvsystem.TvSystemManagerUtil;
import com.galvonex.zhtv.lan.utils.ActivityUtils;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyTvRecognitionListener implements RecognitionListener {
    private static final String TAG = "MyTvRecognitionListener";

    /**
     * Used to send the stop broadcast and to start the live-play and external activities in
     * onResults; the power and home launches use the application context from Utils instead.
     */
    private Context mContext;
    /**
     * Receives the mute and volume calls for SetMute, AdjustVolume and SetVolume; it is obtained
     * once, when the listener is built.
     */
    private TvSystemManager mTvSystemManager;
    /**
     * Chooses the channel route: 0 sends commands to the in-app live-play screen and simulated
     * channel keys, and 1 sends intents to an external package. Any other value makes every
     * channel command do nothing, while volume, power, back and music still work.
     */
    private int mLiveSource = 0;

    /**
     * 构造函数
     */
    public MyTvRecognitionListener(Context context) {
        mContext = context;
        // Read only here, so a later change to the stored live source affects only a listener
        // built after that change.
        mLiveSource = SPUtils.getInstance().getInt(ConstantValue.LIVE_SOURCE, 0);
        mTvSystemManager = TvSystemManagerUtil.getTvSystemManager(context);
    }

    /**
     * 模仿按键按下松开
     */
    private void simulateKeystroke(final int keyCode) {

        // A new thread for each keystroke keeps the recognition callback from waiting on the
        // synchronous send; failures are only printed and never reported to the user.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    // Sends a key-down followed by a key-up for the code, so one call acts as a
                    // full press of the remote key.
                    inst.sendCharacterSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onBeginningOfSpeech() {
        Log.i(TAG, "onBeginningOfSpeech: ");
        //广播暂停
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        Intent intent = new Intent("com.galvonex.stop.play.music");
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onBufferReceived(byte[] bytes) {
        Log.d(TAG, "onBufferReceived: " + bytes.length);
    }

    @Override
    public void onEndOfSpeech() {
        Log.i(TAG, "onEndOfSpeech: ");
    }

    @Override
    public void onError(int error) {
        Log.e(TAG, "onError: " + error);
        // The raw numeric error code is shown as-is in the toast, with no mapping to readable
        // text.
        ToastUtils.showShort("抱歉，小度语音转义出现异常：" + error);
    }

    @Override
    public void onEvent(int eventType, Bundle bundle) {
        Log.d(TAG, "onEvent: eventType=" + eventType + ", params=" + bundle.toString());
    }

    @Override
    public void onPartialResults(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The result is read as one JSON string rather than a list of candidates; a null or empty
        // string ends the callback before any parsing.
        final String results = bundle.getString(SpeechRecognizer.RESULTS_RECOGNITION);
        Log.d(TAG, "onPartialResults: " + results);
        if (TextUtils.isEmpty(results)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(results);

            JSONObject payload = jsonObject.optJSONObject("payload");
            if (payload == null) {
                Log.e(TAG, "onPartialResults: payload==null");
                return;
            }
            // When text is missing, optString returns an empty string, which contains none of the
            // phrases below, so nothing runs.
            String text = payload.optString("text");
            //开机指令判断
            if (text.contains("打开电视") || text.contains("开机")) {
                // Power-on matches anywhere in the text, so "请打开电视" triggers it. Every open
                // activity is finished first, so the launcher starts fresh with cmdValue "01".
                // These checks are not exclusive, so one phrase can fire several branches in turn.
                ActivityUtils.finishAll();
                Intent intent = new Intent(Utils.getApp(), LancherActivity.class);
                intent.putExtra("cmdValue", "01");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(intent);
            }
            // Power-off needs the whole text to equal the phrase, so "关闭电视吧" does not match, while
            // "关闭电视" does and launches with cmdValue "02".
            if (text.equals("关闭电视") || text.equals("关机")) {
                ActivityUtils.finishAll();
                Intent intent = new Intent(Utils.getApp(), LancherActivity.class);
                intent.putExtra("cmdValue", "02");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(intent);
            }
            //首页、主页指令判断
            if (text.contains("主页") || text.contains("首页") || text.contains("桌面")) {
                // This return ends the whole callback, so text that also contains "投屏" gets no
                // screen-cast handling while the app is in front.
                if (AppUtils.isAppForeground()) {//界面在前台
                    return;
                } else {
                    //界面在后台，需要跳转到主界面去
                    ActivityUtils.finishAll();
                    // From the background, the power-on launch is reused so the home screen comes
                    // forward; its cmdValue is "01".
                    Intent intent = new Intent(Utils.getApp(), LancherActivity.class);
                    intent.putExtra("cmdValue", "01");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Utils.getApp().startActivity(intent);
                }
            }
            //检测到了投屏关键词
            if (text.contains("投屏")) {
                // Three packages are tried in a fixed order, and only the first one that is
                // installed is launched. A launch failure shows a toast and does not fall through
                // to the next package.
                if (AppUtils.isAppInstalled("com.ixravan.yundlan")) {
                    try {
                        AppUtils.launchApp("com.ixravan.yundlan");
                    } catch (Exception e) {
                        ToastUtils.showLong("启动私密投屏APP发生异常：" + e.getMessage());
                    }
                } else if (AppUtils.isAppInstalled("com.ixravan.ainofdlan")) {
                    try {
                        AppUtils.launchApp("com.ixravan.ainofdlan");
                    } catch (Exception e) {
                        ToastUtils.showLong("启动安全投屏APP发生异常：" + e.getMessage());
                    }
                } else if (AppUtils.isAppInstalled("com.ixravan.dlan")) {
                    try {
                        AppUtils.launchApp("com.ixravan.dlan");
                    } catch (Exception e) {
                        ToastUtils.showLong("启动安全投屏APP发生异常：" + e.getMessage());
                    }
                } else {
                    //没安装，提示
                    ToastUtils.showLong("您尚未安装投屏APP，请安装后再试！");
                }
                return;
            }
        } catch (Exception e) {
            // Malformed JSON, or any exception thrown by the branches above, lands here and is
            // only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {
        Log.i(TAG, "onReadyForSpeech: ");
    }

    @Override
    public void onResults(Bundle results) {
        if (results != null) {
            // This is the same single-JSON-string format as in onPartialResults; a null bundle or
            // an empty string means nothing is done.
            String result = results.getString(SpeechRecognizer.RESULTS_RECOGNITION);
            Log.d(TAG, "onResults: " + result);
            if (TextUtils.isEmpty(result)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The header name picks the command and the payload supplies its parameters. Both
                // must be JSON objects, or the method logs the problem and returns before any
                // command.
                JSONObject header = jsonObject.optJSONObject("header");
                if (header == null) {
                    Log.e(TAG, "onResults: header==null");
                    return;
                }
                JSONObject payload = jsonObject.optJSONObject("payload");
                if (payload == null) {
                    Log.e(TAG, "onResults: payload==null");
                    return;
                }
                String name = header.optString("name");
                //搜索视频
                if ("SearchVideo".equalsIgnoreCase(name)) {
                    //发广播停止直播界面的播放
                    mContext.sendBroadcast(new Intent("com.galvonex.live.stop"));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String category = payload.optString("category");
                                String videoName = payload.optString("name");
                                JSONArray genres = payload.optJSONArray("genres");
                                //季
                                int season = payload.optInt("seasonNumber", 0);
                                JSONArray actors = payload.optJSONArray("personNames");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                }

                //搜索
                if ("Go".equalsIgnoreCase(name)) {
                    String searchKey = payload.getString("name");//搜索关键词
                    if ("搜索".equals(searchKey)) {
                    }
                }

                //播放频道名称
                if ("SwitchChannelByName".equalsIgnoreCase(name)) {
                    // A missing channelName reads as an empty string, which both live sources
                    // reject with the same toast.
                    String channelName = payload.optString("channelName");
                    if (mLiveSource == 0) {
                        if (!TextUtils.isEmpty(channelName)) {
                            Intent intent = new Intent(mContext, LivePlayActivity3.class);
                            intent.putExtra("channelNameVoice", channelName);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.showLong("节目名称不能为空！");
                        }
                    }
                    if (mLiveSource == 1) {
                        //第三方点直接播放频道
                        if (!TextUtils.isEmpty(channelName)) {
                            Intent intent = new Intent();
                            intent.setPackage("com.dianshijia.newlive"); //设置包名
                            intent.putExtra("from", "171060");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Names with an upper- or lower-case "cctv" prefix are normalised and
                            // sent as a channel id. For example, "CCTV-5" loses its hyphen to
                            // become "CCTV5", then "cctv5". All other names, including a
                            // mixed-case "Cctv", are sent unchanged as a channel name.
                            if (channelName.startsWith("cctv") || channelName.startsWith("CCTV")) {
                                if (channelName.contains("-")) {
                                    channelName = channelName.replace("-", "");
                                }
                                channelName = channelName.replace("CCTV", "cctv");
                                intent.setAction("com.dianshijia.newlive.player.PlayChannelId");//播放指定ID的频道
                                intent.putExtra("channel_id", channelName);    //频道ID 如CCTV1， 湖南卫视
                            } else {
                                intent.setAction("com.dianshijia.newlive.player.PlayChannelName");//播放指定名称的频道
                                intent.putExtra("channel_name", channelName);   //频道名称 如CCTV1， 湖南卫视
                            }
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.showLong("节目名称不能为空！");
                        }
                    }
                }
                //下一个收看频道
                if ("Next".equalsIgnoreCase(name)) {
                    if (mLiveSource == 0) {
                        // Source 0 starts no activity; the channel-up key goes to whatever
                        // currently has focus.
                        simulateKeystroke(KeyEvent.KEYCODE_CHANNEL_UP);
                    }
                    if (mLiveSource == 1) {
                        //第三方的点播放下一个频道
                        Intent intent = new Intent();
                        // This uses the same package, extra, category and flags as the other
                        // external intents in this method; only the action names the step.
                        intent.setPackage("com.dianshijia.newlive"); //设置包名
                        intent.setAction("com.dianshijia.newlive.player.NextChannel");//播放下一个频道
                        intent.putExtra("from", "171060");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
                //上一个收看频道
                if ("Pre".equalsIgnoreCase(name)) {
                    if (mLiveSource == 0) {
                        // This mirrors Next with channel-down. Both keys are sent on a background
                        // thread, so the callback returns before the key is handled.
                        simulateKeystroke(KeyEvent.KEYCODE_CHANNEL_DOWN);
                    }
                    if (mLiveSource == 1) {
                        //第三方的点播放上一个频道
                        Intent intent = new Intent();
                        intent.setPackage("com.dianshijia.newlive"); //设置包名
                        intent.setAction("com.dianshijia.newlive.player.PreChannel");//播放上一个频道
                        intent.putExtra("from", "171060");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
                //播放频道的编号：开始播放第591频道；调到云南卫视
                if ("SwitchChannelByNumber".equalsIgnoreCase(name)) {
                    // A missing number reads as an empty string and ends the callback without any
                    // action.
                    String channelNumber = payload.optString("channelNumber");
                    if (TextUtils.isEmpty(channelNumber)) {
                        return;
                    }
                    // The strings "-1" and "+1" are relative steps and are checked before parsing,
                    // so "+1" never becomes channel 1.
                    if (channelNumber.equals("-1")) {
                        //播放上一频道
                        if (mLiveSource == 0) {
                            // This takes the same route as the Pre command, and the "+1" branch
                            // below takes the same route as Next.
                            simulateKeystroke(KeyEvent.KEYCODE_CHANNEL_DOWN);
                        }
                        if (mLiveSource == 1) {
                            //第三方的点播放上一个频道
                            Intent intent = new Intent();
                            intent.setPackage("com.dianshijia.newlive"); //设置包名
                            intent.setAction("com.dianshijia.newlive.player.PreChannel");//播放上一个频道
                            intent.putExtra("from", "171060");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    } else if (channelNumber.equals("+1")) {
                        //播放下一频道
                        if (mLiveSource == 0) {
                            simulateKeystroke(KeyEvent.KEYCODE_CHANNEL_UP);
                        }

                        if (mLiveSource == 1) {
                            Intent intent = new Intent();
                            intent.setPackage("com.dianshijia.newlive"); //设置包名
                            intent.setAction("com.dianshijia.newlive.player.NextChannel");//播放下一个频道
                            intent.putExtra("from", "171060");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    } else {
                        //指定了收看频道的编号
                        if (mLiveSource == 0) {
                            try {
                                // A non-numeric value such as "云南卫视" throws here and is caught, so
                                // no activity is started for it.
                                int channelNum = Integer.parseInt(channelNumber);
                                Intent intent = new Intent(mContext, LivePlayActivity3.class);
                                // The number goes to the live-play screen as an int extra; for
                                // example, "591" becomes 591.
                                intent.putExtra(ConstantValue.KEY_NUM, channelNum);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (mLiveSource == 1) {
                            try {
                                // Parsing happens before the intent is built, so a bad number
                                // starts nothing on the external route either.
                                int channelNum = Integer.parseInt(channelNumber);
                                Intent intent = new Intent();
                                intent.setPackage("com.dianshijia.newlive"); //设置包名
                                intent.setAction("com.dianshijia.newlive.player.ChangeChannel");//播放指定号码的频道
                                intent.putExtra("from", "171060");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.putExtra("channel_num", channelNum);    //频道号码
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }


                }
                //电视静音
                if ("SetMute".equalsIgnoreCase(name)) {
                    String target = payload.optString("_target");
                    // The command acts only when the target is exactly "电视". For any other target
                    // this return ends onResults, so no later branch is checked.
                    if (!"电视".equals(target)) {
                        return;
                    }
                    // A missing mute flag reads as false, so the TV is unmuted.
                    boolean mute = payload.optBoolean("mute");
                    mTvSystemManager.setTvMute(mute);
                }
                //调整音量
                if ("AdjustVolume".equalsIgnoreCase(name)) {
                    String target = payload.optString("_target");
                    if (!"电视".equals(target)) {
                        return;
                    }
                    // Only 1 and -1 act, each as one step up or down. A missing field reads as 0
                    // and is ignored, as is any other value such as 2.
                    int volumeType = payload.optInt("volume");
                    if (volumeType == 1) {
                        mTvSystemManager.increaseTvVolume();
                    }
                    if (volumeType == -1) {
                        mTvSystemManager.reduceTvVolume();
                    }
                }
                //设置音量
                if ("SetVolume".equalsIgnoreCase(name)) {
                    String target = payload.optString("_target");
                    if (!"电视".equals(target)) {
                        return;
                    }
                    // Only -1 is skipped. A missing volume reads as 0 and therefore sets the
                    // volume to 0, while values such as 30 are passed straight through.
                    int volume = payload.optInt("volume");
                    if (volume != -1) {
                        mTvSystemManager.setTvVolume(volume);
                    }
                }
                //关机
                if ("PowerOff".equalsIgnoreCase(name)) {
                    // This follows the same path as the spoken power-off in onPartialResults:
                    // close all activities, then launch the launcher with cmdValue "02".
                    ActivityUtils.finishAll();
                    Intent intent = new Intent(Utils.getApp(), LancherActivity.class);
                    intent.putExtra("cmdValue", "02");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Utils.getApp().startActivity(intent);
                }
                //返回
                if ("Back".equalsIgnoreCase(name) || "Exit".equalsIgnoreCase(name)) {
                    // Back and Exit both become one simulated back-key press, whatever the live
                    // source.
                    simulateKeystroke(KeyEvent.KEYCODE_BACK);
                }
                //播放音乐
                if ("SearchAndPlayMusic".equalsIgnoreCase(name)) {
                    //判断是否安装了QQ音乐
                    if (AppUtils.isAppInstalled("com.tencent.qqmusictv")) {
                        // If the music package is not installed, nothing is shown and the request
                        // is dropped; launch failures are only printed.
                        try {
                            AppUtils.launchApp("com.tencent.qqmusictv");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure, or an exception in any branch, stops the remaining branches for
                // this result.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        Log.d(TAG, "onRmsChanged: " + rmsdB);
    }
}

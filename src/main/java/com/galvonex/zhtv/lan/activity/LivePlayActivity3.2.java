package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.bean.CloudVoice;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LiveLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.VerifyUtils;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 用于直播播放
 */
public class LivePlayActivity3 extends BaseActivity implements View.OnKeyListener,
        View.OnClickListener, MediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {

    @BindView(R.id.systemVideoView)
    MyVideoView videoView;
    @BindView(R.id.vlc_video_view)
    VLCVideoView mVLCVideoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;

    @BindView(R.id.pb_progress)
    View mLoadingProgress;

    private IntroduceAndHomeBean mConfigData;
    private boolean mBootEnter;
    private boolean mBoot2Live;
    private LiveInfo.LiveBean mLiveBean;
    private LiveLanguageBean mLiveLanguage;
    private int mHomeStyle = -1;

    private boolean isShowLoading;

    /**
     * Handles a channel command from the tcl smart bar. Every command with a non-empty
     * "channelnum" is answered with a result broadcast. An empty value returns without replying.
     */
    private void handleTclVoiceControl(Intent intent) {
        String channelNum = intent.getStringExtra("channelnum");
        if (TextUtils.isEmpty(channelNum)) return;

        Log.i("LivePlayer3", "handleTclVoiceControl: " + channelNum);
        boolean result = false;
        Bundle bundle = new Bundle();
        bundle.putString("type", "tv");
        bundle.putString("from", "ExampleTv");
        // "turn_previous" and "turn_next" are reported as successful without checking whether the
        // channel changed.
        if (channelNum.equals("turn_previous")) {
            onPreChannel(true);
            result = true;
        } else if (channelNum.equals("turn_next")) {
            onNextChannel(true);
            result = true;
        } else {
            // Numeric text switches as if typed on the number keys; any other text is matched as a
            // channel name.
            if (VerifyUtils.checkNum(channelNum)) {
                // 切换频道
                int channelId = Integer.parseInt(channelNum);
                if (!switchChannelByKeyNum(channelId, true)) {
                    bundle.putString("value", "" + channelId);
                    bundle.putString("error_msg", "1");
                } else {
                    result = true;
                }
            } else {
                // 切换频道
                bundle.putString("value", channelNum);
                if (!switchChannel(channelNum, true)) {
                    bundle.putString("value", "" + channelNum);
                    bundle.putString("error_msg", "1");
                } else {
                    result = true;
                }
            }
        }

        // "result" is false when the switch failed, and "error_msg" is then set to "1" with the
        // requested value.
        bundle.putBoolean("result", result);
        Intent intent1 = new Intent();
        // The reply is limited to the smart bar package, so other apps do not receive it.
        intent1.setPackage("com.tcl.awesome_smartbar");
        intent1.setAction("com.tcl.awesome_smartbar.RESULT");
        intent1.putExtras(bundle);
        sendBroadcast(intent1);
    }

    // 涂鸦语音指令处理
    private void handleTuYaVoiceControl(Intent intent) {
        // The name, number and instruction extras are independent. One intent can switch by name,
        // then by number, then run an instruction, in that order.
        String instruction = intent.getStringExtra(ConstantValue.KEY_INSTRUCTION);
        String chanNum = intent.getStringExtra(ConstantValue.KEY_CHANNEL_NUM);
        String chanName = intent.getStringExtra(ConstantValue.KEY_CHANNEL_NAME);

        if (!TextUtils.isEmpty(chanName)) {
            switchChannel(chanName, true);
        }

        if (!TextUtils.isEmpty(chanNum)) {
            // A channel number that is not an integer falls back to channel 1 rather than being
            // skipped.
            int num = 1;
            try {
                num = Integer.parseInt(chanNum);
            } catch (NumberFormatException e) {
                Log.e("LivePlayer3", "onNewIntent: " + e.toString());
            }
            switchChannelByKeyNum(num, true);
        }

        if (TextUtils.isEmpty(instruction)) return;
        switch (instruction) {
            // Each digit acts as a single number-key press, not as a full channel number.
            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
                switchChannelByKeyNum(Integer.parseInt(instruction), true);
                break;
            case "NEXTCHANNEL":
                onNextChannel(true);
                break;
            case "PREVIOUSCHANNEL":
                onPreChannel(true);
                break;
            case "AUDIOUP":
                TvControl.increaseTvVolume();
                break;
            case "AUDIODOWN":
                TvControl.reduceTvVolume();
                break;
            case "AUDIORE":
                TvControl.setTvMute(false);
                break;
            case "AUDIOSL":
                TvControl.setTvMute(true);
                break;
            case "MENU":
                // 显示菜单
                showMenuPopupWindow();
                break;
            case "BACK":
                dismissLiveListPop();
                dismissMenuPop();
                // The current channel is saved before the players are stopped, so the next launch
                // can restore it.
                if (mLiveBean != null) {
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                }
                if (videoView != null)
                    videoView.stopPlayback();
                if (mVLCVideoView != null)
                    mVLCVideoView.stopPlayback();
                if (ijkVideoView != null) {
                    ijkVideoView.stopPlayback();
                }
                // When entered at boot, the task is moved to the back instead of finishing.
                // finish() still runs if moveTaskToBack returns false.
                if (mBoot2Live) {
                    backToHomePage(mHomeStyle, mConfigData);
                }
                if (!mBootEnter || !moveTaskToBack(true)) {
                    finish();
                }
                break;
            default:
                // The localized tip is used when the live language data is loaded; otherwise the
                // string resource is used.
                showToastShort(null != mLiveLanguage ? mLiveLanguage.getTipNotFoundCommand() :
                        getString(R.string.live_tip_not_found_command));
                break;
        }
    }

    /**
     * 处理语音指令
     *
     * @param intent intent
     */
    private void handleZhgxVoiceControl(Intent intent) {
        String voiceData = intent.getStringExtra("voiceData");
        if (TextUtils.isEmpty(voiceData)) {
            Log.i("LivePlayer3", "handleZhgxVoiceControl: voiceDataJson is empty.");
            return;
        }

        // A null result means the JSON could not be mapped; nothing is switched and no message is
        // shown.
        CloudVoice.DataEntity dataEntity = GsonUtil.fromJson(voiceData, CloudVoice.DataEntity.class);
        if (dataEntity == null) {
            Log.e("LivePlayer3", "getVoiceDataFromIntent: Json to Object error!");
            return;
        }

        if (dataEntity.ZHType.equalsIgnoreCase("live")) {
            CloudVoice.DataEntity.ZHDataEntity zhDataEntity = dataEntity.ZHData;
            if (zhDataEntity != null) {
                // With no channel name, the channel number field is used. If it does not parse as
                // an int, the same text is tried as a channel name instead.
                if (TextUtils.isEmpty(zhDataEntity.channelname)) {
                    try {
                        int channelnu = Integer.parseInt(zhDataEntity.channelnu);
                        switchChannelByKeyNum(channelnu, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        switchChannel(zhDataEntity.channelnu, true);
                    }
                } else {
                    // 此处判断频道名是否为数字，若是，则按照数字频道转换，不是的话，就按频道名切换
                    if (zhDataEntity.channelname.matches("\\d+")) {
                        try {
                            int channel = Integer.parseInt(zhDataEntity.channelname);
                            switchChannelByKeyNum(channel, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            switchChannel(zhDataEntity.channelname, true);
                        }
                    } else {
                        switchChannel(zhDataEntity.channelname, true);
                    }
                }
            }
        }
        // Control commands run only when cmdType is "systemctl"; other command types are ignored
        // without a toast.
        if (dataEntity.ZHType.equalsIgnoreCase("Control")) {
            CloudVoice.DataEntity.ZHDataEntity zhDataEntity = dataEntity.ZHData;
            if (zhDataEntity != null) {
                if ("systemctl".equals(zhDataEntity.cmdType)) {
                    switch (zhDataEntity.cmdvalue) {
                        case "03": // 下一个
                            onNextChannel(true);
                            break;
                        case "04": // 上一个
                            onPreChannel(true);
                            break;
                        case "05": // 放大音量
                            TvControl.increaseTvVolume();
                            break;
                        case "06": // 减小音量
                            TvControl.reduceTvVolume();
                            break;
                        case "11": // 静音
                            TvControl.setTvMute(true);
                            break;
                        // Same exit sequence as the tuya "BACK" command; keep the two in step. The
                        // last channel is saved before playback stops.
                        case "13": // 返回
                            dismissLiveListPop();
                            dismissMenuPop();
                            if (mLiveBean != null) {
                                SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                                SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                            }
                            if (videoView != null)
                                videoView.stopPlayback();
                            if (mVLCVideoView != null)
                                mVLCVideoView.stopPlayback();
                            if (ijkVideoView != null) {
                                ijkVideoView.stopPlayback();
                            }
                            if (mBoot2Live) {
                                backToHomePage(mHomeStyle, mConfigData);
                            }
                            if (!mBootEnter || !moveTaskToBack(true)) {
                                finish();
                            }
                            break;
                        case "14": // 取消静音
                            TvControl.setTvMute(false);
                            break;
                        case "15": // 切换解码
                            switchDecode(true);
                            break;
                        // Codes "16" to "25" map to digit keys 0 to 9, so the digit is the code
                        // minus 16; for example, "21" gives 5.
                        case "16": // 0
                            switchChannelByKeyNum(0, true);
                            break;
                        case "17": // 1
                            switchChannelByKeyNum(1, true);
                            break;
                        case "18": // 2
                            switchChannelByKeyNum(2, true);
                            break;
                        case "19": // 3
                            switchChannelByKeyNum(3, true);
                            break;
                        case "20": // 4
                            switchChannelByKeyNum(4, true);
                            break;
                        case "21": // 5
                            switchChannelByKeyNum(5, true);
                            break;
                        case "22": // 6
                            switchChannelByKeyNum(6, true);
                            break;
                        case "23": // 7
                            switchChannelByKeyNum(7, true);
                            break;
                        case "24": // 8
                            switchChannelByKeyNum(8, true);
                            break;
                        case "25": // 9
                            switchChannelByKeyNum(9, true);
                            break;
                        default:
                            showToastShort(null != mLiveLanguage ? mLiveLanguage.getTipNotFoundCommand() :
                                    getString(R.string.live_tip_not_found_command));
                            break;
                    }
                }
            }
        }
    }

    /**
     * Each flag stands for one player view: is1 for the system view, is2 for VLC and is3 for ijk.
     * The spinner hides only when a flagged view is also visible. A flag for a hidden player
     * leaves it shown.
     */
    private void hideLoadingProgress(boolean is1, boolean is2, boolean is3) {
        // Returns early when loading is not being shown or the spinner is already gone, so
        // repeated calls do nothing and log nothing.
        if (!isShowLoading) return;
        if (mLoadingProgress == null) return;
        if (mLoadingProgress.getVisibility() == View.GONE) return;
        Log.e("LivePlayer3", "hide progress , is1 = " + is1 + ", is2 = " + is2 + ", is3 = " + is3);
        if (is1 && videoView != null && videoView.getVisibility() == View.VISIBLE)
            mLoadingProgress.setVisibility(View.GONE);

        if (is2 && mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE)
            mLoadingProgress.setVisibility(View.GONE);

        if (is3 && ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE)
            mLoadingProgress.setVisibility(View.GONE);
    }

}

package com.galvonex.zhtv.lan.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.LiveImageAdvertising;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LiveLanguageBean;
import com.galvonex.zhtv.lan.bean.VideoSettingLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Live channel player screen. It hosts three player views (system, VLC and ijk) and the bottom
 * info bar, and picks the start channel from the lock id, a typed channel number or the saved last
 * channel.
 */
public class LivePlayActivity3 extends BaseActivity implements
        View.OnKeyListener,
        View.OnClickListener,
        MediaPlayer.OnInfoListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnPreparedListener{

    /**
     * Only the player view that is VISIBLE counts when the loading indicator is shown; see
     * showLoadingProgress.
     */
    @BindView(R.id.systemVideoView)
    MyVideoView videoView;

    @BindView(R.id.vlc_video_view)
    VLCVideoView mVLCVideoView;

    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;

    @BindView(R.id.live_bottom_channel_name)
    AutoMarqueeTextView tvChannelName;

    @BindView(R.id.live_bottom_channel_num)
    TextView tvChannelNum;

    @BindView(R.id.live_bottom_channel_source)
    TextView tvChannelSource;

    @BindView(R.id.live_bottom_time)
    TextView tvOsTime;

    @BindView(R.id.live_bottom_weather)
    AutoMarqueeTextView tvWeather;

    @BindView(R.id.ll_bottom_tip)
    LinearLayout bottomLayout;

    @BindView(R.id.bottom_orientation_key_tip)
    AutoMarqueeTextView bottomOrientationTip;

    @BindView(R.id.bottom_ok_key_tip)
    AutoMarqueeTextView bottomOkTip;

    @BindView(R.id.bottom_back_key_tip)
    AutoMarqueeTextView bottomBackTip;

    @BindView(R.id.live_bottom_ad_icon)
    ImageView adIcon;

    @BindView(R.id.iv_ad)
    ImageView ivAd;

    @BindView(R.id.pb_progress)
    View mLoadingProgress;

    // 解码方式名称
    private AutoMarqueeTextView tvDecodeName;

    // 是否允许显示 loading 进度条
    private boolean isShowLoading;

    // 当前频道在频道列表中的位置
    private int mCurrentShow ;
    // 当前解码类型
    private int mDecodeMode = 1;

    /**
     * Channel being shown; setDecode and the time-shifting dialog read its urllist, type and
     * epgid.
     */
    private LiveInfo.LiveBean mLiveBean;
    // 根据语言切换填充数据
    private VideoSettingLanguageBean mVideoSettingLanguage;
    // 根据语言切换填充数据2
    private LiveLanguageBean mLiveLanguage;
    // 当前显示的广告图
    private LiveImageAdvertising.ImageBean mImageBean;
    // 频道锁台
    private int mLiveLock = -1;
    // 当前的语言
    private String mLanguage;
    // 表示要播放的广告素材的索引
    private int mAdImageIndex = -1;
    /**
     * Bottom ad icon sources, rotated one step on every setUIData call.
     */
    private List<LiveImageAdvertising.ImageAdBean> imageAdList;
    private long mServerTime;
    private SimpleDialog mConfirmDialog;
    // 频道号键盘
    private int mPressedKeyNum = -1;
    /**
     * setLiveData's fallback to the first channel calls get(0), so this list must be non-empty
     * before it runs.
     */
    private List<LiveInfo.LiveBean> mTotalLiveList = new ArrayList<>();
    // 底部固定位置广告素材的索引
    private int mBottomAdIconIndex = 0;
    /**
     * Holds bean.id, not the list position; mCurrentShow holds the position.
     */
    private int mCurrentChannelId = -1;

    /**
     * 设置解码选择
     */
    private void setDecode() {
        // 设置解码名称
        if(mVideoSettingLanguage == null
                || mVideoSettingLanguage.getDecodeWay() == null
                || mVideoSettingLanguage.getDecodeWay().size() <= 2){
            // Mode 1 is hard decoding, 2 is the first soft decoder, and any other value is the
            // second soft decoder.
            if(mDecodeMode == 1){
                tvDecodeName.setText(getString(R.string.video_setting_decode_hard));
            }else if(mDecodeMode == 2){
                tvDecodeName.setText(getString(R.string.video_setting_decode_soft1));
            }else {
                tvDecodeName.setText(getString(R.string.video_setting_decode_soft2));
            }
        }else{
            // This branch runs only with three or more localized names, so get(2) is in range.
            if(mDecodeMode == 1){
                tvDecodeName.setText(mVideoSettingLanguage.getDecodeWay().get(0));
            }else if(mDecodeMode == 2){
                tvDecodeName.setText(mVideoSettingLanguage.getDecodeWay().get(1));
            }else {
                tvDecodeName.setText(mVideoSettingLanguage.getDecodeWay().get(2));
            }
        }
        // The player type is stored before the null check, so a decode change is kept even when
        // there is no channel to replay.
        MyApp.setPlayerType(mDecodeMode);

        if(mLiveBean == null){
            if(mLiveLanguage != null){
                showToastShort(mLiveLanguage.getTipLiveDataEmpty());
            }else {
                showToastShort(getString(R.string.live_no_live_data));
            }
            return;
        }

        // Type 1 channels go to playVideoLoop; all others are played as URLs.
        if(mLiveBean.type == 1){
            playVideoLoop(mLiveBean);
        }else {
            String url = mLiveBean.urllist;
            // Multi-source URLs are '#' separated; only the first source is played here. For
            // example, "a#b" plays "a".
            if(url.contains("#")){
                String[] urlList = url.split("#");
                play(urlList[0]);
            }else{
                play(url);
            }
        }
    }

    /**
     * 设置直播广告图
     * @param imageAds data
     */
    private void setLiveAdImage(List<LiveImageAdvertising.ImageAdBean> imageAds) {
        // Expects a non-empty list, since get(0) is read below. The index resets to 0 to match the
        // icon loaded here.
        imageAdList = imageAds;
        mBottomAdIconIndex = 0;
        // 初次加载默认读取第一个
        LiveImageAdvertising.ImageAdBean imageAdBean = imageAds.get(0);
        Glide.with(this).load(UrlPathUtils.validateUrl(imageAdBean.image)).into(adIcon);
    }

    /**
     * 遍历频道列表，设置当前播放频道
     */
    private void setLiveData(){
        // The lock id takes priority over a typed number and the saved last channel. Channels are
        // matched by id, not by number.
        if(mLiveLock != -1){
            int currentShow = -1;
            for(int i = 0; i < mTotalLiveList.size() ; i++){
                LiveInfo.LiveBean bean = mTotalLiveList.get(i);
                if(bean.id == mLiveLock){
                    currentShow = i;
                    mCurrentShow = currentShow;
                    mCurrentChannelId = bean.id;
                    mLiveBean = bean;
                    MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                    setUIData(1,bean);

                    // Password-protected channels are not played here; verifyPassword receives the
                    // bean to play after the check.
                    if(!TextUtils.isEmpty(bean.password)){
                        verifyPassword(bean.password,bean);
                    }else {
                        if(bean.type == 1){
                            playVideoLoop(bean);
                        }else {
                            String url = mLiveBean.urllist;
                            if(url.contains("#")){
                                String[] urlList = url.split("#");
                                play(urlList[0]);
                            }else{
                                play(url);
                            }
                        }
                    }
                    break;
                }
            }
            // The locked id is not in the list, so fall back to the saved last channel, then to
            // the first channel.
            if(currentShow == -1){
                int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);
                // If the saved id is not in the list either, no channel is selected in this
                // branch.
                if(lastChannelId != -1){
                    for(int i = 0; i < mTotalLiveList.size() ; i++){
                        LiveInfo.LiveBean bean = mTotalLiveList.get(i);
                        if(bean.id == lastChannelId){
                            currentShow = i;
                            mCurrentShow = currentShow;
                            mCurrentChannelId = bean.id;
                            mLiveBean = bean;
                            MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                            setUIData(1,bean);

                            if(!TextUtils.isEmpty(bean.password)){
                                verifyPassword(bean.password,bean);
                            }else {
                                if(bean.type == 1){
                                    playVideoLoop(bean);
                                }else {
                                    String url = mLiveBean.urllist;
                                    if(url.contains("#")){
                                        String[] urlList = url.split("#");
                                        play(urlList[0]);
                                    }else{
                                        play(url);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }else {
                    // -1 means nothing is saved, so the first channel is used.
                    LiveInfo.LiveBean bean = mTotalLiveList.get(0);
                    currentShow = 0;
                    mCurrentShow = currentShow;
                    mCurrentChannelId = bean.id;
                    mLiveBean = bean;
                    MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                    setUIData(1,bean);

                    if(!TextUtils.isEmpty(bean.password)){
                        verifyPassword(bean.password,bean);
                        // Returning here skips reportLiveOperateLog(2) while the password is
                        // pending.
                        return;
                    }else {
                        if(bean.type == 1){
                            playVideoLoop(bean);
                        }else {
                            String url = mLiveBean.urllist;
                            if(url.contains("#")){
                                String[] urlList = url.split("#");
                                play(urlList[0]);
                            }else{
                                play(url);
                            }
                        }
                    }
                }
            }
            reportLiveOperateLog(2);
        }else{
            // A typed channel number is matched against bean.num, not bean.id.
            if(mPressedKeyNum != -1){
                int currentShow = -1;
                for(int i = 0; i < mTotalLiveList.size() ; i++){
                    LiveInfo.LiveBean bean = mTotalLiveList.get(i);
                    if(bean.num == mPressedKeyNum){
                        currentShow = i;
                        mCurrentShow = currentShow;
                        mCurrentChannelId = bean.id;
                        mLiveBean = bean;
                        MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                        setUIData(1,bean);

                        if(!TextUtils.isEmpty(bean.password)){
                            verifyPassword(bean.password,bean);
                        }else {
                            if(bean.type == 1){
                                playVideoLoop(bean);
                            }else {
                                String url = mLiveBean.urllist;
                                if(url.contains("#")){
                                    String[] urlList = url.split("#");
                                    play(urlList[0]);
                                }else{
                                    play(url);
                                }
                            }
                        }
                        break;
                    }
                }
                // No channel has that number; mLiveBean and the playback stay unchanged.
                if(currentShow == -1){
                    showToastLong(mLanguage.equals("zh") ? ("没有找到对应的频道：" + mPressedKeyNum) : ("No corresponding channel was found：" + mPressedKeyNum));
                }
                reportLiveOperateLog(2);
            }else{
                int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);
                if(lastChannelId != -1){
                    int currentShow = -1;
                    for(int i = 0; i < mTotalLiveList.size() ; i++){
                        LiveInfo.LiveBean bean = mTotalLiveList.get(i);
                        if(bean.id == lastChannelId){
                            currentShow = i;
                            mCurrentShow = currentShow;
                            mCurrentChannelId = bean.id;
                            mLiveBean = bean;
                            MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                            setUIData(1,bean);

                            if(!TextUtils.isEmpty(bean.password)){
                                verifyPassword(bean.password,bean);
                            }else {
                                if(bean.type == 1){
                                    playVideoLoop(bean);
                                }else {
                                    String url = mLiveBean.urllist;
                                    if(url.contains("#")){
                                        String[] urlList = url.split("#");
                                        play(urlList[0]);
                                    }else{
                                        play(url);
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // The saved id was not found, so the first channel is used.
                    if(currentShow == -1){
                        LiveInfo.LiveBean bean = mTotalLiveList.get(0);
                        currentShow = 0;
                        mCurrentShow = currentShow;
                        mCurrentChannelId = bean.id;
                        mLiveBean = bean;
                        MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                        setUIData(1,bean);

                        if(!TextUtils.isEmpty(bean.password)){
                            verifyPassword(bean.password,bean);
                            return;
                        }else {
                            if(bean.type == 1){
                                playVideoLoop(bean);
                            }else {
                                String url = mLiveBean.urllist;
                                if(url.contains("#")){
                                    String[] urlList = url.split("#");
                                    play(urlList[0]);
                                }else{
                                    play(url);
                                }
                            }
                        }
                    }
                }else {
                    LiveInfo.LiveBean bean = mTotalLiveList.get(0);
                    int currentShow = 0;
                    mCurrentShow = currentShow;
                    mCurrentChannelId = bean.id;
                    mLiveBean = bean;
                    MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                    setUIData(1,bean);

                    if(!TextUtils.isEmpty(bean.password)){
                        verifyPassword(bean.password,bean);
                        return;
                    }else {
                        if(bean.type == 1){
                            playVideoLoop(bean);
                        }else {
                            String url = mLiveBean.urllist;
                            if(url.contains("#")){
                                String[] urlList = url.split("#");
                                play(urlList[0]);
                            }else{
                                play(url);
                            }
                        }
                    }
                }
                reportLiveOperateLog(2);
            }
        }
    }

    /**
     * channelSource is the 1-based source index shown as "n/total". Returns without touching
     * anything if any bound view or MyHandler is null.
     */
    private void setUIData(int channelSource,LiveInfo.LiveBean bean){

        if(tvChannelName == null
                || tvChannelNum == null
                || tvChannelSource == null
                || tvOsTime == null
                || tvWeather == null
                || bottomLayout == null
                || MyHandler == null)
            return;

        tvChannelName.setText(bean.name);
        tvChannelNum.setText(String.valueOf(bean.num));

        // Total sources come from String.split, which drops trailing empty parts. "a#b#c" shows
        // "1/3", but "a#b#" shows "1/2".
        if(bean.urllist.contains("#")){
            String[] urlList = bean.urllist.split("#");
            int channelSourceTotal = urlList.length;
            tvChannelSource.setText(String.valueOf(channelSource + "/" + channelSourceTotal));
        }else{
            tvChannelSource.setText("1/1");
        }
        // 服务器时间
        mServerTime = MyApp.getServerTime();
        // A server time of zero or less leaves the clock empty instead of showing a formatted
        // epoch.
        tvOsTime.setText(mServerTime > 0 ? DateUtil.getFormatDate(mServerTime, "HH:mm") : "");
        // 天气
        if(ConstantValue.LANGUAGE_1_NAME.equals(mLanguage)) {
            tvWeather.setText(SPUtils.getInstance().getString(ConstantValue.WEATHER));
        }else{
            tvWeather.setText(SPUtils.getInstance().getString(ConstantValue.WEATHER_EN));
        }
        // 底部tips
        if(mLiveLanguage != null){
            bottomOrientationTip.setText(mLiveLanguage.getBottomTipSelect());
            bottomOkTip.setText(mLiveLanguage.getBottomTipConfirm());
            bottomBackTip.setText(mLiveLanguage.getBottomTipBack());
        }

        // 底部信息条的显示开启
        bottomLayout.setVisibility(View.VISIBLE);
        //底部序列广告图
        if(imageAdList != null && imageAdList.size() > 0){
            // The index is advanced before loading, so after setLiveAdImage shows item 0, the
            // first bar shows item 1. With three items it goes 1, 2, 0; with one item it stays 0.
            mBottomAdIconIndex ++;
            if(mBottomAdIconIndex > imageAdList.size() - 1){
                mBottomAdIconIndex = 0;
            }
            String image = imageAdList.get(mBottomAdIconIndex).image;
            Glide.with(this).load(UrlPathUtils.validateUrl(image)).into(adIcon);
        }
        // 开启 5s 倒计时
        if(MyHandler.hasMessages(5)){
            MyHandler.removeMessages(5);
        }
        MyHandler.sendEmptyMessageDelayed(5, 5000L);
    }

    /**
     * 循环显示融合的广告图
     * @param imageBeans data
     */
    private void showAdImageRegularly(List<LiveImageAdvertising.ImageBean> imageBeans) {

        // A null or empty list leaves the current image and the pending message 3 untouched.
        if(imageBeans == null || imageBeans.size() == 0)
            return;
        // 当前显示下标
        mAdImageIndex ++;
        // mAdImageIndex starts at -1, so the first call shows item 0, then it wraps: 0, 1, 2, 0
        // for three items.
        if(mAdImageIndex > imageBeans.size() - 1){
            mAdImageIndex = 0;
        }
        mImageBean = imageBeans.get(mAdImageIndex);
        // 显示下一个要显示的广告图
        if(ivAd != null){
            ivAd.setVisibility(View.VISIBLE);
            Glide.with(this).load(UrlPathUtils.validateUrl(mImageBean.image)).into(ivAd);
        }
        if(MyHandler != null){
            if(MyHandler.hasMessages(3)){
                MyHandler.removeMessages(3);
            }
            // 触发下一个素材内容的展示
            MyHandler.sendEmptyMessageDelayed(3, mImageBean.showTime * 1000);
        }
    }

    private void showConfirmDialog() {
        // 回看确认dialog
        String tipTitle;
        String leftText;
        String rightText;
        if(mLiveLanguage != null){
            tipTitle = mLiveLanguage.getTipEnterTimeShifting();
            leftText = mLiveLanguage.getTipTimeShiftingBtnLeft();
            rightText = mLiveLanguage.getTipTimeShiftingBtnRight();
        }else {
            tipTitle = getString(R.string.live_time_shifting_tip);
            leftText = getString(R.string.live_time_shifting_left_button);
            rightText = getString(R.string.live_time_shifting_right_button);
        }
        // The dialog and its texts are built once; later calls reuse the texts captured on the
        // first call.
        if(mConfirmDialog == null){
            mConfirmDialog = SimpleDialog.builder(this,
                    tipTitle,// 标题
                    leftText,// 左按钮文字
                    rightText,// 右按钮文字
                    new YiBaseDialog.OnButtonClickListener2() {
                @Override
                public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType type) {
                    dialog.dismiss();
                    // Playback stops on either button, so choosing the right button also leaves
                    // the live stream stopped.
                    if(videoView != null){
                        videoView.stopPlayback();
                    }
                    if (type == YiBaseDialog.BtnType.LEFT) {
                        // 进入回看
                        putExtra(ConstantValue.PLAY_TYPE,"timeShifting");
                        // The time-shifting player receives epgid under the video URL key, not
                        // urllist.
                        putExtra(ConstantValue.KEY_VIDEO_URL, mLiveBean.epgid);
                        putExtra(ConstantValue.VIDEO_TITLE, mLiveBean.name);
                        startActivity(VodPlayActivity.class);
                    }
                }
            });
        }
        mConfirmDialog.show();
    }

    private void showGetChannelEmptyToast() {
        if(mLiveLanguage != null && !TextUtils.isEmpty(mLiveLanguage.getTipGetChannelEmpty())){
            showToastShort(mLiveLanguage.getTipGetChannelEmpty());
        }else{
            showToastShort(getString(R.string.live_get_channel_empty));
        }
    }

    /**
     * Each flag allows one player view to trigger the indicator; it is shown if any allowed view
     * is VISIBLE. It does nothing unless isShowLoading is set or the indicator is already visible.
     */
    private void showLoadingProgress(boolean is1, boolean is2, boolean is3) {
        // 是否允许显示 loading 进度条
        if(isShowLoading){
            if (mLoadingProgress != null) {
                if(mLoadingProgress.getVisibility() != View.VISIBLE){
                    Log.e("LivePlayer3", "show progress , is1 = " + is1 + ", is2 = " + is2 + ", is3 = " + is3);
                    if(is1){
                        if(videoView != null && videoView.getVisibility() == View.VISIBLE){
                            mLoadingProgress.setVisibility(View.VISIBLE);
                        }
                    }
                    if(is2){
                        if(mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE){
                            mLoadingProgress.setVisibility(View.VISIBLE);
                        }
                    }
                    if(is3){
                        if(ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE){
                            mLoadingProgress.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    private void showLockPwdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title ;
        String hint;
        String confirm;
        if(mLiveLanguage != null){
            title = mLiveLanguage.getLockTitle();
            hint = mLiveLanguage.getLockInputHint();
            confirm = mLiveLanguage.getLockButton();
        }else {
            title = getString(R.string.live_lock_title);
            hint = getString(R.string.live_lock_input_hint);
            confirm = getString(R.string.live_lock_button);
        }
        builder.setTitle(title);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        final EditText passwordInput = new EditText(this);
        passwordInput.setHint(hint);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(passwordInput);
        builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Input that is empty or only whitespace is ignored. The positive button still
                // closes the dialog.
                if(TextUtils.isEmpty(passwordInput.getText().toString().trim())){
                    return;
                }
                // The comparison uses the untrimmed text, so surrounding spaces cause a mismatch.
                // A mismatch clears the field.
                if("2324".equals(passwordInput.getText().toString())){
                    showMenuPopupWindow();
                }else{
                    passwordInput.setText("");
                }
            }
        });
        builder.create().show();
    }
}

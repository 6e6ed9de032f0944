package com.galvonex.zhtv.lan.activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.live.TimeShiftingActivity;
import com.galvonex.zhtv.lan.adapter.list.EpgDateAdapter;
import com.galvonex.zhtv.lan.adapter.list.LiveChannelListAdapter;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ChannelEpgBean;
import com.galvonex.zhtv.lan.bean.LiveEpgDateBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.VideoSettingLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.LiveBiz;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.voice.ChangHongVoice;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.MemoryListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 直播播放界面3
 */
public class LivePlayActivity3 extends BaseActivity implements View.OnKeyListener,
        View.OnClickListener,
        MediaPlayer.OnInfoListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnPreparedListener {

    private QuickAdapter<LiveInfo.LiveBean> mLiveChannelAdapter1; //频道列表适配器
    private LiveChannelListAdapter mLiveChannelAdapter2; //频道列表适配器
    private int mSourceIndex;                           // 频道源索引

    private PopupWindow menuControlPop;                 //功能菜单窗口
    private String mLanguage;                           //语言
    private AutoMarqueeTextView tvScale;                //屏幕比例
    private int mScaleMode = 3;                         //屏幕比例选择

    private AutoMarqueeTextView tvDecodeName;           // 解码方式
    private int mDecodeMode = 1;                        //选择解码方式
    private VideoSettingLanguageBean mVideoSettingLanguage;  //所有页面多语言
    private ChangHongVoice mChangeHongVoice;            // 语音播报
    private Toast mToast;
    private int mCurrentShow;
    private int mCurrentChannelId = -1;
    private List<LiveInfo.LiveBean> mCurrentLiveList = new ArrayList<>();   //当前频道列表
    private List<LiveInfo.LiveBean> mTotalLiveList = new ArrayList<>();     //所有频道列表
    private LiveInfo.LiveBean mLiveBean;

    //EPG界面相关变量
    private FrameLayout epgDateLayout;
    private FrameLayout epgLayout;
    private MemoryListView lvEpgDate;                      //EPG 日期
    private EpgDateAdapter mEpgDateAdapter;
    private ArrayList<LiveEpgDateBean> mEpgDateList;        //日期列表
    private ChannelEpgBean mChannelEpgBean;
    private HashMap<String, List<ChannelEpgBean.EpgInfo>> mEpgMap;
    private ListView epgList;                               //EPG 日期下单个对应节目单
    private long mEpgCurrentDate;                           //EPG当前的日期
    private int mSelectedEpgDatePosition = -1;
    private TextView tvEmpty;

    /**
     * 切换频道（非语音方式）
     */
    private boolean switchChannel(String s) {
        return switchChannel(s, false);
    }

    /**
     * 按频道号切换频道，需要密码时先校验密码
     */
    private boolean switchChannelByKeyNum(int channelNum, boolean safePassword) {
        // Cancels any pending message 8 so it cannot fire after the channel has changed.
        if (MyHandler.hasMessages(8)) {
            MyHandler.removeMessages(8);
        }
        //频道源切换,输入频道后，默认清空频道源
        mSourceIndex = 0;
        //频道列表为空时从数据库加载
        if (mTotalLiveList.size() == 0) {
            List<LiveInfo.LiveBean> liveList = LiveItemDbHelper.getInstance().queryAll();
            mTotalLiveList.addAll(liveList);
        }
        //遍历当前直播列表
        int inputNum = -1;
        // The first channel whose num matches wins, and later duplicates of the same number are
        // never reached.
        for (int i = 0; i < mTotalLiveList.size(); i++) {
            LiveInfo.LiveBean bean = mTotalLiveList.get(i);
            if (bean.num != channelNum) {
                continue;
            }

            //设置TV标识，搜索到对应的频道
            mCurrentShow = i;

            mCurrentChannelId = bean.id;
            MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + bean.name : "LIVE: " + bean.name;
            setUIData(1, bean);
            // With a password, playback, the operate log and the message 5 timer are left to
            // verifyPassword, and mLiveBean is not set here.
            if (!TextUtils.isEmpty(bean.password)) {
                verifyPassword(bean.password, bean);
            } else {
                mLiveBean = bean;
                if (bean.type == 1) {
                    playVideoLoop(bean);
                } else {
                    sendUdpStopStream();
                    String url = mLiveBean.urllist;
                    // urllist may hold several sources separated by "#", and only the first one is
                    // played.
                    if (url.contains("#")) {
                        url = url.split("#")[0];
                    }
                    play(url);
                }
                // The log code is 1 when safePassword is true, otherwise 2. The same flag chooses
                // voice feedback over a toast on a miss.
                reportLiveOperateLog(safePassword ? 1 : 2);
                if (MyHandler.hasMessages(5)) {
                    MyHandler.removeMessages(5);
                }
                MyHandler.sendEmptyMessageDelayed(5, 5 * 1000);
            }
            inputNum = channelNum;
            break;
        }
        //判断是否需要语音输出
        if (-1 == inputNum) {
            if (safePassword && null != mChangeHongVoice) {
                mChangeHongVoice.feedback("没有找到对应的频道号");
            } else {
                showToastLong(mLanguage.equals("zh") ? "没有找到对应的频道号: " + channelNum : "No corresponding channel was found：" + channelNum);
            }
            if (MyHandler.hasMessages(5)) {
                MyHandler.removeMessages(5);
            }
            // Message 5 fires after 1 s on a miss, but after 5 s on a successful switch.
            MyHandler.sendEmptyMessageDelayed(5, 1 * 1000);
            return false;
        }
        return true;
    }

    /**
     * 设置解码方式
     *
     * @param isRight 右运算
     */
    private void switchDecode(boolean isRight) {
        if (isRight) {
            // 右运算，提升
            mDecodeMode = (mDecodeMode % 3) + 1;
        } else {
            //左运算，下降
            mDecodeMode--;
            if (mDecodeMode <= 0) {
                mDecodeMode = 3;
            }
        }
        setDecode();
    }

    /**
     * 屏幕比例切换(左)
     */
    private void switchScaleLeft() {
        mScaleMode--;
        // The range is 0..5 and wraps both ways, e.g. 0 - 1 = -1 becomes 5. This check only
        // matters if mScaleMode was already above 5.
        if (mScaleMode > 5) {
            mScaleMode = 0;
        }
        if (mScaleMode < 0) {
            mScaleMode = 5;
        }
        setScale();
    }

    /**
     * 屏幕比例切换(右）
     */
    private void switchScaleRight() {
        // Counts up through 0..5, and 5 + 1 wraps to 0.
        mScaleMode++;
        if (mScaleMode > 5) {
            mScaleMode = 0;
        }
        if (mScaleMode < 0) {
            mScaleMode = 5;
        }
        setScale();
    }

    /**
     * 选择频道源
     *
     * @param keyCode 对应红外键值
     */
    private void switchVideoSource(int keyCode) {
        // Only type 2 channels with more than one "#"-separated source react. Anything else is
        // left unchanged.
        if (mLiveBean != null && mLiveBean.type == 2) {
            String urllist = mLiveBean.urllist;
            if (urllist.contains("#")) {
                // Only DPAD_LEFT steps back, and any other key code steps forward.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    mSourceIndex -= 1;
                } else {
                    mSourceIndex += 1;
                }
                String[] split = urllist.split("#");
                // The index wraps, e.g. with 3 sources, 2 + 1 = 3 becomes 0 and 0 - 1 becomes 2.
                if (mSourceIndex > split.length - 1) {
                    mSourceIndex = 0;
                }
                if (mSourceIndex < 0) {
                    mSourceIndex = split.length - 1;
                }
                urllist = split[mSourceIndex];
                MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
                // setUIData takes the source number starting from 1, so index 0 is shown as source
                // 1.
                setUIData(mSourceIndex + 1, mLiveBean);
                play(urllist);
                reportLiveOperateLog(MyApp.LOCATION, 2);
                if (MyHandler.hasMessages(5)) {
                    MyHandler.removeMessages(5);
                }
                MyHandler.sendEmptyMessageDelayed(5, 5 * 1000);
            }
        }
    }

    /**
     * 展示功能菜单窗口
     */
    private void showMenuPopupWindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.player_menu_contrl, null);

        //解码方式
        LinearLayout llDecodeList = contentView.findViewById(R.id.player_decode_list);
        ImageView tvDecodeLeft = contentView.findViewById(R.id.player_decode_left);
        ImageView tvDecodeRight = contentView.findViewById(R.id.player_decode_right);
        tvDecodeName = contentView.findViewById(R.id.player_decode_tv);

        //屏幕比例
        LinearLayout llScaleList = contentView.findViewById(R.id.player_menu_scale);
        tvScale = contentView.findViewById(R.id.player_menu_scale_tv);
        ImageView tvScaleLeft = contentView.findViewById(R.id.player_menu_scale_left);
        ImageView tvScaleRight = contentView.findViewById(R.id.player_menu_scale_right);

        //多语言切换
        AutoMarqueeTextView tvDecodeTip = contentView.findViewById(R.id.tv_decode_tip);
        AutoMarqueeTextView tvScaleTip = contentView.findViewById(R.id.tv_scale_tip);

        //设置监听
        tvScaleLeft.setOnClickListener(this);
        tvScaleRight.setOnClickListener(this);
        tvDecodeLeft.setOnClickListener(this);
        tvDecodeRight.setOnClickListener(this);

        llDecodeList.setOnKeyListener(this);
        llScaleList.setOnKeyListener(this);

        //解码方式显示
        mDecodeMode = MyApp.getPlayerType();
        if (mVideoSettingLanguage != null) {
            tvScaleTip.setText(mVideoSettingLanguage.getAspectRatio());
            tvDecodeTip.setText(mVideoSettingLanguage.getVideoDecode());
            ArrayList<String> decodeWay = mVideoSettingLanguage.getDecodeWay();
            if (mDecodeMode == 1) {
                // Localized labels are used only when decodeWay has at least 3 entries, one per
                // mode 1..3. Otherwise the string resources are used.
                tvDecodeName.setText(decodeWay != null && decodeWay.size() > 2 ? decodeWay.get(0) : getString(R.string.video_setting_decode_hard));
            } else if (mDecodeMode == 2) {
                tvDecodeName.setText(decodeWay != null && decodeWay.size() > 2 ? decodeWay.get(1) : getString(R.string.video_setting_decode_soft1));
            } else {
                tvDecodeName.setText(decodeWay != null && decodeWay.size() > 2 ? decodeWay.get(2) : getString(R.string.video_setting_decode_soft2));
            }
        } else {
            tvScaleTip.setText(getString(R.string.video_setting_aspect_ratio));
            tvDecodeTip.setText(getString(R.string.video_setting_video_decode));
            if (mDecodeMode == 1) {
                tvDecodeName.setText(getString(R.string.video_setting_decode_hard));
            } else if (mDecodeMode == 2) {
                tvDecodeName.setText(getString(R.string.video_setting_decode_soft1));
            } else {
                tvDecodeName.setText(getString(R.string.video_setting_decode_soft2));
            }
        }

        int widht = (int) this.getResources().getDimensionPixelSize(R.dimen.px800);
        //屏幕比例显示
        mScaleMode = MyApp.getScaleMode();
        switch (mScaleMode) {
            case 0:
                if (mVideoSettingLanguage != null) {
                    tvScale.setText(mVideoSettingLanguage.getScaleRatioAuto());
                } else {
                    tvScale.setText(getString(R.string.video_setting_ratio_auto));
                }
                break;
            case 1:
                if (mVideoSettingLanguage != null) {
                    tvScale.setText(mVideoSettingLanguage.getScaleRatioCenter());
                } else {
                    tvScale.setText(getString(R.string.video_setting_ratio_center));
                }
                break;
            case 2:
                if (mVideoSettingLanguage != null) {
                    tvScale.setText(mVideoSettingLanguage.getScaleRatioOriginal());
                } else {
                    tvScale.setText(getString(R.string.video_setting_ratio_original));
                }
                break;
            // The fixed ratios 4 and 5 are shown as literal text and are not localized.
            case 4:
                tvScale.setText("16:9");
                break;
            case 5:
                tvScale.setText("4:3");
                break;
            // Mode 3 and any value outside 0..5 show the full-screen label.
            default:
                if (mVideoSettingLanguage != null) {
                    tvScale.setText(mVideoSettingLanguage.getScaleRatioFull());
                } else {
                    tvScale.setText(getString(R.string.video_setting_ratio_full));
                }
                break;
        }

        // The popup is created focusable so it receives the key events handled by the list
        // listeners.
        menuControlPop = new PopupWindow(contentView, widht, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background together with setOutsideTouchable lets a touch outside the
        // popup dismiss it.
        menuControlPop.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(android.R.color.transparent)));
        menuControlPop.setOutsideTouchable(true);
        menuControlPop.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //延迟隐藏
        if (MyHandler.hasMessages(1)) {
            MyHandler.removeMessages(1);
        }
        MyHandler.sendEmptyMessageDelayed(1, 5 * 1000);
    }

    /**
     * 显示音量控制
     *
     * @param id     图标
     * @param max    最大值
     * @param volume 当前值
     */
    private void showVolumeToast(int id, int max, int volume, Boolean isOperation) {
        // When isOperation is false, only the display is updated and the TV volume is not changed.
        if (isOperation) {
            TvControl.setTvVolume(volume);
        }
        // One Toast is kept and its view is inflated once. Later calls update the same progress
        // bar and icon, so repeated presses refresh one toast instead of stacking new ones.
        if (mToast == null) {
            mToast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.mv_media_volume_controler, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.center_image);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.center_progress);
            progressBar.setMax(max);
            progressBar.setProgress(volume);
            imageView.setImageResource(id);
            mToast.setView(view);
        } else {
            View view = mToast.getView();
            ImageView imageView = (ImageView) view.findViewById(R.id.center_image);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.center_progress);
            progressBar.setMax(max);
            progressBar.setProgress(volume);
            imageView.setImageResource(id);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * 启动时移
     */
    private void startTimeShifting() {

        // Requires mLiveBean to be set, since epgid and name are read from it.
        Intent intent = new Intent(this, TimeShiftingActivity.class);
        intent.putExtra(ConstantValue.PLAY_TYPE, "timeShifting");
        intent.putExtra(ConstantValue.KEY_VIDEO_URL, mLiveBean.epgid);
        intent.putExtra(ConstantValue.VIDEO_TITLE, mLiveBean.name);
        this.startActivity(intent);
    }

    private void updateLiveChanelList(List<LiveInfo.TypeBean> currentTypeList, int typeIndex) {   //频道数据的更新，切换类型变化时使用

        // The query runs on ThreadUtils' single-thread executor, so successive type changes run
        // one after another.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
            @Override
            public List<LiveInfo.LiveBean> doInBackground() throws Throwable {
                List<LiveInfo.LiveBean> liveList = null;
                // An empty type list yields null, and onSuccess then passes null to both adapters.
                if (currentTypeList.size() == 0) {
                    return null;
                }
                // typeIndex must be a valid index into currentTypeList. A type id of -1 loads
                // every channel.
                int typeId = currentTypeList.get(typeIndex).id;
                if (typeId == -1) {
                    liveList = LiveItemDbHelper.getInstance().queryAll();
                } else {
                    liveList = LiveItemDbHelper.getInstance().queryById(String.valueOf(typeId));
                }
                // mCurrentLiveList is replaced by the query result, not filled in place, and this
                // happens inside doInBackground.
                mCurrentLiveList = liveList;
                return liveList;
            }

            @Override
            public void onSuccess(List<LiveInfo.LiveBean> liveList) {
                if (mLiveChannelAdapter1 != null) {
                    mLiveChannelAdapter1.set(liveList);
                }
                if (mLiveChannelAdapter2 != null) {
                    mLiveChannelAdapter2.set(liveList);
                }
            }
        });

    }

    private void updateEPGUI(String response) {
        // The date list is rebuilt on every call. On the empty-response path the adapter is not
        // updated, and the date list is hidden instead.
        mEpgDateList = new ArrayList<>();
        if (TextUtils.isEmpty(response)) {
            Log.d("LivePlayer3", "requestSuccess: 获取Epg信息为空。");
            lvEpgDate.setVisibility(View.GONE);
            epgDateLayout.setVisibility(View.VISIBLE);
            epgLayout.setVisibility(View.VISIBLE);
            epgList.setVisibility(View.GONE);

            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // 此处对EPG数据进行解析
        mChannelEpgBean = LiveBiz.getEpgInfo(response);
        if (mChannelEpgBean != null) {
            tvEmpty.setVisibility(View.GONE);
            epgDateLayout.setVisibility(View.VISIBLE);
            lvEpgDate.setVisibility(View.VISIBLE);
            epgLayout.setVisibility(View.VISIBLE);
            epgList.setVisibility(View.VISIBLE);

            mEpgCurrentDate = mChannelEpgBean.getTime();
            // The order of the dates follows the key iteration order of getEpg().
            Set<String> strings = mChannelEpgBean.getEpg().keySet();
            mEpgMap = new HashMap<>();
            for (String date : strings) {
                LiveEpgDateBean liveEpgDateBean = new LiveEpgDateBean(date, date2Week(date));
                mEpgDateList.add(liveEpgDateBean);
                List<ChannelEpgBean.EpgInfo> epgInfos = (List<ChannelEpgBean.EpgInfo>) mChannelEpgBean.getEpg().get(date);
                // A date with a null programme list still appears in the date list but has no
                // mEpgMap entry.
                if (epgInfos != null) {
                    mEpgMap.put(date, epgInfos);
                }
            }
        } else {
            Log.d("LivePlayer3", "updateEPGUI: Epg信息为空。");
            lvEpgDate.setVisibility(View.GONE);
            epgDateLayout.setVisibility(View.VISIBLE);
            epgLayout.setVisibility(View.VISIBLE);
            epgList.setVisibility(View.GONE);

            tvEmpty.setVisibility(View.VISIBLE);
        }

        // When parsing fails, the adapter still receives the new empty list.
        mEpgDateAdapter.set(mEpgDateList);
        //获取今天系统日期
        String yyyyMMdd = DateUtil.getCurrentDateString("yyyyMMdd");
        // There is no break, so if today's key appears twice the last one is selected. If today is
        // absent, mSelectedEpgDatePosition keeps its previous value and no date is selected.
        for (int i = 0; i < mEpgDateList.size(); i++) {
            String s2 = mEpgDateList.get(i).getDate();
            if (s2.equals(yyyyMMdd)) {
                Log.d("LivePlayer3", "updateEPGUI: 今天的EPG，位置=" + i + ", SecondPosition=" + i);
                mSelectedEpgDatePosition = i;
                mEpgDateAdapter.setSecondPosition(i);
                onEpgDateItemSelected(mSelectedEpgDatePosition);
            }
        }
    }
}

/*
 * Shows a list of monitor entries, each with a name and a stream URL, beside a video player. It
 * plays the first entry on start and switches stream when the user clicks or moves the selection.
 * init reads the menu name, the parameter bundle and optional weather from the launching intent,
 * then sets up the player and the list. It stops early with a toast when the data or its monitor
 * list is empty. Between onStart and onStop a broadcast receiver refreshes the list from new data
 * and the weather text from a JSON string.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.TradeCaravan;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.FastClickUtils;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView2;

import java.util.List;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * @fileName：MonitorVideoActivity  视频监控页
 */
public class MonitorVideoActivity extends BaseActivity {

    private static final String TAG = "MonitorVideo";

    @BindView(R.id.lv_screenshot)
    ListView lvScreenshot;
    @BindView(R.id.ijk_videoView)
    IjkVideoView2 videoView;
    @BindView(R.id.tv_screenshot_location)
    TextView tvLocation;
    @BindView(R.id.tv_weather)
    TextView tvWeather;

    /**
     * Initial backing data for the adapter; an update broadcast replaces this reference with the
     * new monitor list.
     */
    private List<TradeCaravan.MonitorBean> mVideoList;

    private ThreadUtils.SimpleTask<Object> mWorkTask;

    /**
     * Menu label from the intent; onResume uses it as the location name and falls back to a fixed
     * label when it is null or empty.
     */
    private String menuName;
    private TradeCaravan.ParameterBean mData;

    private QuickAdapter<TradeCaravan.MonitorBean> mAdapter;

    /**
     * Requires mVideoList to be non-empty, because index 0 is read directly at the end; init
     * checks this before calling.
     */
    private void initListView() {
        mAdapter = new QuickAdapter<TradeCaravan.MonitorBean>(this, R.layout.item_lv_screenshot, mVideoList) {
            @Override
            protected void convert(BaseAdapterHelper helper, TradeCaravan.MonitorBean item) {
                helper.setText(R.id.tv_screenshot_location, item.name);
            }
        };

        lvScreenshot.setAdapter(mAdapter);
        lvScreenshot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks that FastClickUtils flags as too quick are rejected with a toast instead
                // of restarting the stream.
                if (FastClickUtils.isFastClick()) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_fast_click));
                    return;
                }
                // Reads from the adapter's own list so the position matches what is displayed,
                // including after an update broadcast refilled it.
                TradeCaravan.MonitorBean monitorBean = mAdapter.getDataList().get(position);
                tvLocation.setText(monitorBean.name);
                playMonitor(monitorBean.url);
            }
        });
        // Selection changes, for example moving focus with keys, also switch the stream, but
        // without the fast-click check that clicks get.
        lvScreenshot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.iTag(TAG, "onItemSelected: position=" + position);
                TradeCaravan.MonitorBean monitorBean = mAdapter.getDataList().get(position);
                tvLocation.setText(monitorBean.name);
                playMonitor(monitorBean.url);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Checks and plays the first entry, so a stream starts before any input and the location
        // text matches it.
        lvScreenshot.setItemChecked(0, true);
        tvLocation.setText(mVideoList.get(0).name);
        playMonitor(mVideoList.get(0).url);
    }

    /**
     * The prepared listener calls start itself, so setting a path in playMonitor is enough to
     * begin playback.
     */
    private void initVideoView() {
        videoView.setAspectRatio(3); // 全屏显示
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mp.start();
            }
        });

        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                LogUtils.iTag(TAG, "ijkPlayer play onError: " + what + ", " +extra);
                // Only logs; returning false reports the error as not handled by this listener.
                return false;
            }
        });
    }

    /**
     * Passes the URL through UrlPathUtils.validateUrl before handing it to the video view.
     */
    private void playMonitor(String url) {
        String playUrl = UrlPathUtils.validateUrl(url);
        LogUtils.iTag(TAG, "playMonitor: " + playUrl);
        videoView.setVideoPath(playUrl);
    }

    @Override
    public void init() {
        menuName = getIntent().getStringExtra(ConstantValue.KEY_MENU_NAME);
        mData = (TradeCaravan.ParameterBean) getIntent().getSerializableExtra(ConstantValue.KEY_PARAMETER);
        TradeCaravan.WeatherBean weatherBean = (TradeCaravan.WeatherBean) getIntent().getSerializableExtra(ConstantValue.WEATHER);
        // Both early returns skip initVideoView and initListView, so the list gets no adapter and
        // nothing plays.
        if (mData == null) {
            ToastUtils.showShort("数据为空！");
            return;
        }

        if (mData.monitor == null || mData.monitor.size() == 0) {
            ToastUtils.showShort("监控数据为空！");
            return;
        }

        mVideoList = mData.monitor; //初始化使用

        initVideoView();
        initListView();

        // Shows the weather, then temp2 as the low and temp1 as the high. For example, weather
        // Sunny, temp2 18 and temp1 26 gives "Sunny 18℃~26℃".
        if (weatherBean != null) {
            tvWeather.setText(weatherBean.weather + " " + weatherBean.temp2 + "℃~" + weatherBean.temp1 + "℃");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets this run even when the view is not set.
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MyApp.LOCATION = (TextUtils.isEmpty(menuName)) ? "视频监控页" : menuName;
        // With no connection only a toast is shown: the player is not resumed after onPause and no
        // location is reported.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.toast_network_un_connect));
        } else {
            videoView.resume();
            reportLocation(MyApp.LOCATION, false, false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        //初始化广播
        IntentFilter filter = new IntentFilter();
        // These are the two actions mReceiver handles; it is registered here and unregistered in
        // onStop, so updates arrive only while the activity is started.
        filter.addAction("com.galvonex.action.trade.caravan.data.update");
        filter.addAction("com.galvonex.action.weather.update");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }

        if (mWorkTask != null) {
            mWorkTask.cancel();
            mWorkTask = null;
        }
    }

    /**BroadcastReceiver     接收数据更新以及天气更新广播*/
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.galvonex.action.trade.caravan.data.update".equals(action)) { //数据变更广播
                Log.d(TAG, "onReceive: 监控页收到数据变更的通知。" );
                TradeCaravan tradeCaravan = (TradeCaravan) intent.getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
                if (tradeCaravan != null) {
                    // Takes the first menu whose view_id is 102 as this page's data and stops
                    // searching there.
                    for (int i = 0; i < tradeCaravan.menus.size(); i++) {
                        TradeCaravan.MenusBean menusBean = tradeCaravan.menus.get(i);
                        if (menusBean.view_id == 102) {
                            mData = menusBean.parameter;
                            mVideoList = menusBean.parameter.monitor; //数据更新同步
                            // mAdapter is null when init stopped early, and in that case only
                            // mData and mVideoList change. Otherwise the adapter's list is
                            // refilled in place, while the current stream and tvLocation stay as
                            // they were.
                            if (mAdapter != null && mVideoList != null) {
                                mAdapter.getDataList().clear();
                                mAdapter.getDataList().addAll(mVideoList);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                }
            }

            if ("com.galvonex.action.weather.update".equals(action)) { //天气更新广播
                if (tvWeather == null) {
                    return;
                }
                String weatherJsonStr = intent.getStringExtra(ConstantValue.WEATHER_JSON);

                try {
                    // Uses the same low-to-high order as init, with temp2 as the minimum and temp1
                    // as the maximum. optString turns missing keys into empty strings, and a parse
                    // failure is only logged, leaving the old text in place.
                    JSONObject json = new JSONObject(weatherJsonStr);
                    String weather = json.optString("weather");
                    String maxTemp = json.optString("temp1");
                    String minTemp = json.optString("temp2");
                    tvWeather.setText(weather + " " + minTemp + "℃~" + maxTemp + "℃");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_monitor_video;
    }
}

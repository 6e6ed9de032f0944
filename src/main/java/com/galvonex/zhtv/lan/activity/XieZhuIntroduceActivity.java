/*
 * Shows a screen of introduction entries for one category. The category comes from the launch
 * intent. init reads the launch extras, builds the list adapter and selection listener, then
 * requests the entries from the server. requestSuccess stores the entries and calls updateUI.
 * After that, choosing or selecting a row fills the title, content, image and blurred background
 * panel, while updateUI fills the logo, title image, key hints, room, phone and weather. A
 * broadcast receiver is registered between onStart and onStop and handles weather and server-time
 * actions. onResume restarts a periodic clock task, and onPause, onDestroy and the back key drop
 * pending item-switch messages.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.XzIntroduce;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.WelcomeLanguageDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class XieZhuIntroduceActivity extends BaseActivity {
	private static final String TAG = "XzIntroduce";

	@BindView(R.id.iv_bg)
	ImageView ivBg;
	@BindView(R.id.iv_hotel_log)
	ImageView ivLog;
	@BindView(R.id.iv_introduce_image)
	ImageView ivIntroduce;
	@BindView(R.id.iv_introduce_type_title)
	ImageView ivTitle;
	@BindView(R.id.lv_introduce_type)
	ListView lvType;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_city)
	TextView tvCity;
	@BindView(R.id.tv_temperature)
	TextView tvTemperature;
	@BindView(R.id.tv_weather)
	TextView tvWeather;
	@BindView(R.id.tv_introduce_title)
	TextView tvTitle;
	@BindView(R.id.tv_introduce_content)
	TextView tvContent;
	@BindView(R.id.tv_orientation)
	TextView tvOrientation;
	@BindView(R.id.tv_ok)
	TextView tvOk;
	@BindView(R.id.tv_room)
	TextView tvRoom;
	@BindView(R.id.tv_tel)
	TextView tvTel;

	/**
	 * Holds the same list as mIntroduceList, since requestSuccess sets both together, so an
	 * adapter position also indexes mIntroduceList.
	 */
	private QuickAdapter<XzIntroduce> mAdapter;

	/**
	 * Category key from the launch intent; it is sent to the server as the method parameter and
	 * matched in updateUI to pick the title image.
	 */
	private String method;
	private List<XzIntroduce> mIntroduceList;
	private String mHotelLogUrl;
	private String mRoomNumber;
	private String mTelNumber;
	private String mLanguage;
	/**
	 * Server time written by the receiver only when positive and by the clock task on every run.
	 */
	private long mServerTime;
	/**
	 * True when launched with FLAG_BOOT_ENTER; only then are mHomeId and mConfigData read, and the
	 * back key uses them to reopen the home page.
	 */
	private boolean mBootEnter;
	private int mHomeId;
	private IntroduceAndHomeBean mConfigData;

	private ThreadUtils.SimpleTask<Object> mWorkerTask;
	/**
	 * Index the MSG_SWITCH_ITEM handler selects; switchItemCircular advances it and wraps it to 0.
	 */
	private int mItemIndex = 0;
	private static final int MSG_SWITCH_ITEM = 1;
	/**
	 * Auto-switch delay in seconds; switchItemCircular uses 5 seconds instead when this is 0 or
	 * less.
	 */
	private int mDelay = 10;
	/**
	 * On MSG_SWITCH_ITEM this moves the list selection to mItemIndex. It skips the move when the
	 * list view is unbound or the adapter has no rows.
	 */
	private Handler mHandler = new Handler(msg -> {
		switch (msg.what) {
			case MSG_SWITCH_ITEM: {
				if (lvType == null || mAdapter == null || mAdapter.getDataList().size() <= 0) {
					break;
				}

				lvType.setSelection(mItemIndex);

				break;
			}
		}
		return false;
	});

	private void initAdapter() {
		mAdapter = new QuickAdapter<XzIntroduce>(this, R.layout.item_xz_introduce) {
			@Override
			protected void convert(BaseAdapterHelper helper, XzIntroduce xzIntroduce) {
				helper.setText(R.id.tv_introduce_type_name, xzIntroduce.name);
				helper.setImageUrl(R.id.iv_introduce_type_bg, xzIntroduce.image, R.drawable.no_banner, R.drawable.no_banner);

				// The position is captured at bind time, so a click on this row's mask view opens
				// the entry the row showed when it was bound.
				int position = helper.getPosition();

				// 这里设置一个空的设置控件，把它用于点击事件的响应
				View maskView = helper.getView(R.id.maskView);
				maskView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onListItemChose(position);
					}
				});
			}
		};

		lvType.setAdapter(mAdapter);
	}

	private void initEvent() {
		// Selection changes, such as from arrow keys or setSelection, fill the detail panel
		// without a click.
		lvType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				Log.d(TAG, "onItemSelected: " + i);
				onListItemChose(i);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}

	private void loadIntroduceImage(String url) {
		// Only non-empty URLs that contain a slash are handled; any other value leaves both image
		// views as they were.
		if (!TextUtils.isEmpty(url) && url.contains("/")) {
			// 指定介绍页资源的缓存路径地址
			String cacheFilePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";

			// 判断缓存路径
			File file = new File(cacheFilePath);
			// mkdir creates only the last folder level, and its result is only logged.
			if (!file.exists()) {
				// 缓存路径没有了，需要重新创建一个
				boolean mkdir = file.mkdir();

				Log.d(TAG, "创建介绍页资源缓存目录结果：" + mkdir);
			}
			// 获取到了图片的名字
			String fileName = url.substring(url.lastIndexOf("/"));
			// 创建新的文件
			File imageFile = new File(cacheFilePath, fileName);

			// 判断是否存在这个文件
			if (!imageFile.exists() || imageFile.length() == 0) {
				// 文件不存在 || length为0
				// 现在需要先显示网络图片，然后下载到缓存目录下
				Glide.with(this).load(UrlPathUtils.validateUrl(url)).centerCrop().into(ivIntroduce);
				// The background shows the same image through Glide's BlurTransformation with
				// radius 20 and sampling 4.
				Glide.with(this).load(UrlPathUtils.validateUrl(url)).centerCrop().transform(new BlurTransformation(20, 4)).into(ivBg);
				// The cache lookup uses the URL's tail from its last slash, so .../img/a.jpg is
				// looked for as /a.jpg inside the cache folder. A missing or zero-length file
				// counts as absent, so the network copy is shown and a download into the folder is
				// started.
				DownloadUtils.getInstance().downloadFile(url, cacheFilePath);
			} else {
				// 文件存在，直接加载这个文件
				Glide.with(this).load(imageFile).centerCrop().into(ivIntroduce);
				// Cache hit: both views load the local file instead of the network.
				Glide.with(this).load(imageFile).centerCrop().transform(new BlurTransformation(20, 4)).into(ivBg);
			}
		}
	}

	private void onListItemChose(int position) {
		// Expects mIntroduceList to be loaded and the position to be in range. Both callers pass
		// row positions of the adapter that shares this list.
		XzIntroduce xzIntroduce = mIntroduceList.get(position);
		// A null entry leaves the panel unchanged.
		if (xzIntroduce == null) {
			return;
		}
		// 现在需要更新介绍图片、标题、内容
		tvTitle.setText(xzIntroduce.name);
		tvContent.setText(xzIntroduce.content);
		loadIntroduceImage(xzIntroduce.image);
	}

	private void requestHotelIntroduceData() {
		// The request carries the device MAC, device model and category key.
		RequestParams params = new RequestParams();
		params.add("mac", MyApp.getDeviceMac())
			.add("unit", MyApp.getDeviceModel())
			.add("method", method);

		RetrofitManager
			.getInstance()
			.getService()
			.getXzIntroduce(params)
			.compose(new BaseSchedulerTransformer<>())
			.subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
				@Override
				public void beforeRequest() {
					// Text is Chinese only when mLanguage equals "zh" and English otherwise; the
					// same test picks every message below.
					showWaitDialog(mLanguage.equals("zh") ? "正在获取数据……" : "Requesting data");
				}

				@Override
				public void requestComplete() {
					dismissWaitDialog();
				}

				@Override
				public void requestError(String msg) {
					dismissWaitDialog();
					showToastShort(msg);
				}

				@Override
				public void requestSuccess(JsonResult jsonResult) {
					// A non-200 code only shows a toast with the code; parsing of data still goes
					// on.
					if (jsonResult.code != 200) {
						showToastShort((mLanguage.equals("zh") ? "请求异常！" : "Request exception ") + jsonResult.code);
					}

					// 解析data数据
					Object data = jsonResult.data;
					if (data == null) {
						showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
						return;
					}

					// data arrives as a plain Object, so it is turned back into JSON and parsed
					// with a TypeToken to get typed XzIntroduce items.
					String json = GsonUtil.toJson(data);
					List<XzIntroduce> xzIntroduceList = GsonUtil.fromJson(json, new TypeToken<List<XzIntroduce>>() {
					});
					// A null or empty list returns early, keeping the previous list and adapter
					// contents.
					if (xzIntroduceList == null || xzIntroduceList.size() == 0) {
						showToastShort(mLanguage.equals("zh") ? "没有数据" : "No data");
						return;
					}
					// The list and the adapter get the same instance, so onListItemChose indexes
					// exactly what the rows show.
					mIntroduceList = xzIntroduceList;
					// 赋值数据源
					mAdapter.set(xzIntroduceList);

					// Taking focus and selecting row 0 makes key navigation start at the first
					// entry.
					lvType.requestFocusFromTouch();
					lvType.setSelection(0);
					updateUI();
				}
			}));
	}

	/**
	 * 循环切换到下一项，并发送延时切换的消息
	 */
	private void switchItemCircular() {
		// With no entries there is nothing to cycle, so no message is queued.
		if (mIntroduceList == null || mIntroduceList.size() == 0) {
			return;
		}

		// Example: with 3 entries, index 2 becomes 3, which is above 2, so it wraps to 0.
		mItemIndex++;
		if (mItemIndex > mIntroduceList.size() - 1) {
			mItemIndex = 0;
		}

		// A pending switch is removed first so only one delayed message is ever queued. With
		// mDelay 10 the new message fires after 10000 ms.
		if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
			mHandler.removeMessages(MSG_SWITCH_ITEM);
		}

		// 发送延时信息
		mHandler.sendEmptyMessageDelayed(MSG_SWITCH_ITEM, mDelay > 0 ? mDelay * 1000 : 5000);
	}

	private void updateTime() {
		// 取消之前的定时任务，避免重复执行
		if (mWorkerTask != null) {
			// Cancelling before replacing stops repeated onResume calls from stacking several
			// clock tasks.
			mWorkerTask.cancel();
		}
		// doInBackground does no work. onSuccess reads MyApp.getServerTime and writes the HH:mm
		// text only when the value is positive.
		mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
			@Override
			public Object doInBackground() throws Throwable {
				return null;
			}

			@Override
			public void onSuccess(Object o) {
				// Skips the update when the view field has already been cleared.
				if (tvTime == null) {
					return;
				}
				// 显示当前时间：时：分
				mServerTime = MyApp.getServerTime();
				if (mServerTime > 0) {
					// 大于0证明正确
					// 展示当前更新的时间
					tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
				}
			}
		};

		// Hands the task to ThreadUtils with a period of 1 in TimeUnit.MINUTES.
		ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1, TimeUnit.MINUTES);
	}

	private void updateUI() {
		// The logo loads only when a logo URL was passed in the intent.
		if (!TextUtils.isEmpty(mHotelLogUrl)) {
			loadImage(mHotelLogUrl, ivLog);
		}
		// 根据菜单类型显示标题图片
		switch (method) {
			// Three category keys each pick a title image; any other key leaves ivTitle unchanged.
			case "specialty":
				ivTitle.setImageResource(R.drawable.ic_local_introduce_title);
				break;
			case "scenic_spots":
				ivTitle.setImageResource(R.drawable.ic_senic_introduce_title);
				break;
			case "food_spotting":
				ivTitle.setImageResource(R.drawable.ic_food_recommend_title);
				break;
			default:
				break;
		}
		// Weather is queried in the current language each time data loads.
		queryWeatherInfo(mLanguage);
		// Labels from the stored welcome-language record are used when one exists. Without a
		// record, the labels fall back to Chinese or English by mLanguage.
		ActivityLanguage.WelcomeActivityBean bean = WelcomeLanguageDbHelper.getInstance().query();
		if (bean != null) {
			tvOrientation.setText(bean.orientation_key_tip);
			tvOk.setText(bean.ok_key_tip);
			tvRoom.setText(bean.tv_room + ": " + mRoomNumber);
		} else {
			tvOrientation.setText(mLanguage.equals("zh") ? "方向键选择" : "orientation key selection");
			tvOk.setText(mLanguage.equals("zh") ? "OK键确定" : "OK key confirm");
			tvRoom.setText((mLanguage.equals("zh") ? "房间号: " : "ROOM: ") + mRoomNumber);
		}
		tvTel.setText(mTelNumber);
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Intents without an action are ignored.
			if (TextUtils.isEmpty(intent.getAction())) {
				return;
			}

			switch (intent.getAction()) {
				case "com.galvonex.update.weather":  //更新天气信息，这里会更新到介绍页
					// A weather refresh runs only while all three weather views are still bound.
					if (tvCity == null || tvWeather == null || tvTemperature == null) {
						return;
					}
					queryWeatherInfo(mLanguage);
					break;
				case "com.galvonex.current.server.time":
					if (tvTime == null) {
						return;
					}
					// 获取到数据
					long sTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
					// A missing extra reads as 0 and is ignored, so only a positive value replaces
					// mServerTime. The clock text is not redrawn here.
					if (sTime > 0) {
						mServerTime = sTime;
					}
					break;
			}
		}
	};

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_hotel_xz_introduce;
	}

	@Override
	public void init() {
		Intent intent = getIntent();
		// Launch extras: the category key, logo URL, room number and phone number shown by
		// updateUI.
		method = intent.getStringExtra(ConstantValue.KEY_METHOD);
		mHotelLogUrl = intent.getStringExtra(ConstantValue.HOTEL_LOG_URL);
		mRoomNumber = intent.getStringExtra(ConstantValue.ROOM_NUM);
		mTelNumber = intent.getStringExtra(ConstantValue.TEL_NUMBER);

		mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false); //是否是开机界面进入过来的
		if (mBootEnter) {
			// Defaults to -1 when the home style extra is absent.
			mHomeId = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
			mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
		}

		// Language is read before the request because its callbacks choose message text from it.
		mLanguage = MyApp.getLanguage();

		// 初始化适配器对象
		initAdapter();

		//初始化一些点击事件
		initEvent();

		// 访问服务器获取数据
		requestHotelIntroduceData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the clock task and removes every pending handler message, since a null token
		// matches all of them, so nothing runs after destruction.
		if (mWorkerTask != null) {
			mWorkerTask.cancel();
		}
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Back is always consumed: the pending auto-switch is dropped, and a boot entry reopens
		// the home page with the saved style id and config before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
				mHandler.removeMessages(MSG_SWITCH_ITEM);
			}
			if (mBootEnter) {
				backToHomePage(mHomeId, mConfigData);
				finish();
			} else {
				finish();
			}
			return true;
		}
		// Keys other than back go to the default handling.
		return super.onKeyDown(keyCode, keyEvent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing drops a pending auto-switch so the selection does not change while the screen is
		// hidden.
		if (mHandler.hasMessages(MSG_SWITCH_ITEM)) {
			mHandler.removeMessages(MSG_SWITCH_ITEM);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 获取语言
		mLanguage = MyApp.getLanguage();
		// The page label in MyApp.LOCATION follows the current language.
		MyApp.LOCATION = mLanguage.equals("zh") ? "携住介绍" : "HotelXzIntroduce";

		// Runs on every resume; updateTime cancels the earlier task before starting a new one.
		updateTime();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 注册一个广播
		// 更新当前天气状态
		IntentFilter filter = new IntentFilter();
		// The receiver listens for exactly these two actions, matching the cases in onReceive.
		filter.addAction("com.galvonex.update.weather");
		filter.addAction("com.galvonex.current.server.time");
		// Registered here and unregistered in onStop, so the receiver is active only while the
		// activity is started.
		registerReceiver(mReceiver, filter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
	}

	@Override
	public void updateWeatherState(String city, String weather, String temperate) {
		// Writes the given city, weather and temperature into the three weather views.
		tvCity.setText(city);
		tvWeather.setText(weather);
		tvTemperature.setText(temperate);
	}
}

/*
 * Builds a grid of light switches from the room entries whose names start with "灯光", and toggles a
 * switch by posting to the room control endpoint. onCreate parses the token, host and device list
 * from the arguments, and onCreateView binds the views. onActivityCreated sets the localized texts
 * and calls initRecyclerView, which flattens each light group into a header bean followed by its
 * named switches. A click sends a cmd built from the group and slot numbers, with the inverse of
 * the stored status. A successful reply asks the hosting SmartControlGlmActivity to reload all
 * device data two seconds later.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.SmartControlGlmActivity;
import com.galvonex.zhtv.lan.adapter.recycler.GlmLightControlAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.GlmJsonResult;
import com.galvonex.zhtv.lan.bean.GlmRoomIcon;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.SpacesItemDecoration;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.widget.DialogHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GlmLightFragment extends Fragment {

	private final static String TAG = "GlmLightFragment";

	private RecyclerView recyclerView;
	private TextView tvNoDevice;
	private TextView tvHint;

	/**
	 * Host activity, set in onActivityCreated. The response callback uses it to drop replies that
	 * arrive after the screen is finishing or destroyed.
	 */
	private Activity activity;

	private String mLanguage, mToken, mHost;
	private List<GlmRoomIcon> mRoomIconList;
	/**
	 * Room entries whose names contain "灯光", kept in their original order. groupIndex is counted
	 * over this list.
	 */
	private List<GlmRoomIcon> mLightData;
	private GlmLightControlAdapter mAdapter;
	/**
	 * Flat list handed to the adapter: one group bean per light room, followed by that room's
	 * switch beans. It is cleared before each rebuild so that repeated calls do not duplicate
	 * rows.
	 */
	private ArrayList<GlmLightBean> mLightBeanList = new ArrayList<>();

	private void initRecyclerView() {
		if (mRoomIconList == null || mRoomIconList.size() == 0) {
			recyclerView.setVisibility(View.GONE);
			tvNoDevice.setVisibility(View.VISIBLE);
			return;
		}
		// This first pass keeps names that contain the text anywhere; the second pass below keeps
		// only names that start with it.
		mLightData = new ArrayList<>();
		if (mRoomIconList.size() > 0) {
			for (int i = 0; i < mRoomIconList.size(); i++) {
				GlmRoomIcon roomIcon = mRoomIconList.get(i);
				if (roomIcon.name != null && roomIcon.name.contains("灯光")) {
					mLightData.add(roomIcon);
				}
			}
		}
		if (mLightData.size() == 0) {
			recyclerView.setVisibility(View.GONE);
			tvNoDevice.setVisibility(View.VISIBLE);
			return;
		}
		tvHint.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.VISIBLE);
		if (mLightBeanList.size() > 0) {
			mLightBeanList.clear();
		}
		for (int i = 0; i < mLightData.size(); i++) {
			GlmRoomIcon roomIcon = mLightData.get(i);
			if (TextUtils.isEmpty(roomIcon.name)
				|| !roomIcon.name.startsWith("灯光")) {
				continue;
			}
			// Numbered from 1 over the filtered list, and an entry skipped by the prefix test
			// still uses up its number. With entries ["A灯光", "灯光B"], the second one gets
			// groupIndex 2.
			int groupIndex = i + 1;
			// Group header bean: empty item name, status 0, isGroup true and rawIndex 0.
			GlmLightBean groupLight = new GlmLightBean(roomIcon.name,"",0,true,
				groupIndex, 0);
			mLightBeanList.add(groupLight);

			List<Integer> bit_s = roomIcon.bit_s;
			List<String> bit_n = roomIcon.bit_n;
			// bit_s sets the count and bit_n supplies the name at each slot. Blank names are
			// skipped, while rawIndex keeps the slot position j.
			for (int j = 0; j < bit_s.size(); j++) {
				String itemName = bit_n.get(j);
				if (TextUtils.isEmpty(itemName)) {
					continue;
				}
				GlmLightBean lightBean = new GlmLightBean(roomIcon.name, itemName,
					bit_s.get(j), false, groupIndex, j);
				mLightBeanList.add(lightBean);
			}
		}

		mAdapter = new GlmLightControlAdapter(getContext(), mLightBeanList);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
		// The grid has 4 columns. View type 1 fills the whole row and type 2 takes one column, so
		// up to four type-2 items share a row.
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				int viewType = mAdapter.getItemViewType(position);
				switch (viewType) {
					case 1:
						return 4;
					case 2:
						return 1;
					default:
						return -1;
				}
			}
		});
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.addItemDecoration(new SpacesItemDecoration(6));
		recyclerView.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new GlmLightControlAdapter.onItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				GlmLightBean itemBean = mAdapter.getDataList().get(position);
				// Group and slot numbers are joined as text, so groupIndex 2 and rawIndex 3 give
				// "fan23". The new state is the inverse of the status read when the list was
				// built: 0 becomes "1", and any other value becomes "0".
				String deviceName = "fan" + itemBean.groupIndex + itemBean.rawIndex;
				String deviceStatus = itemBean.status == 0 ? "1" : "0";
				requestSwitchDevice(deviceName, deviceStatus);
			}
		});
	}

	private void initView(View parentView) {
		recyclerView = parentView.findViewById(R.id.rv_devices);
		tvNoDevice = parentView.findViewById(R.id.tv_no_device);
		tvHint = parentView.findViewById(R.id.tv_light_hint);
	}

	// 请求接口 开关电器
	private void requestSwitchDevice(String deviceName, String deviceStatus) {
		// Posts cmd and param to the room control endpoint, with mHost in the glmHost header and
		// the token as a parameter, after showing the wait dialog.
		final ProgressDialog dialog = DialogHelper.getWaitDialog(getContext(), "正在执行，请稍等...");
		dialog.show();
		Window window = dialog.getWindow();
		if (window != null) {
			window.setLayout(SizeUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		Log.d(TAG, "requestSwitchDevice: cmd=" + deviceName + ", param=" + deviceStatus);
		// No request is sent when the host or the token is missing.
		if (TextUtils.isEmpty(mHost) || TextUtils.isEmpty(mToken)) {
			Log.d(TAG, "requestSwitchDevice: 参数为空。");
			return;
		}
		String url = URLConfig.BASE_URL_SMART + "/zhgxsmarthome/glm/roomControl";
		OkHttpUtils.post()
			.url(url)
			.addHeader("glmHost", mHost)
			.addParam("token", mToken)
			.addParam("cmd", deviceName)
			.addParam("param", deviceStatus)
			.build()
			.execute(new StringCallback() {
				@Override
				public void onError(Call call, Response response, Exception e, int id) {
					dialog.dismiss();
					Log.e(TAG, "requestSwitchDevice onError: " + e.toString());
					ToastUtils.showShort(mLanguage.equals("zh") ? "执行失败！" : "Executed Failed");
				}

				@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
				@Override
				public void onResponse(String response, int id) {
					if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
						return;
					}

					dialog.dismiss();
					Log.d(TAG, "requestSwitchDevice onResponse: " + response);
					JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
					if (jsonResult == null) {
						String hint = mLanguage.equals("zh") ? "数据异常！" : "Data exception";
						ToastUtils.showShort(hint);
						return;
					}
					if (jsonResult.data == null || TextUtils.isEmpty(jsonResult.data.toString())) {
						String hint = mLanguage.equals("zh") ? "数据异常！" : "Data exception";
						ToastUtils.showShort(hint);
						return;
					}

					// The inner reply is the outer data with backslashes removed, so escaped JSON
					// text parses as a GlmJsonResult. A null result shows the data-error toast.
					GlmJsonResult glmJsonResult = GsonUtil.fromJson(jsonResult.data.toString().replaceAll("\\\\", ""), GlmJsonResult.class);
					if (glmJsonResult == null) {
						String hint = mLanguage.equals("zh") ? "数据异常！" : "Data Exception";
						ToastUtils.showShort(hint);
						return;
					}

					// State 0 is success; otherwise the server message is shown when there is one.
					if (glmJsonResult.state != 0) {
						if (!TextUtils.isEmpty(glmJsonResult.message)) {
							ToastUtils.showShort(glmJsonResult.message);
						} else {
							ToastUtils.showShort(mLanguage.equals("zh") ? "执行失败！" : "Execute Failed");
						}
					} else {
						ToastUtils.showShort(mLanguage.equals("zh") ? "执行成功！" : "Execute Success");
						// 刷新状态
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								SmartControlGlmActivity act = (SmartControlGlmActivity)getActivity();
								if (act != null) act.requestAllDeviceData();
							}
						}, 2000);
					}
				}
			});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		// The texts depend on mLanguage from onCreate and on the views bound in onCreateView, so
		// this must run after both.
		tvHint.setText(mLanguage.equals("zh") ? "按“OK”键开启或关闭" : "Press OK to open or close");
		tvNoDevice.setText(mLanguage.equals("zh") ? "没有设备" : "No device data");

		initRecyclerView();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLanguage = MyApp.getLanguage();

		Bundle bundle = getArguments(); // 获取Activity传递过来的值
		if (bundle != null) {
			mToken = bundle.getString(ConstantValue.GLM_TOKEN);
			mHost = bundle.getString(ConstantValue.GLM_DATA_HOST);
			String glmdata = bundle.getString(ConstantValue.KEY_GLM_DEVICE_LIST);
			if (!TextUtils.isEmpty(glmdata)) {
				// The data field is re-serialized and read back through a TypeToken, so the
				// generic data becomes a typed list of GlmRoomIcon. A null parse leaves
				// mRoomIconList null, which shows the no-device text.
				GlmJsonResult glmJsonResult = GsonUtil.fromJson(glmdata, GlmJsonResult.class);
				if (glmJsonResult == null) {
					Log.e("GlmSmartControl", "light fragment onCreate: glmJsonResult == null");
					return;
				}
				String lightJson = GsonUtil.toJson(glmJsonResult.data);
				mRoomIconList = GsonUtil.fromJson(lightJson, new TypeToken<List<GlmRoomIcon>>() {
				});
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View parentView = inflater.inflate(R.layout.fragment_control_glm_light, container, false);
		initView(parentView);
		return parentView;
	}

	/**
	 * Row model for the grid. It is public and static because GlmLightControlAdapter in another
	 * package receives these beans. groupIndex and rawIndex are the two numbers joined into the
	 * command name.
	 */
	public static class GlmLightBean {
		public String groupName;
		public String name;
		public int status;
		public boolean isGroup;
		public int groupIndex;
		public int rawIndex;

		public GlmLightBean(String groupName, String name, int status, boolean isGroup,
							int groupIndex, int rawIndex) {
			this.groupName = groupName;
			this.name = name;
			this.status = status;
			this.isGroup = isGroup;
			this.groupIndex = groupIndex;
			this.rawIndex = rawIndex;
		}
	}
}

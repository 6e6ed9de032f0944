/*
 * Shows the curtains of a smart-home room list as a vertical list with open and close buttons, and
 * posts each button press to the room control endpoint. onCreate reads the token, host and
 * device-list JSON from the fragment arguments, and onCreateView binds the two views.
 * onActivityCreated then picks the room entry named "窗帘" and turns its named slots into
 * CurtainBean rows. CurtainAdapter binds each row and routes the presses to requestSwitchDevice,
 * which reports the outcome in a toast in Chinese or English depending on mLanguage. The lifecycle
 * order matters, because onActivityCreated needs the views and the language set by the two earlier
 * callbacks.
 */
package com.galvonex.zhtv.lan.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.GlmJsonResult;
import com.galvonex.zhtv.lan.bean.GlmRoomIcon;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.widget.DialogHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GlmCurtainFragment extends Fragment {
	private final static String TAG = "GlmCurtainFragment";

	private RecyclerView recyclerView;
	private TextView tvNoDevice;

	/**
	 * Host activity, assigned in onActivityCreated. The adapter inflates rows with it and the
	 * response callback checks it before touching the UI, so it is null until then.
	 */
	private Activity activity;

	/**
	 * The language code is read in onCreate, and only the value "zh" selects the Chinese texts.
	 * Token and host come from the arguments and are sent with every control request.
	 */
	private String mLanguage, mToken, mHost;
	/**
	 * Room entries parsed from the argument JSON. This stays null when the argument is missing or
	 * cannot be parsed, which leads to the no-device text.
	 */
	private List<GlmRoomIcon> mRoomIconList;
	/**
	 * The first room entry whose name is exactly "窗帘", or null when no entry matches.
	 */
	private GlmRoomIcon mCurtainData;

	/**
	 * Called once the curtain list is built. The snap helper settles scrolling so that one row
	 * lines up, and the list only becomes visible here.
	 */
	private void initRecyclerView(List<CurtainBean> itemList) {
		LinearLayoutManager linearLayoutManager =
			new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(new CurtainAdapter(itemList));
		SnapHelper snapHelper = new LinearSnapHelper();
		snapHelper.attachToRecyclerView(recyclerView);
		recyclerView.setVisibility(View.VISIBLE);
	}

	private void initView(View parentView) {
		recyclerView = parentView.findViewById(R.id.rv_curtain);
		tvNoDevice = parentView.findViewById(R.id.tv_no_device);
	}

	// 请求接口 开关电器
	private void requestSwitchDevice(String deviceName, String deviceStatus) {
		// Posts cmd and param to the room control endpoint, with mHost in the glmHost header and
		// the token as a parameter. The wait dialog is shown first and is dismissed in the error
		// callback or once a response is accepted.
		final ProgressDialog dialog = DialogHelper.getWaitDialog(activity, "正在执行，请稍等...");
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
					LogUtils.eTag(TAG, "requestSwitchDevice onError: "+e.toString());
					ToastUtils.showShort(mLanguage.equals("zh") ? "执行失败！" : "Executed Failed");
				}

				@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
				@Override
				public void onResponse(String response, int id) {
					// A response that arrives after the activity is finishing or destroyed is
					// ignored, so no toast appears for a screen that is gone.
					if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
						return;
					}

					dialog.dismiss();
					LogUtils.json(TAG, response);
					// The reply has two layers: an outer JsonResult whose data holds the device
					// reply. An unparsable outer body, a null data or an empty data string each
					// ends with the data-error toast.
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

					// Backslashes are removed from the inner text before parsing, so escaped
					// quotes in the embedded JSON become plain JSON that Gson accepts.
					GlmJsonResult glmJsonResult = GsonUtil.fromJson(jsonResult.data.toString().replaceAll("\\\\", ""), GlmJsonResult.class);
					if (glmJsonResult == null) {
						String hint = mLanguage.equals("zh") ? "数据异常！" : "Data exception";
						ToastUtils.showShort(hint);
						return;
					}

					// State 0 counts as success. Any other state shows the server message when
					// there is one, and a generic failure text otherwise.
					if (glmJsonResult.state != 0) {
						if (!TextUtils.isEmpty(glmJsonResult.message)) {
							ToastUtils.showShort(glmJsonResult.message);
						} else {
							ToastUtils.showShort(mLanguage.equals("zh") ? "执行失败！" : "Execute failed");
						}
					} else {
						ToastUtils.showShort(mLanguage.equals("zh") ? "执行成功！" : "Execute success");
					}
				}
			});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();

		tvNoDevice.setText(mLanguage.equals("zh") ? "没有设备" : "No device data");

		// With no room entries the list stays hidden and only the no-device text shows.
		if (mRoomIconList == null || mRoomIconList.size() == 0) {
			tvNoDevice.setVisibility(View.VISIBLE);
			return;
		}
		// Scans in order and stops at the first match, so any later entries with the same name are
		// ignored.
		for (int i = 0; i < mRoomIconList.size(); i++) {
			GlmRoomIcon roomIcon = mRoomIconList.get(i);
			if (TextUtils.isEmpty(roomIcon.name)) {
				continue;
			}
			if ("窗帘".equals(roomIcon.name)) {
				mCurtainData = roomIcon;
				break;
			}
		}
		if (mCurtainData == null) {
			tvNoDevice.setVisibility(View.VISIBLE);
			return;
		} else {
			tvNoDevice.setVisibility(View.GONE);
		}

		// bit_s drives the loop and bit_n gives the name at the same position, so slots with a
		// blank name get no row. Each bean keeps its slot position j: with names ["A", "", "C"],
		// the rows carry index 0 and 2 and send curtain0 and curtain2.
		List<CurtainBean> curtainList = new ArrayList<>();
		for (int j = 0; j < mCurtainData.bit_s.size(); j++) {
			String name = mCurtainData.bit_n.get(j);
			if (TextUtils.isEmpty(name)) {
				continue;
			}
			CurtainBean bean = new CurtainBean(name, mCurtainData.bit_s.get(j));
			bean.index = j;
			curtainList.add(bean);
		}
		initRecyclerView(curtainList);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The language is read here, before any view exists, because every later choice of text
		// depends on it.
		mLanguage = MyApp.getLanguage();

		Bundle bundle = getArguments(); // 获取Activity传递过来的值
		if (bundle != null) {
			mToken = bundle.getString(ConstantValue.GLM_TOKEN);
			mHost = bundle.getString(ConstantValue.GLM_DATA_HOST);
			String glmdata = bundle.getString(ConstantValue.KEY_GLM_DEVICE_LIST);
			if (!TextUtils.isEmpty(glmdata)) {
				// The device list arrives as a GlmJsonResult. Its data is re-serialized and read
				// back through a TypeToken, which turns the generic data into a typed list of
				// GlmRoomIcon.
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
		// Only inflates and binds the views; filling them waits for onActivityCreated.
		View parentView = inflater.inflate(R.layout.fragment_control_glm_curtain, container, false);
		initView( parentView );
		return parentView;
	}

	private class CurtainHolder extends RecyclerView.ViewHolder {
		private TextView tvName;
		private Button btnOpen, btnClose;

		public CurtainHolder(@NonNull View itemView) {
			super(itemView);
			tvName = itemView.findViewById(R.id.tv_curtain_name);
			btnOpen = itemView.findViewById(R.id.btn_curtain_open);
			btnClose = itemView.findViewById(R.id.btn_curtain_close);
		}
	}

	private class CurtainAdapter extends RecyclerView.Adapter<CurtainHolder> {
		private List<CurtainBean> mDataList;

		@Override
		public int getItemCount() {
			return mDataList.size();
		}

		private CurtainAdapter(List<CurtainBean> dataList) {
			this.mDataList = dataList;
		}

		@Override
		public void onBindViewHolder(@NonNull CurtainHolder holder, final int position) {
			CurtainBean itemBean = mDataList.get(position);
			// Captured as final so that the click listeners below send the slot position rather
			// than the adapter position.
			final int index = itemBean.index;
			holder.tvName.setText(itemBean.name);
			String openText = mLanguage.equals("zh") ? "开" : "Open";
			String closeText = mLanguage.equals("zh") ? "关" : "Close";
			holder.btnOpen.setText(openText);
			holder.btnClose.setText(closeText);
			holder.btnOpen.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The command uses the entry's original index: entry 2 sends cmd "curtain2".
					// Open sends "1" and close sends "0".
					requestSwitchDevice("curtain" + index, "1");
				}
			});
			holder.btnClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					requestSwitchDevice("curtain" + index, "0");
				}
			});
		}

		@NonNull
		@Override
		public CurtainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// Rows are inflated from the activity captured in onActivityCreated, which is set
			// before the adapter exists.
			return new CurtainHolder(LayoutInflater.from(activity).inflate(
				R.layout.item_smart_control_glm_curtain, parent, false));
		}
	}

	/**
	 * Row model: name comes from bit_n and status from bit_s. index is the slot position in those
	 * lists and forms the command suffix.
	 */
	private class CurtainBean {
		public String name;
		public int status;
		public int index;

		public CurtainBean(String name, int status) {
			this.name = name;
			this.status = status;
		}
	}
}

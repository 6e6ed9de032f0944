/*
 * Shows introduction types as a text menu (lvText) beside a thumbnail list (lvPic), with a large
 * image and a background image, and cycles through them as a timed slideshow. init requests the
 * type list, and its success builds the menu and requests content for the first type. Content
 * success flattens that type's image URLs into mImageUrls and the thumbnail adapter, shows the
 * first image and starts the timer. mHandler steps through the thumbnails every IMAGE_DURATION ms;
 * after the last image it moves the menu selection to the next type, wrapping to the first.
 * mCurrentImageIndex and mTextIndex are the positions shared by the listeners, the timer and the
 * key handler.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.base.BaseOtherIntroduceActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceDetail2;
import com.galvonex.zhtv.lan.bean.IntroduceDetail2.IntroductionBean;
import com.galvonex.zhtv.lan.bean.IntroduceType;
import com.galvonex.zhtv.lan.bean.IntroduceType.IntroductionTypeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他介绍的 风格3
 */
public class OtherIntroduce3Activity extends BaseOtherIntroduceActivity {
	
	private static final String TAG                = "OtherIntroduce3";
	/**
	 * Delay in milliseconds between slideshow steps, for both thumbnail steps and menu steps.
	 */
	private static final long   IMAGE_DURATION     = 5000L;
	/**
	 * Handler message codes: MSG_SWITCH_MENU advances the type menu, and MSG_SWITCH_SUB_MENU
	 * advances the thumbnail list.
	 */
	private static final int    MSG_SWITCH_MENU    = 1;
	private static final int    MSG_SWITCH_SUB_MENU= 2;
	
	QuickAdapter<String>                            mSubMenuAdapter;
	List<IntroduceType.IntroductionTypeBean>        mTypeList;
	/**
	 * All image URLs of the current type, flattened. The thumbnail listeners and the timer check
	 * their indices against its size.
	 */
	List<String>                                    mImageUrls = new ArrayList<>();
	//要显示的图片索引
	private int mCurrentImageIndex;
	//控制的模块索引
	private int mTextIndex;
	private QuickAdapter<IntroduceType.IntroductionTypeBean> mMenuAdapter;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_other_introduce3;
	}
	
	@Override
	protected String getChineseLocation() {
		return "其他介绍风格3";
	}
	
	@Override
	protected String getEnglishLocation() {
		return "OtherIntroduceStyle3";
	}
	
	@BindView(R.id.iv_bg)
	ImageView ivBg;
	
	@BindView(R.id.iv_introduce_img)
	ImageView introduceImage;
	@BindView(R.id.lv_menu)
	ListView  lvText;
	@BindView(R.id.lv_image_menu)
	ListView  lvPic;


	@Override
	public void init() {
		super.init();
		requestIntroduceType();
		initEvents();
		initSubMenuAdapter();
	}
	
	/**
	 * Clicking or selecting a menu row resets the image index, scrolls the thumbnails to the top,
	 * loads that type's background and requests its content. Thumbnail events only swap the large
	 * image.
	 */
	private void initEvents() {
		lvText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mTextIndex = position;
				mCurrentImageIndex = 0;
				lvPic.setSelection(0);
				loadBackgroundImage(mMenuAdapter.getDataList().get(position).image);
				updateSubMenu(position);
			}
		});
		
		lvText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				mTextIndex = position;
				mCurrentImageIndex = 0;
				lvPic.setSelection(0);
				loadBackgroundImage(mMenuAdapter.getDataList().get(position).image);
				updateSubMenu(position);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			
			}
		});
		
		lvPic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// A position outside the current URL list is ignored, for example while the list
				// is empty.
				if(mImageUrls.isEmpty() || mImageUrls.size() <= position){
					return;
				}
				mCurrentImageIndex = position;
				loadIntroduceImage(mImageUrls.get(position));
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			
			}
		});
		
		lvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mImageUrls.isEmpty() || mImageUrls.size() <= position) {
					return;
				}
				mCurrentImageIndex = position;
				loadIntroduceImage(mImageUrls.get(position));
			}
		});
	}
	
	private void initMenuAdapter() {
		// Each row shows only the type name. The type's image is used as the background when the
		// row is chosen.
		mMenuAdapter = new QuickAdapter<IntroductionTypeBean>(activity, R.layout.item_other_introduce3,mTypeList) {
			@Override
			protected void convert(BaseAdapterHelper helper, IntroductionTypeBean item) {
				helper.setText(R.id.tv_menu_title,item.name);
			}
		};
		lvText.setAdapter(mMenuAdapter);
		
		// Gives the menu focus so that D-pad keys move through it.
		lvText.requestFocusFromTouch();
	}
	
	private void initSubMenuAdapter() {
		mSubMenuAdapter = new QuickAdapter<String>(activity, R.layout.item_other_introduce3_sub_menu) {
			@Override
			protected void convert(BaseAdapterHelper helper, String item) {
				ImageView ivSubImage = (ImageView) helper.getView(R.id.iv_sub_image);
				// Only strings containing a slash are passed to loadImage; any other item leaves
				// the thumbnail view as it is.
				if(!TextUtils.isEmpty(item) && item.contains("/")){
					loadImage(item,ivSubImage);
				}
			}
		};
		lvPic.setAdapter(mSubMenuAdapter);
		lvPic.requestFocusFromTouch();
	}
	
	private void loadBackgroundImage(String item) {
		if (!TextUtils.isEmpty(item) && item.contains("/")) {
			loadImage(item, ivBg);
		}
	}
	
	final void loadIntroduceImage(String item) {
		if (!TextUtils.isEmpty(item) && item.contains("/")) {
			loadImage(item, introduceImage);
		}
	}
	
	/**
	 * Fetches the images for one type. position is used only to pick the next type when this type
	 * has no images.
	 */
	final void requestIntroduceContent(int itemId,int position) {
		RetrofitManager.getInstance().getService().introductionContent(
			new RequestParams().add("type", "" + itemId).add("mac", MyApp.getDeviceMac())
				.add("unit",MyApp.getDeviceModel()).add("method", "other_d_s"))
			.compose(new BaseSchedulerTransformer<JsonResult>())
			.subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
				@Override
				public void beforeRequest() {
				
				}
				
				@Override
				public void requestError(String errorMsg) {
					showToastShort(errorMsg);
				}
				
				@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
				@Override
				public void requestSuccess(JsonResult content) {
					// Results that arrive after the activity is finishing or destroyed are
					// dropped, so no views are touched.
					if (isFinishing() || isDestroyed()) {//activity已销毁
						return;
					}
					
					if (content.code != 200) {
						showToastShort(language.equals("zh") ? "请求出错: " + content.code : "Request error: " + content
							.code);
						return;
					}
					
					Object obj = content.data;
					if (obj == null) {
						showToastShort(language.equals("zh") ? "没有数据" : "No data");
						return;
					}
					
					// Round-trips the untyped data object through JSON to turn it into an
					// IntroduceDetail2.
					IntroduceDetail2 detail = GsonUtil.fromJson(GsonUtil.toJson(obj), IntroduceDetail2.class);
					if (detail == null) {
						showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
						return;
					}
					
					List<IntroductionBean> introductionList = detail.introduction;
					// Concatenates the image lists of every entry, for example entries with [a,b]
					// and [c] give [a,b,c]. Null or empty lists are skipped.
					if ((introductionList != null && introductionList.size() > 0)) {
						List<String> imageUrls = new ArrayList<>();
						for (int i = 0; i < introductionList.size(); i++) {
							IntroductionBean bean = introductionList.get(i);
							List<String> images = bean.image;
							if (images != null && images.size() > 0) {
								imageUrls.addAll(images);
							}
						}
						
						if (mImageUrls.size() > 0) {
							mImageUrls.clear();
						}
						mImageUrls.addAll(imageUrls);
						
						// The adapter receives the local list, while mImageUrls holds a separate
						// copy of the same URLs.
						mSubMenuAdapter.set(imageUrls);
						
						// With no images, a placeholder is shown and after 2 s the next type is
						// selected and requested, wrapping around. With 3 types and position 2,
						// indexTemp becomes 3, which is greater than 2, so it resets to 0.
						if (imageUrls.size() == 0) {//空图片
							Glide.with(OtherIntroduce3Activity.this).load(R.drawable.no_banner).into(introduceImage);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									int indexTemp = position+1;
									if(indexTemp > mTypeList.size()-1){
										indexTemp = 0;
									}
									if (lvText != null) {
										lvText.setSelection(indexTemp);
										requestIntroduceContent(mTypeList.get(indexTemp).id,indexTemp);
									}
								}
							},2000L);
						} else {
							// Shows the first image. switchSubItemCircular(0) then sets the index
							// to 1 and schedules the next step.
							loadIntroduceImage(imageUrls.get(0));
							switchSubItemCircular(0);
						}
					} else {
						// With no introduction entries at all, the lists are emptied and a
						// placeholder is shown. No timer message is scheduled from this branch.
						mImageUrls.clear();
						mSubMenuAdapter.set(new ArrayList<String>());
						Glide.with(OtherIntroduce3Activity.this).load(R.drawable.no_banner).into(introduceImage);
					}
				}
				
				@Override
				public void requestComplete() {
				
				}
			}));
	}
	
	private void requestIntroduceType() {
		RetrofitManager.getInstance().getService().introductionType(
			new RequestParams().add("mac", MyApp.getDeviceMac()).add("unit",MyApp.getDeviceModel())
				.add("method", "other_c"))
			.compose(new BaseSchedulerTransformer<JsonResult>())
			.subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
				@Override
				public void beforeRequest() {
				
				}
				
				@Override
				public void requestError(String errorMsg) {
					Log.e(TAG,"requestError: "+errorMsg);
					showToastShort(errorMsg);
				}
				
				@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
				@Override
				public void requestSuccess(JsonResult result) {
					if (isFinishing() || isDestroyed()) {//activity已销毁
						return;
					}
					
					if (result.code != 200) {
						showToastShort(language.equals("zh") ? "请求异常: " + result.code : "Request error: " + result
							.code);
						return;
					}
					
					Object obj = result.data;
					if (obj == null) {
						showToastShort(language.equals("zh") ? "没有数据" : "No data");
						return;
					}
					
					IntroduceType type = GsonUtil.fromJson(GsonUtil.toJson(obj), IntroduceType.class);
					if (type == null) {
						showToastShort(language.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
						return;
					}
					
					List<IntroductionTypeBean> types = type.introduction_type;
					if (types == null || types.size() == 0) {
						showToastShort(language.equals("zh") ? "没有数据" : "No data");
						return;
					}
					
					// Must be set before initMenuAdapter, which builds the menu adapter from
					// mTypeList.
					mTypeList = types;
					
					initMenuAdapter();
					
					// The first type's background and content are loaded directly here instead of
					// waiting for a selection event.
					loadBackgroundImage(mMenuAdapter.getDataList().get(0).image);
					
					updateSubMenu(0);
				}
				
				@Override
				public void requestComplete() {
				
				}
			}));
	}
	
	/**
	 * Stores the index of the next image and schedules the matching step; a pending message of the
	 * same kind is removed first so that only one is queued. With 3 images and position 0, the
	 * index becomes 1 and a thumbnail step is queued. With position 2, the index becomes 3, which
	 * is greater than 2, so it resets to 0 and a menu step is queued instead.
	 */
	private void switchSubItemCircular(int position) {
		if(mTypeList == null || mTypeList.size() == 0){
			return;
		}
		
		mCurrentImageIndex = position + 1;
		if (mCurrentImageIndex > mImageUrls.size() - 1) {
			mCurrentImageIndex = 0;
			
			if (mHandler.hasMessages(MSG_SWITCH_MENU)) {
				mHandler.removeMessages(MSG_SWITCH_MENU);
			}
			
			mHandler.sendEmptyMessageDelayed(MSG_SWITCH_MENU, IMAGE_DURATION);
		}else{
			if (mHandler.hasMessages(MSG_SWITCH_SUB_MENU)) {
				mHandler.removeMessages(MSG_SWITCH_SUB_MENU);
			}
			
			mHandler.sendEmptyMessageDelayed(MSG_SWITCH_SUB_MENU, IMAGE_DURATION);
		}
	}
	
	/**
	 * Positions come from the menu and from the timer, and both index into mTypeList.
	 */
	private void updateSubMenu(int position) {
		if(mTypeList == null || mTypeList.isEmpty()){
			return;
		}
		int itemId = mTypeList.get(position).id;
		requestIntroduceContent(itemId,position);
	}
	
	/**
	 * Created in a field initializer, so it uses the looper of the thread that constructs the
	 * activity. Both cases return false.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what){
				case MSG_SWITCH_MENU:
					if(lvText == null || mMenuAdapter == null){
						return false;
					}

					// Wraps around: with 4 types and index 3, it becomes 4, which is greater than
					// 3, so it resets to 0. Only the selection changes here; loading the next
					// type's content is left to lvText's item-selected listener.
					mTextIndex++;
					if(mTextIndex > mMenuAdapter.getCount()-1){
						mTextIndex = 0;
						lvPic.setSelection(0);
					}
					
					lvText.setSelection(mTextIndex);
					break;
				case MSG_SWITCH_SUB_MENU:
					if(lvPic == null || mSubMenuAdapter == null){
						return false;
					}

					// Selects the index that switchSubItemCircular computed earlier, then computes
					// and schedules the following one.
					lvPic.setSelection(mCurrentImageIndex);
					switchSubItemCircular(mCurrentImageIndex);
					break;
			}
			return false;
		}
	});

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mHandler != null){
			mHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode){
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_DPAD_DOWN:
				break;
			case KeyEvent.KEYCODE_BACK:
				// Back removes both pending timer messages before the block below.
				if(mHandler.hasMessages(MSG_SWITCH_MENU)){
					mHandler.removeMessages(MSG_SWITCH_MENU);
				}

				if(mHandler.hasMessages(MSG_SWITCH_SUB_MENU)){
					mHandler.removeMessages(MSG_SWITCH_SUB_MENU);
				}
				break;
			default:
				return super.onKeyDown(keyCode, event);
		}

		// If images are loaded, a slideshow step is queued IMAGE_DURATION ms from this key press,
		// after any pending message of the same kind is removed. A menu step is queued when
		// mCurrentImageIndex is past the last URL, and a thumbnail step otherwise.
		if(mImageUrls.size() > 0){
			if (mCurrentImageIndex > mImageUrls.size() - 1) {
				if (mHandler.hasMessages(MSG_SWITCH_MENU)) {
					mHandler.removeMessages(MSG_SWITCH_MENU);
				}
			
				mHandler.sendEmptyMessageDelayed(MSG_SWITCH_MENU, IMAGE_DURATION);
			}else{
				if (mHandler.hasMessages(MSG_SWITCH_SUB_MENU)) {
					mHandler.removeMessages(MSG_SWITCH_SUB_MENU);
				}
			
				mHandler.sendEmptyMessageDelayed(MSG_SWITCH_SUB_MENU, IMAGE_DURATION);
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
}

/*
 * Shows hotel introduction content as a horizontal top menu of categories, a vertical sub-menu
 * holding the chosen category's children, and an image plus text for the chosen child. updateUI()
 * receives the category list, builds the top menu, shows category 0 and starts the sub-menu
 * rotation. Selecting or clicking a category refills the sub-menu through updateSubMenu(), and
 * selecting or clicking a child shows that child's image and text. A Handler message steps the
 * sub-menu selection in a loop while it has more than one entry; D-pad up/down restarts the wait,
 * the back key cancels it and onDestroy() removes it.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.base.BaseHotelIntroduceActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.adapter.recycler.HotelIntroduce2Adapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.HotelIntroduce;
import com.galvonex.zhtv.lan.utils.SizeUtils;

import java.util.List;

/**
 * 酒店介绍2
 */
public class HotelIntroduce2Activity extends BaseHotelIntroduceActivity
{
	@BindView(R.id.iv_bg)
	ImageView ivBg;

	@BindView(R.id.lv_sub_menu)
	ListView listView;

	@BindView(R.id.iv_introduce_img)
	ImageView ivIntroduceImage;

	@BindView(R.id.tv_introduce_content)
	TextView tvIntroduce;

    @BindView(R.id.recyclerView)
    TvRecyclerView recyclerView;

	private QuickAdapter<HotelIntroduce.IntroduceListBean.ChildrensBean> mSubMenuAdapter;
	private HotelIntroduce2Adapter mMenuAdapter;

	private List<HotelIntroduce.IntroduceListBean> mIntroduceList;

	private static final String TAG = "HotelIntroduce2";
	private static final int MSG_SWITCH_SUB_ITEM = 1;

	/**
	 * Stays at -1 until a category has been selected or clicked. The sub-menu listeners do nothing
	 * while it is negative.
	 */
	private int mLastGridPosition = -1;
	/**
	 * Rotation cursor. switchSubItemCircular() advances it before scheduling, so the first pass
	 * moves it from -1 to 0. It is not reset when the category changes, but it wraps to 0 once it
	 * passes the last index.
	 */
	private int mSubItemIndex = -1;

	private Handler mHandler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case MSG_SWITCH_SUB_ITEM:
					if (listView != null && null != mSubMenuAdapter)
					{
						int cnt = mSubMenuAdapter.getDataList().size();
						// Rotation continues only with two or more children. The list moves to the
						// cursor first and the cursor advances afterwards, so with 3 children
						// successive messages select 0, 1, 2, 0 and so on.
						if (cnt > 1 && mSubItemIndex >= 0)
						{
							listView.setSelection(mSubItemIndex);
							switchSubItemCircular();
						}
					}
					break;
				default:
					break;
			}
			return false;
		}
	});

	@Override
	protected int getLayoutResId()
	{
		return R.layout.activity_hotel_introduce2;
	}

	private void initEvents()
	{
		recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
			@Override
			public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

			}

			@Override
			public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
				mLastGridPosition = position;
				updateSubMenu(position);
				HotelIntroduce.IntroduceListBean introduceListBean = mIntroduceList.get(position);
				if (null != introduceListBean.children)
				{
					loadBackgroundImage(introduceListBean.children.bgimg);
				}
			}

			@Override
			public void onItemClick(TvRecyclerView parent, View itemView, int position) {
				mLastGridPosition = position;
				updateSubMenu(position);
				HotelIntroduce.IntroduceListBean introduceListBean = mMenuAdapter.getDataList().get(position);
				if (null != introduceListBean.children)
				{
					loadBackgroundImage(introduceListBean.children.bgimg);
				}
			}
		});

		listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id)
			{
				if (mLastGridPosition < 0) return;

				if (null != mIntroduceList && mLastGridPosition <= mIntroduceList.size())
				{
					HotelIntroduce.IntroduceListBean introduce = mIntroduceList.get(mLastGridPosition);
					if (null != introduce && null != introduce.childrens && introduce.childrens.size() > pos)
					{
						HotelIntroduce.IntroduceListBean.ChildrensBean childrenInfo = introduce.childrens.get(pos);
						loadIntroduceImage(childrenInfo.bgimg);

						// A null intro shows empty text. Otherwise isLanguage1() picks the en_zh
						// text, and the en_us text is used when it returns false.
						tvIntroduce.setText(childrenInfo.intro == null ? "" : (isLanguage1() ? childrenInfo.intro.en_zh : childrenInfo.intro.en_us));
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView)
			{
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
			{
				if (mLastGridPosition < 0) return;
				List<HotelIntroduce.IntroduceListBean.ChildrensBean> childrens = mIntroduceList.get(mLastGridPosition).childrens;
				if (null == childrens || childrens.size() <= pos) return;
				HotelIntroduce.IntroduceListBean.ChildrensBean childrenInfo = childrens.get(pos);
				loadIntroduceImage(childrenInfo.bgimg);
				tvIntroduce.setText(childrenInfo.intro == null ? "" : (isLanguage1() ? childrenInfo.intro.en_zh : childrenInfo.intro.en_us));
			}
		});
	}

	private void initMenuAdapter()
	{
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setSpacingWithMargins(0, SizeUtils.dp2px(20.0F));
		mMenuAdapter = new HotelIntroduce2Adapter(this,mIntroduceList);
		recyclerView.setAdapter(mMenuAdapter);
	}

	private void initSubMenuAdapter()
	{
		mSubMenuAdapter = new QuickAdapter<HotelIntroduce.IntroduceListBean.ChildrensBean>(activity, R.layout.item_hotel_introduce2_sub_menu)
		{
			@Override
			protected void convert(BaseAdapterHelper helper, HotelIntroduce.IntroduceListBean.ChildrensBean item)
			{
				//设置标题
				final String title = isLanguage1() ? item.title.en_zh : item.title.en_us;
				helper.setText(R.id.tv_menu_title, title);
			}
		};
		listView.setAdapter(mSubMenuAdapter);
		listView.requestFocusFromTouch();
	}

	private void loadBackgroundImage(String url)
	{
		loadImage(ivBg, url);
	}

	private void loadIntroduceImage(String url)
	{
		loadImage(ivIntroduceImage, url);
	}

	/**
	 * 循环切换子条目
	 */
	private void switchSubItemCircular()
	{
		if (null == mIntroduceList || mIntroduceList.isEmpty()) return;

		// Takes the count from the sub-menu adapter, not from the category list, so
		// updateSubMenu() must fill the adapter before calling here.
		final int cnt = mSubMenuAdapter.getCount();
		if (cnt <= 0) return;

		mSubItemIndex++;
		if (mSubItemIndex > cnt - 1)
		{
			mSubItemIndex = 0;
		}

		// Removing any queued message first keeps this path from stacking a second pending
		// rotation step.
		if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM))
		{
			mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
		}
		// getDelay() is in seconds: 8 gives 8000 ms. Zero or a negative value falls back to 5000
		// ms.
		int delay = getDelay();
		mHandler.sendEmptyMessageDelayed(MSG_SWITCH_SUB_ITEM, delay > 0 ? delay * 1000 : 5000);
	}

	private void updateSubMenu(int pos)
	{
		List<HotelIntroduce.IntroduceListBean.ChildrensBean> children = mIntroduceList.get(pos).childrens;
		// A category without children returns early, which leaves the previous sub-menu, image and
		// text on screen.
		if (null == children || children.isEmpty()) return;

		mSubMenuAdapter.set(children);

		//加载子目录对应的图片资源
		HotelIntroduce.IntroduceListBean.ChildrensBean firstChildrenInfo = children.get(0);
		loadIntroduceImage(firstChildrenInfo.bgimg);

		//更新子目录介绍
		tvIntroduce.setText(firstChildrenInfo.intro == null ? "" : (isLanguage1() ? firstChildrenInfo.intro.en_zh : firstChildrenInfo.intro.en_us));

		//开始轮询
		switchSubItemCircular();
	}

	@Override
	public void updateUI(@NonNull List<HotelIntroduce.IntroduceListBean> introduceList)
	{
		mIntroduceList = introduceList;
		initMenuAdapter();

		// Expects at least one category, because index 0 is read without a check. The background
		// comes from the first category's children field, while the sub-menu uses its childrens
		// list.
		if (null != mIntroduceList.get(0).children)
		{
			loadBackgroundImage(mIntroduceList.get(0).children.bgimg);
		}
		updateSubMenu(0);
	}

	@Override
	public void init()
	{
		super.init();
		String originalPage = "酒店介绍风格2";
		// LOCATION gets a language-dependent label here. onResume() then replaces it with a
		// different label before reporting.
		MyApp.LOCATION = (isLanguage1() ? originalPage : "HotelIntroduceStyle2");

		initEvents();
		initSubMenuAdapter();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		MyApp.LOCATION = (isLanguage1() ? "酒店介绍V2" : "HotelIntroduceV2");

		reportOperate(4, MyApp.LOCATION, 2);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		if (null != mHandler)
		{
			// Clearing all queued messages stops the rotation from touching views after the
			// activity is gone.
			mHandler.removeCallbacksAndMessages(null);
		}

		super.onDestroy();
	}

	/**
	 * 监听返回键和方向键上下
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back cancels the pending rotation step, so no further step runs from the queue.
			if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM))
			{
				mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
			}
		}

		// Manual up/down movement restarts the countdown instead of cancelling it, so rotation
		// resumes after one full delay with no key presses. The cursor keeps its own value, so
		// rotation does not continue from the row chosen by hand.
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
		{
			if (mHandler.hasMessages(MSG_SWITCH_SUB_ITEM))
			{
				mHandler.removeMessages(MSG_SWITCH_SUB_ITEM);
			}
			int delay = getDelay();
			mHandler.sendEmptyMessageDelayed(MSG_SWITCH_SUB_ITEM, delay > 0 ? delay * 1000 : 5000L);
		}
		return super.onKeyDown(keyCode, event);
	}
}

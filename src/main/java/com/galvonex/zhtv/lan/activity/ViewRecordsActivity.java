/*
 * Shows a viewing-history screen with three fixed record categories in a list: the last live
 * channel, the last on-demand video and opened third-party apps. Selecting or clicking a category
 * calls onRecordTypeSelected, which fills either the single "last" panel (from SPUtils or the
 * VodPlayRecord database) or the app grid (from the ThirdPartyApp database), and stores the
 * category index as the panel's tag. Clicking the panel reads that tag to choose between the live
 * player and the VOD detail screen, while clicking an app stamps an open time and launches it.
 * When the boot-entry flag is set, Back returns to the home page with the home id and config taken
 * from the intent.
 */
package com.galvonex.zhtv.lan.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.owen.widget.TvListView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.ThirdPartyApp;
import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;
import com.galvonex.zhtv.lan.greendao.helper.ThirdPartAppDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.VodPlayRecordDbHelper;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewRecordsActivity extends BaseActivity {
       private static final String TAG = "ViewRecords";
       @BindView(R.id.tv_title)
       TextView tvTitle;
       @BindView(R.id.tv_lv)
       TvListView listView;
       @BindView(R.id.gv_apps)
       GridView gridView;
       @BindView(R.id.ll_last)
       LinearLayout lastView;
       @BindView(R.id.iv_icon)
       ImageView ivIcon;
       @BindView(R.id.tv_content)
       TextView tvContent;
       //记录类型列表
       private ArrayList<String> mRecordTypes;
       //第三方app列表Adapter
       private QuickAdapter<ThirdPartyApp> mAppRecordAdapter;
       /**
        * Set from the boot-entry intent flag; mHomeId and mConfigData are read from the intent
        * only when it is true, and only then does Back go to the home page.
        */
       private boolean mBootEnter;
       /**
        * Stays -1 when the intent lacks the home-style extra.
        */
       private int mHomeId;
       private IntroduceAndHomeBean mConfigData;
       private String mLanguage;

       @Override
       protected int getLayoutResId() {
              return R.layout.activity_view_records;
       }

       /**
        * The order of mRecordTypes fixes positions 0, 1 and 2, which onRecordTypeSelected and the
        * panel click branch on, so reordering it changes what each row shows.
        */
       private void initAdapter() {
              mRecordTypes = new ArrayList<>();
              mRecordTypes.add("上次观看直播");
              mRecordTypes.add("上次观看点播");
              mRecordTypes.add("打开过的App");
              QuickAdapter<String> quickAdapter = new QuickAdapter<String>(this
                      , R.layout.item_video_type2, mRecordTypes) {
                     @Override
                     protected void convert(BaseAdapterHelper helper, String item) {
                            helper.setText(R.id.video_type_name, item);
                     }
              };
              listView.setAdapter(quickAdapter);
              // Created without data; it is filled only when category 2 is selected, and the grid
              // click reads items from this same adapter list by position.
              QuickAdapter<ThirdPartyApp> quickAdapter2 = new QuickAdapter<ThirdPartyApp>(this
                      , R.layout.item_app_list) {
                     @Override
                     protected void convert(BaseAdapterHelper helper, ThirdPartyApp item) {
                            String pkgName = item.getPackageName();
                            // Name and icon are looked up from the package name each time a cell
                            // is bound.
                            helper.setText(R.id.app_name, AppUtils.getAppName(pkgName));
                            helper.setImageDrawable(R.id.app_icon
                                    , AppUtils.getAppIcon(pkgName));
                     }
              };
              mAppRecordAdapter = quickAdapter2;
              gridView.setAdapter(quickAdapter2);
       }

       @Override
       public void init() {
              // Read once here, so the toast text in the grid click handler follows the language
              // at init time.
              mLanguage = MyApp.getLanguage();
              String menuName = getIntent().getStringExtra(ConstantValue.MENU_NAME);
              mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
              if (mBootEnter) {
                     mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
                     mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
              }
              tvTitle.setText(menuName);
              // initEvents uses mAppRecordAdapter, which initAdapter assigns, so this order must
              // hold.
              initAdapter();
              initEvents();
       }

       private void initEvents() {
              // Both selection changes and clicks route to onRecordTypeSelected, so moving through
              // the list updates the content without a click.
              listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                     @Override
                     public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            onRecordTypeSelected(position);
                     }

                     @Override
                     public void onNothingSelected(AdapterView<?> parent) {

                     }
              });
              listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                     @Override
                     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            onRecordTypeSelected(position);
                     }
              });
              gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                     @Override
                     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            ThirdPartyApp app = mAppRecordAdapter.getDataList().get(position);
                            String pkgName = app.getPackageName();
                            // A new record holding only the package name and current time is
                            // inserted before launching; if the launch throws, the records for
                            // that package are deleted again, so an app that fails to open drops
                            // out of the history.
                            ThirdPartyApp app1 = new ThirdPartyApp();
                            app1.setPackageName(pkgName);
                            app1.setOpenTime(System.currentTimeMillis());
                            ThirdPartAppDbHelper.getInstance().insert(app1);
                            try {
                                   // LOCATION is set to the package name before the launch
                                   // attempt, even if the launch then fails.
                                   MyApp.LOCATION = pkgName;
                                   AppUtils.launchApp(pkgName);
                            } catch (Exception e) {
                                   showToastShort(mLanguage.equals("zh")?"不能打开该应用！":"The application cannot be opened.");
                                   ThirdPartAppDbHelper.getInstance().delete(pkgName);
                            }
                     }
              });
              lastView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                            // The tag holds the category index last set by onRecordTypeSelected;
                            // for 2 neither branch runs.
                            int position = (int) lastView.getTag();
                            if (position == 0) {
                                   startActivity(LivePlayActivity3.class);
                            }
                            if (position == 1) {
                                   // Type and id come from SPUtils, not from the VodPlayRecord
                                   // shown in the panel; each extra is added only when non-empty,
                                   // so VodDetailActivity2 may start without them.
                                   String videoType = SPUtils.getInstance().getString(ConstantValue.LAST_VOD_TYPE);
                                   String vodId = SPUtils.getInstance().getString(ConstantValue.LAST_VOD_ID);
                                   if (!TextUtils.isEmpty(videoType))
                                          putExtra(ConstantValue.VIDEO_TYPE, videoType);
                                   if (!TextUtils.isEmpty(vodId))
                                          putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, vodId);
                                   startActivity(VodDetailActivity2.class);
                            }
                     }
              });
       }

       /**
        * Each branch toggles whether the panel or the grid is shown and records the position as
        * the panel tag; any other position changes nothing. For position 1 with three stored play
        * records, records.get(0), the first of queryAllDesc's result, is shown; with zero records
        * the panel is hidden and its text cleared.
        */
       private void onRecordTypeSelected(int position) {
              if (position == 0) {//上一次观看直播节目
                     gridView.setVisibility(View.GONE);
                     String preChannel = SPUtils.getInstance().getString(ConstantValue.LAST_CHANNEL_NAME);
                     Log.d(TAG, "onRecordTypeSelected: 上一次观看直播节目--" + preChannel);
                     if (!TextUtils.isEmpty(preChannel)) {//有记录
                            tvContent.setText(preChannel);
                            // No poster URL exists for the live record, so the default poster
                            // drawable is loaded directly.
                            Glide.with(this).load(R.drawable.ic_default_poster)
                                    .placeholder(R.drawable.ic_default_poster)
                                    .error(R.drawable.ic_default_poster)
                                    .into(ivIcon);
                            tvContent.setVisibility(View.VISIBLE);
                            ivIcon.setVisibility(View.VISIBLE);
                            lastView.setVisibility(View.VISIBLE);
                     } else {
                            tvContent.setText("");
                            tvContent.setVisibility(View.GONE);
                            ivIcon.setVisibility(View.GONE);
                            lastView.setVisibility(View.GONE);
                     }
                     lastView.setTag(0);
              }
              if (position == 1) {//点播
                     gridView.setVisibility(View.GONE);
                     List<VodPlayRecord> records = VodPlayRecordDbHelper.getInstance().queryAllDesc();
                     Log.d(TAG, "onRecordTypeSelected: 上一次观看点播--" + records.size());
                     if (records.size() > 0) {
                            VodPlayRecord record = records.get(0);
                            tvContent.setText(record.videoName);
                            // The stored poster URL passes through validateUrl before loading; the
                            // default poster shows while loading and on error.
                            Glide.with(this).load(UrlPathUtils.validateUrl(record.posterUrl))
                                    .placeholder(R.drawable.ic_default_poster)
                                    .error(R.drawable.ic_default_poster)
                                    .into(ivIcon);
                            tvContent.setVisibility(View.VISIBLE);
                            ivIcon.setVisibility(View.VISIBLE);
                            lastView.setVisibility(View.VISIBLE);
                     } else {
                            tvContent.setText("");
                            tvContent.setVisibility(View.GONE);
                            ivIcon.setVisibility(View.GONE);
                            lastView.setVisibility(View.GONE);
                     }
                     lastView.setTag(1);
              }
              if (position == 2) {//APP
                     lastView.setVisibility(View.GONE);
                     List<ThirdPartyApp> appRecords = ThirdPartAppDbHelper.getInstance().queryAll();
                     Log.d(TAG, "onRecordTypeSelected: 打开过的APP--" + appRecords.size());
                     // The grid is reloaded from the database on every selection of this category,
                     // so an app launched from it appears with its new record after reselecting.
                     mAppRecordAdapter.set(appRecords);
                     gridView.setVisibility(View.VISIBLE);
                     lastView.setTag(position);
              }
       }

       @Override
       public boolean onKeyDown(int keyCode, KeyEvent event) {
              // Only boot-entry sessions intercept Back; returning true keeps the default handling
              // from also running.
              if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
                     backToHomePage(mHomeId, mConfigData);
                     finish();
                     return true;
              }
              return super.onKeyDown(keyCode, event);
       }

       @Override
       protected void onResume() {
              super.onResume();
              // Reset on every resume, overwriting the package name stored when an app was
              // launched from the grid.
              MyApp.LOCATION = MyApp.getLanguage().equals("zh")?"观看记录界面":"View Records";
       }
}

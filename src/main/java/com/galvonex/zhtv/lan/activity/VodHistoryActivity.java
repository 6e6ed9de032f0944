/*
 * Shows the user's play history in a grid and lets them open, select and delete entries. Every
 * onResume reads all stored play records on a background task; if there are any, initAdapter
 * copies them into VodRecord rows that carry a selection flag and installs a new adapter. A
 * multi-select mode is entered with the multiple-choose button or a long press, and the delete
 * button then removes the chosen rows, or the whole table after "choose all", from both the
 * database and the list. A click opens VodDetailActivity2 for that video. When the screen was
 * opened at boot, Back returns to the home page with the style and config taken from the intent.
 */
package com.galvonex.zhtv.lan.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;
import com.galvonex.zhtv.lan.greendao.helper.VodPlayRecordDbHelper;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class VodHistoryActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, AdapterView.OnItemLongClickListener {
    private static final String TAG = "VodHistory";
    @BindView(R.id.gv_films)
    GridView gridView;
    @BindView(R.id.ll_operate)
    LinearLayout operateLayout;
    @BindView(R.id.btn_multiple_chose)
    Button btnMultipleChose;
    @BindView(R.id.btn_chose_all)
    Button btnChoseAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_exit_chose)
    Button btnExitCancel;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Null until the first non-empty query, so each click handler checks it before use.
     */
    private QuickAdapter<VodRecord> mAdapter;
    /**
     * The rows built by the latest initAdapter; the per-row delete removes from this list and then
     * hands it back to the adapter.
     */
    private List<VodRecord> mRecordList;
    /**
     * Scratch list used only within one delete click; it is filled from the chosen rows and
     * cleared again at the end.
     */
    private List<VodRecord> mNeedDeletes = new ArrayList<>();
    /**
     * Set by "choose all" and cleared by a long click, by leaving selection mode or when the list
     * is rebuilt. While it is set, delete wipes every stored record, not only the rows shown.
     */
    private boolean isChoseAll;

    /**
     * True when the launching intent sets FLAG_BOOT_ENTER; only then does Back go to the home page
     * instead of the default behaviour.
     */
    private boolean mBootEnter;
    /**
     * Stays 0 unless boot-entered; with the flag set and no extra, it becomes -1.
     */
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;

    @Override
    public void init() {
        String menuText = getIntent().getStringExtra(ConstantValue.MENU_NAME);
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        String lang = MyApp.getLanguage();
        if (TextUtils.isEmpty(menuText)) {
            // With no menu name passed, the title falls back to a Chinese or English default,
            // chosen by the app language.
            String title = lang.equals("zh") ? "播放记录" : "Recently played videos";
            tvTitle.setText(title);
        } else {
            tvTitle.setText(menuText);
        }

        initEvents();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_history;
    }

    /**
     * Runs after each non-empty query, so every resume rebuilds the rows and resets every
     * selection and the choose-all flag.
     */
    private void initAdapter(List<VodPlayRecord> recordList){
        List<VodRecord> vodRecords = new ArrayList<>();
        for (int i = 0; i < recordList.size(); i++) {
            VodPlayRecord record = recordList.get(i);
            VodRecord vr = new VodRecord();
            vr.videoId = record.videoId;
            vr.videoName = record.videoName;
            vr.videoType = record.videoType;
            vr.videoUrl = record.videoUrl;
            vr.posterUrl = record.posterUrl;
            vr.position = record.position;
            vr.saveTime = record.saveTime;
            vr.chose = false;
            vodRecords.add(vr);
        }
        mRecordList = vodRecords;
        isChoseAll = false;

        mAdapter = new QuickAdapter<VodRecord>(activity, R.layout.item_vod_history, vodRecords) {
            @Override
            protected void convert(BaseAdapterHelper helper, VodRecord item) {
                helper.setText(R.id.tv_film_name, item.videoName);
                // position is stored in milliseconds and divided by 1000 before formatting, e.g.
                // 125000 becomes 125 seconds.
                helper.setText(R.id.tv_record_position, "上次观看:" + DateUtil.getHour2(item.position / 1000L));

                helper.setImageUrl(R.id.iv_film, item.posterUrl, R.drawable.default_film_img, R.drawable.default_film_img);
                // The check mark follows the row's chose flag, so any change to the flags needs
                // notifyDataSetChanged to show.
                helper.getView(R.id.iv_chose).setVisibility(item.chose ? View.VISIBLE : View.GONE);
            }
        };
        gridView.setAdapter(mAdapter);
    }

    private void initEvents(){
        btnMultipleChose.setOnClickListener(this);
        btnChoseAll.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnExitCancel.setOnClickListener(this);

        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
    }

    private void queryVodPlayRecords(){
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<VodPlayRecord>>() {
            @Nullable
            @Override
            public List<VodPlayRecord> doInBackground() throws Throwable {
                // The database read runs in doInBackground, off the main thread.
                return VodPlayRecordDbHelper.getInstance().queryAllDesc();
            }

            @Override
            public void onSuccess(List<VodPlayRecord> result) {
                // With no records, the adapter is left as it is and only the empty-state text is
                // shown.
                if (result.size() == 0) {
                    btnMultipleChose.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    return;
                }
                tvNoData.setVisibility(View.GONE);
                btnMultipleChose.setVisibility(View.VISIBLE);

                initAdapter(result);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_multiple_chose:
                // Selection mode opens only if the adapter holds rows.
                if (mAdapter == null) return;
                List<VodRecord> dataList = mAdapter.getDataList();
                if (dataList != null && dataList.size() != 0) {
                    btnMultipleChose.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.btn_chose_all:
                if (mAdapter == null) return;
                // The flag is set before the rows are marked, so a later delete takes the wipe-all
                // branch.
                isChoseAll = true;
                dataList = mAdapter.getDataList();
                if (dataList != null && dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        VodRecord record = dataList.get(i);
                        record.chose = true;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_delete:
                if (mAdapter == null) return;
                // Choose-all clears the adapter and deletes every stored record, not just the rows
                // that are shown.
                if (isChoseAll) {
                    mAdapter.clear();
                    VodPlayRecordDbHelper.getInstance().deleteAll();
                    mNeedDeletes.clear();
                } else {
                    // Otherwise the chosen rows are collected, deleted by video id, and removed
                    // from mRecordList by object reference, since VodRecord does not override
                    // equals.
                    if (mRecordList != null && mRecordList.size() > 0) {
                        for (int i = 0; i < mRecordList.size(); i++) {
                            VodRecord record = mRecordList.get(i);
                            if (record.chose) {
                                mNeedDeletes.add(record);
                            }
                        }
                        for (int i = 0; i < mNeedDeletes.size(); i++) {
                            VodRecord vodRecord = mNeedDeletes.get(i);
                            VodPlayRecordDbHelper.getInstance().deleteByVideoId(vodRecord.videoId);
                            mRecordList.remove(vodRecord);
                        }
                        // Hands the trimmed list back to the adapter so the grid redraws without
                        // the deleted rows.
                        mAdapter.set(mRecordList);
                        mNeedDeletes.clear();
                    }
                }
                break;
            case R.id.btn_exit_chose:
                if (mAdapter == null) return;
                // Leaving selection mode unmarks every row and swaps the operate bar back for the
                // multiple-choose button.
                isChoseAll = false;
                dataList = mAdapter.getDataList();
                for (int i = 0; i < dataList.size(); i++) {
                    VodRecord record = dataList.get(i);
                    record.chose = false;
                }
                mAdapter.notifyDataSetChanged();

                operateLayout.setVisibility(View.GONE);
                btnMultipleChose.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mBootEnter = false;
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's current data list, so the row opened is the one shown at
        // that cell.
        VodRecord vodRecord = mAdapter.getDataList().get(position);
        putExtra(ConstantValue.VIDEO_TYPE, vodRecord.videoType);
        putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, vodRecord.videoId);
        startActivity(VodDetailActivity2.class);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Any long press cancels choose-all, so the next delete removes only the rows that are
        // marked.
        isChoseAll = false;
        VodRecord vodRecord = mAdapter.getDataList().get(position);
        vodRecord.chose = !vodRecord.chose;
        mAdapter.notifyDataSetChanged();
        // Unmarking a row leaves the operate bar as it is; only marking a row brings it up.
        if (vodRecord.chose) {
            btnMultipleChose.setVisibility(View.GONE);
            operateLayout.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is taken over only for boot entry; the event is consumed after returning home
            // and finishing.
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);

                finish();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryVodPlayRecords();
    }

    /**
     * One grid row copied from a VodPlayRecord; position is in milliseconds and chose marks the
     * row for deletion.
     */
    private class VodRecord {
        public String videoId;
        public String videoName;
        public String videoType;
        public String videoUrl;
        public String posterUrl;
        public int position;
        public long saveTime;
        public boolean chose;
    }
}

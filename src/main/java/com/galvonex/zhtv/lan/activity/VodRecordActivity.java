/*
 * Shows the locally stored watch records in a grid and lets the user reopen a record, delete one,
 * or clear all of them. Each onResume re-reads every record from VodPlayRecordDbHelper, switches
 * between the grid and the empty-state text, and builds a fresh adapter. Its rows show the name, a
 * relative time and, for series, the episode. UI strings come from a VodLanguageBean loaded in
 * init() for the app's language, falling back to string resources when the bean or a value is
 * missing. Deletions go to the database first and are then mirrored in the adapter.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.VodLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;
import com.galvonex.zhtv.lan.greendao.helper.VodPlayRecordDbHelper;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.TimeUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.DialogHelper;

import java.util.List;
import java.util.Locale;

public class VodRecordActivity extends BaseActivity {
    private static final String TAG = "VodRecordActivity";

    @BindView(R.id.tv_clear_record)
    TextView tvClear;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.gv_record_list)
    GridView gridView;
    @BindView(R.id.tv_no_record)
    TextView tvNoRecord;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_press_delete)
    TextView mTvPressDelete;

    /**
     * Recreated on every onResume; the click and delete handlers index into its data list at the
     * moment they run.
     */
    private QuickAdapter<VodPlayRecord> mAdapter;

    /**
     * Null when LanguageUtil returns no bean for the current language; the text getters below then
     * use the bundled string resources.
     */
    private VodLanguageBean mVodLanguage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vod_record;
    }

    /**
     * Each of these five getters prefers the language bean's text and falls back to the matching
     * string resource when the bean is null or its text is null or empty.
     */
    private String getJustString() {
        if (mVodLanguage != null && !TextUtils.isEmpty(mVodLanguage.getRecordJust()))
            return mVodLanguage.getRecordJust();

        return getString(R.string.vod_record_just);
    }

    private String getSecondString() {
        if (mVodLanguage != null && !TextUtils.isEmpty(mVodLanguage.getRecordSecondAgo()))
            return mVodLanguage.getRecordSecondAgo();

        return getString(R.string.vod_record_second_ago);
    }

    private String getMinuteString() {
        if (mVodLanguage != null && !TextUtils.isEmpty(mVodLanguage.getRecordMinuteAgo()))
            return mVodLanguage.getRecordMinuteAgo();

        return getString(R.string.vod_record_minute_ago);
    }

    private String getTodayString() {
        if (mVodLanguage != null && !TextUtils.isEmpty(mVodLanguage.getRecordToday()))
            return mVodLanguage.getRecordToday();

        return getString(R.string.vod_record_today);
    }

    private String getYesterdayString() {
        if (mVodLanguage != null && !TextUtils.isEmpty(mVodLanguage.getRecordYesterday()))
            return mVodLanguage.getRecordYesterday();

        return getString(R.string.vod_record_yesterday);
    }

    /**
     * 获取记录时间描述
     */
    private String getRecordTime(long recordTime) {
        // Trace: a record saved 150000 ms ago is past 60000 but under 3600000, so the minute
        // pattern gets 150000/1000/60 = 2 by integer division. A record saved 999 ms ago gets the
        // "just" text.
        long timeSpace = System.currentTimeMillis() - recordTime;
        // A record time later than now is shown as a full date-time via %tc instead of a relative
        // text.
        if (timeSpace < 0)
            return String.format("%tc", recordTime);
        else if (timeSpace < 1000)
            return getJustString();
        else if (timeSpace < 60 * 1000)
            return String.format(Locale.getDefault(), getSecondString(), timeSpace / 1000);
        else if (timeSpace < 60 * 60 * 1000)
            return String.format(Locale.getDefault(), getMinuteString(), timeSpace / 1000 / 60);
        else {
            // For records an hour or more old, the value from TimeUtils.getWeeOfToday() is taken
            // as the start of today. Records on or after it use the today pattern, and records in
            // the 24 hours before it use the yesterday pattern, each formatted with the timestamp
            // as argument.
            long todayBegin = TimeUtils.getWeeOfToday();
            if (recordTime >= todayBegin) {
                return String.format(getTodayString(), recordTime);
            } else if (recordTime >= todayBegin - (24 * 60 * 60 * 1000)) {
                return String.format(getYesterdayString(), recordTime);
            }
        }
        // Anything older than the start of yesterday falls through to a year-month-day date via
        // %tF.
        return String.format("%tF", recordTime);
    }

    /**
     * 获取记录时间及集数描述
     */
    private String getRecordTimeStr(Long saveTime, boolean isSeries, int seriesNum) {
        // saveTime is unboxed here, so a record must carry a non-null save time.
        String recordTime = getRecordTime(saveTime);
        // For series, the episode pattern receives seriesNum as a string (seriesNum 3 is passed as
        // "3") and is appended after a space; films show only the time.
        if (mVodLanguage != null) {
            return isSeries
                    ? recordTime + " " + String.format(mVodLanguage.getWhichEpisode(), "" + seriesNum)
                    : recordTime;
        } else {
            return isSeries
                    ? recordTime + " " + String.format(getString(R.string.vod_detail_which_episode), "" + seriesNum)
                    : recordTime;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the app-wide MyApp.LOCATION marker to this page's label each time the page resumes.
        MyApp.LOCATION = "\u89c2\u770b\u8bb0\u5f55\u9875";

        // Reloading on every resume means records added or removed on other screens appear when
        // the user returns here.
        List<VodPlayRecord> list = VodPlayRecordDbHelper.getInstance().queryAllDesc();

        // Exactly one of the empty-state text and the grid is visible, based on the count just
        // read.
        tvNoRecord.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        gridView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

        initGridView(list);
    }

    /**
     * 初始化观看记录列表
     */
    private void initGridView(List<VodPlayRecord> list) {
        // convert runs for each row, filling the name, the time text and the poster. Glide loads
        // the validated poster URL and shows the default poster both while loading and on failure.
        mAdapter = new QuickAdapter<VodPlayRecord>(this, R.layout.item_vod_record, list) {
            @Override
            protected void convert(BaseAdapterHelper baseAdapterHelper, VodPlayRecord item) {
                baseAdapterHelper.setText(R.id.tv_record_name, item.getVideoName());

                baseAdapterHelper.setText(R.id.tv_record_time, getRecordTimeStr(item.getSaveTime(), item.series, item.seriesNum));

                ImageView ivFilmPoster = (ImageView) baseAdapterHelper.getView(R.id.iv_film_poster);

                Glide.with(VodRecordActivity.this)
                        .load(UrlPathUtils.validateUrl(item.getPosterUrl()))
                        .placeholder(R.drawable.ic_default_poster)
                        .error(R.drawable.ic_default_poster)
                        .into(ivFilmPoster);
            }
        };
        gridView.setAdapter(mAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Series records open the detail screen at the saved episode; others go straight
                // to playback with the stored URL. Both pass the video id and type as extras set
                // before the start call.
                VodPlayRecord entity = mAdapter.getDataList().get(position);
                if (entity.series) {
                    putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, entity.getVideoId());
                    putExtra(ConstantValue.VIDEO_TYPE, entity.getVideoType());
                    putExtra(ConstantValue.VIDEO_SELECTIONS_NUM, entity.getSeriesNum());
                    startActivity(VodDetailActivity2.class);
                } else {
                    putExtra(ConstantValue.KEY_CURRENT_VIDEO_ID, entity.getVideoId());
                    putExtra(ConstantValue.KEY_VIDEO_URL, entity.getVideoUrl());
                    putExtra(ConstantValue.VIDEO_TYPE, entity.getVideoType());
                    startActivity(VodPlayActivity.class);
                }
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Dialog texts follow the same fallback as the getters: language bean first,
                // string resource if the value is null or empty.
                String tipDelete = null, tipDeleteConfirm = null, tipDeleteCancel = null;
                if (mVodLanguage != null) {
                    tipDelete = mVodLanguage.getTipDelete();
                    tipDeleteConfirm = mVodLanguage.getTipDeleteConfirm();
                    tipDeleteCancel = mVodLanguage.getTipDeleteCancel();
                }

                if (TextUtils.isEmpty(tipDelete))
                    tipDelete = getString(R.string.vod_record_tip_delete);
                if (TextUtils.isEmpty(tipDeleteConfirm))
                    tipDeleteConfirm = getString(R.string.vod_record_tip_delete_confirm);
                if (TextUtils.isEmpty(tipDeleteCancel))
                    tipDeleteCancel = getString(R.string.vod_record_tip_delete_cancel);

                Dialog dialog = DialogHelper.getConfirmDialog(activity, tipDelete, tipDeleteConfirm, tipDeleteCancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the database row for this video id first, then the
                                // adapter row at the captured position, which redraws the grid.
                                dialog.dismiss();
                                VodPlayRecord info = mAdapter.getDataList().get(position);
                                VodPlayRecordDbHelper.getInstance().deleteByVideoId(info.getVideoId());

                                mAdapter.remove(position);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();

                // The dialog is widened to 360 dp after show(), and only when it has a window.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(SizeUtils.dp2px(360), ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });

        // Focus is requested 200 ms later rather than at once, after the new adapter has been
        // attached.
        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                gridView.requestFocus();
            }
        }, 200);
    }

    @Override
    public void init() {
        // The bean is stored once here and read by the text getters and every handler.
        String lastLanguage = MyApp.getLanguage();
        this.mVodLanguage = LanguageUtil.INSTANCE.getVodLanguage(lastLanguage);

        // Without a bean, the texts from the layout stay as they are.
        if (null != mVodLanguage) {
            mTvTitle.setText(mVodLanguage.getMenuRecord());
            mTvPressDelete.setText(mVodLanguage.getBtnPressDelete());

            tvClear.setText(mVodLanguage.getBtnClear());
            tvBack.setText(mVodLanguage.getBtnBack());
            tvNoRecord.setText(mVodLanguage.getRecordNoData());
        }

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-queries the database so the confirm dialog appears only when at least one
                // record exists; with none, the click does nothing.
                if (!VodPlayRecordDbHelper.getInstance().queryAllDesc().isEmpty()) {
                    String tipDeleteAll = null, tipDeleteConfirm = null, tipDeleteCancel = null;
                    if (mVodLanguage != null) {
                        tipDeleteAll = mVodLanguage.getTipDeleteAll();
                        tipDeleteConfirm = mVodLanguage.getTipDeleteConfirm();
                        tipDeleteCancel = mVodLanguage.getTipDeleteCancel();
                    }

                    if (TextUtils.isEmpty(tipDeleteAll))
                        tipDeleteAll = getString(R.string.vod_record_tip_delete_all);
                    if (TextUtils.isEmpty(tipDeleteConfirm))
                        tipDeleteConfirm = getString(R.string.vod_record_tip_delete_confirm);
                    if (TextUtils.isEmpty(tipDeleteCancel))
                        tipDeleteCancel = getString(R.string.vod_record_tip_delete_cancel);

                    Dialog dialog = DialogHelper.getConfirmDialog(activity, tipDeleteAll, tipDeleteConfirm, tipDeleteCancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clears the adapter first and then deletes every row from the
                                    // database.
                                    dialog.dismiss();
                                    mAdapter.clear();
                                    VodPlayRecordDbHelper.getInstance().deleteAll();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();

                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(SizeUtils.dp2px(360), ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes this screen.
                finish();
            }
        });
    }
}

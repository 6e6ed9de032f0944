/*
 * Stores and reads playback history rows through greenDAO, behind one lazily created instance that
 * holds a single DAO from the application's DAO session. Lookups filter by video id or video URL,
 * or list every row newest-saved first. Writes pass straight to the DAO.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.greendao.VodPlayRecordDao;
import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 观看记录
 */
public class VodPlayRecordDbHelper {

	private static final String TAG = "VodPlayRecordDbHelper";

	private static VodPlayRecordDbHelper mInstance;

	/**
	 * Created on the first call, and later calls return the same object.
	 */
	public static VodPlayRecordDbHelper getInstance() {
		if (mInstance == null) {
			mInstance = new VodPlayRecordDbHelper();
		}
		return mInstance;
	}

	/**
	 * The DAO is fetched when the instance is built, so MyApp's DAO session must exist before the
	 * first getInstance() call.
	 */
	private VodPlayRecordDao mDao = MyApp.getDaoSession().getVodPlayRecordDao();


	public void deleteAll() {
		mDao.deleteAll();
	}

	public void deleteByVideoId(String videoId) {
		QueryBuilder<VodPlayRecord> qb = mDao.queryBuilder()
				.where(VodPlayRecordDao.Properties.VideoId.eq(videoId));

		List<VodPlayRecord> vodPlayRecords = qb.list();

		// With no match nothing happens; with several matches only the first row returned is
		// deleted, and the others stay.
		if (vodPlayRecords.size() > 0) {
			mDao.delete(vodPlayRecords.get(0));
		}
	}

	public void insert(VodPlayRecord vodPlayRecord) {
		// insertOrReplace overwrites a row that has the same primary key instead of failing.
		mDao.insertOrReplace(vodPlayRecord);
	}

	public List<VodPlayRecord> queryAll() {
		QueryBuilder<VodPlayRecord> qb = mDao.queryBuilder();

		return qb.build().list();
	}

	public List<VodPlayRecord> queryAllDesc() {
		QueryBuilder<VodPlayRecord> qb = mDao.queryBuilder();

		// Sorting on SaveTime descending puts the most recently saved record at index 0.
		return qb.orderDesc(VodPlayRecordDao.Properties.SaveTime).build().list();
	}

	public List<VodPlayRecord> queryByUrl(String videoUrl) {

		QueryBuilder<VodPlayRecord> qb = mDao.queryBuilder()
				.where(VodPlayRecordDao.Properties.VideoUrl.eq(videoUrl));

		return qb.build().list();
	}

	public List<VodPlayRecord> queryByVideoId(String videoId) {

		QueryBuilder<VodPlayRecord> qb = mDao.queryBuilder()
				.where(VodPlayRecordDao.Properties.VideoId.eq(videoId));

		return qb.build().list();
	}

	public void update(VodPlayRecord vodPlayRecord) {
		// update matches the stored row by the entity's primary key.
		mDao.update(vodPlayRecord);
	}
}

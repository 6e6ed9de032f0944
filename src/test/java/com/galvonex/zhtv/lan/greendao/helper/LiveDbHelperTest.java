/*
 * Exercises the greenDAO helpers and UpgradeHelper on Robolectric's SQLite. One test stores
 * channel types and items through the helper singletons and reads them back. The other two build a
 * database file by hand at an older version, close it, and reopen it through UpgradeHelper so that
 * its upgrade path runs and the channel rows can be checked afterwards.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.greendao.DaoMaster;
import com.galvonex.zhtv.lan.greendao.entity.LiveItem;
import com.galvonex.zhtv.lan.greendao.entity.LiveType;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live channel list in the database: stored and read back, and kept through a schema upgrade. */
@RunWith(RobolectricTestRunner.class)
public class LiveDbHelperTest {
    @Test
    public void channelListIsStoredAndReadBackInNumberOrder() {
        LiveTypeDbHelper.getInstance().insertX(Arrays.asList(new LiveType(1, "央视"), new LiveType(2, "卫视")));
        // news has two urls joined by # plus a cipher, while sport has one url and no cipher, so
        // the read-back shows both the appended cipher and the case with nothing appended.
        LiveInfo.LiveBean news = bean(11, 2, "u1#u2", "k");
        LiveInfo.LiveBean sport = bean(12, 1, "u3", null);
        LiveItemDbHelper.getInstance().insertLiveList(Arrays.asList(news, sport));

        // Results come back in number order, not id or insertion order: sport (num 1) comes first
        // although it was inserted second.
        List<LiveInfo.LiveBean> channels = LiveItemDbHelper.getInstance().queryAll();
        assertEquals(2, channels.size());
        assertEquals(12, channels.get(0).id);
        assertEquals("u3", channels.get(0).urllist);
        // Each #-separated url gets ?streamCipher=k appended and the # join is kept, so u1#u2 with
        // k becomes u1?streamCipher=k#u2?streamCipher=k.
        assertEquals("u1?streamCipher=k#u2?streamCipher=k", channels.get(1).urllist);
        assertEquals("卫视", LiveTypeDbHelper.getInstance().queryTypeNameById("2").getName());
        // An id with no row gives null rather than throwing.
        assertNull(LiveTypeDbHelper.getInstance().queryTypeNameById("3"));
    }

    @Test
    public void upgradeFromAnOlderSchemaKeepsTheChannels() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old_live"), null);
        // version 27: LIVE_ITEM without the STREAM_CIPHER column
        old.execSQL("CREATE TABLE \"LIVE_ITEM\" (\"ID\" INTEGER NOT NULL UNIQUE ,\"NUM\" INTEGER NOT NULL ,"
                + "\"NAME\" TEXT ,\"ITEMID\" TEXT ,\"PINYIN\" TEXT ,\"QUALITY\" TEXT ,\"PASSWORD\" TEXT ,"
                + "\"HUIBO\" TEXT ,\"EPGID\" TEXT ,\"TYPE\" INTEGER NOT NULL ,\"URLLIST\" TEXT );");
        // Only the columns the old table has are filled in.
        old.execSQL("INSERT INTO LIVE_ITEM (ID, NUM, NAME, TYPE, URLLIST) VALUES (?, ?, ?, ?, ?)",
                new Object[] {5, 1, "CCTV-1", 0, "http://127.0.0.1/live/1.m3u8"});
        // The stored version is what the open helper compares with the schema version to decide
        // that an upgrade from 27 is needed.
        old.setVersion(27);
        // The database is closed first so that the helper opens the file afresh and reads version
        // 27.
        old.close();

        SQLiteDatabase db = new UpgradeHelper(context, "old_live").getWritableDatabase();
        // The version now equals DaoMaster.SCHEMA_VERSION, so the upgrade ran all the way to the
        // current schema.
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        // loadAll reads every column of the current LiveItem, including STREAM_CIPHER, so it works
        // only if the migration added that column.
        List<LiveItem> items = new DaoMaster(db).newSession().getLiveItemDao().loadAll();
        assertEquals(1, items.size());
        assertEquals("CCTV-1", items.get(0).getName());
        assertEquals("http://127.0.0.1/live/1.m3u8", items.get(0).getUrllist());
        // a table the old schema lacked is there now
        assertEquals(0, new DaoMaster(db).newSession().getLiveTypeDao().count());
        db.close();
    }

    @Test
    public void upgradeFromVersion28KeepsTheChannels() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("live_28"), null);
        // The tables come from today's DaoMaster, with false meaning no IF NOT EXISTS, and the
        // file is then marked as version 28. The step up from 28 must therefore keep the data in
        // tables that already have every current column.
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        old.execSQL("INSERT INTO LIVE_ITEM (ID, NUM, NAME, TYPE, URLLIST) VALUES (?, ?, ?, ?, ?)",
                new Object[] {5, 1, "CCTV-1", 0, "http://127.0.0.1/live/1.m3u8"});
        old.setVersion(28);
        old.close();

        // Opening moves the file from version 28 to the current schema, and the one channel row
        // must survive the move.
        SQLiteDatabase db = new UpgradeHelper(context, "live_28").getWritableDatabase();
        List<LiveItem> items = new DaoMaster(db).newSession().getLiveItemDao().loadAll();
        assertEquals(1, items.size());
        assertEquals("CCTV-1", items.get(0).getName());
        db.close();
    }

    /**
     * Builds a LiveBean with only the fields the tests read; the name comes from the id, so id 11
     * gives ch11.
     */
    private static LiveInfo.LiveBean bean(int id, int num, String urls, String cipher) {
        LiveInfo.LiveBean bean = new LiveInfo.LiveBean();
        bean.id = id;
        bean.num = num;
        bean.name = "ch" + id;
        bean.urllist = urls;
        bean.stream_cipher = cipher;
        return bean;
    }
}

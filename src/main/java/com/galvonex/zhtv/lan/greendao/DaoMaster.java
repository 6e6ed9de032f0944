/*
 * Defines the database schema at version 29 and is the entry point for opening it through
 * greenDAO. The static createAllTables and dropAllTables go through the same 22 DAO classes. The
 * OpenHelper subclasses call these two methods when Android creates or upgrades the database file.
 * The DaoMaster constructor registers those same 22 classes, so their configs land in
 * daoConfigMap. newSession hands that map to DaoSession, which copies each config for its own use,
 * so a DAO class must be in the constructor list before any session can be built.
 */
package com.galvonex.zhtv.lan.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and AbstractDaoMaster. Android compares it with the version
     * stored in the database file, and only a higher number triggers onUpgrade, so a schema change
     * left at 29 never reaches existing installs.
     */
    public static final int SCHEMA_VERSION = 29;

    /**
     * With ifNotExists false, each DAO issues a plain CREATE TABLE, which fails if that table
     * already exists; true makes the call repeatable. A new entity needs a line here, one in
     * dropAllTables and one in the constructor list.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AdvertisingDao.createTable(db, ifNotExists);
        AppCenterActivityLanguageDao.createTable(db, ifNotExists);
        AppListActivityLanguageDao.createTable(db, ifNotExists);
        CustomerLiveItemDao.createTable(db, ifNotExists);
        CustomerLiveTypeDao.createTable(db, ifNotExists);
        FamilyUserLanguageDao.createTable(db, ifNotExists);
        HomeDownloadTipDao.createTable(db, ifNotExists);
        InputPwdActivityLanguageDao.createTable(db, ifNotExists);
        LaunchActivityLanguageDao.createTable(db, ifNotExists);
        LiveEpgDao.createTable(db, ifNotExists);
        LiveItemDao.createTable(db, ifNotExists);
        LiveTypeDao.createTable(db, ifNotExists);
        LivingActivityLanguageDao.createTable(db, ifNotExists);
        SettingDao.createTable(db, ifNotExists);
        SettingActivityLanguageDao.createTable(db, ifNotExists);
        ShoppingActivityLanguageDao.createTable(db, ifNotExists);
        ShoppingCartDao.createTable(db, ifNotExists);
        ThirdPartyAppDao.createTable(db, ifNotExists);
        UserBillLanguageDao.createTable(db, ifNotExists);
        VideoActivityLanguageDao.createTable(db, ifNotExists);
        VodPlayRecordDao.createTable(db, ifNotExists);
        WelcomeActivityLanguageDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, the drop still runs when a table from this list was never created in an
     * older database file.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AdvertisingDao.dropTable(db, ifExists);
        AppCenterActivityLanguageDao.dropTable(db, ifExists);
        AppListActivityLanguageDao.dropTable(db, ifExists);
        CustomerLiveItemDao.dropTable(db, ifExists);
        CustomerLiveTypeDao.dropTable(db, ifExists);
        FamilyUserLanguageDao.dropTable(db, ifExists);
        HomeDownloadTipDao.dropTable(db, ifExists);
        InputPwdActivityLanguageDao.dropTable(db, ifExists);
        LaunchActivityLanguageDao.dropTable(db, ifExists);
        LiveEpgDao.dropTable(db, ifExists);
        LiveItemDao.dropTable(db, ifExists);
        LiveTypeDao.dropTable(db, ifExists);
        LivingActivityLanguageDao.dropTable(db, ifExists);
        SettingDao.dropTable(db, ifExists);
        SettingActivityLanguageDao.dropTable(db, ifExists);
        ShoppingActivityLanguageDao.dropTable(db, ifExists);
        ShoppingCartDao.dropTable(db, ifExists);
        ThirdPartyAppDao.dropTable(db, ifExists);
        UserBillLanguageDao.dropTable(db, ifExists);
        VideoActivityLanguageDao.dropTable(db, ifExists);
        VodPlayRecordDao.dropTable(db, ifExists);
        WelcomeActivityLanguageDao.dropTable(db, ifExists);
    }

    /**
     * Ties every helper to SCHEMA_VERSION, so callers only choose the context, the file name and
     * optionally a cursor factory.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is fine here because onCreate runs only when the file has no schema
            // yet; a leftover table would make this call throw.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, which runs onCreate or DevOpenHelper.onUpgrade
        // before the master is built on top of it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the raw Android database so both constructors end in the same registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the schema version, and each registerDaoClass call below
        // adds one DaoConfig to daoConfigMap, keyed by the DAO class.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AdvertisingDao.class);
        registerDaoClass(AppCenterActivityLanguageDao.class);
        registerDaoClass(AppListActivityLanguageDao.class);
        registerDaoClass(CustomerLiveItemDao.class);
        registerDaoClass(CustomerLiveTypeDao.class);
        registerDaoClass(FamilyUserLanguageDao.class);
        registerDaoClass(HomeDownloadTipDao.class);
        registerDaoClass(InputPwdActivityLanguageDao.class);
        registerDaoClass(LaunchActivityLanguageDao.class);
        registerDaoClass(LiveEpgDao.class);
        registerDaoClass(LiveItemDao.class);
        registerDaoClass(LiveTypeDao.class);
        registerDaoClass(LivingActivityLanguageDao.class);
        registerDaoClass(SettingDao.class);
        registerDaoClass(SettingActivityLanguageDao.class);
        registerDaoClass(ShoppingActivityLanguageDao.class);
        registerDaoClass(ShoppingCartDao.class);
        registerDaoClass(ThirdPartyAppDao.class);
        registerDaoClass(UserBillLanguageDao.class);
        registerDaoClass(VideoActivityLanguageDao.class);
        registerDaoClass(VodPlayRecordDao.class);
        registerDaoClass(WelcomeActivityLanguageDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so two loads of the same row within one
        // session return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None turns that cache off for the new session.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Drops all tables on upgrade and recreates them via {@link #onCreate(Database)}.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop runs before onCreate so that onCreate's plain CREATE TABLE statements find
            // no tables in the way. Every row stored in the 22 tables is lost on each version
            // step.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}

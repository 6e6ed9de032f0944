/*
 * Opens the app's greenDAO database and, on a schema upgrade, carries existing data into the new
 * table layout. onUpgrade decides from the old version whether to migrate. migrate hands the DAO
 * classes to MigrationHelper3 together with a listener whose two callbacks drop and recreate the
 * tables through DaoMaster. The DAO list is passed through unchanged, while DaoMaster's
 * createAllTables and dropAllTables act on the whole schema regardless of that list.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import android.content.Context;
import android.util.Log;

import com.galvonex.zhtv.lan.greendao.AdvertisingDao;
import com.galvonex.zhtv.lan.greendao.AppCenterActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.AppListActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.CustomerLiveItemDao;
import com.galvonex.zhtv.lan.greendao.CustomerLiveTypeDao;
import com.galvonex.zhtv.lan.greendao.DaoMaster;
import com.galvonex.zhtv.lan.greendao.FamilyUserLanguageDao;
import com.galvonex.zhtv.lan.greendao.HomeDownloadTipDao;
import com.galvonex.zhtv.lan.greendao.InputPwdActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.LaunchActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.LiveEpgDao;
import com.galvonex.zhtv.lan.greendao.LiveItemDao;
import com.galvonex.zhtv.lan.greendao.LiveTypeDao;
import com.galvonex.zhtv.lan.greendao.LivingActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.SettingActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.SettingDao;
import com.galvonex.zhtv.lan.greendao.ShoppingActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.ShoppingCartDao;
import com.galvonex.zhtv.lan.greendao.ThirdPartyAppDao;
import com.galvonex.zhtv.lan.greendao.UserBillLanguageDao;
import com.galvonex.zhtv.lan.greendao.VideoActivityLanguageDao;
import com.galvonex.zhtv.lan.greendao.VodPlayRecordDao;
import com.galvonex.zhtv.lan.greendao.WelcomeActivityLanguageDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class UpgradeHelper extends DaoMaster.OpenHelper {
    /**
     * name is the database name, handed to DaoMaster.OpenHelper, which opens or creates it.
     */
    public UpgradeHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * The listener lets MigrationHelper3 drop and recreate tables without referring to DaoMaster
     * itself; the ifExists and ifNotExists flags are passed straight through.
     */
    private void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        MigrationHelper3.migrate(db, new MigrationHelper3.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, daoClasses);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion){
        // Logs both versions before any table changes, which helps when tracing an upgrade.
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by migrating all tables data");
        // Every DAO class is listed, so databases older than 29 carry all their tables' data into
        // the current schema.
        if (oldVersion < 29) {
            // Example: an upgrade from version 27 runs this migration, while an upgrade from 29 or
            // later to a newer version does nothing in this method.
            migrate(db,
                    LiveItemDao.class,
                    LiveEpgDao.class,
                    AdvertisingDao.class,
                    LiveTypeDao.class,
                    ShoppingCartDao.class,
                    SettingDao.class, SettingActivityLanguageDao.class,
                    AppCenterActivityLanguageDao.class,
                    AppListActivityLanguageDao.class,
                    InputPwdActivityLanguageDao.class,
                    LaunchActivityLanguageDao.class,
                    LivingActivityLanguageDao.class,
                    ShoppingActivityLanguageDao.class,
                    VideoActivityLanguageDao.class,
                    WelcomeActivityLanguageDao.class,
                    HomeDownloadTipDao.class,
                    FamilyUserLanguageDao.class,
                    UserBillLanguageDao.class,
                    VodPlayRecordDao.class,
                    CustomerLiveItemDao.class,
                    CustomerLiveTypeDao.class,
                    ThirdPartyAppDao.class);
        }
    }
}

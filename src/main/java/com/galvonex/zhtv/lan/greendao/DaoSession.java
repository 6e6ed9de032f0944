/*
 * Gives one session its own set of 22 DAOs, each bound to a private copy of the config that
 * DaoMaster registered. The constructor runs in three fixed steps. First it copies each config and
 * gives the copy an identity scope of the requested type. Then it builds each DAO from its copy
 * and this session. Last it registers each DAO under its entity class so the base session's
 * generic entity methods can find it. clear empties every scope at once, and the getters hand out
 * the DAOs built here, which last as long as the session.
 */
package com.galvonex.zhtv.lan.greendao;

import com.galvonex.zhtv.lan.greendao.entity.Advertising;
import com.galvonex.zhtv.lan.greendao.entity.AppCenterActivityLanguage;
import com.galvonex.zhtv.lan.greendao.entity.AppListActivityLanguage;
import com.galvonex.zhtv.lan.greendao.entity.CustomerLiveItem;
import com.galvonex.zhtv.lan.greendao.entity.CustomerLiveType;
import com.galvonex.zhtv.lan.greendao.entity.FamilyUserLanguage;
import com.galvonex.zhtv.lan.greendao.entity.HomeDownloadTip;
import com.galvonex.zhtv.lan.greendao.entity.InputPwdActivityLanguage;
import com.galvonex.zhtv.lan.greendao.entity.LaunchActivityLanguage;
import com.galvonex.zhtv.lan.greendao.entity.LiveEpg;
import com.galvonex.zhtv.lan.greendao.entity.LiveItem;
import com.galvonex.zhtv.lan.greendao.entity.LiveType;
import com.galvonex.zhtv.lan.greendao.entity.LivingActivityLanguage;
import com.galvonex.zhtv.lan.greendao.entity.Setting;
import com.galvonex.zhtv.lan.greendao.entity.SettingActivityLanguage;
import com.galvonex.zhtv.lan.greendao.entity.ShoppingActivityLanguage;
import com.galvonex.zhtv.lan.greendao.entity.ShoppingCart;
import com.galvonex.zhtv.lan.greendao.entity.ThirdPartyApp;
import com.galvonex.zhtv.lan.greendao.entity.UserBillLanguage;
import com.galvonex.zhtv.lan.greendao.entity.VideoActivityLanguage;
import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;
import com.galvonex.zhtv.lan.greendao.entity.WelcomeActivityLanguage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own copy, so its identity scope and the entities cached in it
     * belong to this session alone. clear reaches the caches only through these fields.
     */
    private final DaoConfig advertisingDaoConfig;
    private final DaoConfig appCenterActivityLanguageDaoConfig;
    private final DaoConfig appListActivityLanguageDaoConfig;
    private final DaoConfig customerLiveItemDaoConfig;
    private final DaoConfig customerLiveTypeDaoConfig;
    private final DaoConfig familyUserLanguageDaoConfig;
    private final DaoConfig homeDownloadTipDaoConfig;
    private final DaoConfig inputPwdActivityLanguageDaoConfig;
    private final DaoConfig launchActivityLanguageDaoConfig;
    private final DaoConfig liveEpgDaoConfig;
    private final DaoConfig liveItemDaoConfig;
    private final DaoConfig liveTypeDaoConfig;
    private final DaoConfig livingActivityLanguageDaoConfig;
    private final DaoConfig settingActivityLanguageDaoConfig;
    private final DaoConfig settingDaoConfig;
    private final DaoConfig shoppingActivityLanguageDaoConfig;
    private final DaoConfig shoppingCartDaoConfig;
    private final DaoConfig thirdPartyAppDaoConfig;
    private final DaoConfig userBillLanguageDaoConfig;
    private final DaoConfig videoActivityLanguageDaoConfig;
    private final DaoConfig vodPlayRecordDaoConfig;
    private final DaoConfig welcomeActivityLanguageDaoConfig;

    /**
     * One DAO per table, created once in the constructor and never reassigned, so repeated getter
     * calls return the same instance.
     */
    private final AdvertisingDao advertisingDao;
    private final AppCenterActivityLanguageDao appCenterActivityLanguageDao;
    private final AppListActivityLanguageDao appListActivityLanguageDao;
    private final CustomerLiveItemDao customerLiveItemDao;
    private final CustomerLiveTypeDao customerLiveTypeDao;
    private final FamilyUserLanguageDao familyUserLanguageDao;
    private final HomeDownloadTipDao homeDownloadTipDao;
    private final InputPwdActivityLanguageDao inputPwdActivityLanguageDao;
    private final LaunchActivityLanguageDao launchActivityLanguageDao;
    private final LiveEpgDao liveEpgDao;
    private final LiveItemDao liveItemDao;
    private final LiveTypeDao liveTypeDao;
    private final LivingActivityLanguageDao livingActivityLanguageDao;
    private final SettingActivityLanguageDao settingActivityLanguageDao;
    private final SettingDao settingDao;
    private final ShoppingActivityLanguageDao shoppingActivityLanguageDao;
    private final ShoppingCartDao shoppingCartDao;
    private final ThirdPartyAppDao thirdPartyAppDao;
    private final UserBillLanguageDao userBillLanguageDao;
    private final VideoActivityLanguageDao videoActivityLanguageDao;
    private final VodPlayRecordDao vodPlayRecordDao;
    private final WelcomeActivityLanguageDao welcomeActivityLanguageDao;

    /**
     * The map must hold an entry for every DAO class read below. If a class is left out of
     * DaoMaster's registration, get returns null and clone throws NullPointerException, so the
     * session cannot be built at all.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db for its generic insert, update, delete and query calls, which
        // reach the tables through the DAOs registered at the end of this constructor.
        super(db);

        // Cloning leaves the master's config untouched, so sessions opened from the same DaoMaster
        // never share a cache. With Session type, initIdentityScope gives this copy a fresh scope;
        // with None it gives it no scope. The same clone-then-init pair repeats for every DAO
        // below.
        advertisingDaoConfig = daoConfigMap.get(AdvertisingDao.class).clone();
        advertisingDaoConfig.initIdentityScope(type);

        appCenterActivityLanguageDaoConfig = daoConfigMap.get(AppCenterActivityLanguageDao.class).clone();
        appCenterActivityLanguageDaoConfig.initIdentityScope(type);

        appListActivityLanguageDaoConfig = daoConfigMap.get(AppListActivityLanguageDao.class).clone();
        appListActivityLanguageDaoConfig.initIdentityScope(type);

        customerLiveItemDaoConfig = daoConfigMap.get(CustomerLiveItemDao.class).clone();
        customerLiveItemDaoConfig.initIdentityScope(type);

        customerLiveTypeDaoConfig = daoConfigMap.get(CustomerLiveTypeDao.class).clone();
        customerLiveTypeDaoConfig.initIdentityScope(type);

        familyUserLanguageDaoConfig = daoConfigMap.get(FamilyUserLanguageDao.class).clone();
        familyUserLanguageDaoConfig.initIdentityScope(type);

        homeDownloadTipDaoConfig = daoConfigMap.get(HomeDownloadTipDao.class).clone();
        homeDownloadTipDaoConfig.initIdentityScope(type);

        inputPwdActivityLanguageDaoConfig = daoConfigMap.get(InputPwdActivityLanguageDao.class).clone();
        inputPwdActivityLanguageDaoConfig.initIdentityScope(type);

        launchActivityLanguageDaoConfig = daoConfigMap.get(LaunchActivityLanguageDao.class).clone();
        launchActivityLanguageDaoConfig.initIdentityScope(type);

        liveEpgDaoConfig = daoConfigMap.get(LiveEpgDao.class).clone();
        liveEpgDaoConfig.initIdentityScope(type);

        liveItemDaoConfig = daoConfigMap.get(LiveItemDao.class).clone();
        liveItemDaoConfig.initIdentityScope(type);

        liveTypeDaoConfig = daoConfigMap.get(LiveTypeDao.class).clone();
        liveTypeDaoConfig.initIdentityScope(type);

        livingActivityLanguageDaoConfig = daoConfigMap.get(LivingActivityLanguageDao.class).clone();
        livingActivityLanguageDaoConfig.initIdentityScope(type);

        // This block's order differs from the field order above; only the pairing of each config
        // with its own DAO class key matters.
        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        settingDaoConfig.initIdentityScope(type);

        settingActivityLanguageDaoConfig = daoConfigMap.get(SettingActivityLanguageDao.class).clone();
        settingActivityLanguageDaoConfig.initIdentityScope(type);

        shoppingActivityLanguageDaoConfig = daoConfigMap.get(ShoppingActivityLanguageDao.class).clone();
        shoppingActivityLanguageDaoConfig.initIdentityScope(type);

        shoppingCartDaoConfig = daoConfigMap.get(ShoppingCartDao.class).clone();
        shoppingCartDaoConfig.initIdentityScope(type);

        thirdPartyAppDaoConfig = daoConfigMap.get(ThirdPartyAppDao.class).clone();
        thirdPartyAppDaoConfig.initIdentityScope(type);

        userBillLanguageDaoConfig = daoConfigMap.get(UserBillLanguageDao.class).clone();
        userBillLanguageDaoConfig.initIdentityScope(type);

        videoActivityLanguageDaoConfig = daoConfigMap.get(VideoActivityLanguageDao.class).clone();
        videoActivityLanguageDaoConfig.initIdentityScope(type);

        vodPlayRecordDaoConfig = daoConfigMap.get(VodPlayRecordDao.class).clone();
        vodPlayRecordDaoConfig.initIdentityScope(type);

        welcomeActivityLanguageDaoConfig = daoConfigMap.get(WelcomeActivityLanguageDao.class).clone();
        welcomeActivityLanguageDaoConfig.initIdentityScope(type);

        // Construction has to follow the config block because each DAO takes its finished config.
        // Passing this ties each DAO to the session that built it, so DAOs from different sessions
        // keep separate caches.
        advertisingDao = new AdvertisingDao(advertisingDaoConfig, this);
        appCenterActivityLanguageDao = new AppCenterActivityLanguageDao(appCenterActivityLanguageDaoConfig, this);
        appListActivityLanguageDao = new AppListActivityLanguageDao(appListActivityLanguageDaoConfig, this);
        customerLiveItemDao = new CustomerLiveItemDao(customerLiveItemDaoConfig, this);
        customerLiveTypeDao = new CustomerLiveTypeDao(customerLiveTypeDaoConfig, this);
        familyUserLanguageDao = new FamilyUserLanguageDao(familyUserLanguageDaoConfig, this);
        homeDownloadTipDao = new HomeDownloadTipDao(homeDownloadTipDaoConfig, this);
        inputPwdActivityLanguageDao = new InputPwdActivityLanguageDao(inputPwdActivityLanguageDaoConfig, this);
        launchActivityLanguageDao = new LaunchActivityLanguageDao(launchActivityLanguageDaoConfig, this);
        liveEpgDao = new LiveEpgDao(liveEpgDaoConfig, this);
        liveItemDao = new LiveItemDao(liveItemDaoConfig, this);
        liveTypeDao = new LiveTypeDao(liveTypeDaoConfig, this);
        livingActivityLanguageDao = new LivingActivityLanguageDao(livingActivityLanguageDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);
        settingActivityLanguageDao = new SettingActivityLanguageDao(settingActivityLanguageDaoConfig, this);
        shoppingActivityLanguageDao = new ShoppingActivityLanguageDao(shoppingActivityLanguageDaoConfig, this);
        shoppingCartDao = new ShoppingCartDao(shoppingCartDaoConfig, this);
        thirdPartyAppDao = new ThirdPartyAppDao(thirdPartyAppDaoConfig, this);
        userBillLanguageDao = new UserBillLanguageDao(userBillLanguageDaoConfig, this);
        videoActivityLanguageDao = new VideoActivityLanguageDao(videoActivityLanguageDaoConfig, this);
        vodPlayRecordDao = new VodPlayRecordDao(vodPlayRecordDaoConfig, this);
        welcomeActivityLanguageDao = new WelcomeActivityLanguageDao(welcomeActivityLanguageDaoConfig, this);

        // registerDao maps an entity class to its DAO, and the base session looks that mapping up
        // when it is handed an entity. For example, insert(liveItem) finds LiveItem.class and runs
        // liveItemDao's insert. An entity class left out here makes that lookup fail with an
        // exception.
        registerDao(Advertising.class, advertisingDao);
        registerDao(AppCenterActivityLanguage.class, appCenterActivityLanguageDao);
        registerDao(AppListActivityLanguage.class, appListActivityLanguageDao);
        registerDao(CustomerLiveItem.class, customerLiveItemDao);
        registerDao(CustomerLiveType.class, customerLiveTypeDao);
        registerDao(FamilyUserLanguage.class, familyUserLanguageDao);
        registerDao(HomeDownloadTip.class, homeDownloadTipDao);
        registerDao(InputPwdActivityLanguage.class, inputPwdActivityLanguageDao);
        registerDao(LaunchActivityLanguage.class, launchActivityLanguageDao);
        registerDao(LiveEpg.class, liveEpgDao);
        registerDao(LiveItem.class, liveItemDao);
        registerDao(LiveType.class, liveTypeDao);
        registerDao(LivingActivityLanguage.class, livingActivityLanguageDao);
        registerDao(Setting.class, settingDao);
        registerDao(SettingActivityLanguage.class, settingActivityLanguageDao);
        registerDao(ShoppingActivityLanguage.class, shoppingActivityLanguageDao);
        registerDao(ShoppingCart.class, shoppingCartDao);
        registerDao(ThirdPartyApp.class, thirdPartyAppDao);
        registerDao(UserBillLanguage.class, userBillLanguageDao);
        registerDao(VideoActivityLanguage.class, videoActivityLanguageDao);
        registerDao(VodPlayRecord.class, vodPlayRecordDao);
        registerDao(WelcomeActivityLanguage.class, welcomeActivityLanguageDao);
    }

    /**
     * Drops only the in-memory caches; database rows are not touched. For example, loading key 5
     * twice through getLiveItemDao() gives the same object both times, and only after clear does
     * the next load build a new object from the row. Call it when rows have changed outside these
     * DAOs, so stale objects are not handed back.
     */
    public void clear() {
        advertisingDaoConfig.clearIdentityScope();
        appCenterActivityLanguageDaoConfig.clearIdentityScope();
        appListActivityLanguageDaoConfig.clearIdentityScope();
        customerLiveItemDaoConfig.clearIdentityScope();
        customerLiveTypeDaoConfig.clearIdentityScope();
        familyUserLanguageDaoConfig.clearIdentityScope();
        homeDownloadTipDaoConfig.clearIdentityScope();
        inputPwdActivityLanguageDaoConfig.clearIdentityScope();
        launchActivityLanguageDaoConfig.clearIdentityScope();
        liveEpgDaoConfig.clearIdentityScope();
        liveItemDaoConfig.clearIdentityScope();
        liveTypeDaoConfig.clearIdentityScope();
        livingActivityLanguageDaoConfig.clearIdentityScope();
        settingDaoConfig.clearIdentityScope();
        settingActivityLanguageDaoConfig.clearIdentityScope();
        shoppingActivityLanguageDaoConfig.clearIdentityScope();
        shoppingCartDaoConfig.clearIdentityScope();
        thirdPartyAppDaoConfig.clearIdentityScope();
        userBillLanguageDaoConfig.clearIdentityScope();
        videoActivityLanguageDaoConfig.clearIdentityScope();
        vodPlayRecordDaoConfig.clearIdentityScope();
        welcomeActivityLanguageDaoConfig.clearIdentityScope();
    }

    /**
     * Like every getter below, returns the instance built in the constructor, which is never null
     * once construction has finished.
     */
    public AdvertisingDao getAdvertisingDao() {
        return advertisingDao;
    }

    public AppCenterActivityLanguageDao getAppCenterActivityLanguageDao() {
        return appCenterActivityLanguageDao;
    }

    public AppListActivityLanguageDao getAppListActivityLanguageDao() {
        return appListActivityLanguageDao;
    }

    public CustomerLiveItemDao getCustomerLiveItemDao() {
        return customerLiveItemDao;
    }

    public CustomerLiveTypeDao getCustomerLiveTypeDao() {
        return customerLiveTypeDao;
    }

    public FamilyUserLanguageDao getFamilyUserLanguageDao() {
        return familyUserLanguageDao;
    }

    public HomeDownloadTipDao getHomeDownloadTipDao() {
        return homeDownloadTipDao;
    }

    public InputPwdActivityLanguageDao getInputPwdActivityLanguageDao() {
        return inputPwdActivityLanguageDao;
    }

    public LaunchActivityLanguageDao getLaunchActivityLanguageDao() {
        return launchActivityLanguageDao;
    }

    public LiveEpgDao getLiveEpgDao() {
        return liveEpgDao;
    }

    public LiveItemDao getLiveItemDao() {
        return liveItemDao;
    }

    public LiveTypeDao getLiveTypeDao() {
        return liveTypeDao;
    }

    public LivingActivityLanguageDao getLivingActivityLanguageDao() {
        return livingActivityLanguageDao;
    }

    public SettingActivityLanguageDao getSettingActivityLanguageDao() {
        return settingActivityLanguageDao;
    }

    /**
     * getSettingDao and getSettingActivityLanguageDao return separate DAOs over separate tables;
     * swapping their order relative to DaoMaster's list has no effect.
     */
    public SettingDao getSettingDao() {
        return settingDao;
    }

    public ShoppingActivityLanguageDao getShoppingActivityLanguageDao() {
        return shoppingActivityLanguageDao;
    }

    public ShoppingCartDao getShoppingCartDao() {
        return shoppingCartDao;
    }

    public ThirdPartyAppDao getThirdPartyAppDao() {
        return thirdPartyAppDao;
    }

    public UserBillLanguageDao getUserBillLanguageDao() {
        return userBillLanguageDao;
    }

    public VideoActivityLanguageDao getVideoActivityLanguageDao() {
        return videoActivityLanguageDao;
    }

    /**
     * Shares this session's cache, so a record loaded here and changed in memory is the same
     * object other code in this session gets when it loads that record.
     */
    public VodPlayRecordDao getVodPlayRecordDao() {
        return vodPlayRecordDao;
    }

    /**
     * A DAO added to the session needs a config field, a DAO field, a clone-and-init step,
     * construction, registration, a clearIdentityScope line and a getter like this one. Without
     * any of these it is missing from one of those paths.
     */
    public WelcomeActivityLanguageDao getWelcomeActivityLanguageDao() {
        return welcomeActivityLanguageDao;
    }

}

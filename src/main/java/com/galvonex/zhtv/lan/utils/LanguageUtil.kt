/*
 * Fetches a two-language string pack from a server, splits it into one JSON list per screen in a
 * shared-preferences store, and serves each screen's strings back by picking entry 0 or 1. The
 * update path runs queryLanguageConfig, then requestLanguageConfig for a download URL, then
 * downloadLanguageConfig, then parseLanguageFile reading the file in a background task, then
 * saveLanguageConfig, which checks the data, clears the store, writes the version and calls each
 * save* helper. The get* readers decode those stored lists on every call. onChangeLanguage sets
 * the position and code that an OkHttpUtils interceptor adds as headers to requests, and passes
 * the same values to RetrofitManager.
 */
package com.galvonex.zhtv.lan.utils

import android.text.TextUtils
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.CommonLanguageBean
import com.galvonex.zhtv.lan.bean.FamilyLanguage
import com.galvonex.zhtv.lan.bean.FeedbackLanguage
import com.galvonex.zhtv.lan.bean.HomeLanguageBean
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage
import com.galvonex.zhtv.lan.bean.IntroduceLanguage
import com.galvonex.zhtv.lan.bean.LanguageConfig
import com.galvonex.zhtv.lan.bean.LauncherLanguageBean
import com.galvonex.zhtv.lan.bean.LiveLanguageBean
import com.galvonex.zhtv.lan.bean.MenuWakeLanguage
import com.galvonex.zhtv.lan.bean.Multilingual
import com.galvonex.zhtv.lan.bean.MusicLanguage
import com.galvonex.zhtv.lan.bean.PermissionLanguageBean
import com.galvonex.zhtv.lan.bean.SettingLanguageBean
import com.galvonex.zhtv.lan.bean.VideoSettingLanguageBean
import com.galvonex.zhtv.lan.bean.VodLanguageBean
import com.galvonex.zhtv.lan.bean.VodVideoLanguageBean
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.URLConfig
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Locale

/**
 * Singleton holding shared state. The store named by SP_NAME is written by the update path and
 * read by every getter. languagePosition and languageCode are written by onChangeLanguage and read
 * by the interceptor each time it runs.
 */
object LanguageUtil {

    private const val TAG = "language_util"
    /**
     * Every key below lives in this one store, so clear() drops all sections and the stored
     * version together.
     */
    private const val SP_NAME = "multilingual"
    /**
     * Holds the last saved pack version as a long. The read default is 0, so on a fresh store any
     * positive version counts as newer.
     */
    private const val SP_LANGUAGE_VERSION = "language_version"
    private const val SP_LAUNCHER = "launcher_language"
    private const val SP_WELCOME = "welcome_language"
    private const val SP_COMMON = "common_language"
    private const val SP_HOME = "home_language"
    private const val SP_FAMILY = "family_language"
    private const val SP_HOME_MENU = "home_menu_language"
    private const val SP_VIDEO_SETTING = "video_setting_language"
    private const val SP_PERMISSION = "permission_language"
    private const val SP_LIVE = "live_language"
    private const val SP_VOD = "vod_language"
    private const val SP_VIDEO = "video_language"
    private const val SP_SETTING = "setting_language"
    private const val SP_MENU_WAKE = "menu_wake"
    private const val SP_MENU_MUSIC = "menu_music"
    private const val SP_MENU_FEEDBACK = "menu_feedback"
    private const val SP_MENU_INTRODUCE = "menu_introduce"

    /**
     * Each download uses the same name in the same directory.
     */
    private const val languageFileName = "language.json"

    /**
     * This also removes the version, so the next queryLanguageConfig with any version above 0
     * fetches the pack again.
     */
    fun clear() {
        SPUtils.getInstance(SP_NAME).clear()
    }

    /**
     * Exact string comparison; a null language never matches.
     */
    fun isLanguage1(language: String?) = ConstantValue.LANGUAGE_1_NAME == language

    fun isLanguage2(language: String?) = ConstantValue.LANGUAGE_2_NAME == language

    /**
     * 获取欢迎界面的语言
     */
    fun getWelcomeLanguage(): ArrayList<WelcomeLanguageBean>? {
        // Unlike the other readers, this returns the whole two-entry list;
        // getCurrentWelcomeLanguage picks one entry from it.
        val welcomeJson = getLanguageJson(SP_WELCOME)
        return if (welcomeJson.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<WelcomeLanguageBean>>() {
            }
            GsonUtil.fromJson(welcomeJson, type)
        }
    }

    /**
     * Returns entry 0 for language 1 and entry 1 for anything else if it exists. For example, a
     * one-entry list with language 2 gives null, and a null or empty list gives null.
     */
    fun getCurrentWelcomeLanguage(
        welcomeLanguageList: ArrayList<WelcomeLanguageBean>?,
        language: String
    ): WelcomeLanguageBean? {
        if (!welcomeLanguageList.isNullOrEmpty()) {
            return if (ConstantValue.LANGUAGE_1_NAME == language) {
                welcomeLanguageList[0]
            } else if (welcomeLanguageList.size > 1) {
                welcomeLanguageList[1]
            } else {
                null
            }
        }
        return null
    }

    /**
     * 通用的语言
     */
    fun getCommonLanguage(language: String?): CommonLanguageBean? {
        val commonJson = getLanguageJson(SP_COMMON)
        return if (commonJson.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds a list of CommonLanguageBean rather than untyped maps.
            val type = object : TypeToken<ArrayList<CommonLanguageBean>>() {
            }
            val welcomeLanguageList = GsonUtil.fromJson(commonJson, type)
            getCurrentLanguage(welcomeLanguageList, language)
        }
    }

    /**
     * 首页的语言
     */
    fun getHomeLanguage(language: String?): HomeLanguageBean? {
        // The stored list is the one written by saveHomeLanguage, whose entries carry the code and
        // area from the pack's sign field. onChangeLanguage also reads this bean as its fallback
        // config.
        val json = getLanguageJson(SP_HOME)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<HomeLanguageBean>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    fun getFamilyLanguage(language: String?): FamilyLanguage? {
        // Entries here come from saveFamilyLanguage, which applies no sign-derived config, so they
        // hold only what the pack itself supplied.
        val json = getLanguageJson(SP_FAMILY)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<FamilyLanguage>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    fun getHomeMenuLanguage(language: String?): HomeMenuLanguage? {
        // Stored by saveHomeMenuLanguage without any config applied.
        val json = getLanguageJson(SP_HOME_MENU)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<HomeMenuLanguage>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    fun getVideoSettingLanguage(language: String?): VideoSettingLanguageBean? {
        // Stored by saveVideoSettingLanguage without any config applied.
        val json = getLanguageJson(SP_VIDEO_SETTING)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<VideoSettingLanguageBean>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    fun getIntroduceLanguage(language: String?): IntroduceLanguage? {
        // The stored key is menu_introduce, written by saveIntroduceLanguage.
        val json = getLanguageJson(SP_MENU_INTRODUCE)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<IntroduceLanguage>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    /**
     * 启动页的语言
     */
    fun getLauncherLanguage(language: String?): LauncherLanguageBean? {
        // Same read, decode and pick sequence as the other readers, using the key written by
        // saveLauncherLanguage.
        val todoJson = getLanguageJson(SP_LAUNCHER)
        return if (todoJson.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<LauncherLanguageBean>>() {
            }
            val welcomeLanguageList = GsonUtil.fromJson(todoJson, type)
            getCurrentLanguage(welcomeLanguageList, language)
        }
    }

    fun getLiveLanguage(language: String?): LiveLanguageBean? {
        // Reads the list written by saveLiveLanguage; the pick follows getCurrentLanguage.
        val json = getLanguageJson(SP_LIVE)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<LiveLanguageBean>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    fun getVodLanguage(language: String?): VodLanguageBean? {
        // Stored under vod_language by saveVodLanguage.
        val json = getLanguageJson(SP_VOD)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<VodLanguageBean>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    fun getVodVideoLanguage(language: String?): VodVideoLanguageBean? {
        // Stored under the key video_language by saveVodVideoLanguage, not under the VOD key.
        val json = getLanguageJson(SP_VIDEO)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<VodVideoLanguageBean>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    fun getSettingLanguage(language: String?): SettingLanguageBean? {
        // Stored by saveSettingLanguage without any config applied.
        val json = getLanguageJson(SP_SETTING)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<SettingLanguageBean>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    fun getWakeUpLanguage(language: String?): MenuWakeLanguage? {
        // Reads the menu_wake list written by saveWakeUpLanguage.
        val json = getLanguageJson(SP_MENU_WAKE)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<MenuWakeLanguage>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    fun getSleepMusicLanguage(language: String?): MusicLanguage? {
        // Reads the menu_music list written by saveSleepMusicLanguage.
        val json = getLanguageJson(SP_MENU_MUSIC)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<MusicLanguage>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    fun getFeedbackLanguage(language: String?): FeedbackLanguage? {
        // Reads the menu_feedback list written by saveFeedbackLanguage.
        val json = getLanguageJson(SP_MENU_FEEDBACK)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<FeedbackLanguage>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    fun getPermissionLanguage(language: String?): PermissionLanguageBean? {
        // Stored by savePermissionLanguage without any config applied.
        val json = getLanguageJson(SP_PERMISSION)
        return if (json.isNullOrEmpty()) {
            Log.i(TAG, "language empty")
            null
        } else {
            val type = object : TypeToken<ArrayList<PermissionLanguageBean>>() {
            }
            val languageList = GsonUtil.fromJson(json, type)
            getCurrentLanguage(languageList, language)
        }
    }

    /**
     * @param languageConfig 返回语言包中的languageConfig
     */
    fun getWeek(languageConfig: LanguageConfig? = null, time: Long, language: String): String =
        if (!languageConfig?.languageCode.isNullOrEmpty())
            /**
             * A non-empty languageCode from the pack takes priority over the language name. For
             * example, code "en" with area "US" formats with Locale("en", "US"), and a null area
             * becomes "". Without a code, language 1 uses the Chinese week name and every other
             * value uses the US one.
             */
            DateUtil.getWeek(time, Locale(languageConfig?.languageCode, languageConfig?.languageAreaCode.orEmpty()))
        else if (ConstantValue.LANGUAGE_1_NAME == language)
            DateUtil.getChineseWeek(time)
        else
            DateUtil.getUSWeek(time)

    /**
     * Any language other than LANGUAGE_1_NAME, including null, counts as the second language.
     * Traces: language 1 with [a] gives a; language 1 with [] gives null; language 2 with [a, b]
     * gives b; language 2 with [a] gives null; a null list gives null.
     */
    private fun <T> getCurrentLanguage(languageList: ArrayList<T>?, language: String?): T? {
        if (languageList != null) return if (ConstantValue.LANGUAGE_1_NAME == language && languageList.isNotEmpty()) {
            languageList[0]
        } else if (languageList.size > 1) {
            languageList[1]
        } else {
            null
        }
        return null
    }

    /**
     * Starts empty, so requests sent before the first onChangeLanguage carry an empty lang-pos
     * header. It becomes "0" or "1", matching the list index the getters use.
     */
    private var languagePosition = ""

    /**
     * Starts empty. It later holds the pack's language code for the chosen language.
     */
    private var languageCode = ""

    /**
     * Built and registered once. It reads languagePosition and languageCode each time it runs, so
     * later calls only need to update those fields.
     */
    private var languageInterceptor: Interceptor? = null


    @JvmOverloads
    fun onChangeLanguage(language: String, config: LanguageConfig? = null) {
        var languageConfig = config
        if (languageConfig == null) {
            // Without a passed config, the code comes from the stored home-language entry for this
            // language. If nothing is stored yet, languageConfig stays null and the code is built
            // from that null.
            languageConfig = getHomeLanguage(language) // HomeLanguageBean 继承 LanguageConfig
        }
        // "0" for language 1 and "1" for any other value, the same split getCurrentLanguage uses.
        languagePosition = if (ConstantValue.LANGUAGE_1_NAME == language) "0" else "1"

        languageCode = languageConfig?.languageCode.getSafeString()

        // Double-checked locking on the class object, so concurrent first calls create and
        // register the interceptor only once instead of adding duplicates.
        if (languageInterceptor == null) {
            synchronized(javaClass) {
                if (languageInterceptor == null) {
                    // header() replaces any value already set under the same name, so each request
                    // carries exactly one lang-pos and one lang-code.
                    languageInterceptor = Interceptor { chain ->
                        val request = chain.request().newBuilder()
                            .header("lang-pos", languagePosition)
                            .header("lang-code", languageCode).build()
                        chain.proceed(request)
                    }
                    // 添加拦截器
                    languageInterceptor?.let {
                        OkHttpUtils.getInstance().addInterceptor(it)
                    }
                }
            }
        }

        //更新RetrofitManager 的 languagePosition 和 languageCode
        RetrofitManager
            .getInstance()
            .onChangeLanguage(languagePosition, languageCode)
    }


    /**
     * Only a strictly newer version triggers a fetch. For example, stored 5 with new 5 does
     * nothing, and new 6 requests the pack. The version is written only after a pack is accepted,
     * so a failed download or parse is tried again on the next call with the same version.
     */
    fun queryLanguageConfig(languageVersion: Long) {
        val lastVersion = SPUtils.getInstance(SP_NAME).getLong(SP_LANGUAGE_VERSION, 0L)
        Log.i(TAG, "lastVersion = $lastVersion , new version : $languageVersion")
        if (languageVersion > lastVersion) {
            requestLanguageConfig(languageVersion)
        }
    }


    private fun requestLanguageConfig(languageVersion: Long) {
        // Asks the server for the pack's download location, identifying the device by MAC and
        // model.
        OkHttpUtils.get().url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/language_new").addParam("mac", MyApp.getDeviceMac())
            .addParam("unit", MyApp.getDeviceModel()).addParam("method", "lang").build()
            .execute(object : StringCallback() {
                // On failure only a log is written; the stored strings and version stay as they
                // were.
                override fun onError(call: Call, response: Response, e: Exception, id: Int) {
                    Log.e(TAG, "onError: 获取语言包出错>>>$e")
                }

                override fun onResponse(response: String, id: Int) {

                    if (TextUtils.isEmpty(response)) {
                        Log.d(TAG, "onResponse: 没有语言包数据！")
                        return
                    }

                    // Malformed JSON is caught here, and nothing is downloaded or stored.
                    try {
                        val obj = JSONObject(response)
                        // All four checks must pass: code present, code equal to 200, file_page
                        // present and non-empty. Any other reply is ignored without a log.
                        if (obj.has("code") && obj.optInt("code") == 200 && obj.has("file_page") && !TextUtils.isEmpty(
                                obj.optString("file_page")
                            )
                        ) {
                            val langUrl = obj.optString("file_page")
                            Log.i(TAG, "language download url: $langUrl")
                            // The version is passed along so it is stored only together with the
                            // pack's contents.
                            downloadLanguageConfig(langUrl, languageVersion)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Returns the stored JSON list for one section key.
     */
    private fun getLanguageJson(key: String): String? =
        SPUtils.getInstance(SP_NAME).getString(key)


    /**
     * Saves into a "language" folder under the app's internal files path and checks the URL
     * through UrlPathUtils before the request.
     */
    internal fun downloadLanguageConfig(url: String, languageVersion: Long) {
        val storePath = PathUtils.getInternalAppFilesPath() + File.separator + "language"
        OkHttpUtils.get().url(UrlPathUtils.validateUrl(url)).build()
            .execute(object : FileCallBack(storePath, languageFileName) {
                override fun onError(call: Call, response: okhttp3.Response, e: java.lang.Exception, id: Int) {
                    Log.i(TAG, "onError: 下载文件出错：$e")
                }

                // A null file is skipped, which leaves the store and version unchanged.
                override fun onResponse(response: File?, id: Int) {
                    Log.i(TAG, "onResponse: 文件下载完成，fileName=$languageFileName, file size is ${response?.length()}")
                    response?.let {
                        parseLanguageFile(it, languageVersion)
                    }
                }
            })
    }

    /**
     * File reading and saving run in doInBackground of a task given to
     * ThreadUtils.executeBySingle, off the calling thread.
     */
    internal fun parseLanguageFile(file: File, languageVersion: Long) {
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String? {
                val content = StringBuilder()
                try {
                    // Reader.forEachLine closes the reader when it finishes. A '\n' is added after
                    // each line, which does not affect JSON parsing.
                    val br = BufferedReader(FileReader(file))
                    br.forEachLine {
                        content.append(it)
                        content.append('\n')
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A read error returns before any save, so the version is not updated.
                    return null
                }

                Log.i(TAG, "language json : $content")

                val json = content.toString()
                // A file with one blank line yields "\n", which passes this check but then fails
                // JSONArray parsing inside saveLanguageConfig, where the error is caught and
                // logged.
                if (json.isNotEmpty()) {
                    saveLanguageConfig(json, languageVersion)
                } else {
                    Log.e(TAG, "language data empty")
                }

                return content.toString()
            }

            // The returned text is not used after the background step.
            override fun onSuccess(result: String?) {

            }
        })
    }

    /**
     * The expected input is a JSON array whose first two objects each have "sign" and "lang".
     * Entry 0 becomes language 1 and entry 1 becomes language 2 in every stored list. Entries
     * after index 1 are ignored.
     */
    internal fun saveLanguageConfig(json: String, languageVersion: Long) {
        Log.i(TAG, "save : config")
        // Reached only by a caller passing an empty string, which clears every section and the
        // version. parseLanguageFile never passes one.
        if (json.isEmpty()) {
            SPUtils.getInstance(SP_NAME).clear()
        } else {
            try {
                val array = JSONArray(json)
                // Fewer than two entries leaves the store as it is.
                if (array.length() < 2) {
                    Log.e(TAG, "多言语言配置错误")
                    return
                }
                // getJSONObject throws if an entry is not an object; the catch below logs it and
                // leaves the store untouched.
                val language1 = array.getJSONObject(0)
                val language2 = array.getJSONObject(1)
                if (!(checkLanguageConfigField(language1) && checkLanguageConfigField(language2))) {
                    Log.e(TAG, "多言语言配置错误")
                    return
                }
                val config1 = getLanguageData(language1)
                val config2 = getLanguageData(language2)

                // optString returns the text of the "lang" value, or an object's JSON text if
                // "lang" holds an object, so either form reaches Gson.
                val multilingual1 = GsonUtil.fromJson(language1.optString("lang"), Multilingual::class.java)
                val multilingual2 = GsonUtil.fromJson(language2.optString("lang"), Multilingual::class.java)
                if (multilingual1 == null || multilingual2 == null) {
                    Log.e(TAG, "多言语言配置错误")
                    return
                }
                // The clear must come before the version is written, or it would wipe the version
                // too. A file rejected above keeps the old strings and version, so the next
                // queryLanguageConfig fetches that same version again.
                SPUtils.getInstance(SP_NAME).clear()
                SPUtils.getInstance(SP_NAME).put(SP_LANGUAGE_VERSION, languageVersion)
                // Each helper writes its own key. The two config arrays carry [code, area] for
                // index 0 and index 1 respectively.
                saveLauncherLanguage(config1, config2, multilingual1, multilingual2)
                saveWelcomeLanguage(config1, config2, multilingual1, multilingual2)
                saveCommonLanguage(config1, config2, multilingual1, multilingual2)
                saveHomeLanguage(config1, config2, multilingual1, multilingual2)
                saveFamilyLanguage(multilingual1, multilingual2)
                saveHomeMenuLanguage(multilingual1, multilingual2)
                saveVideoSettingLanguage(multilingual1, multilingual2)
                savePermissionLanguage(multilingual1, multilingual2)
                saveLiveLanguage(config1, config2, multilingual1, multilingual2)
                saveVodVideoLanguage(config1, config2, multilingual1, multilingual2)
                saveVodLanguage(config1, config2, multilingual1, multilingual2)
                saveSettingLanguage(multilingual1, multilingual2)
                saveWakeUpLanguage(config1, config2, multilingual1, multilingual2)
                saveSleepMusicLanguage(config1, config2, multilingual1, multilingual2)
                saveFeedbackLanguage(config1, config2, multilingual1, multilingual2)
                saveIntroduceLanguage(config1, config2, multilingual1, multilingual2)
            } catch (e: Exception) {
                Log.e(TAG, "parse language exception: ${e.message}")
            }

        }
    }

    /**
     * True only when the object is non-null and has both "sign" and "lang".
     */
    private fun checkLanguageConfigField(language: JSONObject?) =
        !(language?.has("sign") != true || language.has("lang") != true)


    /**
     * 获取语言相关的 languageCode 和 languageAreaCode
     * @param [languageObject]
     * @return Array<String> 0: languageCode   1: languageAreaCode
     */
    private fun getLanguageData(languageObject: JSONObject): Array<String> {
        // "-" is checked before "_". Worked examples: "zh-rCN" splits to ["zh", "rCN"], giving
        // language "zh" and, after every lowercase 'r' is removed and the rest uppercased, area
        // "CN". "en_US" gives "en" and "US". A sign with no separator, such as "en", gives "" and
        // "". Parts after the second are ignored.
        val sign = languageObject.optString("sign")
        var language: String
        var area = ""
        if (!sign.isNullOrEmpty()) {
            val splitChar = when {
                sign.contains("-") -> {
                    "-"
                }
                sign.contains("_") -> {
                    "_"
                }
                else -> {
                    ""
                }
            }
            if (splitChar.isNotEmpty()) {
                val split = sign.split(splitChar)
                language = split[0].lowercase(Locale.getDefault())
                // Every lowercase 'r' in the area is removed, not only a leading one, before it is
                // uppercased with the default locale.
                area = split[1].replace("r", "").uppercase(Locale.getDefault())
            } else {
                language = ""
            }

        } else {
            language = ""
        }

        Log.i(TAG, "language : $language , area : $area")
        return arrayOf(language, area)
    }

    /**
     * setupConfig receives the [code, area] array for its own entry. A missing section is still
     * added as null, so the list keeps two slots and index 1 stays with the second language.
     */
    private fun saveLauncherLanguage(
        config1: Array<String>,
        config2: Array<String>,
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        val languages: ArrayList<LauncherLanguageBean?> = ArrayList()
        multilingual1.launcherLanguage?.setupConfig(config1)
        multilingual2.launcherLanguage?.setupConfig(config2)
        languages.add(multilingual1.launcherLanguage)
        languages.add(multilingual2.launcherLanguage)
        val todoJson = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_LAUNCHER, todoJson)
        Log.i(TAG, "set launcher language")
    }

    private fun saveWelcomeLanguage(
        config1: Array<String>,
        config2: Array<String>,
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Same two-slot layout as the launcher list. getWelcomeLanguage later returns this list
        // whole.
        val languages: ArrayList<WelcomeLanguageBean?> = ArrayList()
        multilingual1.welcomeLanguage?.setupConfig(config1)
        multilingual2.welcomeLanguage?.setupConfig(config2)
        languages.add(multilingual1.welcomeLanguage)
        languages.add(multilingual2.welcomeLanguage)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_WELCOME, json)
        Log.i(TAG, "set welcome language")
    }

    private fun saveCommonLanguage(
        config1: Array<String>,
        config2: Array<String>,
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Sets the code and area fields directly instead of calling setupConfig: index 0 of each
        // config array is the code and index 1 is the area.
        val languages = ArrayList<CommonLanguageBean?>()
        multilingual1.common?.languageCode = config1[0]
        multilingual1.common?.languageAreaCode = config1[1]
        multilingual2.common?.languageCode = config2[0]
        multilingual2.common?.languageAreaCode = config2[1]
        languages.add(multilingual1.common)
        languages.add(multilingual2.common)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_COMMON, json)
        Log.i(TAG, "set common language")
    }

    private fun saveHomeLanguage(
        config1: Array<String>,
        config2: Array<String>,
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // These entries are what onChangeLanguage falls back on for the request header code, so
        // they must keep the setupConfig step.
        val languages = ArrayList<HomeLanguageBean?>()
        multilingual1.homeLanguage?.setupConfig(config1)
        multilingual2.homeLanguage?.setupConfig(config2)
        languages.add(multilingual1.homeLanguage)
        languages.add(multilingual2.homeLanguage)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_HOME, json)
        Log.i(TAG, "set home language")
    }

    private fun saveFamilyLanguage(
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Written without any config, so stored entries have only what the pack supplied.
        val languages = ArrayList<FamilyLanguage?>()
        languages.add(multilingual1.familyLanguage)
        languages.add(multilingual2.familyLanguage)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_FAMILY, json)
        Log.i(TAG, "set family language")
    }

    private fun saveHomeMenuLanguage(
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Written without any config.
        val languages = ArrayList<HomeMenuLanguage?>()
        languages.add(multilingual1.homeMenu)
        languages.add(multilingual2.homeMenu)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_HOME_MENU, json)
        Log.i(TAG, "set home menu language")
    }

    private fun saveVideoSettingLanguage(
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Written without any config.
        val languages = ArrayList<VideoSettingLanguageBean?>()
        languages.add(multilingual1.videoSetting)
        languages.add(multilingual2.videoSetting)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_VIDEO_SETTING, json)
        Log.i(TAG, "set video setting language")
    }

    private fun savePermissionLanguage(
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Written without any config.
        val languages = ArrayList<PermissionLanguageBean?>()
        languages.add(multilingual1.permission)
        languages.add(multilingual2.permission)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_PERMISSION, json)
        Log.i(TAG, "set permission language")
    }

    private fun saveLiveLanguage(
        config1: Array<String>,
        config2: Array<String>,
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Applies setupConfig to each entry before storing, like the launcher list.
        val languages = ArrayList<LiveLanguageBean?>()
        multilingual1.liveLanguage?.setupConfig(config1)
        multilingual2.liveLanguage?.setupConfig(config2)
        languages.add(multilingual1.liveLanguage)
        languages.add(multilingual2.liveLanguage)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_LIVE, json)
        Log.i(TAG, "set live language")
    }

    private fun saveVodLanguage(
        config1: Array<String>,
        config2: Array<String>,
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Stored under vod_language.
        val languages = ArrayList<VodLanguageBean?>()
        multilingual1.vodLanguage?.setupConfig(config1)
        multilingual2.vodLanguage?.setupConfig(config2)
        languages.add(multilingual1.vodLanguage)
        languages.add(multilingual2.vodLanguage)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_VOD, json)
        Log.i(TAG, "set vod language")
    }

    private fun saveVodVideoLanguage(
        config1: Array<String>,
        config2: Array<String>,
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Stored under video_language, the key getVodVideoLanguage reads.
        val languages = ArrayList<VodVideoLanguageBean?>()
        multilingual1.vodVideoLanguage?.setupConfig(config1)
        multilingual2.vodVideoLanguage?.setupConfig(config2)
        languages.add(multilingual1.vodVideoLanguage)
        languages.add(multilingual2.vodVideoLanguage)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_VIDEO, json)
        Log.i(TAG, "set video language")
    }

    private fun saveSettingLanguage(
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Written without any config.
        val languages = ArrayList<SettingLanguageBean?>()
        languages.add(multilingual1.settingLanguage)
        languages.add(multilingual2.settingLanguage)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_SETTING, json)
        Log.i(TAG, "set setting language")
    }

    private fun saveWakeUpLanguage(
        config1: Array<String>,
        config2: Array<String>,
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Stored under menu_wake and read by getWakeUpLanguage.
        val languages = ArrayList<MenuWakeLanguage?>()
        multilingual1.menuWake?.setupConfig(config1)
        multilingual2.menuWake?.setupConfig(config2)
        languages.add(multilingual1.menuWake)
        languages.add(multilingual2.menuWake)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_MENU_WAKE, json)
        Log.i(TAG, "set menu wake language")
    }

    private fun saveSleepMusicLanguage(
        config1: Array<String>,
        config2: Array<String>,
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Stored under menu_music and read by getSleepMusicLanguage.
        val languages = ArrayList<MusicLanguage?>()
        multilingual1.menuMusic?.setupConfig(config1)
        multilingual2.menuMusic?.setupConfig(config2)
        languages.add(multilingual1.menuMusic)
        languages.add(multilingual2.menuMusic)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_MENU_MUSIC, json)
        Log.i(TAG, "set menu music language")
    }

    private fun saveFeedbackLanguage(
        config1: Array<String>,
        config2: Array<String>,
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Stored under menu_feedback and read by getFeedbackLanguage.
        val languages = ArrayList<FeedbackLanguage?>()
        multilingual1.menuFeedback?.setupConfig(config1)
        multilingual2.menuFeedback?.setupConfig(config2)
        languages.add(multilingual1.menuFeedback)
        languages.add(multilingual2.menuFeedback)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_MENU_FEEDBACK, json)
        Log.i(TAG, "set menu feedback language")
    }

    private fun saveIntroduceLanguage(
        config1: Array<String>,
        config2: Array<String>,
        multilingual1: Multilingual,
        multilingual2: Multilingual
    ) {
        // Last section written, stored under menu_introduce and read by getIntroduceLanguage.
        val languages = ArrayList<IntroduceLanguage?>()
        multilingual1.menuIntroduce?.setupConfig(config1)
        multilingual2.menuIntroduce?.setupConfig(config2)
        languages.add(multilingual1.menuIntroduce)
        languages.add(multilingual2.menuIntroduce)
        val json = GsonUtil.toJson(languages)
        SPUtils.getInstance(SP_NAME).put(SP_MENU_INTRODUCE, json)
        Log.i(TAG, "set menu introduce language")
    }

}

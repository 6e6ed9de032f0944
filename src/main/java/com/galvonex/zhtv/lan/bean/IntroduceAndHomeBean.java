/*
 * Holds one large configuration tree as public fields. Top-level flags and numbers sit beside
 * nested holders such as WelcomeBean, BootAdBean, AdsBean, MediaAdvertising, MenusBean, WifiBean,
 * UserInfoBean, ScreenSaver and ThirdAppUpGrade. Every class in the tree implements Serializable,
 * so an instance can be written whole with Java object serialization. The only logic is
 * MenusBean.writeObject, which keeps its Drawable icon out of the written stream, plus a few field
 * initializers that set non-zero defaults. Nothing here fills or validates the fields, so readers
 * must expect null for any object or list field that was never set.
 */
package com.galvonex.zhtv.lan.bean;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A serialized write succeeds only if every field's runtime value is itself serializable. The
 * nested types all are, List fields must hold serializable lists such as ArrayList, and any new
 * non-serializable field needs the same handling as customAppIcon.
 */
public class IntroduceAndHomeBean implements Serializable {
    /**
     * 开机动画解析
     */
    public boolean soft;
    public int soft_new;
    public int soft_inter_cut;
    public boolean certification;
    public String tcl_id;
    public int appInstall;
    public int soft_review;
    public int soft_index;
    public boolean is_update_live_list;

    public List<String> vd;//更新列表

    public int viewid;

    /**
     * Wraps a single SipPhoneBean. binding stays null until it is assigned, and its sip_phone can
     * be null on its own.
     */
    public static class BindingBean implements Serializable{

        public SipPhoneBean sip_phone;

        public static class SipPhoneBean implements Serializable{
            public String username;
            public String password;

            @Override
            public String toString() {
                return "SipPhoneBean{" +
                        "username='" + username + '\'' +
                        ", password='" + password + '\'' +
                        '}';
            }
        }
    }

    public BindingBean binding;

    /**
     * 绑定后的平板账号密码
     */
    public static class BindPad implements Serializable{
        public int f1;
        public int f2;
        public int f3;
        public int f4;
    }

    public WifiBean wifi;

    /**
     * welcome_video	欢迎界面视频
     */
    public WelcomeBean welcome;

    /**
     * bootAd	开机广告解析
     */
    public BootAdBean bootAd;
    public boolean bootAutoDownload;
    public List<String> control_image;// 中控台闹钟图片背景,暂时只显示一张
    public List<String> control_time_slot;// 闹钟时间数组
    public int control_time_num;// 闹钟轮询时间
    public BindPad bind_pad;

    /**
     *  动态定位 enabled
     */
    public DynamicPositing dynamic_positioning;

    /**
     * ads	开机插播广告
     */
    public AdsBean ads;

    public MediaAdvertising advertising;

    public AnnouncementBean Announcement;

    public String gw_code;

    public List<String> bgimg;

    public String logo;

    public ScreenSaver screensaver;

    public int AutoLive;

    /**
     * user_info: 用户信息
     */
    public UserInfoBean user_info;
    public boolean xd_status;//用户状态
    public long paintDuration;//背景界面会隐藏时长

    /**
     * menus	菜单绑定
     */
    public List<MenusBean> menus;
    public String Hotline;
    /**
     * A menu entry can carry its own apps list of AppBean entries. AppBean repeats every MenusBean
     * field except customAppIcon and apps, so the nesting stops at one level.
     */
    public static class MenusBean implements Serializable{

        /**
         * 封装图片链接的集合
         */
        public int viewId;
        public List<String> images;
        /**
         * A boxed Integer, so it can be null, and unboxing it into an int without a null check
         * throws NullPointerException.
         */
        public Integer images_interval;

        public boolean focused;
        /**
         * Drawable does not implement Serializable, so this field would make defaultWriteObject
         * fail. writeObject below clears it during the write, so after deserialization the field
         * comes back null.
         */
        public Drawable customAppIcon;

        /**
         * customAppIcon stays in memory only and is written as null.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            // Keeps the icon in a local variable so it can be put back once the write is done.
            Drawable icon = customAppIcon;
            // This must happen before defaultWriteObject, which writes every non-static,
            // non-transient field and would otherwise throw NotSerializableException on the
            // Drawable.
            customAppIcon = null;
            try {
                out.defaultWriteObject();
            } finally {
                // Runs in finally, so the in-memory entry gets its icon back even when the write
                // throws an IOException.
                customAppIcon = icon;
            }
        }
        /**
         * appname: 应用名字
         */
        public LanguageBean name;
        /**
         * image: 图标logo
         */
        public String logo;
        public String gain_logo;
        public String bgImg;
        /**
         * url: 跳转url
         */
        public String url;

        /**
         * appname: 应用包名
         */
        public String pakageName;
        /**
         * haspass:	是否需要密码
         */
        public int is_lock;
        /**
         * list:	第三方才有的列表
         */
        public String parameter;
        /**
         * id: id，第一个点及点击的先后顺序（第三方处理）
         */
        public int id; //位置
        public List<AppBean> apps; //点击之后显示应用的列表
        /**
         * 多语言
         */
        public static class LanguageBean implements Serializable{
            /**
             * zh: 中文
             * en: 英文
             */
            public String en_us;
            public String en_zh;
        }
        /**
         * Has the same shape as MenusBean without customAppIcon and apps, so it serializes with
         * the default mechanism and cannot hold a further level of apps.
         */
        public static class AppBean implements Serializable{

            /**
             * 封装图片链接的集合
             */
            public List<String> images;

            public boolean focused;
            /**
             * appname: 应用名字
             */
            public LanguageBean name;
            /**
             * image: 图标logo
             */
            public String logo;
            public String gain_logo;
            public String bgImg;
            /**
             * url: 跳转url
             */
            public String url;
            public int viewId;
            /**
             * appname: 应用包名
             */
            public String pakageName;
            /**
             * Boxed like the menu-level images_interval, so it may be null and needs a check
             * before unboxing.
             */
            public Integer images_interval;
            /**
             * haspass:	是否需要密码
             */
            public int is_lock;
            /**
             * list:	第三方才有的列表
             */
            public String parameter;
            /**
             * id: id，第一个点及点击的先后顺序（第三方处理）
             */
            public int id; //位置

        }
    }

    /**
     * open_menu   :是否敞开显示
     * hdmiSource  ：外部输入源
     * placeholder ：占位符 显示
     * livelock ：直播点击，1为直接播放，0为输入密码
     * liveSource ：直播OSD显示输入源
     */
    public int play_type;
    public int bg_interval;
    public int open_menu;
    public String hdmiSource;
    public int placeholder;
    public int livelock;
    public int liveSource;
    public String qr_code;
    public int is_shutdown_control;//是否自动关机

    /*
                      images():图片链接数组
                      images1():窗帘1图片链接数组
                      images2():窗帘2图片链接数组
                      images3():窗帘3图片链接数组
                      images4():窗帘4图片链接数组
               interval: 30,动画循环周期：
              interval1: 30窗帘1切换周期：
              interval2: 30窗帘2切换周期：
                      text: 数据文本
                      logo: 数据logo
                bg: 背景颜色
                 title_bold: 0，是否加粗 1加粗，0 不加粗
                   title_size:: 20 主标题字体大小：
        */
    public static class MediaAdvertising implements Serializable {
        /**
         * The image lists and videos are declared as ArrayList rather than List, so their declared
         * types are themselves serializable.
         */
        public ArrayList<String> images;

        public int interval;//间隔时间
        public String logo;
        public String text;

        public ArrayList<String> images1;
        public ArrayList<String> images2;
        public ArrayList<String> images3;
        public ArrayList<String> images4;
        public int interval1;
        public int interval2;

        /**
         * Held as a boolean, so only true or false can be stored here.
         */
        public boolean title_bold;
        public float title_size;
        public String bg;
        public String title;
        public ArrayList<video> videos;

        /**
         * Each entry pairs a url with an md5 string, and nothing in this class compares the two.
         */
        public static class video implements Serializable {
            public String md5;
            public String url;
        }
    }

    /**
     * Uses separate _cn and _en fields for each text, unlike the en_us/en_zh pairs in the other
     * bilingual holders here.
     */
    public static class AnnouncementBean implements Serializable {
        public String title_cn;
        public String title_en;
        public String content_cn;
        public String content_en;
        public String image;
    }

    /**
     * HotelManagerBean, ContentBean and the temperature and week holders all use the same
     * en_us/en_zh pair, yet each is its own type.
     */
    public static class WelcomeBean implements Serializable {
        /**
         * on:	是否显示欢迎界面
         */
        public boolean on;
        public List<String> bg;
        public int bg_interval;
        public String welcome_video;
        public String guest;
        public int timeLiness;
        // 酒店经理
        public HotelManagerBean HotelManager;
        // 内容
        public ContentBean content;
        // 天气信息
        public WeatherInfoBean weatherInfo;
        public String hotelLogo;
        /**
         * 副标题
         */
        public String signature;

        /**
         * 背景音乐
         */
        public List<String> bgmusic;
        public int background_music_loop;

        public static class HotelManagerBean implements Serializable {
            public String en_us;
            public String en_zh;
        }

        /**
         * date and weather are plain strings, while temperature and week each carry an en_us/en_zh
         * pair.
         */
        public static class WeatherInfoBean implements Serializable {
            public String date;
            public String weather;

            public TemperatureBean temperature;
            public WeekBean week;

            public static class TemperatureBean implements Serializable {
                public String en_us;
                public String en_zh;
            }

            public static class WeekBean implements Serializable {
                public String en_us;
                public String en_zh;
            }
        }
        public static class ContentBean implements Serializable {
            public String en_us;
            public String en_zh;
        }
    }

    public static class BootAdBean implements Serializable {
        /**
         * imgs : []
         * videoUrl :
         * noShowTime : 0
         * time : 2
         * creationTime :
         * forceTime : -1
         */

        public String videoUrl;
        public int noShowTime;
        public int time;
        public String creationTime;
        /**
         * Starts at -1, so a new instance reads -1 rather than 0 until a value is assigned.
         */
        public int forceTime = -1;
        public List<String> imgs;
    }

    //开机插播广告 媒体广告
    public static class AdsBean implements Serializable {
        /**
         * imgs:	图片集合
         * video:	视频集合
         * timeGap:	图片轮询间隔
         */

        public Ad1Bean ad1;
        public Ad2Bean ad2;

        /**
         * Ad1Bean and Ad2Bean have identical fields, but their image types ImgsBean and ImgsBeanX
         * are distinct classes, so a list built for one cannot be assigned to the other without
         * copying.
         */
        public static class Ad1Bean implements Serializable {
            public List<String> video;
            public List<ImgsBean> imgs;
            /**
             * Defaults to 3 on a new instance, the same default that Ad2Bean.timeGap sets.
             */
            public int timeGap = 3;

            public static class ImgsBean implements Serializable {
                public String imgurl;
                public String link;
                public String title;
            }
        }

        public static class Ad2Bean implements Serializable {
            public List<String> video;
            public List<ImgsBeanX> imgs;
            public int timeGap = 3;

            public static class ImgsBeanX implements Serializable {
                public String imgurl;
                public String link;
                public String title;
            }
        }
    }
    /**
     * enabled is an int rather than a boolean, so it can hold values other than 0 and 1.
     */
    public static class DynamicPositing implements Serializable {
        public int enabled;
        public int interval;
    }
    /**
     * "user_id": 用户id
     * "name": 用户名
     * "id_number": 用户身份证号码
     * "phone": 用户手机号
     * "create_time": 创建时间
     * "scene": 场景
     * "expire": 套餐
     * "home": 家庭
     * "config": 配置参数
     */
    public static class UserInfoBean implements Serializable {
        public String user_id;
        public String name;
        public String id_number;
        public String phone;
        public String create_time;
        public String expire;
        /**
         * expire_time and system_time are longs that sit beside the string expire, so values
         * beyond the int range fit.
         */
        public long expire_time;
        public long system_time;
        public String scene;
        public String config;
        public String home;
    }

    public static class WifiBean implements Serializable {

        /**
         * vlan : tt
         * wifiAccount : tt
         * wifiPassword : tt
         * status : 1
         */

        public String vlan;
        public String wifiAccount;
        public String wifiPassword;
        /**
         * status, open and wds are ints, so any integer can be stored here, not only 0 or 1.
         */
        public int status;
        public int open;
        public int wds;

    }

    /**
     * 屏保
     */
    public static class ScreenSaver implements Serializable {
        public String music;
        /**
         * The images list can be null or empty regardless of whether music is set.
         */
        public List<String> images;
        public int status;
        public int waiting;
    }


    /**
     * Describes one entry of third_app_upgrade: versions is an int, url and pakageName are
     * strings, and name uses the en_us/en_zh pair.
     */
    public static class ThirdAppUpGrade implements Serializable {

        /**
         * versions : 版本号 低于这个数值不能升级
         */

        public String url;
        public String pakageName;
        public ApkName name;
        public int versions;

        public static class ApkName implements Serializable {

            public String en_us;
            public String en_zh;
        }
    }

    // 村镇干部片头

    public villageCadresBean village_cadres;
    /**
     * Initialised to -1, so a freshly built instance reports -1 rather than 0 until a value is
     * assigned. openSettingKey beside it has no initializer and starts at 0.
     */
    public int boot_volume =-1;
    public int openSettingKey;


    public static class villageCadresBean implements Serializable {
        public String name;
        public String content;

    }
    /**
     * A list of ThirdAppUpGrade entries that stays null until assigned, so callers must check it
     * before iterating.
     */
    public List<ThirdAppUpGrade> third_app_upgrade;

    public String smart_home;

    /**
     * A plain int with no initializer, so it is 0 on a new instance.
     */
    public int live_loading;
}

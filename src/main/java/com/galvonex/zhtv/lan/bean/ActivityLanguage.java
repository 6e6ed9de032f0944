/*
 * Groups display strings into one nested holder per screen or feature, and the outer class keeps
 * one reference to each holder. Each holder has only public String fields plus a toString that
 * prints every field as name='value' in declaration order. The outer toString joins the holders'
 * own toString results, so the whole tree can be logged in one call. No method here changes state
 * or fills a field, so any holder or string may still be null when it is read.
 */
package com.galvonex.zhtv.lan.bean;

/**
 * Holds one reference per screen, and the references are independent: filling one section never
 * changes another, and any section may be left null.
 */
public class ActivityLanguage {

    /**
     *  输入密码界面
     */
    public InputPwdActivityBean input_pwd_activity;
    /**
     *  系统设置界面
     */
    public SettingActivityBean setting_activity;
    /**
     * 应用列表界面
     */
    public AppListActivityBean app_list_activity;
    /**
     * 应用中心
     */
    public AppCenterActivityBean app_center_activity;
    /**
     * 开机logo界面
     */
    public LaunchActivityBean launch_activity;
    /**
     * 语言选择界面
     */
    public WelcomeActivityBean welcome_activity;
    /**
     * 直播界面
     */
    public LivingActivityBean living_activity;
    /**
     * 影视界面
     */
    public VideoActivityBean video_activity;

    /**
     * 点餐界面的提示
     */
    public ShoppingActivityBean shopping_activity;

    /**
     * 家庭用户软件的提示
     */
    public HomeDownloadTipBean home_download_tip;

    /**
     * 软件账户信息
     */
    public FamilyUserBean family_user_info;

    /**
     * 账单
     */
    public UserBillBean user_bill;


    /**
     * Keeps its own input_password and confirm strings. FamilyUserBean declares fields with the
     * same names, and those are separate values.
     */
    public static class InputPwdActivityBean {
        public String input_password;
        public String confirm;

        /**
         * For input_password = "A" and confirm = "B" this returns
         * InputPwdActivityBean{input_password='A', confirm='B'}. A null field appears as 'null'
         * inside the quotes, which is the same text a literal "null" string would give.
         */
        @Override
        public String toString() {
            return "InputPwdActivityBean{" +
                    "input_password='" + input_password + '\'' +
                    ", confirm='" + confirm + '\'' +
                    '}';
        }
    }

    /**
     * The largest holder, with 24 String fields. LivingActivityBean also declares tv_scale and
     * video_decode, and those copies are independent of these.
     */
    public static class SettingActivityBean {
        public String system_setting;
        public String app_version;
        public String set_server_ip;
        public String click_set;
        public String set_weather;
        public String set_video_scale;
        public String lr_key_set;
        public String ud_key_set;
        public String advance_setting;
        public String app_update;
        public String click_update;
        public String listen_boot;
        public String set_lr_tv;
        public String set_ud_tv;
        public String tv_scale;
        public String set_boot_tv;
        public String server_set_hint;
        public String btn_confirm;
        public String btn_reset;
        public String tip_input;
        public String home_video_decode;
        public String video_decode;
        public String apk_install_hint;
        public String apk_install_way;

        /**
         * Prints all 24 fields in declaration order. A field added to the class stays out of this
         * text unless a matching line is added here by hand.
         */
        @Override
        public String toString() {
            return "SettingActivityBean{" +
                    "system_setting='" + system_setting + '\'' +
                    ", app_version='" + app_version + '\'' +
                    ", set_server_ip='" + set_server_ip + '\'' +
                    ", click_set='" + click_set + '\'' +
                    ", set_weather='" + set_weather + '\'' +
                    ", set_video_scale='" + set_video_scale + '\'' +
                    ", lr_key_set='" + lr_key_set + '\'' +
                    ", ud_key_set='" + ud_key_set + '\'' +
                    ", advance_setting='" + advance_setting + '\'' +
                    ", app_update='" + app_update + '\'' +
                    ", click_update='" + click_update + '\'' +
                    ", listen_boot='" + listen_boot + '\'' +
                    ", set_lr_tv='" + set_lr_tv + '\'' +
                    ", set_ud_tv='" + set_ud_tv + '\'' +
                    ", tv_scale='" + tv_scale + '\'' +
                    ", set_boot_tv='" + set_boot_tv + '\'' +
                    ", server_set_hint='" + server_set_hint + '\'' +
                    ", btn_confirm='" + btn_confirm + '\'' +
                    ", btn_reset='" + btn_reset + '\'' +
                    ", tip_input='" + tip_input + '\'' +
                    ", home_video_decode='" + home_video_decode + '\'' +
                    ", video_decode='" + video_decode + '\'' +
                    ", apk_install_hint='" + apk_install_hint + '\'' +
                    ", apk_install_way='" + apk_install_way + '\'' +
                    '}';
        }
    }

    /**
     * Five strings. LivingActivityBean and ShoppingActivityBean also declare a cancel field, and
     * each holder keeps its own value.
     */
    public static class AppListActivityBean {
        public String app_list;
        public String app_list_tip;
        public String launch;
        public String uninstall;
        public String cancel;

        /**
         * The single quotes around each value are not escaped, so a value such as it's prints as
         * launch='it's'.
         */
        @Override
        public String toString() {
            return "AppListActivityBean{" +
                    "app_list='" + app_list + '\'' +
                    ", app_list_tip='" + app_list_tip + '\'' +
                    ", launch='" + launch + '\'' +
                    ", uninstall='" + uninstall + '\'' +
                    ", cancel='" + cancel + '\'' +
                    '}';
        }
    }

    public static class AppCenterActivityBean {
        public String app_center;
        public String app_center_tip;

        /**
         * For the values X and Y this gives AppCenterActivityBean{app_center='X',
         * app_center_tip='Y'}.
         */
        @Override
        public String toString() {
            return "AppCenterActivityBean{" +
                    "app_center='" + app_center + '\'' +
                    ", app_center_tip='" + app_center_tip + '\'' +
                    '}';
        }
    }

    public static class LaunchActivityBean {
        public String tv_apk_version;
        public String tv_progress;

        /**
         * Both values are strings even when they hold digits, so tv_progress = "50" shows as
         * tv_progress='50'.
         */
        @Override
        public String toString() {
            return "LaunchActivityBean{" +
                    "tv_apk_version='" + tv_apk_version + '\'' +
                    ", tv_progress='" + tv_progress + '\'' +
                    '}';
        }
    }

    /**
     * LivingActivityBean and ShoppingActivityBean also declare orientation_key_tip, ok_key_tip and
     * back_key_tip. Each holder keeps its own copy, so changing one screen's text leaves the
     * others untouched.
     */
    public static class WelcomeActivityBean {
        public String btn_language1;
        public String btn_language2;
        public String orientation_key_tip;
        public String ok_key_tip;
        public String back_key_tip;
        public String tv_room;
        public String ok_key_tip2;

        /**
         * Prints the seven fields in declaration order, ending with ok_key_tip2 after tv_room.
         */
        @Override
        public String toString() {
            return "WelcomeActivityBean{" +
                    "btn_language1='" + btn_language1 + '\'' +
                    ", btn_language2='" + btn_language2 + '\'' +
                    ", orientation_key_tip='" + orientation_key_tip + '\'' +
                    ", ok_key_tip='" + ok_key_tip + '\'' +
                    ", back_key_tip='" + back_key_tip + '\'' +
                    ", tv_room='" + tv_room + '\'' +
                    ", ok_key_tip2='" + ok_key_tip2 + '\'' +
                    '}';
        }
    }

    /**
     * Thirteen strings in four blank-line groups, and toString keeps the same order across the
     * groups.
     */
    public static class LivingActivityBean {
        public String  video_decode;
        public String  video_decode_chose;
        public String  aspect_ratio;
        public String  tv_scale;

        public String  orientation_key_tip;
        public String  ok_key_tip;
        public String  back_key_tip;

        public String  lock_tip;
        public String  input_password_tip;
        public String  input_again_tip;
        public String  tip_time_shifting;

        public String  confirm;
        public String  cancel;

        /**
         * When only confirm and cancel are set, the other eleven fields print as 'null', so the
         * output still lists all thirteen entries.
         */
        @Override
        public String toString() {
            return "LivingActivityBean{" +
                    "video_decode='" + video_decode + '\'' +
                    ", video_decode_chose='" + video_decode_chose + '\'' +
                    ", aspect_ratio='" + aspect_ratio + '\'' +
                    ", tv_scale='" + tv_scale + '\'' +
                    ", orientation_key_tip='" + orientation_key_tip + '\'' +
                    ", ok_key_tip='" + ok_key_tip + '\'' +
                    ", back_key_tip='" + back_key_tip + '\'' +
                    ", lock_tip='" + lock_tip + '\'' +
                    ", input_password_tip='" + input_password_tip + '\'' +
                    ", input_again_tip='" + input_again_tip + '\'' +
                    ", tip_time_shifting='" + tip_time_shifting + '\'' +
                    ", confirm='" + confirm + '\'' +
                    ", cancel='" + cancel + '\'' +
                    '}';
        }
    }

    public static class VideoActivityBean {
        public String director;
        public String actor;
        public String type;
        public String area;
        public String play;
        public String resume_play;
        public String selections;
        public String recommand;
        public String tip_search;

        /**
         * With director = "D" and nothing else set, the result begins
         * VideoActivityBean{director='D', actor='null', and goes on through all nine fields.
         */
        @Override
        public String toString() {
            return "VideoActivityBean{" +
                    "director='" + director + '\'' +
                    ", actor='" + actor + '\'' +
                    ", type='" + type + '\'' +
                    ", area='" + area + '\'' +
                    ", play='" + play + '\'' +
                    ", resume_play='" + resume_play + '\'' +
                    ", selections='" + selections + '\'' +
                    ", recommand='" + recommand + '\'' +
                    ", tip_search='" + tip_search + '\'' +
                    '}';
        }
    }

    /**
     * Fourteen strings. unCommit, committed and checkAll are camelCase while the others use
     * underscores, so any code that matches these fields by name must use the exact spelling.
     */
    public static class ShoppingActivityBean {
        public String check_out;
        public String orientation_key_tip;
        public String ok_key_tip;
        public String back_key_tip;

        public String shopping_cart;
        public String unCommit;
        public String committed;
        public String checkAll;
        public String empty_cart;

        public String total;
        public String submit;

        public String tip_long_press_ok;
        public String tip_delect_order;
        public String cancel;

        /**
         * Prints all fourteen fields in declaration order, and wraps each value in single quotes,
         * null ones included.
         */
        @Override
        public String toString() {
            return "ShoppingActivityBean{" +
                    "check_out='" + check_out + '\'' +
                    ", orientation_key_tip='" + orientation_key_tip + '\'' +
                    ", ok_key_tip='" + ok_key_tip + '\'' +
                    ", back_key_tip='" + back_key_tip + '\'' +
                    ", shopping_cart='" + shopping_cart + '\'' +
                    ", unCommit='" + unCommit + '\'' +
                    ", committed='" + committed + '\'' +
                    ", checkAll='" + checkAll + '\'' +
                    ", empty_cart='" + empty_cart + '\'' +
                    ", total='" + total + '\'' +
                    ", submit='" + submit + '\'' +
                    ", tip_long_press_ok='" + tip_long_press_ok + '\'' +
                    ", tip_delect_order='" + tip_delect_order + '\'' +
                    ", cancel='" + cancel + '\'' +
                    '}';
        }
    }

    public static class HomeDownloadTipBean {
        public String title;
        public String content;
        public String download_confirm;
        public String download_cancel;

        /**
         * Returns HomeDownloadTipBean{title='T', content='C', download_confirm='OK',
         * download_cancel='NO'} for those four values.
         */
        @Override
        public String toString() {
            return "HomeDownloadTipBean{" +
                    "title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", download_confirm='" + download_confirm + '\'' +
                    ", download_cancel='" + download_cancel + '\'' +
                    '}';
        }
    }

    /**
     * Fourteen strings in three groups: account and device details, then the password prompt
     * texts, then user_info. UserBillBean also declares a user_info field as its own separate
     * value.
     */
    public static class FamilyUserBean {
        public String user;
        public String address;
        public String plan;
        public String deviceId;
        public String deviceMac;
        public String createTime;
        public String expireTime;
        public String currentVersion;
        public String deviceModel;
        public String childLock;

        public String input_password;
        public String confirm;
        public String inputAgain;

        public String user_info;

        /**
         * Prints every field in declaration order, including the camelCase ones such as deviceId
         * and inputAgain.
         */
        @Override
        public String toString() {
            return "FamilyUserBean{" +
                    "user='" + user + '\'' +
                    ", address='" + address + '\'' +
                    ", plan='" + plan + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", deviceMac='" + deviceMac + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", expireTime='" + expireTime + '\'' +
                    ", currentVersion='" + currentVersion + '\'' +
                    ", deviceModel='" + deviceModel + '\'' +
                    ", childLock='" + childLock + '\'' +
                    ", input_password='" + input_password + '\'' +
                    ", confirm='" + confirm + '\'' +
                    ", inputAgain='" + inputAgain + '\'' +
                    ", user_info='" + user_info + '\'' +
                    '}';
        }
    }


    /**
     * Twelve strings. Values such as price and amount are held as String rather than as numbers,
     * so no arithmetic happens on them here.
     */
    public static class UserBillBean {
        public String cost_type;
        public String number;
        public String price;
        public String amount;
        public String status;
        public String time;
        public String mark;//备注
        public String status_value;
        public String user_info;
        public String name;
        public String room_number;
        public String total_consumption;

        /**
         * Prints all twelve fields in declaration order, mark included.
         */
        @Override
        public String toString() {
            return "UserBillBean{" +
                    "cost_type='" + cost_type + '\'' +
                    ", number='" + number + '\'' +
                    ", price='" + price + '\'' +
                    ", amount='" + amount + '\'' +
                    ", status='" + status + '\'' +
                    ", time='" + time + '\'' +
                    ", mark='" + mark + '\'' +
                    ", status_value='" + status_value + '\'' +
                    ", user_info='" + user_info + '\'' +
                    ", name='" + name + '\'' +
                    ", room_number='" + room_number + '\'' +
                    ", total_consumption='" + total_consumption + '\'' +
                    '}';
        }
    }



    /**
     * Appends each section through its own toString, so a filled section shows as
     * InputPwdActivityBean{...} nested inside ActivityLanguage{...}. A null section is printed as
     * a bare null without calling into it, so logging a partly filled instance does not throw.
     */
    @Override
    public String toString() {
        return "ActivityLanguage{" +
                "input_pwd_activity=" + input_pwd_activity +
                ", setting_activity=" + setting_activity +
                ", app_list_activity=" + app_list_activity +
                ", app_center_activity=" + app_center_activity +
                ", launch_activity=" + launch_activity +
                ", welcome_activity=" + welcome_activity +
                ", living_activity=" + living_activity +
                ", video_activity=" + video_activity +
                ", shopping_activity=" + shopping_activity +
                ", home_download_tip=" + home_download_tip +
                ", family_user_info=" + family_user_info +
                ", user_bill=" + user_bill +
                '}';
    }
}

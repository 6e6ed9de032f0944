/*
 * Holds the fixed values of a JSON message protocol as public constants. These are a protocol
 * version, eight-character address strings, flags for whether a message wants a reply and whether
 * an operation succeeded, numeric request and config-version codes grouped by thousands, and
 * on/off channel state strings. Nothing here has behaviour. Senders and receivers must use the
 * same values, so changing any constant changes what goes on the wire.
 */
package com.belvira.icontrol.standard;

public class JsonProtocol {
    final static public int INT_PROTOCOL_VERSION = 1;//协议版本

    //地址
    final static public String STR_ADDR_SERVER = "00000000";//云端服务器
    /**
     * Every address is an eight-character string made of one repeated hex digit, so addresses
     * compare as text, not as numbers.
     */
    final static public String STR_ADDR_ANDROID = "AAAAAAAA";//手机环境的地址
    final static public String STR_ADDR_WINDOWS = "CCCCCCCC";//windows环境的地址
    final static public String STR_ADDR_WINDOWS_PHONE = "DDDDDDDD";//windows手机环境的地址

    final static public String STR_ADDR_IOS = "BBBBBBBB";//IOS环境的地址
    final static public String STR_ADDR_BROADCAST = "FFFFFFFF";//主控地址用FFFFFFFF表示广播的意思

    /**
     * The reply flags and the answer codes both use 0 and 1, but 0 means no reply here and success
     * in the answer codes below, so read each value against its own field.
     */
    final static public int INT_ACT_CODE_NOT_ANSWER = 0;//不需要回答
    final static public int INT_ACT_CODE_NEED_ANSWER = 1;//需要回答

    final static public int INT_ANSWER_CODE_OK = 0;//操作成功
    final static public int INT_ANSWER_CODE_FAIL = 1;//操作失败

    /**
     * Request codes 1001 to 1022 run in sequence, except that no constant here uses 1018. Every
     * request and config-version code in this class is distinct, so a receiver can switch on the
     * code alone.
     */
    final static public int INT_REQUEST_SEARCH_CONTROLLER = 1001;//搜索设备
    final static public int INT_REQUEST_GET_TIME = 1002;//获取时间
    final static public int INT_REQUEST_SET_TIME = 1003;//设置时间
    final static public int INT_REQUEST_GET_IPCONFIG = 1004;//获取IP配置
    final static public int INT_REQUEST_SET_IPCONFIG = 1005;//设置IP配置
    final static public int INT_REQUEST_RESET_WIFI = 1006;//搜索Wifi设备名称
    final static public int INT_REQUEST_SET_WIFI_CONFIG = 1007;//连接Wifi设备
    final static public int INT_REQUEST_SET_ACCESS_PWD = 1008;//连接互联网的密码
    final static public int INT_REQUEST_SET_CONFIG_PWD = 1009;//登陆设备密码
    final static public int INT_REQUEST_CALL_CONTROLLER = 1010;//调节设备
    final static public int INT_REQUEST_GET_DIDIAN_CONTROLLER = 1011;//获取底电控

    final static public int INT_REQUEST_DIDIAN_CONTROLLER = 1012;//调节底电控
    final static public int INT_CONF_VER_AND_FIRMWARE = 1013;//设备固件版本
    final static public int INT_CONF_VER_AND_1014 = 1014;//主控配置版本号
    final static public int INT_CONF_VER_AND_1015 = 1015;//底电控配置版本号
    final static public int INT_CONF_VER_AND_1016 = 1016;//服务器和手机通讯的配置版本号
    final static public int INT_CONF_VER_AND_1017 = 1017;//R编译中用的UDP配置文件版本号
    final static public int INT_CONF_VER_AND_1019 = 1019;//情景编辑所用系统配置的版本号
    final static public int INT_CONF_VER_AND_1020 = 1020;//warning文件
    final static public int INT_CONF_VER_AND_1021 = 1021;
    final static public int INT_CONF_VER_AND_1022 = 1022;

    /**
     * The 2xxx block runs from 2001 to 2019 with no gaps. The config-version codes 2014 to 2019
     * below share this range with the request codes.
     */
    final static public int INT_REQUEST_DOWNLOAD_CONFIG = 2001;//从主控下载配置文件
    final static public int INT_REQUEST_UPLOAD_CONFIG = 2002;//向主控上传配置文件
    final static public int INT_REQUEST_GET_CONFIG_VERSION = 2003;//获取配置文件版本号、升级文件，固件版本
    final static public int INT_REQUEST_SEARCH_CHANNEL = 2004;//搜索入网设备（通道）
    final static public int INT_REQUEST_PAIR_CHANNEL = 2005;//配对选中的入网设备
    final static public int INT_REQUEST_HAND_PAIR_CHANNEL = 2006;//手工添加通道
    final static public int INT_REQUEST_SERSOR_SEARCH_CHANNEL = 2007;//用于搜索传感器或其他不登录配置文件的设备

    final static public int INT_REQUEST_DUANDIAN_DOWNLOAD_OR_UPLOAD = 2008;//断点下载或上传
    final static public int INT_REQUEST_PUSH = 2009;//推送消息

    final static public int INT_REQUEST_SETYUNBAIO = 2010;
    final static public int INT_REQUEST_GETYUNBAIO = 2011;
    final static public int INT_REQUEST_2012 = 2012;
    final static public int INT_REQUEST_2013 = 2013;

    //老的通讯协议
    final static public int INT_CONF_VER_AND_2014 = 2014;//主控配置文件版本号
    final static public int INT_CONF_VER_AND_2015 = 2015;//主控固件版本号
    final static public int INT_CONF_VER_AND_2016 = 2016;//底电控配置文件版本号
    final static public int INT_CONF_VER_AND_2017 = 2017;//底电控固件版本号
    final static public int INT_CONF_VER_AND_2018 = 2018;//UDP配置文件版本号MobilePhone
    final static public int INT_CONF_VER_AND_2019 = 2019;//情景编辑所用系统配置

    //新的通讯协议
    final static public int INT_CONF_VER_AND_4009 = 4009;//主控配置文件版本号
    final static public int INT_CONF_VER_AND_4010 = 4010;//情景编辑所用系统配置
    final static public int INT_CONF_VER_AND_4011 = 4011;//底电控配置文件版本号
    final static public int INT_CONF_VER_AND_4012 = 4012;//UDP配置文件版本号MobilePhone

    //全360协议
    final static public int INT_REQUEST_DEBUG_CHANNEL_STATE = 3001;//请求调试状态
    /**
     * 3003 is declared before 3002. Declaration order has no effect; only the values matter.
     */
    final static public int INT_REQUEST_PERFORM_SCENE = 3003;//请求调试场景
    final static public int INT_REQUEST_SET_CHANNEL_STATE = 3002;//设置通道状态
    final static public int INT_REQUEST_SET_AREA_STATE = 3004;//设置区域状态
    final static public int INT_REQUEST_SET_GROUP_STATE = 3005;//设置组状态
    final static public int INT_REQUEST_SET_CTAREA = 3006;

    final static public int INT_REQUEST_GET_CHANNEL_STATE = 4001;//获取通道状态

    /**
     * Only 4001 and 4007 are used between 4001 and 4008; 4009 to 4012 above also sit in the 4xxx
     * range.
     */
    final static public int INT_REQUEST_GET_ELECTRIC = 4007;//获取用电量

    /**
     * Channel on and off are eight-character strings, not booleans. They are the same text as the
     * broadcast and server address strings above, so a bare value does not show which field it
     * came from.
     */
    final static public String STR_CHANNEL_STATE_ON = "FFFFFFFF";

    final static public String STR_CHANNEL_STATE_OFF = "00000000";
}

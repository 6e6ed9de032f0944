/*
 * Exposes a large set of TV settings through a single lazily created object, where each setting or
 * action is identified by an integer command code and handed to HitvManager. Most methods are
 * one-line relays. Getters go through excuteCommandGet or excuteCommandGetStr, and setters go
 * through excuteCommandSet or excuteCommandSetStr, returning the manager's int status either
 * unchanged or mapped to a boolean by comparing it with HI_SUCCESS. A smaller group builds Android
 * Parcels by hand: it writes the command code first and the arguments after it, calls invoke, and
 * reads a fixed number of values back from the reply in order. The object itself holds little
 * state: a cached last input source, a reusable histogram buffer and a manager reference taken at
 * construction. Callers must obtain it through getInstance, because the constructor is private.
 */
package com.selnelor.android.tvapi.customer;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;

public class CustomerSetImpl extends CustomerSet {
    /**
     * Command codes identify each request sent to HitvManager, either as the first argument of the
     * excuteCommand helpers or as the first int written into a hand-built Parcel. In this block
     * the values rise by exactly one from 0xF100 to 0xF18B. A code added here must take a value
     * not already listed, or two methods would send the same code.
     */
    private static final int CMD_CUSTOMER_START = 0xF100;
    private static final int CMD_CUSTOMER_SET_SOURCE_DB = 0xF101;
    private static final int CMD_CUSTOMER_GETSCREENSHOT = 0xF102;
    private static final int CMD_CUSTOMER_GET_SOURCE_DB = 0xF103;
    private static final int CMD_CUSTOMER_GETSERIALNUM = 0xF104;
    private static final int CMD_CUSTOMER_SETSERIALNUM = 0xF105;
    private static final int CMD_CUSTOMER_SETHDCPKEY = 0xF106;
    private static final int CMD_CUSTOMER_SETTIMEONSRC = 0xF107;
    private static final int CMD_CUSTOMER_GETTIMEONSRC = 0xF108;
    private static final int CMD_CUSTOMER_SETCOLORWHEEL = 0xF109;
    private static final int CMD_CUSTOMER_GETCOLORWHEEL = 0xF10A;
    private static final int CMD_CUSTOMER_GETPIXELINFO = 0xF10B;
    private static final int CMD_CUSTOMER_SETSTANDBYNOSIGNAL = 0xF10C;
    private static final int CMD_CUSTOMER_GETSTANDBYNOSIGNAL = 0xF10D;
    private static final int CMD_CUSTOMER_SETSCREENSAVEMODE = 0xF10E;
    private static final int CMD_CUSTOMER_GETSCREENSAVEMODE = 0xF10F;
    private static final int CMD_CUSTOMER_SETSMARTENERGYSAVING = 0xF110;
    private static final int CMD_CUSTOMER_GETSMARTENERGYSAVING = 0xF111;
    private static final int CMD_CUSTOMER_SETSTANDBYNOOPERATION = 0xF112;
    private static final int CMD_CUSTOMER_GETSTANDBYNOOPERATION = 0xF113;
    private static final int CMD_CUSTOMER_SETSTANDBYMODE = 0xF114;
    private static final int CMD_CUSTOMER_GETSTANDBYMODE = 0xF115;
    private static final int CMD_CUSTOMER_SETLEDMODE = 0xF116;
    private static final int CMD_CUSTOMER_GETLEDMODE = 0xF117;
    private static final int CMD_CUSTOMER_SETDYNAMICBLMODE = 0xF118;
    private static final int CMD_CUSTOMER_GETDYNAMICBLMODE = 0xF119;
    private static final int CMD_CUSTOMER_SETHDMIAUDIOINPUT = 0xF11A;
    private static final int CMD_CUSTOMER_GETHDMIAUDIOINPUT = 0xF11B;
    private static final int CMD_CUSTOMER_SETPOWERMUSIC = 0xF11C;
    private static final int CMD_CUSTOMER_GETPOWERMUSIC = 0xF11D;
    private static final int CMD_CUSTOMER_SETAMPDRCENABLE = 0xF11E;
    private static final int CMD_CUSTOMER_GETAMPDRCENABLE = 0xF11F;
    private static final int CMD_CUSTOMER_UPDATEBACKLIGHT = 0xF120;
    private static final int CMD_CUSTOMER_QUERYBACKLIGHT = 0xF121;
    private static final int CMD_CUSTOMER_GETAVRBRIGHTNESS = 0xF122;
    private static final int CMD_CUSTOMER_SETKEYPADSOUND = 0xF123;
    private static final int CMD_CUSTOMER_GETKEYPADSOUND = 0xF124;
    private static final int CMD_CUSTOMER_SETUPDATELOGOJPG = 0xF125;
    private static final int CMD_CUSTOMER_SETPOWERONLAUNCHER = 0xF126;
    private static final int CMD_CUSTOMER_GETPOWERONLAUNCHER = 0xF127;
    private static final int CMD_CUSTOMER_GETLASTSOURCE = 0xF128;
    private static final int CMD_CUSTOMER_GETCOLORTEMPUSERRGAIN = 0xF129;
    private static final int CMD_CUSTOMER_GETCOLORTEMPUSERGGAIN = 0xF12A;
    private static final int CMD_CUSTOMER_GETCOLORTEMPUSERBGAIN = 0xF12B;
    private static final int CMD_CUSTOMER_GETCOLORTEMPUSERROFFSET = 0xF12C;
    private static final int CMD_CUSTOMER_GETCOLORTEMPUSERGOFFSET = 0xF12D;
    private static final int CMD_CUSTOMER_GETCOLORTEMPUSERBOFFSET = 0xF12E;
    private static final int CMD_CUSTOMER_SETCOLORTEMPUSERRGAIN = 0xF12F;
    private static final int CMD_CUSTOMER_SETCOLORTEMPUSERGGAIN = 0xF130;
    private static final int CMD_CUSTOMER_SETCOLORTEMPUSERBGAIN = 0xF131;
    private static final int CMD_CUSTOMER_SETCOLORTEMPUSERROFFSET = 0xF132;
    private static final int CMD_CUSTOMER_SETCOLORTEMPUSERGOFFSET = 0xF133;
    private static final int CMD_CUSTOMER_SETCOLORTEMPUSERBOFFSET = 0xF134;
    private static final int CMD_CUSTOMER_RESTOREDEFAULTUSER = 0xF135;
    private static final int CMD_CUSTOMER_GETGAMMAINDEX = 0xF136;
    private static final int CMD_CUSTOMER_SETGAMMAINDEX = 0xF137;
    private static final int CMD_CUSTOMER_GETHDMISIGNALMODE = 0xF138;
    private static final int CMD_CUSTOMER_GETSCREENEDGES = 0xF139;
    private static final int CMD_CUSTOMER_SETSCREENEDGES = 0xF13A;
    private static final int CMD_CUSTOMER_GETSHARPGAINMODE = 0xF13B;
    private static final int CMD_CUSTOMER_SETSHARPGAINMODE = 0xF13C;
    private static final int CMD_CUSTOMER_GETACMGAINMODE = 0xF13D;
    private static final int CMD_CUSTOMER_SETACMGAINMODE = 0xF13E;
    private static final int CMD_CUSTOMER_GETDCIGAINMODE = 0xF13F;
    private static final int CMD_CUSTOMER_SETDCIGAINMODE = 0xF140;
    private static final int CMD_CUSTOMER_GETTPVPINCODE = 0xF141;
    private static final int CMD_CUSTOMER_SETTPVPINCODE = 0xF142;
    private static final int CMD_CUSTOMER_GETTVSPEAKERMODE = 0xF143;
    private static final int CMD_CUSTOMER_SETTVSPEAKERMODE = 0xF144;
    private static final int CMD_CUSTOMER_GETUSERCONTRASTDEFAULT = 0xF145;
    private static final int CMD_CUSTOMER_GETUSERSATUTATIONADEFAULT = 0xF146;
    private static final int CMD_CUSTOMER_MUTEVIDEOAUDIO = 0xF147;
    private static final int CMD_CUSTOMER_GETPOWEROFFTIMER = 0xF148;
    private static final int CMD_CUSTOMER_SETPOWEROFFTIMER = 0xF149;
    private static final int CMD_CUSTOMER_GETSLEEPTIMER = 0xF14A;
    private static final int CMD_CUSTOMER_SETSLEEPTIMER = 0xF14B;
    private static final int CMD_CUSTOMER_GETCLEARSOUNDMODE = 0xF14C;
    private static final int CMD_CUSTOMER_SETCLEARSOUNDMODE = 0xF14D;
    private static final int CMD_CUSTOMER_SETBACKLIGHTONLY = 0xF14E;
    private static final int CMD_CUSTOMER_GETLASTINPUTSOURCE = 0xF14F;
    private static final int CMD_CUSTOMER_SETLASTINPUTSOURCE = 0xF150;
    private static final int CMD_CUSTOMER_GETHDMIISPROGRESS = 0xF151;
    private static final int CMD_CUSTOMER_GETSELECTEDINPUTSOURCE = 0xF152;
    private static final int CMD_CUSTOMER_SETSELECTEDINPUTSOURCE = 0xF153;
    private static final int CMD_CUSTOMER_GETMHLREMOTECONTROL = 0xF154;
    private static final int CMD_CUSTOMER_SETMHLREMOTECONTROL = 0xF155;
    private static final int CMD_CUSTOMER_GETTPVBASSVALUE = 0xF156;
    private static final int CMD_CUSTOMER_SETTPVBASSVALUE = 0xF157;
    private static final int CMD_CUSTOMER_GETTPVTREBLEVALUE = 0xF158;
    private static final int CMD_CUSTOMER_SETTPVTREBLEVALUE = 0xF159;
    private static final int CMD_CUSTOMER_GETTPVBALANCEVALUE = 0xF15A;
    private static final int CMD_CUSTOMER_SETTPVBALANCEVALUE = 0xF15B;
    private static final int CMD_CUSTOMER_GETTPVLIGHTLOGO = 0xF15C;
    private static final int CMD_CUSTOMER_SETTPVLIGHTLOGO = 0xF15D;
    private static final int CMD_CUSTOMER_GETTPVLIGHTSENSOR = 0xF15E;
    private static final int CMD_CUSTOMER_SETTPVLIGHTSENSOR = 0xF15F;
    private static final int CMD_CUSTOMER_GETEthernetMacAddress = 0xF160;
    private static final int CMD_CUSTOMER_MUTESIGNALAUDIO = 0xF161;
    private static final int CMD_CUSTOMER_GETCsmSERIALNUM = 0xF162;
    private static final int CMD_CUSTOMER_GETHDCPKEY = 0xF163;
    private static final int CMD_CUSTOMER_GETLightSensorData = 0xF164;
    private static final int CMD_CUSTOMER_GETHDMIAUDIOTYPE = 0xF165;
    private static final int CMD_CUSTOMER_GETTPVSURROUNDVALUE = 0xF166;
    private static final int CMD_CUSTOMER_SETTPVSURROUNDVALUE = 0xF167;
    private static final int CMD_CUSTOMER_GETTPVAVCVALUE = 0xF168;
    private static final int CMD_CUSTOMER_SETTPVAVCVALUE = 0xF169;
    private static final int CMD_CUSTOMER_GETTPVSOUNDMODE = 0xF16A;
    private static final int CMD_CUSTOMER_SETTPVSOUNDMODE = 0xF16B;
    private static final int CMD_CUSTOMER_setDTVBrightness = 0xF16C;
    private static final int CMD_CUSTOMER_setDTVContrast = 0xF16D;
    private static final int CMD_CUSTOMER_setDTVSaturation = 0xF16E;
    private static final int CMD_CUSTOMER_setDTVSharpness = 0xF16F;
    private static final int CMD_CUSTOMER_setDTVPictureMode = 0xF170;
    private static final int CMD_CUSTOMER_getDTVUserModeContrastDefault = 0xF171;
    private static final int CMD_CUSTOMER_getDTVUserModeSaturationDefault = 0xF172;
    private static final int CMD_CUSTOMER_MUTEAUDIO = 0xF173;
    private static final int CMD_CUSTOMER_GETDTVSCANRUNNINGSTATUS = 0xF174;
    private static final int CMD_CUSTOMER_SETDTVSCANRUNNINGSTATUS = 0xF175;
    private static final int CMD_CUSTOMER_SETMCUSUSPENDMODE = 0xF176;
    private static final int CMD_CUSTOMER_SETMACADDRESS = 0xF177;
    private static final int CMD_CUSTOMER_GETTPVHISTOGRAM = 0xF178;
    private static final int CMD_CUSTOMER_GETDEMOMEMODE = 0xF179;
    private static final int CMD_CUSTOMER_SETDEMOMEMODE = 0xF17A;
    private static final int CMD_CUSTOMER_SETAMBILIGHTVALUE = 0xF17B;
    private static final int CMD_CUSTOMER_GETAMBILIGHTVALUE = 0xF17C;
    private static final int CMD_CUSTOMER_SETPANELINDEXVALUE = 0xF17D;
    private static final int CMD_CUSTOMER_GETPANELINDEXVALUE = 0xF17E;
    private static final int CMD_CUSTOMER_SETMODELINDEXVALUE = 0xF17F;
    private static final int CMD_CUSTOMER_GETMODELINDEXVALUE = 0xF180;
    private static final int CMD_CUSTOMER_GETMODELNAMEDESVALUE = 0xF181;
    private static final int CMD_CUSTOMER_GETSRSTRUVOLUMEVALUE = 0xF182;
    private static final int CMD_CUSTOMER_SETSRSTRUVOLUMEVALUE = 0xF183;
    private static final int CMD_CUSTOMER_SETTPVUPGRADEMEMC = 0xF184;
    private static final int CMD_CUSTOMER_PTA_SETAMBILIGHTVALUE = 0xF185;
    private static final int CMD_CUSTOMER_PTA_GETAMBILIGHTVALUE = 0xF186;
    private static final int CMD_CUSTOMER_SET_HDMIEDIDVERSION = 0xF187;
    private static final int CMD_CUSTOMER_GET_HDMIEDIDVERSIONBYSOURCE = 0xF188;
    private static final int CMD_CUSTOMER_SET_HDMIEDIDVERSIONBYSOURCE = 0xF189;
    private static final int CMD_CUSTOMER_GET_HEADPHONEPLUG = 0xF18A;
    private static final int CMD_CUSTOMER_GET_ISPOWERBYAMBISPHERE = 0xF18B;

    /**
     * These three codes continue directly after 0xF18B. setCMEI sends its value as a string,
     * getCMEI returns an int and getCsmCMEI returns a string, so the two readers are not
     * interchangeable.
     */
    private static final int CMD_CUSTOMER_SETCMEI = 0xF18C;
    private static final int CMD_CUSTOMER_GETCMEI = 0xF18D;
    private static final int CMD_CUSTOMER_GETCsmCMEI = 0xF18E;

    /**
     * Numbering resumes at 0xF196, leaving a gap after 0xF18E. From here it runs without gaps
     * through the launcher and hotel codes up to 0xF223.
     */
    private static final int CMD_CUSTOMER_GETOLEDDATA = 0xF196;
    private static final int CMD_CUSTOMER_SETOLEDDATA = 0xF197;
    private static final int CMD_CUSTOMER_GETAQINIVERSION = 0xF198;
    private static final int CMD_CUSTOMER_GETPQINIVERSION = 0xF199;
    private static final int CMD_CUSTOMER_GETTPVDOLBYATMOSVALUE = 0xF19A;
    private static final int CMD_CUSTOMER_SETTPVDOLBYATMOSVALUE = 0xF19B;
    private static final int CMD_CUSTOMER_ISTPVDOLBYVISIONAUTHENTICATIONVALUE = 0xF19C;
    private static final int CMD_CUSTOMER_SETLTMRTMVOLUME = 0xF19D;
    private static final int CMD_CUSTOMER_GETLTMRTMVOLUME = 0xF19E;
    private static final int CMD_CUSTOMER_SETBTDELAY = 0xF19F;
    private static final int CMD_CUSTOMER_GETBTDELAY = 0xF1A0;
    private static final int CMD_CUSTOMER_SETCOMMONCOMMAND = 0xF1A1;
    private static final int CMD_CUSTOMER_GETCOMMONCOMMAND = 0xF1A2;
    private static final int CMD_CUSTOMER_SETEQENABLE = 0xF1A3;
    private static final int CMD_CUSTOMER_GETEQENABLE = 0xF1A4;

    /**
     * setStandbyIndicator writes an int mode through 0xF1A5, while getStandbyIndicator reads
     * 0xF1A6 and turns the reply into a boolean.
     */
    private static final int CMD_CUSTOMER_SETSTANDBYINDICATOR = 0xF1A5;
    private static final int CMD_CUSTOMER_GETSTANDBYINDICATOR = 0xF1A6;
    private static final int CMD_CUSTOMER_MUTEALLAUDIO = 0xF1A7;
    private static final int CMD_CUSTOMER_SETFARFIELDVOICECONTROL = 0xF1A8;
    private static final int CMD_CUSTOMER_GETFARFIELDVOICERMS = 0xF1A9;
    private static final int CMD_CUSTOMER_GETHOTELPBSMODE = 0xF1AA;
    private static final int CMD_CUSTOMER_SETHOTELPBSMODE = 0xF1AB;

    /**
     * Hotel settings mostly come as adjacent get/set pairs with the getter first. Some pairs list
     * the setter first, for example channel mode, headphone mode and source lock. A few single
     * codes sit between pairs, such as the LED status setter, the UART2 baud-rate setter and the
     * video mute. Match pairs by name, not by position or parity.
     */
    private static final int CMD_CUSTOMER_GETHOTEL_LANGUAGE = 0xF1AC;
    private static final int CMD_CUSTOMER_SETHOTEL_LANGUAGE = 0xF1AD;
    private static final int CMD_CUSTOMER_GETHOTEL_MAXVOLUME = 0xF1AE;
    private static final int CMD_CUSTOMER_SETHOTEL_MAXVOLUME = 0xF1AF;
    private static final int CMD_CUSTOMER_GETHOTEL_PICTUREFORMAT = 0xF1B0;
    private static final int CMD_CUSTOMER_SETHOTEL_PICTUREFORMAT = 0xF1B1;
    private static final int CMD_CUSTOMER_GETHOTEL_POWERON = 0xF1B2;
    private static final int CMD_CUSTOMER_SETHOTEL_POWERON = 0xF1B3;
    private static final int CMD_CUSTOMER_GETHOTEL_SMARTPOWER = 0xF1B4;
    private static final int CMD_CUSTOMER_SETHOTEL_SMARTPOWER = 0xF1B5;
    private static final int CMD_CUSTOMER_GETHOTEL_SOVOLLASTSTATUS = 0xF1B6;
    private static final int CMD_CUSTOMER_SETHOTEL_SOVOLLASTSTATUS = 0xF1B7;
    private static final int CMD_CUSTOMER_GETHOTEL_SOVOLUSERDEF = 0xF1B8;
    private static final int CMD_CUSTOMER_SETHOTEL_SOVOLUSERDEF = 0xF1B9;
    private static final int CMD_CUSTOMER_GETHOTEL_SOCHLASTSTATUS = 0xF1BA;
    private static final int CMD_CUSTOMER_SETHOTEL_SOCHLASTSTATUS = 0xF1BB;
    private static final int CMD_CUSTOMER_GETHOTEL_SOCHUSERDEF = 0xF1BC;
    private static final int CMD_CUSTOMER_SETHOTEL_SOCHUSERDEF = 0xF1BD;
    private static final int CMD_CUSTOMER_GETHOTEL_SOSOURCESELECT = 0xF1BE;
    private static final int CMD_CUSTOMER_SETHOTEL_SOSOURCESELECT = 0xF1BF;
    private static final int CMD_CUSTOMER_GETHOTEL_KBLOCK = 0xF1C0;
    private static final int CMD_CUSTOMER_SETHOTEL_KBLOCK = 0xF1C1;
    private static final int CMD_CUSTOMER_GETHOTEL_RCLOCK = 0xF1C2;
    private static final int CMD_CUSTOMER_SETHOTEL_RCLOCK = 0xF1C3;
    private static final int CMD_CUSTOMER_GETHOTEL_USBBREAKIN = 0xF1C4;
    private static final int CMD_CUSTOMER_SETHOTEL_USBBREAKIN = 0xF1C5;
    private static final int CMD_CUSTOMER_GETHOTEL_STARTLOGO = 0xF1C6;
    private static final int CMD_CUSTOMER_SETHOTEL_STARTLOGO = 0xF1C7;
    private static final int CMD_CUSTOMER_GETHOTEL_SEMISTANDBY = 0xF1C8;
    private static final int CMD_CUSTOMER_SETHOTEL_SEMISTANDBY = 0xF1C9;
    private static final int CMD_CUSTOMER_GETHOTEL_BLACKCHNUMBER = 0xF1CA;
    private static final int CMD_CUSTOMER_SETHOTEL_BLACKCHNUMBER = 0xF1CB;
    private static final int CMD_CUSTOMER_GETHOTEL_BLACKCHMUTE = 0xF1CC;
    private static final int CMD_CUSTOMER_SETHOTEL_BLACKCHMUTE = 0xF1CD;
    private static final int CMD_CUSTOMER_GETHOTEL_MULTRC = 0xF1CE;
    private static final int CMD_CUSTOMER_SETHOTEL_MULTRC = 0xF1CF;
    private static final int CMD_CUSTOMER_GETHOTEL_AUTOSTANDBY = 0xF1D0;
    private static final int CMD_CUSTOMER_SETHOTEL_AUTOSTANDBY = 0xF1D1;
    private static final int CMD_CUSTOMER_GETHOTEL_EXSPEAKERVOL = 0xF1D2;
    private static final int CMD_CUSTOMER_SETHOTEL_EXSPEAKERVOL = 0xF1D3;
    private static final int CMD_CUSTOMER_GETTPVPOWERONLOGO = 0xF1D4;
    private static final int CMD_CUSTOMER_SETTPVPOWERONLOGO = 0xF1D5;
    private static final int CMD_CUSTOMER_GETHOTEL_BAUDRATE = 0xF1D6;
    private static final int CMD_CUSTOMER_SETHOTEL_BAUDRATE = 0xF1D7;
    private static final int CMD_CUSTOMER_SETUART2_BAUDRATE = 0xF1D8;
    private static final int CMD_CUSTOMER_GETHOTEL_USBINSTALLAPK = 0xF1D9;
    private static final int CMD_CUSTOMER_SETHOTEL_USBINSTALLAPK = 0xF1DA;
    private static final int CMD_CUSTOMER_MUTEVIDEO = 0xF1DB;
    private static final int CMD_CUSTOMER_GETHOTEL_SWITCHONMODE = 0xF1DC;
    private static final int CMD_CUSTOMER_SETHOTEL_SWITCHONMODE = 0xF1DD;
    private static final int CMD_CUSTOMER_GETHOTEL_DisplayOSD = 0xF1DE;
    private static final int CMD_CUSTOMER_SETHOTEL_DisplayOSD = 0xF1DF;
    private static final int CMD_CUSTOMER_GETHOTEL_StandbyLED = 0xF1E0;
    private static final int CMD_CUSTOMER_SETHOTEL_StandbyLED = 0xF1E1;
    private static final int CMD_CUSTOMER_GETHOTEL_SmartTVMode = 0xF1E2;
    private static final int CMD_CUSTOMER_SETHOTEL_SmartTVMode = 0xF1E3;
    private static final int CMD_CUSTOMER_SETHOTEL_LedStatus = 0xF1E4;
    private static final int CMD_CUSTOMER_SETHOTEL_ChanelMode = 0xF1E5;
    private static final int CMD_CUSTOMER_GETHOTEL_ChanelMode = 0xF1E6;
    private static final int CMD_CUSTOMER_SETHOTEL_Headphonemode = 0xF1E7;
    private static final int CMD_CUSTOMER_GETHOTEL_Headphonemode = 0xF1E8;
    private static final int CMD_CUSTOMER_SETHOTEL_SourceLock = 0xF1E9;
    private static final int CMD_CUSTOMER_GETHOTEL_SourceLock = 0xF1EA;
    private static final int CMD_CUSTOMER_GETHOTEL_PBS_SHA1KEY = 0xF1EB;
    private static final int CMD_CUSTOMER_GETHOTEL_SOURCEKEYLOCK = 0xF1EC;
    private static final int CMD_CUSTOMER_SETHOTEL_SOURCEKEYLOCK = 0xF1ED;
    private static final int CMD_CUSTOMER_GETHOTEL_HDMISIGNALWAKEUP = 0xF1EE;
    private static final int CMD_CUSTOMER_SETHOTEL_HDMISIGNALWAKEUP = 0xF1EF;
    private static final int CMD_CUSTOMER_GETHOTEL_SOURCEDVBC = 0xF1F0;
    private static final int CMD_CUSTOMER_SETHOTEL_SOURCEDVBC = 0xF1F1;
    private static final int CMD_CUSTOMER_GETHOTEL_ScreenSaver = 0xF1F2;
    private static final int CMD_CUSTOMER_SETHOTEL_ScreenSaver = 0xF1F3;
    private static final int CMD_CUSTOMER_GETHOTEL_ScreenSaverDuration = 0xF1F4;
    private static final int CMD_CUSTOMER_SETHOTEL_ScreenSaverDuration = 0xF1F5;
    private static final int CMD_CUSTOMER_GETHOTEL_ScreenSaverInterval = 0xF1F6;
    private static final int CMD_CUSTOMER_SETHOTEL_ScreenSaverInterval = 0xF1F7;
    private static final int CMD_CUSTOMER_GETHOTEL_StartAnimation = 0xF1F8;
    private static final int CMD_CUSTOMER_SETHOTEL_StartAnimation = 0xF1F9;
    private static final int CMD_CUSTOMER_GETHOTEL_StartBootvideo = 0xF1FA;
    private static final int CMD_CUSTOMER_SETHOTEL_StartBootvideo = 0xF1FB;
    private static final int CMD_CUSTOMER_GETHOTEL_ScreenRotation = 0xF1FC;
    private static final int CMD_CUSTOMER_SETHOTEL_ScreenRotation = 0xF1FD;

    /**
     * Alarm and real-time-clock commands. The power-on and power-off alarms each have separate
     * codes for mode, bit-defined mode, hour and minute, with both a getter and a setter for each.
     * The flag and pin codes come as query/clear pairs.
     */
    private static final int CMD_CUSTOMER_ENABLEALARM = 0xF1FE;
    private static final int CMD_CUSTOMER_ENABLEPOWEROFFALARM = 0xF1FF;
    private static final int CMD_CUSTOMER_SETALARMTIMER = 0xF200;
    private static final int CMD_CUSTOMER_UPDATESYSTEMTIME = 0xF201;
    private static final int CMD_CUSTOMER_CLEARALARMFLAG = 0xF202;
    private static final int CMD_CUSTOMER_GETALARMSTATUS = 0xF203;
    private static final int CMD_CUSTOMER_GETPOWERONALARMTIMERSTATUS = 0xF204;
    private static final int CMD_CUSTOMER_GETPOWEROFFALARMTIMERSTATUS = 0xF205;
    private static final int CMD_CUSTOMER_SETPOWERONALARMTIMERMODE = 0xF206;
    private static final int CMD_CUSTOMER_GETPOWERONALARMTIMERMODE = 0xF207;
    private static final int CMD_CUSTOMER_SETPOWEROFFALARMTIMERMODE = 0xF208;
    private static final int CMD_CUSTOMER_GETPOWEROFFALARMTIMERMODE = 0xF209;
    private static final int CMD_CUSTOMER_SETPOWERONALARMTIMERMODEDEFINEDBYBIT = 0xF20A;
    private static final int CMD_CUSTOMER_GETPOWERONALARMTIMERMODEDEFINEDBYBIT = 0xF20B;
    private static final int CMD_CUSTOMER_SETPOWEROFFALARMTIMERMODEDEFINEDBYBIT = 0xF20C;
    private static final int CMD_CUSTOMER_GETPOWEROFFALARMTIMERMODEDEFINEDBYBIT = 0xF20D;
    private static final int CMD_CUSTOMER_GETRTCDATETIME = 0xF20E;
    private static final int CMD_CUSTOMER_SETPOWERONALARMTIMERHOUR = 0xF20F;
    private static final int CMD_CUSTOMER_GETPOWERONALARMTIMERHOUR = 0xF210;
    private static final int CMD_CUSTOMER_SETPOWEROFFALARMTIMERHOUR = 0xF211;
    private static final int CMD_CUSTOMER_GETPOWEROFFALARMTIMERHOUR = 0xF212;
    private static final int CMD_CUSTOMER_SETPOWERONALARMTIMERMIN = 0xF213;
    private static final int CMD_CUSTOMER_GETPOWERONALARMTIMERMIN = 0xF214;
    private static final int CMD_CUSTOMER_SETPOWEROFFALARMTIMERMIN = 0xF215;
    private static final int CMD_CUSTOMER_GETPOWEROFFALARMTIMERMIN = 0xF216;
    private static final int CMD_CUSTOMER_CLEARLOWVOLTAGEFLAG = 0xF217;
    private static final int CMD_CUSTOMER_GETLOWVOLTAGEFLAG = 0xF218;
    private static final int CMD_CUSTOMER_GETCLOCKOUTPINSTATUS = 0xF219;
    private static final int CMD_CUSTOMER_CLEARCLOCKOUTPINSTATUS = 0xF21A;
    private static final int CMD_CUSTOMER_SETPOWERONALARMTIMERSTATUS = 0xF21B;

    /**
     * The launcher pair lists its setter first, while the three hotel pairs that follow list their
     * getter first.
     */
    private static final int CMD_CUSTOMER_SETLAUNCHERSETTINGS = 0xF21C;
    private static final int CMD_CUSTOMER_GETLAUNCHERSETTINGS = 0xF21D;
    private static final int CMD_CUSTOMER_GETHOTEL_ChannelConflictProcess = 0xF21E;
    private static final int CMD_CUSTOMER_SETHOTEL_ChannelConflictProcess = 0xF21F;
    private static final int CMD_CUSTOMER_GETHOTEL_BackgroundAutoUpdateChannel = 0xF220;
    private static final int CMD_CUSTOMER_SETHOTEL_BackgroundAutoUpdateChannel = 0xF221;
    private static final int CMD_CUSTOMER_GETHOTEL_OTA = 0xF222;
    private static final int CMD_CUSTOMER_SETHOTEL_OTA = 0xF223;

    /**
     * These config-lookup codes sit in a separate 0xFA00 range. Only getInt, getDouble, getString
     * and getBoolean use them, each writing the code followed by a key string.
     */
    private static final int CMD_UI_RESERVED_CONFIG_GET_INT = 0xFA05;
    private static final int CMD_UI_RESERVED_CONFIG_GET_DOUBLE = 0xFA06;
    private static final int CMD_UI_RESERVED_CONFIG_GET_STRING = 0xFA07;
    private static final int CMD_UI_RESERVED_CONFIG_GET_BOOLEAN = 0xFA08;

    /**
     * Log tag used by most logging in this class. The bass and treble methods log under "AQ"
     * instead, and getLastInputSource logs under "tracer".
     */
    private static final String TAG = "CustomerSetImpl";
    /**
     * Status that the boolean setters, saveInputSourceToDB and setTimeOnSrc compare against the
     * int from excuteCommandSet. A reply of 0 becomes true, and every other value, negatives
     * included, becomes false. setAlarmTimer and updateSystemTime also start their result at this
     * value before overwriting it with invoke's return.
     */
    private static final int HI_SUCCESS = 0;
    private static final int HI_FAILURE = 0;
    /**
     * Holds the one object handed out by getInstance. It is written only inside the synchronized
     * block and never cleared, so the same object serves every caller for the life of the class.
     */
    private static CustomerSetImpl customerSetImpl;
    /**
     * Manager reference captured in the constructor. Only saveInputSourceToDB, getTimeOnSrc and
     * setTimeOnSrc read this field; every other method calls HitvManager.getInstance() at call
     * time.
     */
    private HitvManager mHiTvManager;
    /**
     * Fixed 32-slot buffer that getTPVHistogram fills and returns directly. Each call overwrites
     * the same array, so a caller that keeps the returned reference sees its contents change on
     * the next call, from any thread.
     */
    private int Histogram[] = new int[32];
    /**
     * Cache for the last input source, where -1 means empty. setLastInputSource fills it and
     * getLastInputSource prefers it. Nothing in this class resets it to -1, so once a source other
     * than -1 is stored, the manager is no longer asked for the value.
     */
    private int mLastSource;

    /**
     * Private so that objects come only from getInstance. The cache starts at -1, which
     * getLastInputSource treats as empty.
     */
    private CustomerSetImpl() {
        mHiTvManager = null;
        mLastSource = -1;
        // The manager reference is taken once, at first construction. The three methods that use
        // the field keep talking to this reference even if HitvManager.getInstance() later returns
        // something else.
        mHiTvManager = HitvManager.getInstance();
    }

    public static CustomerSetImpl getInstance() {
        // This check runs without the lock, so calls made after the object exists return without
        // synchronizing.
        if (null == customerSetImpl)
            synchronized (CustomerSetImpl.class) {
                // Checked again under the lock because two threads can both see null at the outer
                // check. Only the first to enter creates the object; the second finds it set and
                // skips construction.
                if (null == customerSetImpl) {
                    customerSetImpl = new CustomerSetImpl();
                }
            }

        return customerSetImpl;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief check current signal format is progressive
     */
    @Override
    public int IsHdmiFormatProgressive() {
        // Sends only the command code through the excuteCommandSet path and returns that int
        // unchanged. No decoding into a progressive/interlaced flag happens here.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_GETHDMIISPROGRESS);
    }

    /**
     * Reads through the PTA ambilight code with no argument, unlike getAmbilightValue, which needs
     * a style selector. Pairs with PTA_SetAmbilightStyle on the next-lower code.
     */
    public int PTA_GetAmbilightStyle() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_PTA_GETAMBILIGHTVALUE);
    }

    /**
     * The style is forwarded as the single int argument without range checking, and the manager's
     * status comes back unchanged.
     */
    public int PTA_SetAmbilightStyle(int status) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_PTA_SETAMBILIGHTVALUE, status);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief clear alarm flag
     */
    public int clearAlarmFlag() {
        // Takes no argument beyond the code, and the result is the manager's int status.
        // getAlarmStatus reads the alarm state through its own code.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_CLEARALARMFLAG);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Clear clock out pin status
     */
    public int clearClockOutPinStatus() {
        // Sends the clear code with no argument. getClockOutPinStatus queries the same pin state
        // through the separate code 0xF219.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_CLEARCLOCKOUTPINSTATUS);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief clear low voltage flag
     */
    public int clearLowVoltageFlag() {
        // Counterpart of getLowVoltageFlag. Both go through excuteCommandSet with no argument, and
        // this one uses the code just below the reader's.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_CLEARLOWVOLTAGEFLAG);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief enable alarm
     * @param open_status_value
     */
    public int enableAlarm(int open_status_value) {
        // open_status_value is forwarded unchanged as the single argument; no range check is made
        // here.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_ENABLEALARM, open_status_value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief enable poweroff alarm
     * @param open_status_value
     */
    public int enablePowerOffAlarm(int open_status_value) {
        // Same shape as enableAlarm but sends the power-off alarm code, so the two enable states
        // are set independently.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_ENABLEPOWEROFFALARM, open_status_value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get aqi version infor
     * @return the string
     */
    public String getAQINIVersion() {
        // excuteCommandGetStr may return null.
        String ret = HitvManager.getInstance().excuteCommandGetStr(
                CMD_CUSTOMER_GETAQINIVERSION);
        // A null result is turned into the literal "Unknown", so callers never receive null from
        // this method. An empty string is not treated as missing and is returned as is.
        // getPQINIVersion applies the same fallback.
        return ret != null ? ret : "Unknown";

    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get ACM gain mode.
     */
    @Override
    public int getAcmGainMode() {
        // Reads the value that setAcmGainMode writes through the adjacent code 0xF13E, with no
        // argument and no caching.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETACMGAINMODE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get alarm status.
     */
    public int getAlarmStatus() {
        // The alarm state comes back as the raw int from the manager. A negative error code is
        // indistinguishable here from a state value.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETALARMSTATUS);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get ambilight value.
     * @param a task type
     * @return The value of ambilight
     */
    @Override
    public int getAmbilightValue(int ambStyle) {
        // ambStyle selects which ambilight value is read and is sent as the one argument.
        // setAmbilightValue takes the same style number as its first argument, so a read must use
        // the style that was written.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETAMBILIGHTVALUE, ambStyle);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get AMP DRC/LOUD enable state
     * @return The value of Amp Drc state
     */
    @Override
    public int getAmpDrcEnable() {
        // No argument is sent. setAmpDrcEnable writes the state through the preceding code.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETAMPDRCENABLE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get average Brightness of current video.
     * @return average Brightness value
     */
    @Override
    public int getAvrBrightness() {
        // Asked afresh on every call with no argument, so repeated calls can return different
        // values as the picture changes.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETAVRBRIGHTNESS);

    }

    /**
     * Reads through the code just after setBTDelay's, and the int is returned with no conversion.
     */
    public int getBTDelay() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETBTDELAY);
    }

    /**
     * Looks up a boolean config entry by key through a hand-built request. A failed invoke gives
     * false.
     */
    @Override
    public boolean getBoolean(String key) {
        // Both parcels come from the Parcel pool and are recycled below after the reply has been
        // read. Neither may be touched after recycle.
        Parcel p = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Request layout is the command code and then the key string. getInt, getDouble and
        // getString write the same two fields and differ only in the code and in how the reply is
        // read.
        p.writeInt(CMD_UI_RESERVED_CONFIG_GET_BOOLEAN);
        p.writeString(key);
        boolean result = false;
        int ret = HitvManager.getInstance().invoke(p, reply);
        // Only an invoke result of exactly -1 counts as failure. The reply is then left unread and
        // false is returned, which a caller cannot tell apart from a stored false. Any other
        // result, including other negatives, leads to reading one boolean from the reply.
        if (ret != -1) {
            result = reply.readBoolean();
        }
        p.recycle();
        reply.recycle();
        return result;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get tv cmei
     */
    @Override
    public int getCMEI() {
        // Returns the reading as an int through the 0xF18D code, whereas getCsmCMEI returns a
        // string and setCMEI writes a string.
        return HitvManager.getInstance().excuteCommandGet(CMD_CUSTOMER_GETCMEI);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get clear sound mode
     */
    @Override
    public int getClearSoundMode() {
        // Reads through the code just below the one setClearSoundMode writes, with no argument.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETCLEARSOUNDMODE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get clock out pin status.
     */
    public int getClockOutPinStatus() {
        // Goes through excuteCommandSet with only the code, so the value returned is whatever int
        // that call yields for 0xF219. clearClockOutPinStatus uses the next code.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_GETCLOCKOUTPINSTATUS);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get user define color temperature blue gain.
     * @return the value of blue gain
     */
    @Override
    public int getColorTempUserBGain() {
        // Each of the six user color-temperature getters reads one channel with no argument and
        // returns the raw int. The matching setter for each channel takes one int through its own
        // code, 0xF12F to 0xF134, six above the getter.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETCOLORTEMPUSERBGAIN);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get user define color temperature blue offset.
     * @return the value of blue offset
     */
    @Override
    public int getColorTempUserBOffset() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETCOLORTEMPUSERBOFFSET);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get user define color temperature green gain.
     * @return the value of green gain
     */
    @Override
    public int getColorTempUserGGain() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETCOLORTEMPUSERGGAIN);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get user define color temperature green offset.
     * @return the value of green offset
     */
    @Override
    public int getColorTempUserGOffset() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETCOLORTEMPUSERGOFFSET);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get user define color temperature red gain.
     * @return the value of red gain
     */
    @Override
    public int getColorTempUserRGain() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETCOLORTEMPUSERRGAIN);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get user define color temperature red offset.
     * @return the value of red offset
     */
    @Override
    public int getColorTempUserROffset() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETCOLORTEMPUSERROFFSET);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get color wheel
     */
    @Override
    public int getColorWheel() {
        // The value is logged at debug level before it is returned, so every read, including an
        // error code, appears in the log under TAG.
        int ret = HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETCOLORWHEEL);
        Log.d(TAG, "getColorWheel " + ret);
        return ret;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get Csm cmei
     */
    @Override
    public String getCsmCMEI() {
        // No null fallback is applied, unlike getAQINIVersion, so a null from excuteCommandGetStr
        // reaches the caller.
        return HitvManager.getInstance().excuteCommandGetStr(
                CMD_CUSTOMER_GETCsmCMEI);
    }

    /**
     * Returns a string, while getSerialNumber returns an int through a different code. The two
     * serial readers are not interchangeable.
     */
    @Override
    public String getCsmSerialNumber() {
        return HitvManager.getInstance().excuteCommandGetStr(
                CMD_CUSTOMER_GETCsmSERIALNUM);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get tv scan run status.
     */
    @Override
    public int getDTVScanRunningStatus() {
        // Reads the flag that setDTVScanRunningStatus writes through the next code, with no local
        // caching.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETDTVSCANRUNNINGSTATUS);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get DTV contrast average value
     * @return DTV contrast average value
     */
    @Override
    public int getDTVUserModeContrastDefault() {
        // Reads a default value with no argument. The saturation default follows at the next code,
        // 0xF172.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_getDTVUserModeContrastDefault);
    }

    /**
     * Same shape as the contrast default just above but using 0xF172; the int is returned
     * unchanged.
     */
    @Override
    public int getDTVUserModeSaturationDefault() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_getDTVUserModeSaturationDefault);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get dci gain mode.
     */
    @Override
    public int getDciGainMode() {
        // setDciGainMode writes this mode through the adjacent code 0xF140.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETDCIGAINMODE);
    }

    /**
     * Same request layout as getBoolean but with the double code. On failure the default 0.0 is
     * returned, which cannot be told apart from a stored 0.0.
     */
    @Override
    public double getDouble(String key) {
        Parcel p = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        p.writeInt(CMD_UI_RESERVED_CONFIG_GET_DOUBLE);
        p.writeString(key);
        double result = 0.0;
        int ret = HitvManager.getInstance().invoke(p, reply);
        // Only -1 skips the read. Any other invoke result reads one double from the reply, and
        // both parcels are recycled after.
        if (ret != -1) {
            result = reply.readDouble();
        }
        p.recycle();
        reply.recycle();
        return result;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get dynamic backlight mode
     * @retval dynamic backlight mode
     */
    @Override
    public int getDynamicBLMode() {
        // Reads the mode that setDynamicBLMode writes. That setter maps its status to a boolean,
        // but this getter returns the raw int.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETDYNAMICBLMODE);
    }

    /**
     * No null fallback is applied, so null from excuteCommandGetStr is returned as is.
     * setMacAddress writes a string through its own code.
     */
    @Override
    public String getEthernetMacAddress() {
        return HitvManager.getInstance().excuteCommandGetStr(
                CMD_CUSTOMER_GETEthernetMacAddress);

    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get gamma index.
     */
    @Override
    public int getGammaIndex() {
        // Pairs with setGammaIndex at the next code; no argument is sent.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETGAMMAINDEX);
    }

    /**
     * index is forwarded unchanged as the one argument, and the int reply is returned with no
     * bounds check.
     */
    @Override
    public int getHDCPKey(int index) {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHDCPKEY, index);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get hdmi audio type
     */
    @Override
    public int getHdmiAudioType() {
        // Reads with no argument through 0xF165 and returns the raw int.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHDMIAUDIOTYPE);
    }

    /**
     * source is the one argument. setHdmiEdidVersionBySource takes the same source number first
     * and the version second.
     */
    public int getHdmiEdidVersionBySource(int source) {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GET_HDMIEDIDVERSIONBYSOURCE, source);
    }

    /**
     * Goes through the excuteCommandSet path with only the code, and that call's int is returned
     * unchanged.
     */
    @Override
    public int getHdmiSignalMode() {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_GETHDMISIGNALMODE);
    }

    /**
     * Queried on every call with no caching, so the result reflects the moment of the call.
     */
    public int getHeadPhonePlug() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GET_HEADPHONEPLUG);

    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get himi audio input
     */
    @Override
    public int getHimiAudioInput() {
        // Reads the value setHimiAudioInput writes through the previous code 0xF11A.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHDMIAUDIOINPUT);
    }

    /**
     * Nearly every hotel getter from here reads one int with no argument and returns it unchanged,
     * and each has a single-int setter further down. getHotelPBS_SHA1Key is the exception, reading
     * an array through a Parcel.
     */
    @Override
    public int getHotelAutoStandby() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_AUTOSTANDBY);
    }

    @Override
    public int getHotelBackgroundAutoUpdateChannel() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_BackgroundAutoUpdateChannel);
    }

    /**
     * setHotelBaudRate writes this value. setUart2BaudRate uses a separate code, so this getter
     * does not report what that method sets.
     */
    @Override
    public int getHotelBaudRate() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_BAUDRATE);
    }

    @Override
    public int getHotelBlackChannelMuteEnable() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_BLACKCHMUTE);
    }

    /**
     * Pairs with setHotelBlackChannelNumber; the mute flag for that channel has its own pair of
     * codes.
     */
    @Override
    public int getHotelBlackChannelNumber() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_BLACKCHNUMBER);
    }

    @Override
    public int getHotelChannelConflictProcess() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_ChannelConflictProcess);
    }

    /**
     * The code 0xF1E6 sits just above its setter 0xF1E5, because this pair lists the setter first.
     */
    public int getHotelChannelMode() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_ChanelMode);
    }

    /**
     * Pairs with setHotelDisplayOSD; no translation of the int to a boolean happens here.
     */
    public int getHotelDisplayOSD() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_DisplayOSD);
    }

    @Override
    public int getHotelExternalSpeakerVol() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_EXSPEAKERVOL);
    }

    @Override
    public int getHotelHDMISignalWakeup() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_HDMISIGNALWAKEUP);
    }

    /**
     * The headphone-mode pair also lists the setter first: 0xF1E7 sets and this reads 0xF1E8.
     */
    public int getHotelHeadphoneMode() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_Headphonemode);
    }

    @Override
    public int getHotelKBLock() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_KBLOCK);
    }

    @Override
    public int getHotelLanguage() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_LANGUAGE);
    }

    /**
     * Reads the stored maximum as a raw int. Nothing in this class enforces it against other
     * volume calls.
     */
    @Override
    public int getHotelMAXVolume() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_MAXVOLUME);
    }

    @Override
    public int getHotelMultRC() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_MULTRC);
    }

    @Override
    public int getHotelOTA() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_OTA);
    }

    /**
     * Fetches a fixed-length int array through a hand-built request carrying only the command
     * code.
     */
    @Override
    public int[] getHotelPBS_SHA1Key() {
        Parcel p = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        p.writeInt(CMD_CUSTOMER_GETHOTEL_PBS_SHA1KEY);
        HitvManager.getInstance().invoke(p, reply);
        // The count is fixed at twenty and not taken from the reply, so the array always has 20
        // entries whatever the receiver wrote.
        int count = 20;
        int[] result = new int[count];

        // Values fill the array in reply order, so index 0 holds the first int read.
        for (int i = 0; i < count; i++) {
            result[i] = reply.readInt();
        }
        p.recycle();
        reply.recycle();
        return result;
    }

    /**
     * The PBS mode pair sits in the earlier block at 0xF1AA and 0xF1AB, not with the other hotel
     * codes.
     */
    @Override
    public int getHotelPbsMode() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTELPBSMODE);
    }

    @Override
    public int getHotelPictureFormat() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_PICTUREFORMAT);
    }

    @Override
    public int getHotelPowerOnMode() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_POWERON);
    }

    @Override
    public int getHotelRCLock() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_RCLOCK);
    }

    @Override
    public int getHotelScreenRotation() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_ScreenRotation);
    }

    @Override
    public int getHotelScreenSaver() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_ScreenSaver);
    }

    /**
     * Pairs with setHotelScreenSaverDuration, whose argument is named min. No unit conversion
     * happens on either side in this class.
     */
    @Override
    public int getHotelScreenSaverDuration() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_ScreenSaverDuration);
    }

    @Override
    public int getHotelScreenSaverInterval() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_ScreenSaverInterval);
    }

    @Override
    public int getHotelSemiStandby() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SEMISTANDBY);
    }

    @Override
    public int getHotelSmartPower() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SMARTPOWER);
    }

    @Override
    public int getHotelSmartTVMode() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SmartTVMode);
    }

    @Override
    public int getHotelSourceDVBC() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SOURCEDVBC);
    }

    @Override
    public int getHotelSourceKeyLock() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SOURCEKEYLOCK);
    }

    /**
     * setHotelSourceLock writes 0xF1E9 and this reads 0xF1EA. setHotelSourceKeyLock is a separate
     * pair with its own codes.
     */
    @Override
    public int getHotelSourceLock() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SourceLock);
    }

    public int getHotelStandbyLED() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_StandbyLED);
    }

    @Override
    public int getHotelStartAnimationSelect() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_StartAnimation);
    }

    @Override
    public int getHotelStartBootvideoSelect() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_StartBootvideo);
    }

    @Override
    public int getHotelStartLogoSelect() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_STARTLOGO);
    }

    @Override
    public int getHotelSwitchOnCHLastStatus() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SOCHLASTSTATUS);
    }

    @Override
    public int getHotelSwitchOnCHUserDefined() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SOCHUSERDEF);
    }

    /**
     * Reads through 0xF1DC. The separate power-on mode pair uses 0xF1B2 and 0xF1B3, so the two are
     * not interchangeable.
     */
    public int getHotelSwitchOnMode() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SWITCHONMODE);
    }

    @Override
    public int getHotelSwitchOnSourceSlect() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SOSOURCESELECT);
    }

    @Override
    public int getHotelSwitchOnVolLastStatus() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SOVOLLASTSTATUS);
    }

    @Override
    public int getHotelSwitchOnVolUserDefined() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_SOVOLUSERDEF);
    }

    @Override
    public int getHotelUSBBreakIn() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_USBBREAKIN);
    }

    @Override
    public int getHotelUsbInstallApk() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETHOTEL_USBINSTALLAPK);
    }

    /**
     * Stores a source through the manager reference captured at construction. The status is
     * reduced to true only for 0.
     */
    @Override
    public boolean saveInputSourceToDB(int source) {
        int ret = mHiTvManager.excuteCommandSet(
                CMD_CUSTOMER_SET_SOURCE_DB, source);
        // Any nonzero status, negative or positive, becomes false. For example, a reply of 0 gives
        // true and a reply of -1 gives false.
        if (ret == HI_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads back through 0xF103, but uses HitvManager.getInstance() rather than the stored field
     * used by saveInputSourceToDB.
     */
    @Override
    public int getInputSourceFromDB() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GET_SOURCE_DB);
    }

    /**
     * Config lookup for an int. On failure the default 0 is returned, which is indistinguishable
     * from a stored 0.
     */
    @Override
    public int getInt(String key) {
        Parcel p = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        p.writeInt(CMD_UI_RESERVED_CONFIG_GET_INT);
        p.writeString(key);
        int result = 0;
        int ret = HitvManager.getInstance().invoke(p, reply);
        // Only -1 means failure. Otherwise one int is read from the reply before both parcels are
        // recycled.
        if (ret != -1) {
            result = reply.readInt();
        }
        p.recycle();
        reply.recycle();
        return result;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get self adaption keypad sound set
     */
    @Override
    public boolean getKeypadSound() {
        // The raw reply is reduced to a boolean below.
        int ret = HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETKEYPADSOUND);
        // Any nonzero value gives true. A reply of 2 gives true, 0 gives false, and a negative
        // error code also gives true.
        return ret != 0;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get led mode.
     */
    @Override
    public int getLEDMode() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETLEDMODE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get last input source, preferring the value cached by
     *        setLastInputSource
     */
    @Override
    public int getLastInputSource() {
        // Once setLastInputSource has stored any value other than -1, that cached value is
        // returned without asking the manager.
        if (mLastSource != -1) {
            // Logs at error level under "tracer" on every cache hit, so this appears in the log on
            // each call once the cache is filled.
            Log.e("tracer", " CustomerSetImpl  getLastInputSource:" + mLastSource);
            return mLastSource;
        }
        // Reached only while the cache holds -1, which is the case before any setLastInputSource
        // call, or after one that passed -1.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETLASTINPUTSOURCE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get the last source state
     * @return the source state
     */
    @Override
    public int getLastSource() {
        // Uses a different code from getLastInputSource and does not touch the mLastSource cache.
        int ret = HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETLASTSOURCE);
        Log.d(TAG, "tvsystem ############ getLastSource ret = " + ret);
        return ret;

    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get launcher settings.
     */
    @Override
    public int getLaucherSettings() {
        // The result is logged at debug level before being returned unchanged.
        int getValue;
        getValue = HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETLAUNCHERSETTINGS);
        Log.d(TAG, "getLaucherSettings value= " + getValue);
        return getValue;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get lightsensor data.
     */
    @Override
    public int getLightSensorData() {
        // Reads fresh data on each call with no argument; nothing is cached.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETLightSensorData);

    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get low voltage flag.
     */
    public int getLowVoltageFlag() {
        // Goes through excuteCommandSet with only the code. clearLowVoltageFlag uses the code just
        // below.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_GETLOWVOLTAGEFLAG);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get mhl remote control state.
     * @return the state
     */
    @Override
    public int getMHLRemoteControlEnable() {
        // Reads the flag setMHLRemoteControlEnable writes through 0xF155.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETMHLREMOTECONTROL);
    }

    /**
     * The model index is exchanged as a string in both directions, as setModelIndex shows.
     */
    @Override
    public String getModelIndex() {
        String temp = HitvManager.getInstance().excuteCommandGetStr(
                CMD_CUSTOMER_GETMODELINDEXVALUE);
        // A null reply becomes the four-letter string "null", not a Java null, so callers compare
        // text to detect a missing value.
        return temp != null ? temp : "null";
    }

    @Override
    public String[] getModelNameDescription() {
        String temp = HitvManager.getInstance().excuteCommandGetStr(
                CMD_CUSTOMER_GETMODELNAMEDESVALUE);
        // The log is written before the null fallback, so a null reply appears as "null" in the
        // log.
        Log.i(TAG, "getModelNameDescription, " + temp);
        // Null becomes the empty string, which split turns into a one-element array holding "".
        // For example, "A/B" gives ["A","B"], and "A/B/" also gives ["A","B"] because split drops
        // trailing empty strings.
        return (temp != null ? temp : "").split("/");
    }

    /**
     * Same null handling as getAQINIVersion: null becomes "Unknown", and any other string passes
     * through.
     */
    @Override
    public String getPQINIVersion() {
        String ret = HitvManager.getInstance().excuteCommandGetStr(
                CMD_CUSTOMER_GETPQINIVERSION);
        return ret != null ? ret : "Unknown";

    }

    /**
     * The int reply is checked for sign below.
     */
    @Override
    public int getPanelIndex() {
        int temp = HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPANELINDEXVALUE);
        // Negative replies are replaced by the fixed value 12, and zero and positives pass
        // through. For example, -1 gives 12 and 0 gives 0.
        return temp >= 0 ? temp : 12;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get pixel info.
     */
    @Override
    public int[] getPixelInfo(int x, int y) {
        // Starts as three zeros, but every slot is overwritten from the reply below.
        int[] info = new int[] { 0, 0, 0 };
        Parcel p = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Request layout is the command code, then x, then y, in that order.
        p.writeInt(CMD_CUSTOMER_GETPIXELINFO);
        p.writeInt(x);
        p.writeInt(y);
        HitvManager.getInstance().invoke(p, reply);
        // The three ints are taken in reply order into slots 0, 1 and 2. The status from invoke is
        // not consulted before reading.
        info[0] = reply.readInt();
        info[1] = reply.readInt();
        info[2] = reply.readInt();
        p.recycle();
        reply.recycle();
        return info;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get power music mode
     */
    @Override
    public int getPowerMusicMode() {
        // Reads the mode setPowerMusicMode writes through 0xF11C, with no argument.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWERMUSIC);
    }

    /**
     * The power-off alarm readers return hour, minute, mode and bit-defined mode as separate raw
     * ints. Each has a setter further down that takes one int.
     */
    public int getPowerOffAlarmTimerHour() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWEROFFALARMTIMERHOUR);
    }

    public int getPowerOffAlarmTimerMin() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWEROFFALARMTIMERMIN);
    }

    public int getPowerOffAlarmTimerMode() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWEROFFALARMTIMERMODE);
    }

    /**
     * Returns the whole bit-defined value as one int; no bits are split out here.
     */
    public int getPowerOffAlarmTimerModeDefinedByBit() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWEROFFALARMTIMERMODEDEFINEDBYBIT);
    }

    /**
     * Reads with no argument. Only the power-on alarm status has a setter in this class,
     * setPowerOnAlarmTimerStatus.
     */
    public int getPowerOffAlarmTimerStatus() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWEROFFALARMTIMERSTATUS);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get power off timer.
     */
    @Override
    public int getPowerOffTimer() {
        // Pairs with setPowerOffTimer, whose argument is named powerOff; the int is returned
        // unchanged.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWEROFFTIMER);
    }

    /**
     * Power-on alarm readers mirror the power-off ones but use their own codes, so the two alarms
     * never share a value.
     */
    public int getPowerOnAlarmTimerHour() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWERONALARMTIMERHOUR);
    }

    public int getPowerOnAlarmTimerMin() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWERONALARMTIMERMIN);
    }

    public int getPowerOnAlarmTimerMode() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWERONALARMTIMERMODE);
    }

    public int getPowerOnAlarmTimerModeDefinedByBit() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWERONALARMTIMERMODEDEFINEDBYBIT);
    }

    /**
     * setPowerOnAlarmTimerStatus writes this status through 0xF21B, and this reads it through
     * 0xF204.
     */
    public int getPowerOnAlarmTimerStatus() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWERONALARMTIMERSTATUS);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get setting Luncher by last source.
     * @return the syslauncher item
     */
    @Override
    public int getPowerOnLuncher() {
        // The result is logged at debug level before it is returned unchanged.
        int ret = HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETPOWERONLAUNCHER);
        Log.d(TAG, "tvsystem ############ getPowerOnLuncher ret = " + ret);
        return ret;
    }

    /**
     * Reads a fixed block of ints from a request that carries only the command code.
     */
    public int[] getRTCDateTime() {
        Parcel p = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        p.writeInt(CMD_CUSTOMER_GETRTCDATETIME);
        HitvManager.getInstance().invoke(p, reply);
        // Seven values are read, matching the cap that updateSystemTime applies to the time values
        // it sends. The invoke result is not checked before reading.
        int count = 7;
        int[] result = new int[count];

        for (int i = 0; i < count; i++) {
            result[i] = reply.readInt();
        }
        p.recycle();
        reply.recycle();
        return result;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get SRS TruVolume value
     * @return the SRS TruVolume value
     */
    @Override
    public int getSRSTruVolume() {
        // Pairs with setSRSTruVolume at the next code; no argument is sent.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSRSTRUVOLUMEVALUE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get screen edges.
     */
    @Override
    public int getScreenEdges() {
        // setScreenEdges writes this value through 0xF13A.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSCREENEDGES);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get screen save mode
     * @retval screen save mode
     */
    @Override
    public int getScreenSaveMode() {
        // The setter maps its status to a boolean, but this getter returns the raw int.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSCREENSAVEMODE);

    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get screen shot.
     */
    @Override
    public boolean getScreenShot(double x, double y, String path,
            int scaleDegree) {
        // x and y are cast to int, which truncates toward zero. For example, 12.9 becomes 12 and
        // -0.5 becomes 0, and doubles beyond the int range clamp to Integer.MAX_VALUE or
        // MIN_VALUE. path and scaleDegree pass through unchanged.
        return HitvManager.getInstance().excuteCommandGetScreenShot(
                CMD_CUSTOMER_GETSCREENSHOT, (int) (x), (int) (y), path,
                scaleDegree);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get InputSource
     * @retval InputSource
     */
    @Override
    public int getSelectedInputSource() {
        // Uses its own codes, independent of the last-input-source cache and of the database
        // source pair.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSELECTEDINPUTSOURCE);
    }

    /**
     * Returns an int, while setSerialNumber takes a String and getCsmSerialNumber returns a
     * String.
     */
    @Override
    public int getSerialNumber() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSERIALNUM);

    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get sharp gain mode.
     */
    @Override
    public int getSharpGainMode() {
        // setSharpGainMode writes this mode through 0xF13C.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSHARPGAINMODE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get sleep timer value
     * @return sleep timer value
     */
    @Override
    public int getSleepTimer() {
        // Pairs with setSleepTimer; the value is passed back with no unit conversion.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSLEEPTIMER);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get smart energy saving
     * @retval smart energy saving state
     */
    @Override
    public int getSmartEnergySaving() {
        // The setter reports a boolean, while this returns the raw int.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSMARTENERGYSAVING);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get standby indicator state
     */
    public boolean getStandbyIndicator() {
        // Any nonzero reply is reported as true. For example, 1 gives true, 0 gives false, and a
        // negative error also gives true.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSTANDBYINDICATOR) != 0;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get standby mode
     * @retval standby mode
     */
    @Override
    public int getStandbyMode() {
        // Reads the mode setStandbyMode writes through 0xF114.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSTANDBYMODE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get standby no operation
     * @retval no operation state
     */
    @Override
    public int getStandbyNoOperation() {
        // Pairs with setStandbyNoOperation through the adjacent code.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSTANDBYNOOPERATION);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get standby no signal
     * @retval no signal state
     */
    @Override
    public int getStandbyNoSignal() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETSTANDBYNOSIGNAL);
    }

    /**
     * String config lookup with the same request layout as getInt.
     */
    @Override
    public String getString(String key) {
        Parcel p = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        p.writeInt(CMD_UI_RESERVED_CONFIG_GET_STRING);
        p.writeString(key);
        // The empty string is the default returned when invoke reports -1.
        String result = "";
        int ret = HitvManager.getInstance().invoke(p, reply);
        // On any other result the string comes straight from the reply, so whatever the reply
        // holds is what the caller receives.
        if (ret != -1) {
            result = reply.readString();
        }
        p.recycle();
        reply.recycle();
        return result;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief LC_Histogram.
     */
    @Override
    public int[] getTPVHistogram(int type) {

        // Fills the shared 32-int buffer from a request carrying the command code and type.
        Parcel p = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        p.writeInt(CMD_CUSTOMER_GETTPVHISTOGRAM);
        p.writeInt(type);
        HitvManager.getInstance().invoke(p, reply);
        // Exactly 32 ints are read, matching the buffer size. The invoke result is not checked
        // before reading.
        for (int i = 0; i < 32; i++) {
            Histogram[i] = reply.readInt();
        }
        p.recycle();
        reply.recycle();
        // Returns the field itself, not a copy, so the next call, even with a different type,
        // overwrites what this caller holds.
        return Histogram;

    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get time on src.
     */
    public int getTimeOnSrc() {
        // Uses the manager reference stored at construction, like setTimeOnSrc.
        return mHiTvManager.excuteCommandGet(CMD_CUSTOMER_GETTIMEONSRC);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get avc value
     */
    @Override
    public int getTpvAVC() {
        // Pairs with setTpvAVC at the next code; the int is returned unchanged.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETTPVAVCVALUE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get balance
     */
    @Override
    public int getTpvBalance() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETTPVBALANCEVALUE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get bass
     */
    @Override
    public int getTpvBass() {
        // Logs a fixed debug line under "AQ" on every call; the value read is not logged.
        Log.d("AQ", "Dev>>>CustomerSetImpl.getTpvBass");
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETTPVBASSVALUE);
    }

    /**
     * setTpvDemoMeMode writes this mode through 0xF17A.
     */
    @Override
    public int getTpvDemoMeMode() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETDEMOMEMODE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get light logo
     */
    @Override
    public int getTpvLightLogo() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETTPVLIGHTLOGO);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get light sensor
     */
    @Override
    public int getTpvLightSensor() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETTPVLIGHTSENSOR);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get pin code
     */
    @Override
    public int getTpvPinCode() {
        // Returns the stored code as a plain int, so leading zeros cannot be represented.
        // setTpvPinCode also takes an int.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETTPVPINCODE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get sound mode
     */
    @Override
    public int getTpvSoundMode() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETTPVSOUNDMODE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get surround
     */
    @Override
    public int getTpvSurround() {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETTPVSURROUNDVALUE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get treble
     */
    @Override
    public int getTpvTreble() {
        Log.d("AQ", "Dev>>>CustomerSetImpl.getTpvTreble");
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETTPVTREBLEVALUE);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Get speakermode
     * @return the speaker state
     */
    @Override
    public int getTvSpeakerMode() {
        // Pairs with setTvSpeakerMode, whose argument is named outputMode.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETTVSPEAKERMODE);

    }

    /**
     * Reads a default with no argument. The initial 0 is always replaced by the manager's reply.
     */
    @Override
    public int getUserModeContrastDefault() {
        int ret = 0;
        ret = HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETUSERCONTRASTDEFAULT);
        return ret;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief get saturation default value of color temperature mode
     * @retval default value of saturation
     */
    @Override
    public int getUserModeSaturationDefault() {
        // Reads through 0xF146, the code next to the contrast default.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GETUSERSATUTATIONADEFAULT);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief check whether the set is powered by the ambisphere
     */
    @Override
    public int isPowerByAmbiSphere() {
        // Returns the raw int, not a boolean; callers interpret the value.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_GET_ISPOWERBYAMBISPHERE);
    }

    /**
     * The mute calls each forward one int unchanged and return the manager's status. audio, signal
     * audio, video and video-plus-audio each use their own code.
     */
    @Override
    public int muteAudio(int mute) {
        return HitvManager.getInstance().excuteCommandSet(CMD_CUSTOMER_MUTEAUDIO,
                mute);
    }

    /**
     * Uses 0xF161, separate from the plain audio mute at 0xF173.
     */
    @Override
    public int muteSignalAudio(int mute) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_MUTESIGNALAUDIO, mute);
    }

    /**
     * Video-only mute through 0xF1DB; audio is driven by the other mute methods.
     */
    @Override
    public int muteVideo(int mute) {
        return HitvManager.getInstance().excuteCommandSet(CMD_CUSTOMER_MUTEVIDEO,
                mute);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set system audio and video mute state.
     */
    @Override
    public int muteVideoAudio(int mute) {
        // One call covers both video and audio through 0xF147, independent of the separate audio
        // and video mute codes.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_MUTEVIDEOAUDIO, mute);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Just query the layer backlight value, do not update BL.
     * @return The backlight value
     */
    @Override
    public int queryBackLight() {
        // Reads through 0xF121, while updateBackLight uses 0xF120 with a mode argument; this call
        // sends no argument.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_QUERYBACKLIGHT);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief restore default user color temperature mode
     */
    @Override
    public int restoreDefaultUser() {
        // Sends only the code through excuteCommandSet, with nothing beyond it, and returns the
        // status unchanged.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_RESTOREDEFAULTUSER);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set ACM gain mode.
     */
    @Override
    public int setAcmGainMode(int value) {
        // value is forwarded as the one argument, and getAcmGainMode reads it back through the
        // code below.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETACMGAINMODE, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set alarm timer; at most four time values are sent.
     */
    public int setAlarmTimer(int type, int[] time) {
        // Hand-built request: command code, then type, then up to four time values.
        Parcel p = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = HI_SUCCESS;
        p.writeInt(CMD_CUSTOMER_SETALARMTIMER);
        p.writeInt(type);
        // time must not be null; reading length on a null array throws NullPointerException before
        // anything is sent.
        int len = time.length;

        // Values beyond the fourth are dropped. For example, an array of length 6 sends only
        // time[0] to time[3], and length 2 sends two values.
        if (len > 4) {
            len = 4;
        }

        // No count is written before the values, so the receiver sees only type followed by as
        // many ints as were sent.
        for (int i = 0; i < len; i++) {
            p.writeInt(time[i]);
        }

        // The int from invoke replaces the initial HI_SUCCESS and is returned unchanged.
        ret = HitvManager.getInstance().invoke(p, reply);
        return ret;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set ambilight value
     * @return The result of setting
     */
    @Override
    public int setAmbilightValue(int ambStyle, int value) {
        // Two arguments in order, ambStyle then value. getAmbilightValue reads back by the same
        // ambStyle.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETAMBILIGHTVALUE, ambStyle, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set AMP DRC/LOUD enable state
     * @param drc/loud enable state
     */
    @Override
    public int setAmpDrcEnable(int enable) {
        // enable is sent unchanged, and getAmpDrcEnable reads it through the next code.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETAMPDRCENABLE, enable);
    }

    /**
     * num is forwarded as the single argument with no range check; getBTDelay reads it through
     * 0xF1A0.
     */
    public int setBTDelay(int num) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETBTDELAY, num);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set system only backlight state.
     * @return true on success
     */
    @Override
    public boolean setBacklightOnly(int mute) {
        // The int status is mapped to a boolean below.
        int ret = HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETBACKLIGHTONLY, mute);
        // Only a status of 0 gives true; any other value gives false.
        if (ret == HI_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set CMEI
     */
    @Override
    public int setCMEI(String cmei) {
        // The string is sent through excuteCommandSetStr, while getCMEI reads back an int through
        // a different path.
        return HitvManager.getInstance().excuteCommandSetStr(
                CMD_CUSTOMER_SETCMEI, cmei);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set clear sound mod
     */
    @Override
    public int setClearSoundMode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETCLEARSOUNDMODE, mode);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set user define color temperature blue gain.
     * @param the blue gain value
     */
    @Override
    public int setColorTempUserBGain(int bgain) {
        // The six channel setters each send one int through their own code and return the
        // manager's status. No clamping of gain or offset happens here.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETCOLORTEMPUSERBGAIN, bgain);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set user define color temperature blue offset.
     * @param the blue offset value
     */
    @Override
    public int setColorTempUserBOffset(int boffset) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETCOLORTEMPUSERBOFFSET, boffset);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set user define color temperature green gain.
     * @param the green gain value
     */
    @Override
    public int setColorTempUserGGain(int ggain) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETCOLORTEMPUSERGGAIN, ggain);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set user define color temperature green offset.
     * @param the green offset value
     */
    @Override
    public int setColorTempUserGOffset(int goffset) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETCOLORTEMPUSERGOFFSET, goffset);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set user define color temperature red gain.
     * @param the red gain value
     */
    @Override
    public int setColorTempUserRGain(int rgain) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETCOLORTEMPUSERRGAIN, rgain);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set user define color temperature red offset.
     * @param the red offset value
     */
    @Override
    public int setColorTempUserROffset(int roffset) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETCOLORTEMPUSERROFFSET, roffset);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set color wheel
     */
    @Override
    public boolean setColorWheel(int mode) {

        // The requested mode is logged before sending, so the log shows the attempt even when the
        // call fails.
        Log.d(TAG, "setColorWheel " + mode);
        // A status of 0 becomes true and anything else false, as in the other boolean setters.
        int ret = HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETCOLORWHEEL, mode);
        if (ret == HI_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set DTV brightness value
     * @param DTV brightness value
     */
    @Override
    public int setDTVBrightness(int value) {
        // The DTV picture setters send their value through the excuteCommandGet path with one
        // argument and return whatever int that path yields. Brightness, contrast, saturation,
        // sharpness and picture mode each use their own code.
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_setDTVBrightness, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set DTV contrast value
     * @param DTV contrast value
     */
    @Override
    public int setDTVContrast(int value) {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_setDTVContrast, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set DTV picture mode
     * @param DTV picture mode
     */
    @Override
    public int setDTVPictureMode(int value) {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_setDTVPictureMode, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set DTV saturation value
     * @param DTV saturation value
     */
    @Override
    public int setDTVSaturation(int value) {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_setDTVSaturation, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set tv scan run status.
     */
    @Override
    public int setDTVScanRunningStatus(int status) {
        // status is forwarded unchanged, and getDTVScanRunningStatus reads it through the code
        // before.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETDTVSCANRUNNINGSTATUS, status);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set DTV sharpness value
     * @param DTV sharpness value
     */
    @Override
    public int setDTVSharpness(int value) {
        return HitvManager.getInstance().excuteCommandGet(
                CMD_CUSTOMER_setDTVSharpness, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set dci mode
     */
    @Override
    public int setDciGainMode(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETDCIGAINMODE, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set dynamic backlight mode
     * @param dynamic backlight mode
     */
    @Override
    public boolean setDynamicBLMode(int mode) {
        // Only a status of 0 yields true; getDynamicBLMode reads the mode back as a raw int.
        int ret = HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETDYNAMICBLMODE, mode);
        if (ret == HI_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Write gamma index.
     */
    @Override
    public int setGammaIndex(int index) {
        // index goes through unchanged, and getGammaIndex reads it through the code just below.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETGAMMAINDEX, index);
    }

    /**
     * Sends one version value with no source, through its own code separate from the per-source
     * pair.
     */
    public int setHdmiEdidVersion(int version) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SET_HDMIEDIDVERSION, version);
    }

    /**
     * Arguments go in order, source then version. getHdmiEdidVersionBySource reads back by the
     * same source.
     */
    public int setHdmiEdidVersionBySource(int source, int version) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SET_HDMIEDIDVERSIONBYSOURCE, source, version);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set himi audio input
     */
    @Override
    public int setHimiAudioInput(int value) {
        // Pairs with getHimiAudioInput; value is forwarded unchanged.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHDMIAUDIOINPUT, value);
    }

    /**
     * Every hotel setter forwards one int unchanged and returns the manager's status. None checks
     * ranges or maps the status to a boolean, unlike the standby and LED setters.
     */
    @Override
    public int setHotelAutoStandby(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_AUTOSTANDBY, type);
    }

    @Override
    public int setHotelBackgroundAutoUpdateChannel(int enable) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_BackgroundAutoUpdateChannel, enable);
    }

    /**
     * Writes through 0xF1D7. setUart2BaudRate uses 0xF1D8, so the two baud settings are set
     * independently.
     */
    @Override
    public int setHotelBaudRate(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_BAUDRATE, type);
    }

    @Override
    public int setHotelBlackChannelMuteEnable(int enable) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_BLACKCHMUTE, enable);
    }

    @Override
    public int setHotelBlackChannelNumber(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_BLACKCHNUMBER, value);
    }

    @Override
    public int setHotelChannelConflictProcess(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_ChannelConflictProcess, value);
    }

    public int setHotelChannelMode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_ChanelMode, mode);
    }

    public int setHotelDisplayOSD(int enable) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_DisplayOSD, enable);
    }

    @Override
    public int setHotelExternalSpeakerVol(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_EXSPEAKERVOL, value);
    }

    @Override
    public int setHotelHDMISignalWakeup(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_HDMISIGNALWAKEUP, type);
    }

    /**
     * Writes through 0xF1E7, just below its reader, because this pair lists the setter first.
     */
    public int setHotelHeadphoneMode(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_Headphonemode, type);
    }

    @Override
    public int setHotelKBLock(int enable) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_KBLOCK, enable);
    }

    @Override
    public int setHotelLanguage(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_LANGUAGE, type);
    }

    /**
     * Writes through 0xF1E4. No reader for this status exists in this class.
     */
    public int setHotelLedStatus(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_LedStatus, type);
    }

    @Override
    public int setHotelMAXVolume(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_MAXVOLUME, value);
    }

    @Override
    public int setHotelMultRC(int enable) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_MULTRC, enable);
    }

    @Override
    public int setHotelOTA(int enable) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_OTA, enable);
    }

    @Override
    public int setHotelPbsMode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTELPBSMODE, mode);
    }

    @Override
    public int setHotelPictureFormat(int format) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_PICTUREFORMAT, format);
    }

    @Override
    public int setHotelPowerOnMode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_POWERON, mode);
    }

    /**
     * The lock value is forwarded as is. setHotelKBLock and setHotelSourceKeyLock are separate
     * pairs with their own codes.
     */
    @Override
    public int setHotelRCLock(int lock) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_RCLOCK, lock);
    }

    @Override
    public int setHotelScreenRotation(int angle) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_ScreenRotation, angle);
    }

    @Override
    public int setHotelScreenSaver(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_ScreenSaver, type);
    }

    /**
     * min is sent as given, with no conversion to another unit; getHotelScreenSaverDuration reads
     * it back as a raw int.
     */
    @Override
    public int setHotelScreenSaverDuration(int min) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_ScreenSaverDuration, min);

    }

    @Override
    public int setHotelScreenSaverInterval(int min) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_ScreenSaverInterval, min);
    }

    @Override
    public int setHotelSemiStandby(int enable) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SEMISTANDBY, enable);
    }

    @Override
    public int setHotelSmartPower(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SMARTPOWER, type);
    }

    @Override
    public int setHotelSmartTVMode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SmartTVMode, mode);
    }

    @Override
    public int setHotelSourceDVBC(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SOURCEDVBC, type);
    }

    @Override
    public int setHotelSourceKeyLock(int lock) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SOURCEKEYLOCK, lock);
    }

    @Override
    public int setHotelSourceLock(int lock) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SourceLock, lock);
    }

    public int setHotelStandbyLED(int enable) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_StandbyLED, enable);
    }

    /**
     * The argument is named time, but it is forwarded unchanged like any other selector value.
     */
    @Override
    public int setHotelStartAnimationSelect(int time) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_StartAnimation, time);
    }

    @Override
    public int setHotelStartBootvideoSelect(int time) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_StartBootvideo, time);
    }

    @Override
    public int setHotelStartLogoSelect(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_STARTLOGO, type);
    }

    @Override
    public int setHotelSwitchOnCHLastStatus(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SOCHLASTSTATUS, value);
    }

    @Override
    public int setHotelSwitchOnCHUserDefined(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SOCHUSERDEF, value);
    }

    /**
     * Writes through 0xF1DD, separate from setHotelPowerOnMode, which uses 0xF1B3.
     */
    public int setHotelSwitchOnMode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SWITCHONMODE, mode);
    }

    @Override
    public int setHotelSwitchOnSourceSlect(int source) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SOSOURCESELECT, source);
    }

    @Override
    public int setHotelSwitchOnVolLastStatus(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SOVOLLASTSTATUS, value);
    }

    @Override
    public int setHotelSwitchOnVolUserDefined(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_SOVOLUSERDEF, value);
    }

    @Override
    public int setHotelUSBBreakIn(int enable) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_USBBREAKIN, enable);
    }

    @Override
    public int setHotelUsbInstallApk(int mode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHOTEL_USBINSTALLAPK, mode);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set self adaption keypad sound
     */
    @Override
    public int setKeypadSound(int type) {
        // Takes an int type, while getKeypadSound reduces the reply to a boolean, so any nonzero
        // type reads back as true.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETKEYPADSOUND, type);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set led mode.
     */
    @Override
    public boolean setLEDMode(int mode) {
        // Only a status of 0 gives true; getLEDMode reads the mode back as a raw int.
        int ret = HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETLEDMODE, mode);
        if (ret == HI_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set last source and cache it locally.
     */
    @Override
    public int setLastInputSource(int source) {
        // The cache is updated before the command is sent, so it holds the new source whatever the
        // status. Passing -1 leaves the cache empty, and the next read goes to the manager.
        mLastSource = source;
        // The manager's status is returned unchanged and does not affect the cached value.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETLASTINPUTSOURCE, source);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set tv laucher settings
     */
    @Override
    public int setLaucherSettings(int index) {
        // The index is logged before sending, so the log shows each attempt.
        Log.d(TAG, "setLaucherSettings index= " + index);
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETLAUNCHERSETTINGS, index);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set MCU suspend mode
     */
    @Override
    public boolean setMCUSuspendmode(int value) {
        // Only a status of 0 gives true, and any other value gives false.
        int ret = HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETMCUSUSPENDMODE, value);
        if (ret == HI_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * enable goes through unchanged, and getMHLRemoteControlEnable reads it through the previous
     * code.
     */
    @Override
    public int setMHLRemoteControlEnable(int enable) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETMHLREMOTECONTROL, enable);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set mac address.
     * @return The result of setting
     */
    @Override
    public int setMacAddress(String mac) {
        // The string is sent as given, with no format check. getEthernetMacAddress reads a string
        // back through its own code.
        return HitvManager.getInstance().excuteCommandSetStr(
                CMD_CUSTOMER_SETMACADDRESS, mac);

    }

    /**
     * The string is sent unchanged. getModelIndex reports a null read as the text "null".
     */
    @Override
    public int setModelIndex(String index) {
        return HitvManager.getInstance().excuteCommandSetStr(
                CMD_CUSTOMER_SETMODELINDEXVALUE, index);
    }

    /**
     * The index is sent as is, but getPanelIndex reports any negative read as 12, so a negative
     * index cannot be observed through that getter.
     */
    @Override
    public int setPanelIndex(int index) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPANELINDEXVALUE, index);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set power music mode
     * @param mode power music mode
     */
    @Override
    public int setPowerMusicMode(int mode) {

        // mode is forwarded as the one argument, and getPowerMusicMode reads it through 0xF11D.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWERMUSIC, mode);
    }

    /**
     * The power-off alarm setters each write one field, hour, minute, mode or bit value, with no
     * range check. A full alarm needs one call per field.
     */
    public int setPowerOffAlarmTimerHour(int hour) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWEROFFALARMTIMERHOUR, hour);
    }

    public int setPowerOffAlarmTimerMin(int min) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWEROFFALARMTIMERMIN, min);
    }

    public int setPowerOffAlarmTimerMode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWEROFFALARMTIMERMODE, mode);
    }

    /**
     * bit is sent as one int; composing the bit pattern is left to the caller.
     */
    public int setPowerOffAlarmTimerModeDefinedByBit(int bit) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWEROFFALARMTIMERMODEDEFINEDBYBIT, bit);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set power off timer.
     */
    @Override
    public int setPowerOffTimer(int powerOff) {
        // powerOff is forwarded as given, and getPowerOffTimer reads it back through 0xF148.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWEROFFTIMER, powerOff);
    }

    public int setPowerOnAlarmTimerHour(int hour) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWERONALARMTIMERHOUR, hour);
    }

    public int setPowerOnAlarmTimerMin(int min) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWERONALARMTIMERMIN, min);
    }

    public int setPowerOnAlarmTimerMode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWERONALARMTIMERMODE, mode);
    }

    public int setPowerOnAlarmTimerModeDefinedByBit(int bit) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWERONALARMTIMERMODEDEFINEDBYBIT, bit);
    }

    /**
     * This status setter exists only for the power-on alarm; getPowerOnAlarmTimerStatus reads it
     * through 0xF204.
     */
    public int setPowerOnAlarmTimerStatus(int status) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWERONALARMTIMERSTATUS, status);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set power-on Luncher.
     * @param the syslauncher item
     */
    @Override
    public int setPowerOnLuncher(int value) {
        // value is sent unchanged, and getPowerOnLuncher reads it back and logs it.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETPOWERONLAUNCHER, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set SRS TruVolume value
     * @param value: the SRS TruVolume value
     */
    @Override
    public int setSRSTruVolume(int value) {
        // Forwards value unchanged; getSRSTruVolume reads it through 0xF182.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETSRSTRUVOLUMEVALUE, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set screen edge
     * @param screen edge
     */
    @Override
    public int setScreenEdges(int value) {
        // The edge value goes through as is, and getScreenEdges reads it back through 0xF139.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETSCREENEDGES, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set Screen Save Mode
     * @param Screen Save Mode
     */
    @Override
    public boolean setScreenSaveMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETSCREENSAVEMODE, mode);
        // true exactly when the status equals 0, the same mapping the other boolean setters use
        // through their if/else form.
        return ret == HI_SUCCESS;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set InputSource
     * @param Inputsource
     */
    @Override
    public int setSelectedInputSource(int inputSource) {
        // inputSource is sent unchanged. This value is separate from the last-input-source cache
        // in mLastSource.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETSELECTEDINPUTSOURCE, inputSource);
    }

    /**
     * Writes a string, while getSerialNumber returns an int and getCsmSerialNumber returns a
     * string.
     */
    @Override
    public int setSerialNumber(String serialNumber) {
        return HitvManager.getInstance().excuteCommandSetStr(
                CMD_CUSTOMER_SETSERIALNUM, serialNumber);

    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set sharp gain mode.
     */
    @Override
    public int setSharpGainMode(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETSHARPGAINMODE, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set sleep timer
     * @param sleep timer value
     */
    @Override
    public int setSleepTimer(int sleepTimer) {
        // sleepTimer is sent as given, and getSleepTimer reads it through 0xF14A.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETSLEEPTIMER, sleepTimer);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set smart energy saving
     * @param smart energy saving mode
     */
    @Override
    public boolean setSmartEnergySaving(int mode) {
        // Only a status of 0 gives true; getSmartEnergySaving returns the raw int.
        int ret = HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETSMARTENERGYSAVING, mode);
        if (ret == HI_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set standby indicator state
     */
    public int setStandbyIndicator(int mode) {
        // Returns the raw status, while getStandbyIndicator reduces its reply to a boolean.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETSTANDBYINDICATOR, mode);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set standby mode
     * @param standby mode
     */
    @Override
    public boolean setStandbyMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETSTANDBYMODE, mode);
        if (ret == HI_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set standby no operation
     * @param standby no operation state
     */
    @Override
    public boolean setStandbyNoOperation(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETSTANDBYNOOPERATION, mode);
        if (ret == HI_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set standby no signal state
     * @param standby no signal state
     */
    @Override
    public boolean setStandbyNoSignal(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETSTANDBYNOSIGNAL, mode);
        if (ret == HI_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the manager reference stored at construction, like getTimeOnSrc, and maps a status of 0
     * to true.
     */
    public boolean setTimeOnSrc(int mode) {
        int ret = mHiTvManager.excuteCommandSet(
                CMD_CUSTOMER_SETTIMEONSRC, mode);
        if (ret == HI_SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set avc value
     */
    @Override
    public int setTpvAVC(int value) {
        // The sound setters from here forward one int each and return the manager's status. Bass
        // and treble also log a fixed debug line under "AQ".
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETTPVAVCVALUE, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set balance
     */
    @Override
    public int setTpvBalance(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETTPVBALANCEVALUE, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set bass
     */
    @Override
    public int setTpvBass(int value) {
        // The log line is written before sending and does not include the value.
        Log.d("AQ", "Dev>>>CustomerSetImpl.setTpvBass");
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETTPVBASSVALUE, value);
    }

    @Override
    public int setTpvDemoMeMode(int mode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETDEMOMEMODE, mode);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set light logo
     */
    @Override
    public int setTpvLightLogo(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETTPVLIGHTLOGO, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set light sensor
     */
    @Override
    public int setTpvLightSensor(int value) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETTPVLIGHTSENSOR, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief set pin code
     */
    @Override
    public int setTpvPinCode(int pincode) {
        // The code is sent as a plain int, so leading zeros are not kept. getTpvPinCode reads it
        // the same way.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETTPVPINCODE, pincode);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set sound mode
     */
    @Override
    public int setTpvSoundMode(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETTPVSOUNDMODE, type);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set surround
     */
    @Override
    public int setTpvSurround(int mode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETTPVSURROUNDVALUE, mode);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set treble
     */
    @Override
    public int setTpvTreble(int value) {
        Log.d("AQ", "Dev>>>CustomerSetImpl.setTpvTreble");
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETTPVTREBLEVALUE, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set upgrade memc
     */
    @Override
    public int setTpvUpgradeMemc(int value) {
        // Sends one int through 0xF184 and returns the status unchanged; no reader for this value
        // exists here.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETTPVUPGRADEMEMC, value);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set speakermode
     */
    @Override
    public int setTvSpeakerMode(int outputMode) {
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETTVSPEAKERMODE, outputMode);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set serial port baud rate
     */
    @Override
    public int setUart2BaudRate(int type) {
        // Uses 0xF1D8, separate from setHotelBaudRate at 0xF1D7, so the two settings are
        // independent.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETUART2_BAUDRATE, type);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set upgrade logo
     */
    @Override
    public int setUpdateLogoJpg(String path) {
        // The path string is sent as given; no check is made here that it exists.
        return HitvManager.getInstance().excuteCommandSetStr(
                CMD_CUSTOMER_SETUPDATELOGOJPG, path);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief update the backlight value.
     */
    @Override
    public int updateBackLight(int mode) {
        // mode is sent unchanged through 0xF120. queryBackLight reads a value through 0xF121
        // without sending a mode.
        return HitvManager.getInstance().excuteCommandSet(CMD_CUSTOMER_UPDATEBACKLIGHT,
                mode);
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief update system time; at most seven time values are sent.
     */
    public int updateSystemTime(int type, int[] time) {
        // Same request layout as setAlarmTimer, with a cap of seven values instead of four.
        Parcel p = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int ret = HI_SUCCESS;
        p.writeInt(CMD_CUSTOMER_UPDATESYSTEMTIME);
        p.writeInt(type);
        // time must not be null; reading length on a null array throws NullPointerException before
        // the request is sent.
        int len = time.length;
        // Values past the seventh are dropped. An array of length 9 sends time[0] to time[6], and
        // length 3 sends three values.
        if (len > 7) {
            len = 7;
        }
        for (int i = 0; i < len; i++) {
            p.writeInt(time[i]);
        }
        // invoke's int replaces the initial HI_SUCCESS and is returned unchanged; no count
        // precedes the values in the request.
        ret = HitvManager.getInstance().invoke(p, reply);
        return ret;
    }

    /**
     * @ingroup TVAPI_DEF
     * @brief Set hdcp key
     */
    @Override
    public int writeHDCPKey(int key_length) {
        // Only key_length is sent, as a single int. getHDCPKey reads values by index through a
        // separate code.
        return HitvManager.getInstance().excuteCommandSet(
                CMD_CUSTOMER_SETHDCPKEY, key_length);
    }

}

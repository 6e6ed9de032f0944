/*
 * Defines integer command codes as compile-time constants and nothing else: the class has no
 * methods and no instance state, so there is no call order to follow and nothing is shared beyond
 * the values themselves. Codes are grouped by a base in the top hex digits: picture 0x1000, audio
 * 0x2000, 3D 0x3000, PC setting 0x4000, CEC 0x5000, channel 0x6000, source 0x7000, system 0x8000,
 * factory 0x9000 and HDMI TX 0xA000. The closing block gives each of those groups a second base at
 * its own base plus 0x800, and adds one more base at 0xF100. Within a group, a SET name and its
 * GET name usually take two neighbouring values, but the order within a pair varies, and so does
 * the order of the declarations.
 */
package com.selnelor.android.tvapi.constant;

/**
 * The class is abstract and declares no constructor, so it cannot be created with new, but it can
 * still be subclassed. Every field is static final with a constant initializer, so the Java
 * compiler copies the value into each class that reads it. Changing a value here therefore only
 * reaches callers that are compiled again. Such constants can also be used as case labels in a
 * switch.
 */
public abstract class EnumSystemCmd 
{
	/**
	 * The two service codes 0x0000 and 0x0001 lie below every group base and below the customer
	 * init and deinit codes 0x10 and 0x11 in the last block. Because all four are small literals,
	 * none of them can fall inside a group range that starts at 0x1000 or higher.
	 */
	public final static int CMD_SERVICE_INIT						= 0x0000;
	public final static int CMD_SERVICE_DEINIT						= 0x0001;
	
	/*******************************************************/
	/**********************SYSTEM CMD***************************/
	/*******************************************************/
	//base SYSTEM 0x8000
	public final static int CMD_SYSTEM_RESTOREDEFAULT				= 0x8000;
	/**
	 * The system group starts at 0x8000 with the restore-default code just above. From here, a SET
	 * name is usually one below its GET name: 0x8001 sets the screen-blue value and 0x8002 reads
	 * it.
	 */
	public final static int CMD_SYSTEM_SETSCREENBLUE		= 0x8001;
	public final static int CMD_SYSTEM_GETSCREENBLUE		= 0x8002;
	/**
	 * The shutdown, suspend and resume codes, 0x8003 to 0x8005, are single actions. No GET code is
	 * declared for any of them.
	 */
	public final static int CMD_SYSTEM_SHUTDOWN			      	= 0x8003;	
	public final static int CMD_SYSTEM_SUSPEND			      	= 0x8004;
	public final static int CMD_SYSTEM_RESUME			      	= 0x8005;
	public final static int CMD_SYSTEM_SETPOWERONPANEL      = 0x8006;
	public final static int CMD_SYSTEM_GETPOWERONPANEL      = 0x8007;
	/**
	 * A hex literal written with an uppercase X, as in 0X8008, has the same value as 0x8008. The
	 * file mixes both spellings, and this does not change any value.
	 */
	public final static int CMD_SYSTEM_SETLSADCKEY			  			= 0X8008;
	public final static int CMD_SYSTEM_GETLSADCKEY			      = 0X8009;
	/**
	 * After 0x800A the next declared value is 0x800D, but 0x800B and 0x800C are not free: they are
	 * taken by the panel fix-out-rate and resume-timer codes declared lower in this group. To find
	 * an open value, search the whole group, not just the last line above.
	 */
	public final static int CMD_SYSTEM_GETBOOTVERSION			  = 0X800A;
	public final static int CMD_SYSTEM_SETHDMIEDIDTYPE			  = 0X800D;
	public final static int CMD_SYSTEM_GETHDMIEDIDTYPE			  = 0X800E;
	public final static int CMD_SYSTEM_SETCOUNTRY			      = 0X800F;
	public final static int CMD_SYSTEM_GETCOUNTRY			      = 0X8010;
	/**
	 * The GETWAKEUP code 0x8011 and the GETCURRENTLOCK code 0x8012 have no SET partner. The lock
	 * codes from 0x8013 to 0x801C then run in set-then-get pairs.
	 */
	public final static int CMD_SYSTEM_GETWAKEUP			      = 0X8011;
	public final static int CMD_SYSTEM_GETCURRENTLOCK			  = 0X8012;
	public final static int CMD_SYSTEM_SETLOCKENABLE			  = 0X8013;
	public final static int CMD_SYSTEM_GETLOCKENABLE			  = 0X8014;
	public final static int CMD_SYSTEM_SETLOCKPWD			      = 0X8015;
	public final static int CMD_SYSTEM_GETLOCKPWD			      = 0X8016;
	public final static int CMD_SYSTEM_SETLOCKSRCENABLE		    = 0X8017;
	public final static int CMD_SYSTEM_GETLOCKSRCENABLE		    = 0X8018;
	public final static int CMD_SYSTEM_SETLOCKPARENT			  = 0X8019;
	public final static int CMD_SYSTEM_GETLOCKPARENT			  = 0X801A;
	public final static int CMD_SYSTEM_SETLOCKPARENTUNRATING	= 0X801B;
	public final static int CMD_SYSTEM_GETLOCKPARENTUNRATING	= 0X801C;
	/**
	 * RESTOREAUD is declared before RESTOREPIC but holds the higher value, 0x801E against 0x801D.
	 * RESTORESYS follows at 0x801F. Declaration order and numeric order differ here.
	 */
	public final static int CMD_SYSTEM_RESTOREAUD			      = 0X801E;
	public final static int CMD_SYSTEM_RESTOREPIC			      = 0X801D;
	public final static int CMD_SYSTEM_RESTORESYS			      = 0X801F;
	public final static int CMD_SYSTEM_SETEEPROMDATA		      = 0X8020;
	public final static int CMD_SYSTEM_GETEEPROMDATA		      = 0X8021;
	/**
	 * For the AP standby pair, the GET name appears first but still holds the higher value: SET is
	 * 0x8022 and GET is 0x8023. The print-level pair, 0x8024 and 0x8025, is laid out the same way.
	 */
	public final static int CMD_SYSTEM_GETAPSTANDBY			      = 0X8023;
	public final static int CMD_SYSTEM_SETAPSTANDBY			      = 0X8022;
	public final static int CMD_SYSTEM_GETPRINTLEVEL			  = 0X8025;
	public final static int CMD_SYSTEM_SETPRINTLEVEL			  = 0X8024;
	public final static int CMD_SYSTEM_GETCHIPCAP			      = 0X8026;
	/**
	 * The wake-up enable pair reverses the usual pattern: GET is 0x8027 and SET is 0x8028.
	 * Computing a GET code as its SET code plus one would give 0x8029, which is the no-signal
	 * suspend code. Each code has to be taken by name.
	 */
	public final static int CMD_SYSTEM_GETWAKEUPENABLE			  = 0X8027;
	public final static int CMD_SYSTEM_SETWAKEUPENABLE			  = 0X8028;
	public final static int CMD_SYSTEM_SETNOSIGNALSUSPEND	    = 0X8029;
	public final static int CMD_SYSTEM_SETPOWERSAVEMODE	      = 0X802A;
	public final static int CMD_SYSTEM_GETPOWERSAVEMODE	      = 0X802B;
	/**
	 * The TV system pair is 0x802C and 0x802D. No constant holds 0x802E. The EPG pair then takes
	 * 0x802F and 0x8030, and the auto-update pair takes 0x8031 and 0x8032.
	 */
	public final static int CMD_SYSTEM_SETTVSYSTEM			      = 0X802C;
	public final static int CMD_SYSTEM_GETTVSYSTEM			      = 0X802D;
	/**
	 * Here the GET name is declared before its SET name, yet SET is 0x8031 and GET is 0x8032. The
	 * lower value still belongs to SET.
	 */
	public final static int CMD_SYSTEM_GETAUTOUPDATEPROGENABLE= 0X8032;
	public final static int CMD_SYSTEM_SETAUTOUPDATEPROGENABLE= 0X8031;
	public final static int CMD_SYSTEM_SETEPGENABLE	          = 0X802F;
	public final static int CMD_SYSTEM_GETEPGENABLE			      = 0X8030;
	public final static int CMD_SYSTEM_SETDTVLOCKENABLE		    = 0X8033;
	public final static int CMD_SYSTEM_GETDTVLOCKENABLE		    = 0X8034;
	/**
	 * SETPVRLEDENABLE at 0x8035 has no GET partner among the system codes.
	 */
	public final static int CMD_SYSTEM_SETPVRLEDENABLE		    = 0X8035;
	/**
	 * These two lines fill 0x800C and 0x800B, values that belong near the start of the group. They
	 * show again that the numeric order of this group does not follow the order of the lines.
	 */
	public final static int CMD_SYSTEM_SETRESUMETIMER           = 0x800C;
	public final static int CMD_SYSTEM_SETPANELFIXOUTRATE       = 0x800B;
	/**
	 * The system codes at the base go up to 0x803A. That leaves 0x803B to 0x87FF before
	 * CMD_SYSTEM_CUSTOMER_BASE, which is 0x8800.
	 */
	public final static int CMD_SYSTEM_SETWAKEUPTIMEOUTBG       = 0X8036;
	public final static int CMD_SYSTEM_SETDTVLOCKDEFAULTSTATUS       = 0X8037;
	public final static int CMD_SYSTEM_SETCISHOWENABLE       = 0X8038;
	/**
	 * The volume pair for the wake-up timeout is SET 0x8039 and GET 0x803A. It is separate from
	 * the background wake-up timeout code at 0x8036, which has no GET.
	 */
	public final static int CMD_SYSTEM_SETWAKEUPTIMEOUTVOLUME       = 0X8039;
	public final static int CMD_SYSTEM_GETWAKEUPTIMEOUTVOLUME       = 0X803A;
	//extend cmd
	public final static int CMD_SYSTEM_RESETWIFI                = 0X8801;
	/**
	 * These codes sit above CMD_SYSTEM_CUSTOMER_BASE: RESETWIFI is 0x8800 + 1 = 0x8801, and
	 * SETLEDFLICKER is 0x8802. They are written as literals, not worked out from the base, so
	 * changing the base value would not move them.
	 */
	public final static int CMD_SYSTEM_SETLEDFLICKER            = 0X8802;
	public final static int CMD_SYSTEM_GETMODELNAME             = 0X8803;
	/**
	 * GETDEVICEINFOVERSION is 0x8815, which is the base plus 0x15. No constant in this class takes
	 * the values from 0x8804 to 0x8814.
	 */
	public final static int CMD_SYSTEM_GETDEVICEINFOVERSION     = 0X8815;

	
	/*******************************************************/
	/**********************CHANNEL CMD***************************/
	/*******************************************************/
	//base channel 0x6000
	public final static int CMD_CHANNEL_GETMAXTUNERFREQ		        = 0x6000;
	/**
	 * The channel group starts at 0x6000 with the maximum tuner frequency code, and the minimum
	 * follows at 0x6001. The scan codes from 0x6002 to 0x6005 cover the four mixes of auto or
	 * manual scan with a full or specified band.
	 */
	public final static int CMD_CHANNEL_GETMINTUNERFREQ		        = 0x6001;
	public final static int CMD_CHANNEL_AUTOSCANBYFULLBAND		    = 0x6002;
	public final static int CMD_CHANNEL_AUTOSCANBYSPECIFEDBAND	  = 0x6003;
	public final static int CMD_CHANNEL_MANUALSCANBYSPECIFEDBAND  = 0x6004;
	public final static int CMD_CHANNEL_MANUALSCANBYFULLBAND		  = 0x6005;
	public final static int CMD_CHANNEL_PAUSESCAN				          = 0x6006;
	public final static int CMD_CHANNEL_RESUMESCAN				        = 0x6007;
	public final static int CMD_CHANNEL_GETSCANSTATUS	            = 0x6008;
	public final static int CMD_CHANNEL_GETCURRENTFREQ	            = 0x6009;  // for manual
	/**
	 * Lowercase hex digits such as 0x600a equal their uppercase forms, so 0x600a is the same
	 * number as 0x600A. Pause, resume and status for a scan take 0x6006 to 0x6008, and the exit
	 * code is 0x600b.
	 */
	public final static int CMD_CHANNEL_ENDMANNUALSCAN	            = 0x600a;  // for manual
	public final static int CMD_CHANNEL_EXITSCAN				          = 0x600b;
	public final static int CMD_CHANNEL_FINETUNE				          = 0x600c;
	public final static int CMD_CHANNEL_SETAFT  					        = 0x600d;
	public final static int CMD_CHANNEL_GETAFT  					        = 0x600e;
	public final static int CMD_CHANNEL_GETPROGLIST		            = 0x600f;
	public final static int CMD_CHANNEL_GETCURPROGNUMBER	  	    = 0x6010;
	/**
	 * GETAVAILPROGCOUNT is declared before GETPROGIINFO but holds the higher value, 0x6012 against
	 * 0x6011.
	 */
	public final static int CMD_CHANNEL_GETAVAILPROGCOUNT		      = 0x6012;
	public final static int CMD_CHANNEL_GETPROGIINFO		          = 0x6011;
	public final static int CMD_CHANNEL_SETCHNSWITCHMODE	        = 0x6013;
	public final static int CMD_CHANNEL_GETCHNSWITCHMODE	        = 0x6014;
	public final static int CMD_CHANNEL_SELECTPROG		            = 0x6015;
	public final static int CMD_CHANNEL_SELECTPROGDEFAULT					= 0x6016;
	public final static int CMD_CHANNEL_PROGRETURN 				        = 0x6017;
	public final static int CMD_CHANNEL_PROGUP				            = 0x6018;
	public final static int CMD_CHANNEL_PROGDOWN				          = 0x6019;
	/**
	 * The color-system pair is declared GET first, but SET holds 0x601a and GET holds 0x601b.
	 * CMD_PICTURE_SETCOLORSYSTEM is a different code, 0x1014, so the group prefix is what picks
	 * the value when two names share a suffix.
	 */
	public final static int CMD_CHANNEL_GETCOLORSYSTEM		        = 0x601b;
	public final static int CMD_CHANNEL_SETCOLORSYSTEM		        = 0x601a;
	public final static int CMD_CHANNEL_SETAUDIOSYSTEM		        = 0x601c;
	public final static int CMD_CHANNEL_GETAUDIOSYSTEM		        = 0x601d;
	public final static int CMD_CHANNEL_SETMTSMODE                = 0x601e;
	public final static int CMD_CHANNEL_GETMTSMODE                = 0x601f;  
	public final static int CMD_CHANNEL_GETMTSMODELIST            = 0x6020;
	public final static int CMD_CHANNEL_SETFREQ                   = 0x6021;
	public final static int CMD_CHANNEL_GETCURBAND                = 0x6022;
	/**
	 * The volume-offset pair is again declared GET first, while SET keeps the lower value: SET is
	 * 0x6023 and GET is 0x6024.
	 */
	public final static int CMD_CHANNEL_GETVOLOFFSET              = 0x6024;
	public final static int CMD_CHANNEL_SETVOLOFFSET              = 0x6023;
	/**
	 * FAVORITE, DELETE, SKIP, RENAME, SWAP and CLEARALL are single codes from 0x6025 to 0x602c,
	 * with no GET partner. Among the program edits, only the lock has a SET and GET pair, at
	 * 0x6028 and 0x6029.
	 */
	public final static int CMD_CHANNEL_FAVORITE                  = 0x6025;
	public final static int CMD_CHANNEL_DELETE	                  = 0x6026;
	public final static int CMD_CHANNEL_SKIP		                  = 0x6027;    
	public final static int CMD_CHANNEL_SETLOCK	                  = 0x6028; 
	public final static int CMD_CHANNEL_GETLOCK	                  = 0x6029;
	public final static int CMD_CHANNEL_RENAME	                  = 0x602a;
	public final static int CMD_CHANNEL_SWAP				              = 0x602b;
	public final static int CMD_CHANNEL_CLEARALL	                = 0x602c;
	public final static int CMD_CHANNEL_SETTUNERMODE              = 0x602d;
	public final static int CMD_CHANNEL_GETTUNERMODE		          = 0x602e;
	/**
	 * The count and info codes from 0x602f to 0x6032 are all reads. The sort-index pair and the
	 * standby auto-scan pair then take 0x6033 to 0x6036, the highest channel code below
	 * CMD_CHANNEL_CUSTOMER_BASE at 0x6800.
	 */
	public final static int CMD_CHANNEL_GETFAVORITECOUNT		      = 0x602f;
	public final static int CMD_CHANNEL_GETSELFAVORITEINFO			  = 0x6030;
	public final static int CMD_CHANNEL_GETUNSKIPCOUNT				      = 0x6031;
	public final static int CMD_CHANNEL_GETUNSKIPINFO		          = 0x6032;
	public final static int CMD_CHANNEL_SETSORTINDEX		          = 0x6033;
	public final static int CMD_CHANNEL_GETSORTINDEX		          = 0x6034;
	public final static int CMD_CHANNEL_SETSTANDBYAUTOSCAN		    = 0x6035;
	public final static int CMD_CHANNEL_GETSTANDBYAUTOSCAN		    = 0x6036;
	
	/*******************************************************/
	/**********************CEC CMD***************************/
	/*******************************************************/
	//base CEC 0x5000
    public final static int CMD_CEC_GETUISTATUS            	  = 0x5000;
	/**
	 * The CEC group starts with the UI status pair, but here GET holds the base 0x5000 and SET
	 * holds 0x5001. The SET-then-GET order seen in most other groups does not apply here.
	 */
	public final static int CMD_CEC_SETUISTATUS               = 0x5001;
	public final static int CMD_CEC_SETUICOMMAND              = 0x5002;
	public final static int CMD_CEC_DEBUG			      	  = 0x5003;
	public final static int CMD_CEC_GETDEVLIST		          = 0x5004;
	public final static int CMD_CEC_REQUESTMENU 			  = 0x5005;
	public final static int CMD_CEC_SELECTDEVICE			  = 0x5006;
	public final static int CMD_CEC_SETMENULAG			      = 0x5007;
	public final static int CMD_CEC_BROADVENDORID             = 0x5008;
	/**
	 * SENDCECCMD at 0x5009 and SENDTIFCECCMD at 0x500A are two separate codes. Neither is a SET or
	 * GET partner of the other.
	 */
	public final static int CMD_CEC_SENDCECCMD		          = 0x5009;
	public final static int CMD_CEC_SENDTIFCECCMD	      	  = 0x500A;
	public final static int CMD_CEC_SETARCAVAILABLE           = 0x500B;
	public final static int CMD_CEC_GETHDMIRXCECADDR		  = 0x500C;	
	public final static int CMD_CEC_GETHDMIARCSRC			  = 0x500D;
	public final static int CMD_CEC_GETHDMIPORTNUM			  = 0x500E;
	public final static int CMD_CEC_SETTIFCECOPTION	          = 0x500F;
	/**
	 * The TIF CEC option pair, 0x500F and 0x5010, is the highest CEC code. The group has room up
	 * to 0x57FF before CMD_CEC_CUSTOMER_BASE at 0x5800.
	 */
	public final static int CMD_CEC_GETTIFCECOPTION	          = 0x5010;
	
	/*******************************************************/
	/**********************AUDIO CMD***************************/
	/*******************************************************/
	//base AUDIO 0x2000
	public final static int CMD_AUDIO_SETSOUNDMODE     			= 0x2000;
	/**
	 * The audio group starts at 0x2000 with SETSOUNDMODE, and GETSOUNDMODE follows at 0x2001.
	 * Pairs go up in steps of two in set-then-get order up to the mute pair.
	 */
	public final static int CMD_AUDIO_GETSOUNDMODE     			= 0x2001;
	public final static int CMD_AUDIO_SETHANGMODE      			= 0x2002;
	public final static int CMD_AUDIO_GETHANGMODE 	   			= 0X2003;
	public final static int CMD_AUDIO_SETINPUTVOLUME  			= 0X2004;
	public final static int CMD_AUDIO_GETINPUTVOLUME  			= 0X2005;
	public final static int CMD_AUDIO_SETVOLUME        			= 0X2006;
	public final static int CMD_AUDIO_GETVOLUME        			= 0X2007;
	public final static int CMD_AUDIO_SETSTEREOMODE    			= 0X2008;
	public final static int CMD_AUDIO_GETSTEREOMODE    			= 0X2009;
	public final static int CMD_AUDIO_SETAVSYNC        			= 0X200A;
	public final static int CMD_AUDIO_GETAVSYNC        			= 0X200B;
	public final static int CMD_AUDIO_SETSPEAKEROUTPUT 			= 0X200C;
	public final static int CMD_AUDIO_GETSPEAKEROUTPUT 			= 0X200D;
	public final static int CMD_AUDIO_SETMUTE          			= 0X200E;
	public final static int CMD_AUDIO_GETMUTE          			= 0X200F;
	/**
	 * The mute pair ends at 0x200F, and the S/PDIF enable pair starts at 0x2012. No constant in
	 * this class holds 0x2010 or 0x2011.
	 */
	public final static int CMD_AUDIO_SETSPDIFENABLE   			= 0X2012;
	public final static int CMD_AUDIO_GETSPDIFENABLE   			= 0X2013;
	public final static int CMD_AUDIO_SETSPDIFMODE   			= 0X2014;
	public final static int CMD_AUDIO_GETSPDIFMODE     			= 0X2015;
	public final static int CMD_AUDIO_SETDOLBYMODE    			= 0X2016;
	public final static int CMD_AUDIO_GETDOLBYMODE    			= 0X2017;
	public final static int CMD_AUDIO_SETARCMODE       			= 0X2018;
	public final static int CMD_AUDIO_GETARCMODE       			= 0X2019;
	/**
	 * GETARCSUPPORTED at 0x201A is a read with no SET. It splits the ARC mode pair at 0x2018 and
	 * 0x2019 from the ARC enable pair at 0x201B and 0x201C. SETARCVOLUME at 0x201D has no GET.
	 */
	public final static int CMD_AUDIO_GETARCSUPPORTED  			= 0X201A;
	public final static int CMD_AUDIO_SETARCENABLE 	   			= 0X201B;
	public final static int CMD_AUDIO_GETARCENABLE     			= 0X201C;
	public final static int CMD_AUDIO_SETARCVOLUME     			= 0X201D;
	public final static int CMD_AUDIO_SETSUBWOOFERENABLE    = 0X201E;
	public final static int CMD_AUDIO_GETSUBWOOFERENABLE    = 0X201F;
	/**
	 * 0x2020 is written with a lowercase x among uppercase neighbours, and its value is the same
	 * either way. The subwoofer volume pair is 0x2020 and 0x2021.
	 */
	public final static int CMD_AUDIO_SETSUBWOOFERVOL      	= 0x2020;
    public final static int CMD_AUDIO_GETSUBWOOFERVOL      	= 0X2021;
	public final static int CMD_AUDIO_SETPRESCALE      	    = 0X2022;
    public final static int CMD_AUDIO_GETPRESCALE      	    = 0X2023;
	public final static int CMD_AUDIO_SETAMPMUTE      	    = 0X2024;
	public final static int CMD_AUDIO_GETAMPMUTE      	    = 0X2025;
	public final static int CMD_AUDIO_SETEFFECTPARAMETER   	= 0X2026;
	public final static int CMD_AUDIO_GETEFFECTPARAMETER   	= 0X2027;
	public final static int CMD_AUDIO_SETADVANCEDEFFECTPARAMETER   	= 0X2028;
	public final static int CMD_AUDIO_GETADVANCEDEFFECTPARAMETER   	= 0X2029;
	public final static int CMD_AUDIO_SETAUDIODEV        = 0X202A;
	public final static int CMD_AUDIO_GETAUDIODEV        = 0X202B;
	public final static int CMD_AUDIO_SETAVCATTR      	    = 0X202C;
	public final static int CMD_AUDIO_GETAVCATTR      		= 0X202D;
	/**
	 * After the AVC pair ends at 0x202D, the next audio value is 0x203D. GETAUDIOSTREAMINFO at
	 * 0x2040 is declared before 0x203E and 0x203F, so scan the whole group for the highest value
	 * before adding one.
	 */
	public final static int CMD_AUDIO_GETTRACKINFO      	= 0X203D;
	public final static int CMD_AUDIO_GETAUDIOSTREAMINFO	= 0x2040;
	public final static int CMD_AUDIO_GETTRACKATTR     		= 0X203E;
	public final static int CMD_AUDIO_GETTRACKPRESCALE      = 0X203F;
	/**
	 * SETUSRAUDIOMUTE at 0x2041 is a third mute code, separate from SETMUTE at 0x200E and
	 * SETAMPMUTE at 0x2024. It has no GET partner.
	 */
	public final static int CMD_AUDIO_SETUSRAUDIOMUTE   	= 0X2041;
	
	/*******************************************************/
	/**********************FACTORY CMD***************************/
	/*******************************************************/
	//base FACTORY 0x9000
	public final static int CMD_FACTORY_AUTOCALIBRATION		  		 	 = 0x9000;
    /**
     * The factory group starts at 0x9000 with AUTOCALIBRATION, a single code. Set-then-get pairs
     * then start with the ADC gain offset at 0x9001 and 0x9002.
     */
    public final static int CMD_FACTORY_SETADCGAINOFFSET				     = 0X9001;
	public final static int CMD_FACTORY_GETADCGAINOFFSET				     = 0X9002;
	public final static int CMD_FACTORY_SETCOLORTEMP			  		 	 = 0x9003;
	public final static int CMD_FACTORY_GETCOLORTEMP			  		 	 = 0x9004;
	public final static int CMD_FACTORY_SETNLAPOINT				       		 = 0x9005;
	public final static int CMD_FACTORY_GETNLAPOINT				       		 = 0x9006;
	public final static int CMD_FACTORY_SETOVERSCAN				  			 = 0x9007;
	public final static int CMD_FACTORY_GETOVERSCAN			      		 	 = 0x9008;
	/**
	 * The LVDS codes from 0x9009 to 0x9014 come as six set-then-get pairs: enable, spread enable,
	 * spread ratio, spread frequency, drive current and common voltage.
	 */
	public final static int CMD_FACTORY_SETLVDSENABLE		      		 	 = 0x9009;
	public final static int CMD_FACTORY_GETLVDSENABLE		      		 	 = 0x900A;
	public final static int CMD_FACTORY_SETLVDSSPREADENABLE	      		 	 = 0x900B;
	public final static int CMD_FACTORY_GETLVDSSPREADENABLE	      		 	 = 0x900C;
	public final static int CMD_FACTORY_SETLVDSSPREADRATIO      		     = 0x900D;
	public final static int CMD_FACTORY_GETLVDSSPREADRATIO			      	 = 0x900E;
	public final static int CMD_FACTORY_SETLVDSSPREADFREQ      		 		 = 0x900F;
	public final static int CMD_FACTORY_GETLVDSSPREADFREQ			      	 = 0x9010;
	public final static int CMD_FACTORY_SETLVDSDRVCURRENT      		 		 = 0x9011;
	public final static int CMD_FACTORY_GETLVDSDRVCURRENT		  		 	 = 0x9012;
	public final static int CMD_FACTORY_SETLVDSCOMVOLTAGE      		 		 = 0x9013;
	public final static int CMD_FACTORY_GETLVDSCOMVOLTAGE		  		 	 = 0x9014;
	/**
	 * The DDR spread codes, 0x9015 to 0x901A, use the same enable, ratio and frequency layout as
	 * the LVDS spread pairs above them.
	 */
	public final static int CMD_FACTORY_SETDDRSPREADENABLE	      		 	 = 0x9015;
	public final static int CMD_FACTORY_GETDDRSPREADENABLE	      		 	 = 0x9016;
	public final static int CMD_FACTORY_SETDDRSPREADRATIO      		     	 = 0x9017;
	public final static int CMD_FACTORY_GETDDRSPREADRATIO			      	 = 0x9018;
	public final static int CMD_FACTORY_SETDDRSPREADFREQ      		 		 = 0x9019;
	public final static int CMD_FACTORY_GETDDRSPREADFREQ			      	 = 0x901A;
	/**
	 * The factory gamma pair is 0x901B and 0x901C. CMD_PICTURE_SETGAMMA is a different code,
	 * 0x1809, so the same suffix maps to different values in different groups.
	 */
	public final static int CMD_FACTORY_SETGAMMA		      		 		 	 = 0x901B;
	public final static int CMD_FACTORY_GETGAMMA		      		 		 	 = 0x901C;
	public final static int CMD_FACTORY_SETTESTPATTERN	      		 		 = 0x901D;
	public final static int CMD_FACTORY_GETTESTPATTERN	      		 		 = 0x901E;
	public final static int CMD_FACTORY_SETAGINGMODE		      		 	 = 0x901F;
	public final static int CMD_FACTORY_GETAGINGMODE		      		 	 = 0x9020;
	public final static int CMD_FACTORY_RESETNVM		      		 		 = 0x9021;
	public final static int CMD_FACTORY_SETPANELINDEX		      		 	 = 0x9022;
	public final static int CMD_FACTORY_GETPANELINDEX		      		 	 = 0x9023;
	public final static int CMD_FACTORY_SETATVINITIALCHANNEL      		 	 = 0x9024;
	public final static int CMD_FACTORY_GETATVINITIALCHANNEL      		 	 = 0x9025;
	public final static int CMD_FACTORY_SETPANELFLIPMIRROR      		 	 = 0x9026;
	public final static int CMD_FACTORY_GETPANELFLIPMIRROR      		 	 = 0x9027;
	/**
	 * SETWATCHDOG at 0x9028 is separate from SETWATCHDOGTIME at 0x90AD, which is declared further
	 * down.
	 */
	public final static int CMD_FACTORY_SETWATCHDOG   		      		 	 = 0x9028;
	public final static int CMD_FACTORY_GETWATCHDOG       		      		 = 0x9029;
	public final static int CMD_FACTORY_SETUART   		      		 		 = 0x902A;
	public final static int CMD_FACTORY_GETUART       		      		 	 = 0x902B;
	/**
	 * The over-modulation pair ends at 0x902D and the tuner bandwidth pair starts at 0x9030. The
	 * values 0x902E and 0x902F are taken by the frequency-offset pair declared lower in this
	 * group.
	 */
	public final static int CMD_FACTORY_SETOVERMODULATION   			     = 0x902C;
	public final static int CMD_FACTORY_GETOVERMODULATION       			 = 0x902D;
	public final static int CMD_FACTORY_SETTUNERBANDWIDTH   		      	 = 0x9030;
	public final static int CMD_FACTORY_GETTUNERBANDWIDTH       		     = 0x9031;
	public final static int CMD_FACTORY_SETNRTHRESHOLD  		      		 = 0x9032;
	public final static int CMD_FACTORY_GETNRTHRESHOLD       		      	 = 0x9033;
	public final static int CMD_FACTORY_SETAVCTHRESHOLD   		      		 = 0x9034;
	public final static int CMD_FACTORY_GETAVCTHRESHOLD       		      	 = 0x9035;
	/**
	 * From this point most factory pairs name GET first, but SET still holds the lower value. For
	 * example, SETPOWERMODE is 0x9036 and GETPOWERMODE is 0x9037, and the power-music pairs
	 * continue up to 0x903F.
	 */
	public final static int CMD_FACTORY_GETPOWERMODE   		      		 	 = 0x9037;
	public final static int CMD_FACTORY_SETPOWERMODE       		      		 = 0x9036;
	public final static int CMD_FACTORY_GETPOWERMUSIC   		      		 = 0x9039;
	public final static int CMD_FACTORY_SETPOWERMUSIC       		      	 = 0x9038;
	public final static int CMD_FACTORY_GETPOWERMUSICVOL   		      		 = 0x903B;
	public final static int CMD_FACTORY_SETPOWERMUSICVOL       		      	 = 0x903A;
	public final static int CMD_FACTORY_GETPOWERMUSICNO   		      		 = 0x903D;
	public final static int CMD_FACTORY_SETPOWERMUSICNO       		      	 = 0x903C;
	public final static int CMD_FACTORY_GETSUSPENDMODE   		      		 = 0x903F;
	public final static int CMD_FACTORY_SETSUSPENDMODE       		      	 = 0x903E;
	/**
	 * The VBO pairs take 0x9040 to 0x904B, and the GMAC pairs start at 0x904C. The GMAC
	 * drive-current pair at 0x9054 and 0x9055 is declared only after the VDAC and frequency-offset
	 * lines.
	 */
	public final static int CMD_FACTORY_GETVBOCLKENABLE 		      		 = 0x9041;
	public final static int CMD_FACTORY_SETVBOCLKENABLE   		      	 	 = 0x9040;
	public final static int CMD_FACTORY_GETVBOSPREADENABLE 		      		 = 0x9043;
	public final static int CMD_FACTORY_SETVBOSPREADENABLE   		      	 = 0x9042;
	public final static int CMD_FACTORY_GETVBOSPREADRATIO   		      	 = 0x9045;
	public final static int CMD_FACTORY_SETVBOSPREADRATIO   		      	 = 0x9044;
	public final static int CMD_FACTORY_GETVBOSPREADFREQ   		      		 = 0x9047;
	public final static int CMD_FACTORY_SETVBOSPREADFREQ   		      		 = 0x9046;
	public final static int CMD_FACTORY_GETVBODRVCUR   		      		 	 = 0x9049;
	public final static int CMD_FACTORY_SETVBODRVCUR   		      		 	 = 0x9048;
	public final static int CMD_FACTORY_GETVBOEMPHASIS   		      		 = 0x904B;
	public final static int CMD_FACTORY_SETVBOEMPHASIS   		      		 = 0x904A;
	public final static int CMD_FACTORY_GETGMACCLKENABLE   		      	 	 = 0x904D;
	public final static int CMD_FACTORY_SETGMACCLKENABLE   		      	 	 = 0x904C;
	public final static int CMD_FACTORY_GETGMACSPREADENABLE   		      	 = 0x904F;
	public final static int CMD_FACTORY_SETGMACSPREADENABLE   		      	 = 0x904E;
	public final static int CMD_FACTORY_GETGMACSPREADRATIO   		      	 = 0x9051;
	public final static int CMD_FACTORY_SETGMACSPREADRATIO   		      	 = 0x9050;
	public final static int CMD_FACTORY_GETGMACSPREADFREQ   		      	 = 0x9053;
	public final static int CMD_FACTORY_SETGMACSPREADFREQ   		      	 = 0x9052;
	/**
	 * The VDAC pair at 0x9062 and 0x9063 is declared here, between 0x9052 and 0x902E. The line
	 * order in this part jumps back and forth across the group's values.
	 */
	public final static int CMD_FACTORY_GETVDACENABLE   		      		 = 0x9063;
	public final static int CMD_FACTORY_SETVDACENABLE   		      		 = 0x9062;
	public final static int CMD_FACTORY_GETFREQUENCYOFFSET   		      	 = 0x902F;
	public final static int CMD_FACTORY_SETFREQUENCYOFFSET   		      	 = 0x902E;
	public final static int CMD_FACTORY_GETGMACDRVCUR   		      	 	 = 0x9055;
	public final static int CMD_FACTORY_SETGMACDRVCUR   		      		 = 0x9054;
	/**
	 * The USB3 pairs take 0x9056 to 0x905D. The PLL pair takes 0x905E and 0x905F, and the CI clock
	 * pair takes 0x9060 and 0x9061, though the CI lines come first.
	 */
	public final static int CMD_FACTORY_GETUSB3SPREADENABLE   		      	 = 0x9057;
	public final static int CMD_FACTORY_SETUSB3SPREADENABLE   		      	 = 0x9056;
	public final static int CMD_FACTORY_GETUSB3SPREADRATIO   		      	 = 0x9059;
	public final static int CMD_FACTORY_SETUSB3SPREADRATIO   		      	 = 0x9058;
	public final static int CMD_FACTORY_GETUSB3SPREADFREQ   		      	 = 0x905B;
	public final static int CMD_FACTORY_SETUSB3SPREADFREQ   		      	 = 0x905A;
	public final static int CMD_FACTORY_GETUSB3DRVCUR   		      	 	 = 0x905D;
	public final static int CMD_FACTORY_SETUSB3DRVCUR   		      		 = 0x905C;
	public final static int CMD_FACTORY_GETCICLKENABLE   		      		 = 0x9061;
	public final static int CMD_FACTORY_SETCICLKENABLE   		      		 = 0x9060;
	public final static int CMD_FACTORY_GETPLLENABLE   		      			 = 0x905F;
	public final static int CMD_FACTORY_SETPLLENABLE   		      			 = 0x905E;
	/**
	 * SETAEFENABLE at 0x9064 has no GET. The I2C enable pair takes 0x9065 and 0x9066. The factory
	 * EDID pair takes 0x9067 and 0x9068, which is separate from the system HDMI EDID pair at
	 * 0x800D and 0x800E.
	 */
	public final static int CMD_FACTORY_SETAEFENABLE   		      			 = 0x9064;
	public final static int CMD_FACTORY_GETI2CENABLE  		      			 = 0x9066;
	public final static int CMD_FACTORY_SETI2CENABLE   		      			 = 0x9065;
	public final static int CMD_FACTORY_SETEDIDTYPE   		      			 = 0x9067;
	public final static int CMD_FACTORY_GETEDIDTYPE       		      		 = 0x9068;  
	/**
	 * The UART data pair takes 0x9069 and 0x906A, GETPANELDESC takes 0x906B and the NLA item pair
	 * takes 0x906C and 0x906D. No constant holds 0x906E, and the MAC address pair follows at
	 * 0x906F and 0x9070.
	 */
	public final static int CMD_FACTORY_GETUARTDATA   		      			 = 0x906A;
	public final static int CMD_FACTORY_SETUARTDATA   		      			 = 0x9069;
	public final static int CMD_FACTORY_GETNLAITEM   		      			 = 0x906D;
	public final static int CMD_FACTORY_SETNLAITEM   		      			 = 0x906C;
	public final static int CMD_FACTORY_GETPANELDESC  		      			 = 0x906B;
	public final static int CMD_FACTORY_SETMACADDRESS  		      			 = 0x906F;
	public final static int CMD_FACTORY_GETMACADDRESS  		      			 = 0x9070;
	/**
	 * The gain pairs run from 0x9071 to 0x9080. The sharp and ACM pairs are declared SET first,
	 * the rest GET first, but every one of these pairs gives SET the lower value. They are
	 * separate from the picture gain-mode codes from 0x1801 to 0x1806.
	 */
	public final static int CMD_FACTORY_SETSHARPGAIN  		      			 = 0x9071;
	public final static int CMD_FACTORY_GETSHARPGAIN  		      			 = 0x9072;
	public final static int CMD_FACTORY_SETACMGAIN  		      			 = 0x9073;
	public final static int CMD_FACTORY_GETACMGAIN  		      			 = 0x9074; 
	public final static int CMD_FACTORY_GETDCIGAIN  		      			 = 0x9076; 
	public final static int CMD_FACTORY_SETDCIGAIN  		      			 = 0x9075; 
	public final static int CMD_FACTORY_GETSATGAIN  		      			 = 0x9078; 
	public final static int CMD_FACTORY_SETSATGAIN  		      			 = 0x9077; 
	public final static int CMD_FACTORY_GETHUEGAIN  		      			 = 0x907A; 
	public final static int CMD_FACTORY_SETHUEGAIN  		      			 = 0x9079; 
	public final static int CMD_FACTORY_GETBRIGAIN  		      			 = 0x907C; 
	public final static int CMD_FACTORY_SETBRIGAIN  		      			 = 0x907B; 
	
	public final static int CMD_FACTORY_GETNRGAIN  		      				 = 0x907E; 
	public final static int CMD_FACTORY_SETNRGAIN  		      				 = 0x907D; 
	public final static int CMD_FACTORY_GETCTIGAIN  		      			 = 0x9080; 
	public final static int CMD_FACTORY_SETCTIGAIN  		      			 = 0x907F; 
	/**
	 * GETADCSCOPE at 0x9081 is a read with no SET partner.
	 */
	public final static int CMD_FACTORY_GETADCSCOPE  		      			 = 0x9081; 
	
	/**
	 * The window rotation pair takes 0x9082 and 0x9083. UPGRADEEXTCHIP comes between it and the
	 * common-voltage pair at 0x9085 and 0x9086 as a single code, 0x9084.
	 */
	public final static int CMD_FACTORY_GETWINDOWROTATION  		      	 = 0x9083; 
	public final static int CMD_FACTORY_SETWINDOWROTATION  		      	 = 0x9082; 
	public final static int CMD_FACTORY_GETCOMVOLTAGE  		      	     = 0x9086; 
	public final static int CMD_FACTORY_SETCOMVOLTAGE  		             = 0x9085; 
	public final static int CMD_FACTORY_UPGRADEEXTCHIP  		         = 0x9084; 
	/**
	 * The drive-current, emphasis, spread-ratio, spread-frequency and spread-enable pairs take
	 * 0x9087 to 0x9090, each with SET one below GET. Their names match the range reads from 0x90AF
	 * to 0x90B3.
	 */
	public final static int CMD_FACTORY_GETDRVCURRENT             	 = 0x9088; 
	public final static int CMD_FACTORY_SETDRVCURRENT             	 = 0x9087; 
	public final static int CMD_FACTORY_GETEMPHASIS  		      	     = 0x908A; 
	public final static int CMD_FACTORY_SETEMPHASIS  		             = 0x9089; 
	public final static int CMD_FACTORY_GETSPREADRATIO  		         = 0x908C; 
	public final static int CMD_FACTORY_SETSPREADRATIO  		         = 0x908B; 
	public final static int CMD_FACTORY_GETSPREADFREQ  		             = 0x908E; 
	public final static int CMD_FACTORY_SETSPREADFREQ  		             = 0x908D; 
	public final static int CMD_FACTORY_GETSPREADENABLE  		         = 0x9090; 
	public final static int CMD_FACTORY_SETSPREADENABLE  		         = 0x908F; 
	/**
	 * GETBINVERSIONINFO at 0x9091 is a single read. The audio-output-delay pair and the MPLUS mode
	 * pair follow at 0x9092 to 0x9095.
	 */
	public final static int CMD_FACTORY_GETBINVERSIONINFO  		         = 0x9091; 
	public final static int CMD_FACTORY_GETAUDIOOUTPUTDELAY  		 	 = 0x9093; 
	public final static int CMD_FACTORY_SETAUDIOOUTPUTDELAY  		 	 = 0x9092; 
	public final static int CMD_FACTORY_GETMPLUSMODE  		         	 = 0x9095; 
	public final static int CMD_FACTORY_SETMPLUSMODE  		             = 0x9094; 
	
	/**
	 * The TVD pedestal pair and the UART VGA DDC pair go back to SET-first declarations at 0x9096
	 * to 0x9099.
	 */
	public final static int CMD_FACTORY_SETTVDPEDESTALENABLE   	     	 = 0x9096;
	public final static int CMD_FACTORY_GETTVDPEDESTALENABLE   	      	 = 0x9097;
	public final static int CMD_FACTORY_SETUARTVGADDCMODE   	     	 = 0x9098;
	public final static int CMD_FACTORY_GETUARTVGADDCMODE   	      	 = 0x9099;
	/**
	 * The EMMC spread ratio and frequency pairs take 0x909C to 0x909F. The EMMC enable pair
	 * declared after them holds the lower values 0x909A and 0x909B.
	 */
	public final static int CMD_FACTORY_SETEMMCSPREADRATIO   	     	 = 0x909C;
	public final static int CMD_FACTORY_GETEMMCSPREADRATIO   	      	 = 0x909D;
	public final static int CMD_FACTORY_SETEMMCSPREADFREQ   	     	 = 0x909E;
	public final static int CMD_FACTORY_GETEMMCSPREADFREQ   	      	 = 0x909F;
	public final static int CMD_FACTORY_SETEMMCSPREADENABLE   	     	 = 0x909A;
	public final static int CMD_FACTORY_GETEMMCSPREADENABLE   	      	 = 0x909B;
	public final static int CMD_FACTORY_SETSINKDELAY   	     			 = 0x90A0;
	public final static int CMD_FACTORY_GETSINKDELAY   	      			 = 0x90A1;
	public final static int CMD_FACTORY_SETWOLMODE   	     			 = 0x90A2;
	public final static int CMD_FACTORY_GETWOLMODE   	      			 = 0x90A3;
	/**
	 * LVDSMAP takes 0x90A6 and 0x90A7 and is declared before LVDSBITMODE, which holds the lower
	 * values 0x90A4 and 0x90A5. SWAP and FORMAT then take 0x90A8 to 0x90AB.
	 */
	public final static int CMD_FACTORY_SETLVDSMAP   	     			 = 0x90A6;
	public final static int CMD_FACTORY_GETLVDSMAP   	      			 = 0x90A7;
	public final static int CMD_FACTORY_SETLVDSBITMODE   	     		 = 0x90A4;
	public final static int CMD_FACTORY_GETLVDSBITMODE   	      		 = 0x90A5;
	public final static int CMD_FACTORY_SETLVDSSWAP   	     		 	 = 0x90A8;
	public final static int CMD_FACTORY_GETLVDSSWAP   	      			 = 0x90A9;
	public final static int CMD_FACTORY_SETLVDSFORMAT   	     		 = 0x90AA;
	public final static int CMD_FACTORY_GETLVDSFORMAT   	      		 = 0x90AB;
	/**
	 * RESETLVDSSETTING at 0x90AC is a single code. It is followed by the range reads from 0x90AF,
	 * while 0x90AD and 0x90AE are taken by the watchdog-time pair declared just below.
	 */
	public final static int CMD_FACTORY_RESETLVDSSETTING   	     		 = 0x90AC;
	/**
	 * The five range reads from 0x90AF to 0x90B3 follow the same order as the SET and GET items
	 * they are named after: common voltage, drive current, emphasis, spread ratio and spread
	 * frequency.
	 */
	public final static int CMD_FACTORY_GETCOMVOLTAGERANGE   	     	 = 0x90AF;
	public final static int CMD_FACTORY_GETDRVCURRENTRANGE   	      	 = 0x90B0;
	public final static int CMD_FACTORY_GETEMPHASISRANGE   	      		 = 0x90B1;
	public final static int CMD_FACTORY_GETSPREADRATIORANGE   	         = 0x90B2;
	public final static int CMD_FACTORY_GETSPREADFREQRANGE   	     	 = 0x90B3;
	public final static int CMD_FACTORY_GETPANELINTFTYPE   	     		 = 0x90B4;
	public final static int CMD_FACTORY_SETWATCHDOGTIME   	      		 = 0x90AD;
	public final static int CMD_FACTORY_GETWATCHDOGTIME   	      		 = 0x90AE;
	/**
	 * The panel-division pair is declared GET first, with SET at 0x90C6 and GET at 0x90C7.
	 * GETSOCTEMPERATURE at 0x90C8 is a single read.
	 */
	public final static int CMD_FACTORY_GETPANELDIVISION   	      		 = 0x90C7;
	public final static int CMD_FACTORY_SETPANELDIVISION   	      		 = 0x90C6;
	public final static int CMD_FACTORY_GETSOCTEMPERATURE   	      	 = 0x90C8;
	/**
	 * The BT test switch pair reverses the pair just above it: GET is 0x90C9 and SET is 0x90CA.
	 * Adding one to a SET value would not reach this GET, which sits below it.
	 */
	public final static int CMD_FACTORY_GETBTTESTSWITCH   	      		 = 0x90C9;
	public final static int CMD_FACTORY_SETBTTESTSWITCH   	      		 = 0x90CA;
	/**
	 * These four pairs take 0x90BA to 0x90BD and 0x90C2 to 0x90C5. The values between them, 0x90BE
	 * to 0x90C1, are taken by the UART debug and test-pattern codes declared lower down.
	 */
	public final static int CMD_FACTORY_SETTPVOOBEMODE              	 = 0x90BA;
	public final static int CMD_FACTORY_GETTPVOOBEMODE               	 = 0x90BB;
	public final static int CMD_FACTORY_SETTPVBURNINMODE             	 = 0x90BC;
	public final static int CMD_FACTORY_GETTPVBURNINMODE             	 = 0x90BD;
	public final static int CMD_FACTORY_SETTPVWIFITESTMODE             	 = 0x90C2;
	public final static int CMD_FACTORY_GETTPVWIFITESTMODE             	 = 0x90C3;
	public final static int CMD_FACTORY_SETTPVWIFISTATEMODE          	 = 0x90C4;
	public final static int CMD_FACTORY_GETTPVWIFISTATEMODE          	 = 0x90C5;

	/**
	 * The log-record pair is declared GET first, with SET at 0x90B5 and GET at 0x90B6. READI2C and
	 * WRITEI2C at 0x90B7 and 0x90B8 are single codes, separate from the I2C enable pair at 0x9065
	 * and 0x9066.
	 */
	public final static int CMD_FACTORY_GETLOGRECORD               	 	 = 0x90B6;
	public final static int CMD_FACTORY_SETLOGRECORD	             	 = 0x90B5;
	public final static int CMD_FACTORY_READI2C                          = 0x90B7;
	public final static int CMD_FACTORY_WRITEI2C                         = 0x90B8;
	public final static int CMD_FACTORY_STARTUSBSPEEDTEST                = 0x90B9;
	/**
	 * SETTPVTESTPATTERN at 0x90C0 and SETTPVTESTPATTERNVO at 0x90C1 have no GET. They are separate
	 * from the SETTESTPATTERN pair at 0x901D and 0x901E.
	 */
	public final static int CMD_FACTORY_SETTPVTESTPATTERN                = 0x90C0;
	public final static int CMD_FACTORY_SETTPVTESTPATTERNVO              = 0x90C1;
	/**
	 * The UART debug pair at 0x90BE and 0x90BF lies inside the run that starts at 0x90BA. The
	 * highest factory value is 0x90CA, far below CMD_FACTORY_CUSTOMER_BASE at 0x9800.
	 */
	public final static int CMD_FACTORY_SETUARTDEBUG                     = 0x90BE;
	public final static int CMD_FACTORY_GETUARTDEBUG                     = 0x90BF;
	
	/*******************************************************/
	/**********************SOURCE CMD***************************/
	/*******************************************************/
	//base SOURCE 0x7000
    public final static int CMD_SOURCE_SELECTSOURCE                = 0x7000;
	/**
	 * The source group starts at 0x7000 with SELECTSOURCE. DESELECTSOURCE takes 0x7001, and the
	 * reads for the current and selected source take 0x7002 and 0x7005.
	 */
	public final static int CMD_SOURCE_DESELECTSOURCE              = 0x7001;
	public final static int CMD_SOURCE_GETCURSOURCEID         	   = 0x7002;
	public final static int CMD_SOURCE_SETWINDOWRECT  			   = 0x7003;
	public final static int CMD_SOURCE_GETWINDOWRECT  			   = 0x7004;
	public final static int CMD_SOURCE_GETSELECTSOURCEID      	   = 0x7005;
	/**
	 * The boot-source pair is declared GET first, with SET at 0x7006 and GET at 0x7007. Likewise
	 * GETAVAILSOURCELIST holds 0x7009, above GETSOURCELIST at 0x7008.
	 */
	public final static int CMD_SOURCE_GETBOOTSOURCE   			   = 0x7007;
	public final static int CMD_SOURCE_SETBOOTSOURCE   			   = 0x7006;
	public final static int CMD_SOURCE_GETAVAILSOURCELIST   	   = 0x7009;
	public final static int CMD_SOURCE_GETSOURCELIST   		  	   = 0x7008;
	public final static int CMD_SOURCE_GETTIMMINGINFO   		   = 0x700A;
	public final static int CMD_SOURCE_GETSIGNALSTATUS   		   = 0x700B;
	public final static int CMD_SOURCE_GETDVIMODE   		       = 0x700C;
	public final static int CMD_SOURCE_SETDUALDISPLAY   		   = 0x700D;
	public final static int CMD_SOURCE_SETDISPLAYONLEFT   		   = 0x700E;
	public final static int CMD_SOURCE_SETFOCUSWINDOW              = 0x700F;
	/**
	 * The teletext codes take 0x7010 to 0x7015. GETTELETEXTLIST at 0x7014 is declared before
	 * GETTELETEXTCURRENT at 0x7013.
	 */
	public final static int CMD_SOURCE_SHOWTELETEXT   			   = 0x7010;
	public final static int CMD_SOURCE_ISTELETEXTVISIBLE   		   = 0x7011;
	public final static int CMD_SOURCE_SETTELETEXTCOMMAND   	   = 0x7012;
	public final static int CMD_SOURCE_GETTELETEXTLIST   		   = 0x7014;
	public final static int CMD_SOURCE_GETTELETEXTCURRENT   	   = 0x7013;
	public final static int CMD_SOURCE_GETCURTTXAVAILABLE          = 0x7015;
	/**
	 * The CC codes take 0x7016 to 0x701D. The SET and GET pair for enable and for channel differ
	 * from SHOWCC, ISCCVISIBLE, SETCCSURFACE and GETCCVCHIP, which are single codes.
	 */
	public final static int CMD_SOURCE_SETENABLECC   			   = 0x7016;
	public final static int CMD_SOURCE_GETENABLECC   			   = 0x7017;
	public final static int CMD_SOURCE_SHOWCC   			   	   = 0x7018;
	public final static int CMD_SOURCE_ISCCVISIBLE   			   = 0x7019;
	public final static int CMD_SOURCE_SETCCCHANNEL   			   = 0x701A;
	public final static int CMD_SOURCE_GETCCCHANNEL   			   = 0x701B;
	public final static int CMD_SOURCE_SETCCSURFACE   			   = 0x701C;
	public final static int CMD_SOURCE_GETCCVCHIP   			   = 0x701D;
	public final static int CMD_SOURCE_GETGRAPHICMODE   		   = 0x701E;
	/**
	 * The MHL codes take 0x701F, 0x7020, 0x7023 and 0x7024. SENDRCPKEY at 0x7021 and
	 * GETVIDEODEFINITION at 0x7022 sit between them.
	 */
	public final static int CMD_SOURCE_GETMHLSTATUS   		       = 0x701F;
	public final static int CMD_SOURCE_GETMHLINUSE   		       = 0x7020;
	public final static int CMD_SOURCE_SENDRCPKEY   		       = 0x7021;
	public final static int CMD_SOURCE_GETVIDEODEFINITION   	   = 0x7022;
	public final static int CMD_SOURCE_GETMHLSIGNALSTATUS   	   = 0x7023;
	public final static int CMD_SOURCE_GETMHLCBUSSTATUS   		   = 0x7024;
	public final static int CMD_SOURCE_GETWINHANDLE   		       = 0x7025;
	public final static int CMD_SOURCE_SETTTXLANGUAGE   	   	   = 0x7026;
	public final static int CMD_SOURCE_GETTTXLANGUAGE   		   = 0x7027;
	public final static int CMD_SOURCE_SHOWSUBTITLE   		       = 0x7028;
	/**
	 * The SCART codes at 0x7029 to 0x702B end the source group. GETSCARTPRESRC at 0x702B is a read
	 * with no SET.
	 */
	public final static int CMD_SOURCE_SETSCARTINPUT   	   	       = 0x7029;
	public final static int CMD_SOURCE_GETSCARTINPUT   		       = 0x702A;
	public final static int CMD_SOURCE_GETSCARTPRESRC   		   = 0x702B;

	
    /*******************************************************/
	/**********************PCSETTING CMD***************************/
	/*******************************************************/
	//base PCSETTING 0x4000
	public final static int CMD_PCSETTING_PCAUTOADJUST            = 0x4000;  
	/**
	 * The PC setting group starts at 0x4000 with the auto-adjust action. Four set-then-get pairs
	 * follow up to 0x4008, and each has SET one below GET.
	 */
	public final static int CMD_PCSETTING_SETHPOSITION			  = 0x4001;
	public final static int CMD_PCSETTING_GETHPOSITION			  = 0x4002;
	public final static int CMD_PCSETTING_SETVPOSITION			  = 0x4003;
	public final static int CMD_PCSETTING_GETVPOSITION			  = 0x4004;
	public final static int CMD_PCSETTING_SETCLOCK	      	      = 0x4005;
	public final static int CMD_PCSETTING_GETCLOCK		          = 0x4006;
	public final static int CMD_PCSETTING_SETPHASE			      = 0x4007;
	public final static int CMD_PCSETTING_GETPHASE			      = 0x4008;
	
	/*******************************************************/
	/**********************PICTURE CMD***************************/
	/*******************************************************/
	//base PICTURE 0x1000
	public final static int CMD_PICTURE_SETPICTUREMODE		       = 0x1000;
	/**
	 * The picture group starts at 0x1000 with SETPICTUREMODE. Pairs then run in steps of two, SET
	 * first, up to the NR pair at 0x1020 and 0x1021.
	 */
	public final static int CMD_PICTURE_GETPICTUREMODE		       = 0x1001;
	public final static int CMD_PICTURE_SETBRIGHTNESS 	           = 0x1002;
	public final static int CMD_PICTURE_GETBRIGHTNESS  	           = 0x1003;
	public final static int CMD_PICTURE_SETCONTRAST                = 0x1004;   
	public final static int CMD_PICTURE_GETCONTRAST 	           = 0x1005;   
	public final static int CMD_PICTURE_SETSATURATION		       = 0x1006;
	public final static int CMD_PICTURE_GETSATURATION 	           = 0x1007;
	public final static int CMD_PICTURE_SETSHARPNESS	           = 0x1008; 
	public final static int CMD_PICTURE_GETSHARPNESS	           = 0x1009;
	public final static int CMD_PICTURE_SETHUE   				   = 0x100a;
	public final static int CMD_PICTURE_GETHUE   				   = 0x100b;
	public final static int CMD_PICTURE_SETBACKLIGHT		       = 0x100c;
	public final static int CMD_PICTURE_GETBACKLIGHT 	           = 0x100d;
	public final static int CMD_PICTURE_SETBACKLIGHTENABLE   	   = 0x100e;
	public final static int CMD_PICTURE_GETBACKLIGHTENABLE   	   = 0x100f;
	/**
	 * CMD_PICTURE_SETCOLORTEMP at 0x1010 is separate from CMD_FACTORY_SETCOLORTEMP at 0x9003. The
	 * COLORTEMPDATA pair at 0x1012 and 0x1013 is separate from both.
	 */
	public final static int CMD_PICTURE_SETCOLORTEMP   	           = 0x1010;
	public final static int CMD_PICTURE_GETCOLORTEMP   	           = 0x1011;
	public final static int CMD_PICTURE_SETCOLORTEMPDATA   		   = 0x1012;
	public final static int CMD_PICTURE_GETCOLORTEMPDATA   		   = 0x1013;
	public final static int CMD_PICTURE_SETCOLORSYSTEM   		   = 0x1014;
	public final static int CMD_PICTURE_GETCOLORSYSTEM   		   = 0x1015;
	public final static int CMD_PICTURE_SETCOLORGAIN			   = 0x1016;
	public final static int CMD_PICTURE_GETCOLORGAIN			   = 0x1017;	
	public final static int CMD_PICTURE_SETFILMMODE			       = 0x1018;
	public final static int CMD_PICTURE_GETFILMMODE			       = 0x1019;
	public final static int CMD_PICTURE_SETDEBLOCKING			   = 0x101a;
	public final static int CMD_PICTURE_GETDEBLOCKING			   = 0x101b;
	public final static int CMD_PICTURE_SETDERINGING               = 0x101c;     
	public final static int CMD_PICTURE_GETDERINGING               = 0x101d;
	public final static int CMD_PICTURE_SETFLESHTONE   			   = 0x101e;
	public final static int CMD_PICTURE_GETFLESHTONE			   = 0x101f;
	public final static int CMD_PICTURE_SETNR				       = 0x1020;
	public final static int CMD_PICTURE_GETNR				       = 0x1021;
	/**
	 * No constant holds 0x1022 or 0x1023, so the MEMC level pair comes right after the NR pair at
	 * 0x1024 and 0x1025.
	 */
	public final static int CMD_PICTURE_SETMEMCLEVEL			   = 0x1024;
	public final static int CMD_PICTURE_GETMEMCLEVEL			   = 0x1025;
	public final static int CMD_PICTURE_SETDCIENABLE			   = 0x1026;
	public final static int CMD_PICTURE_GETDCIENABLE			   = 0x1027;
	public final static int CMD_PICTURE_SETDYNAMICBLENABLE        = 0x1028;       
	public final static int CMD_PICTURE_GETDYNAMICBLENABLE		   = 0x1029;
	public final static int CMD_PICTURE_SETBLEXTENDENABLE		   = 0x102A;
	public final static int CMD_PICTURE_GETBLEXTENDENABLE		   = 0x102B;
	public final static int CMD_PICTURE_SETDEMOMODE			       = 0x102C;
	public final static int CMD_PICTURE_GETDEMOMODE			       = 0x102D;
	public final static int CMD_PICTURE_SETOVERSCANENABLE         = 0x102E;       
	public final static int CMD_PICTURE_GETOVERSCANENABLE         = 0x102F;
	public final static int CMD_PICTURE_SETGAMEMODEENABLE		   = 0x1030;
	public final static int CMD_PICTURE_GETGAMEMODEENABLE		   = 0x1031;
	public final static int CMD_PICTURE_SETPCMODE			       = 0x1032;
	public final static int CMD_PICTURE_GETPCMODE			       = 0x1033;
	/**
	 * The aspect pair is declared GET first but keeps SET lower, at 0x1034 and 0x1035.
	 * GETAVAILASPECT at 0x1036 is a read with no SET.
	 */
	public final static int CMD_PICTURE_GETASPECT			       = 0x1035;
	public final static int CMD_PICTURE_SETASPECT			       = 0x1034;
	public final static int CMD_PICTURE_GETAVAILASPECT			   = 0x1036;
	public final static int CMD_PICTURE_GETFREEZE			       = 0x1038;
	public final static int CMD_PICTURE_SETFREEZE			       = 0x1037;
	public final static int CMD_PICTURE_GETHDMICOLORRANGE		   = 0x103A;
	public final static int CMD_PICTURE_SETHDMICOLORRANGE		   = 0x1039;
	/**
	 * The read codes from 0x103B to 0x103E are declared out of order: GETAVRBRIGHTNESS at 0x103E
	 * comes before GETPIXNUMDISTR at 0x103D.
	 */
	public final static int CMD_PICTURE_GETLSADCCHANNELVALUE	   = 0x103B;
	public final static int CMD_PICTURE_GETBRIGHTNESSHISTOGRAM	   = 0x103C;
	public final static int CMD_PICTURE_GETAVRBRIGHTNESS		   = 0x103E;
	public final static int CMD_PICTURE_GETPIXNUMDISTR			   = 0x103D;
	/**
	 * The matrix backlight pair puts SET at 0x103F and GET at 0x1040, which crosses from the
	 * 0x103x values into the 0x104x values.
	 */
	public final static int CMD_PICTURE_GETMATRIXBACKLIGHT 	       = 0x1040;
	public final static int CMD_PICTURE_SETMATRIXBACKLIGHT 	       = 0x103F;
	public final static int CMD_PICTURE_SETSRLEVEL		           = 0x1041;
	public final static int CMD_PICTURE_GETSRLEVEL			       = 0x1042;
	public final static int CMD_PICTURE_SETSCOPE			       = 0x1043;
	public final static int CMD_PICTURE_GETSCOPE			       = 0x1044;
	/**
	 * The HDR codes take 0x1045 to 0x104a. GETHDRINFO and GETHDRTYPE are single reads between the
	 * fix-mode pair and the enable pair.
	 */
	public final static int CMD_PICTURE_SETHDRFIXMODE		       = 0x1045;
	public final static int CMD_PICTURE_GETHDRFIXMODE		       = 0x1046;	
	public final static int CMD_PICTURE_GETHDRINFO		       	   = 0x1047;
	public final static int CMD_PICTURE_GETHDRTYPE		           = 0x1048;
	public final static int CMD_PICTURE_SETHDRENABLE		       = 0x1049;
	public final static int CMD_PICTURE_GETHDRENABLE		       = 0x104a;
	/**
	 * SETCAPTUREEN, SETCAPTURE and SETPIXELPICTURE, at 0x104b to 0x104d, have no GET partners.
	 */
	public final static int CMD_PICTURE_SETCAPTUREEN		       = 0x104b;
	public final static int CMD_PICTURE_SETCAPTURE			       = 0x104c;
	public final static int CMD_PICTURE_SETPIXELPICTURE		       = 0x104d;
	public final static int CMD_PICTURE_SETPQMODULE			       = 0x104e;
	public final static int CMD_PICTURE_GETPQMODULE		       	   = 0x104f;
	public final static int CMD_PICTURE_GETREALCLRSYS		       = 0x1050;
	public final static int CMD_PICTURE_GETDIMSTRENGTHINFO		   = 0x1051;
	public final static int CMD_PICTURE_SETDIMSTRENGTHLEVEL	       = 0x1052;
	public final static int CMD_PICTURE_GETDIMSTRENGTHLEVEL	       = 0x1053;
    public final static int CMD_PICTURE_SETLOCALDIMMINGENABLE	   = 0x1054;
    public final static int CMD_PICTURE_GETLOCALDIMMINGENABLE      = 0x1055;
    public final static int CMD_PICTURE_SETLOCALDIMMINGDEMOMODE	   = 0x1056;
    public final static int CMD_PICTURE_GETLOCALDIMMINGDEMOMODE	   = 0x1057;
    public final static int CMD_PICTURE_GETLOCALDIMMINGDATA        = 0x1058;
    /**
     * GETPIXELRGBINFO at 0x105a is declared before SETINPUTCSCTYPE at 0x1059.
     */
    public final static int CMD_PICTURE_GETPIXELRGBINFO            = 0x105a;
	public final static int CMD_PICTURE_SETINPUTCSCTYPE		       = 0x1059;  
 	public final static int CMD_PICTURE_SETMEMCDELAY		       = 0x105b;
	public final static int CMD_PICTURE_GETMEMCDELAY		       = 0x105c;
	public final static int CMD_PICTURE_SETAMBILIGHT		       = 0x105d;     
	public final static int CMD_PICTURE_GETAMBILIGHT		       = 0x105e; 
	/**
	 * The WSS pair at 0x1062 and 0x1063 is declared ahead of 0x105f and 0x1060. The value between
	 * them, 0x1061, goes to GETMICRODIMDATA near the end of the group.
	 */
	public final static int CMD_PICTURE_SETWSSENABLE		       = 0x1062;
	public final static int CMD_PICTURE_GETWSSENABLE		       = 0x1063;
	public final static int CMD_PICTURE_GETREGIONAVRRGB            = 0x105f;
	public final static int CMD_PICTURE_SETDISPLAYOFFSET           = 0x1060;
	public final static int CMD_PICTURE_SETEUROPEAMBILIGHT         = 0x1064;
	public final static int CMD_PICTURE_GETEUROPEAMBILIGHT         = 0x1065;
	public final static int CMD_PICTURE_GETEUROPEREGIONAVRRGB      = 0x1066;
  public final static int CMD_PICTURE_SETODENABLE		             = 0x1067;
	public final static int CMD_PICTURE_GETODENABLE                = 0x1068;
	public final static int CMD_PICTURE_GETHISTGRAM                = 0x1069;
	/**
	 * After GETHISTGRAM at 0x1069 the next value is 0x1070. In hex, 0x1069 plus one is 0x106A, so
	 * 0x106A to 0x106F are not held by any constant here.
	 */
	public final static int CMD_PICTURE_GETDCIHEBSCURVE            = 0x1070;
	public final static int CMD_PICTURE_GETDYNAMICVURVEDATA        = 0x1071;
	public final static int CMD_PICTURE_SETHDR10PLUSENABLE         = 0x1072;
	public final static int CMD_PICTURE_GETHDR10PLUSENABLE		   = 0x1073;
	/**
	 * From this line, picture codes sit above CMD_PICTURE_CUSTOMER_BASE at 0x1800. SETGAMMA is
	 * 0x1800 + 9 = 0x1809, written as a literal and not worked out from the base.
	 */
	public final static int CMD_PICTURE_SETGAMMA		           = 0x1809;
	public final static int CMD_PICTURE_GETGAMMA		           = 0x180A;
	public final static int CMD_PICTURE_GETSCREENEDGE		       = 0x180C;
	public final static int CMD_PICTURE_SETSCREENEDGE		       = 0x180B;
	public final static int CMD_PICTURE_SETDBVISIONPICMODE         = 0x180D;
	public final static int CMD_PICTURE_GETDBVISIONPICMODE		   = 0x180E;
	public final static int CMD_PICTURE_SETBLONLY                  = 0x180F;
	public final static int CMD_PICTURE_GETPQINIVERSION            = 0x1810;
	/**
	 * The gain-mode and DBC pairs from 0x1801 to 0x1808 are declared in falling pair order, DBC
	 * first, but each pair still gives SET the lower value.
	 */
	public final static int CMD_PICTURE_SETDBCMODE                 = 0x1807;
	public final static int CMD_PICTURE_GETDBCMODE                 = 0x1808;
	public final static int CMD_PICTURE_SETACMGAINMODE             = 0x1805;
	public final static int CMD_PICTURE_GETACMGAINMODE             = 0x1806;
	public final static int CMD_PICTURE_SETDCIGAINMODE             = 0x1803;
	public final static int CMD_PICTURE_GETDCIGAINMODE             = 0x1804;
	public final static int CMD_PICTURE_SETSHARPGAINMODE           = 0x1801;
	public final static int CMD_PICTURE_GETSHARPGAINMODE           = 0x1802;
	/**
	 * The SB mode pair at 0x1811 and 0x1812 and MUTEVIDEO at 0x1813 are the highest values in the
	 * 0x18xx range.
	 */
	public final static int CMD_PICTURE_SETSBMODE                  = 0x1811;
	public final static int CMD_PICTURE_GETSBMODE                  = 0x1812;
	/**
	 * GETMICRODIMDATA is declared among the 0x18xx lines but holds 0x1061, which is below
	 * CMD_PICTURE_CUSTOMER_BASE.
	 */
	public final static int CMD_PICTURE_GETMICRODIMDATA            = 0x1061;
	public final static int CMD_PICTURE_MUTEVIDEO                  = 0x1813;
	
	/*******************************************************/
	/**********************3D CMD***************************/
	/*******************************************************/
	//base 3D 0x3000
	public final static int CMD_3D_SET3DMODE = 0x3000;
	/**
	 * The 3D group starts at 0x3000 with SET3DMODE, and GET3DMODE follows at 0x3001.
	 */
	public final static int CMD_3D_GET3DMODE = 0x3001;
	/**
	 * The switch-LR pair is declared GET first, yet SET holds 0x3002 and GET holds 0x3003.
	 */
	public final static int CMD_3D_GETSWITCHLR = 0x3003;
	public final static int CMD_3D_SETSWITCHLR = 0x3002;
	public final static int CMD_3D_SETDEPTH = 0x3004;
	public final static int CMD_3D_GETDEPTH = 0x3005;
	public final static int CMD_3D_SETVIEW = 0x3006;
	public final static int CMD_3D_GETVIEW = 0x3007;
	public final static int CMD_3D_SET3DTO2D = 0x3008;
	public final static int CMD_3D_GET3DTO2D = 0x3009;
	/**
	 * GET3DSTATUS at 0x300A is a read with no SET partner. It is the highest 3D code.
	 */
	public final static int CMD_3D_GET3DSTATUS = 0x300A;
	
	
	/*******************************************************/
	/**********************HDMITX CMD***************************/
	/*******************************************************/
	//base HDMITX 0xA000
	public final static int CMD_HDMITX_SETTIMMINGFORMAT = 0xA000;  
	/**
	 * The HDMI TX group starts at 0xA000, which is 40960. Every value in this class is far below
	 * the int maximum of 0x7FFFFFFF, so none of them is negative.
	 */
	public final static int CMD_HDMITX_GETTIMMINGFORMAT = 0xA001;  
	public final static int CMD_HDMITX_GETTIMMINGFORMATLIST = 0xA002;  
	public final static int CMD_HDMITX_SETCOLORFORMAT = 0xA003; 
	public final static int CMD_HDMITX_GETCOLORFORMAT = 0xA004; 
	/**
	 * For the timing and color formats, the codes come in threes: SET, GET and a list read. The
	 * timing codes are 0xA000 to 0xA002 and the color codes are 0xA003 to 0xA005.
	 */
	public final static int CMD_HDMITX_GETCOLORFORMATLIST = 0xA005; 
	public final static int CMD_HDMITX_GETCONNECTEDSTATUS = 0xA006;
	
	/**
	 * GETCONNECTEDSTATUS at 0xA006 is a single read, and the three codes from 0xA007 to 0xA009
	 * also have no partners.
	 */
	public final static int CMD_HDMITX_SETHDMITXHDCP = 0xA007; 
	public final static int CMD_HDMITX_GETHDCPCAPABILITY = 0xA008; 
	public final static int CMD_HDMITX_SETHDMIFORMAT = 0xA009;
	
	/* customer-specific command ranges */
	
    public final static int CMD_CUSTOMER_INIT					= 0X10;
	/**
	 * The customer init and deinit codes are 0x10 and 0x11. They lie above CMD_SERVICE_INIT and
	 * CMD_SERVICE_DEINIT, which are 0x0000 and 0x0001, and below every group base.
	 */
	public final static int CMD_CUSTOMER_DEINIT					= 0X11;
	
	
	/**
	 * Each customer base equals its group base plus 0x800. For example, the system base is 0x8000
	 * + 0x800 = 0x8800, and the picture base is 0x1000 + 0x800 = 0x1800. This leaves room for
	 * 0x800 values at the base before the customer base begins.
	 */
	public final static int CMD_SYSTEM_CUSTOMER_BASE			= 0x8800;
	public final static int CMD_PICTURE_CUSTOMER_BASE			= 0x1800;
	public final static int CMD_PCSETTING_CUSTOMER_BASE	  		= 0x4800;
	public final static int CMD_AUDIO_CUSTOMER_BASE				= 0x2800;
	public final static int CMD_SOURCE_CUSTOMER_BASE			= 0x7800;
	public final static int CMD_CHANNEL_CUSTOMER_BASE			= 0x6800;
	public final static int CMD_CEC_CUSTOMER_BASE				= 0x5800;
	/**
	 * CMD_3D_CUSTOMER_BASE is 0x3000 + 0x800 = 0x3800. It is the same pattern as the other
	 * customer bases, even though it is lined up differently.
	 */
	public final static int CMD_3D_CUSTOMER_BASE				    = 0x3800;
	public final static int CMD_FACTORY_CUSTOMER_BASE			= 0x9800;
	/**
	 * CMD_EXTRA_CUSTOMER_BASE, 0xF100, has no group base above it, and it is the largest value in
	 * this class.
	 */
	public final static int CMD_EXTRA_CUSTOMER_BASE				= 0xF100;
	/**
	 * CMD_HDMITX_CUSTOMER_BASE is 0xA000 + 0x800 = 0xA800. It follows the same rule as the other
	 * group-based customer bases.
	 */
	public final static int CMD_HDMITX_CUSTOMER_BASE				= 0xA800;
	
	
}

/*
 * Groups the enumerations and one mutable event holder that describe TV tuning, scanning, picture,
 * sound, input source, timer and error settings. The interface declares no methods, so it serves
 * only as a namespace for these nested types. Each nested type is implicitly public and static, so
 * callers refer to it as TvInterface.X without implementing the interface. DTV_SCAN_EVENT is a
 * plain record of public fields that start at zero, with status STATUS_SCAN_NONE, until a caller
 * assigns them.
 */
package com.bellatra.tv.tvmanager;

public interface TvInterface {

	enum TVTtxState {
		ON, HALF, MIX, OFF
	}

	/**
	 * Mutable holder with public fields and no methods. As a member of an interface it is
	 * implicitly static, so new TvInterface.DTV_SCAN_EVENT() needs no enclosing instance. Its
	 * fields have no synchronization, so an instance shared across threads needs outside
	 * coordination.
	 */
	class DTV_SCAN_EVENT {
		public enum EN_SCAN_RET_STATUS {
			STATUS_SCAN_NONE, 
			STATUS_AUTOTUNING_PROGRESS, 
			STATUS_SIGNAL_QUALITY, 
			STATUS_GET_PROGRAMS, 
			STATUS_SET_REGION, 
			STATUS_SET_FAVORITE_REGION, 
			/**< Switch to Downloading mode */
			STATUS_EXIT_TO_DL, 
			/* scan's lcn conflict */
			STATUS_LCN_CONFLICT, 
			/* end of autoscan program*/
			STATUS_SCAN_END, 
			STATUS_SCAN_SETFIRSTPROG_DONE, 
		}

		/**
		 * A freshly created event reports STATUS_SCAN_NONE until a status is assigned.
		 */
		public EN_SCAN_RET_STATUS enScanStatus = EN_SCAN_RET_STATUS.STATUS_SCAN_NONE;
		public short u8CurrRFCh = 0;
		public short u8ScanPercentageNum = 0;
		public short u16DTVSrvCount = 0;
		public short u16RadioSrvCount = 0;
		public short u16DataSrvCount = 0;
		public short u16SignalQuality = 0;
		public short u16SignalStrength = 0;
		/**
		 * Unlike the short fields above, the frequency and user data are int, giving the full
		 * 32-bit signed range.
		 */
		public int u32CurrFrequency = 0;
		public int u32UsrData = 0;
	}

	enum TVVideoFormat {
		UNSPECIFIED, MPEG1, MPEG2, AVC, AVS
	}

	enum TVVideoColorSpace {
		UNSPECIFIED, YCbCr420, YCbCr422, YCbCr444, RGB444LR, RGB444FR, ARGB, AYCbCr, Y0CbY1Cr
	}

	enum TVServiceType {
		UNSPECIFIED, DTV, DRADIO, TELETEXT, NVOD_REFERENCE, NVOD_TIME_SHIFTED, MOSAIC, AVC_RADIO, AVC_MOSAIC, DATA_BROADCAST, DVB_MHP, HD_MPEG2, SD_AVC, HD_AVC, PAL_CODED_SIGNAL, SECAM_CODED_SIGNAL, D_D2_MAC, NTSC_CODED_SIGNAL, SKY_BROADCAST
	}

	enum TVAudioFormat {
		UNSPECIFIED, PCM, PURE_MPEG1, MPEG_PACKET, AC2, AC3, HEAAC, EAC3, DTS, CDDA
	}

	enum TVSoundType {
		UNKNOWN, AM, FM_MONO, FM_EIA_J, FM_A2, FM_A2_DK1, FM_A2_DK2, FM_RADIO, NICAM, BTSC,
	}

	enum TVColorSystem {
		UNKNOWN, PAL, PAL_BG, PAL_DK, PAL_M, PAL_N, PAL_60, PAL_L, NTSC, NTSC_443, SECAM
	}

	enum TVAudioSystem {
		AUTO, BG, BG_A2, BG_NICAM, I, DK, DK_A2, DK1_A2, DK2_A2, DK3_A2, DK_NICAM, L, M, M_BTSC, M_A2, M_EIA_J
	}

	enum EN_SCAN_MODE {
		E_SCAN_REINSTALL, E_SCAN_UPDATE
	}

	enum EN_ANTENNA_TYPE {
		E_ROUTE_DTMB, 
		E_ROUTE_DVBC, 
		E_ROUTE_DVBT,
		E_ROUTE_MAX,
	}
	
	public static enum MEMBER_SERVICETYPE {
        E_SERVICETYPE_ATV, //ATV
        E_SERVICETYPE_DTV, //DTV
        E_SERVICETYPE_RADIO, //radio
        E_SERVICETYPE_DATA, //DTV data broadcast
        E_SERVICETYPE_UNITED_TV,
        E_SERVICETYPE_INVALID;
    }

	public enum TpvColorTemp {
		CT_COOL, CT_NORMAL, CT_WARM, CT_USER, CT_NUM,
	};

	public enum TpvWhiteBalance {
		RED_OFFSET, GREEN_OFFSET, BLUE_OFFSET, RED_GAIN, GREEN_GAIN, BLUE_GAIN, INVALID,
	}

	/**
	 * INVALID is declared last, after every real mode.
	 */
	enum DemodMode {
		ANALOG	, /* ATV */
		DMB_T	,
		DVB_T	, /* DVB-T */
		DVB_C	, /* DVB-C */
		DVB_S	, /* DVB-S */
		ATSC_AIR, /* ATSC_AIR */
		ATSC_CABLE,/*ATSC_CABLE*/
		ISDB_T	, /* ISDB_T */
		INVALID  
	}

	enum ScanConfig {
		SCAN_DIGITAL ,
		SCAN_ANALOG      ,
		SCAN_DIGITAL_ANALOG,
		INVALID  
	};
	
	public static enum TimerMode {
        ONE_SHOT, //one shot
        REPEAT,
        DAILY, //work on everyday
        WEEKDAY, //work on week days
        WEEKEND, //work on week end
        INVALID;
    }

	public static enum TpvEdge {
		LEFT, RIGHT, TOP, BOTTOM, INVALID,
	}

	public static enum TpvEqBand {
		EQ_BAND_100Hz, EQ_BAND_400Hz, EQ_BAND_1KHZ, EQ_BAND_5KHZ, EQ_BAND_10KHz, EQ_BAND_INVALID,
	}

	/**
	 * The declaration order sets each ordinal(). Inserting a new source shifts the ordinal of
	 * every constant after it, including INVALID.
	 */
	public enum TpvInputSource {
		DTV_1,
		DTV_2,
		ATV,
		CVBS_1,
		CVBS_2,
		CVBS_3,
		CVBS_4,
		SVIDEO_1,
		SVIDEO_2,
		SVIDEO_3,
		SVIDEO_4,
		COMPONENT_1,
		COMPONENT_2,
		COMPONENT_3,
		COMPONENT_4,
		PC_1,
		PC_2,
		SCART_1,
		SCART_2,
		SCART_3,
		SCART_4,
		HDMI_1,
		HDMI_2,
		HDMI_3,
		HDMI_4,
		HDMI_USB_1,
		HDMI_USB_2,
		HDMI_USB_3,
		HDMI_USB_4,
		HDMI_NET_LAN,
		HDMI_NET_WIFI,

		INVALID,
	};

	/**
	 * Declares only INVALID, so values() has a single element.
	 */
	public enum TpvSspllOption {
		INVALID,
	};

	/**
	 * SUCCESS is declared first, so its ordinal() is 0 and every other code has a non-zero
	 * ordinal.
	 */
	public static enum TpvErrorCode {
		SUCCESS,
		GENERAL,
		BAD_INPUT_ARGUMENT,
		OUT_OF_RESOURCE,
		ILLEGAL_OPERATION,
		TIME_OUT,
		UNKNOWN,
	};
}

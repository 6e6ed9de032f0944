package com.selnelor.dtv.pc;

import com.selnelor.dtv.channel.Channel;

/**
 * ParentalControlManager
 */
public abstract class ParentalControlManager {
    /**
     * Region selector for the RRT overloads of getParentalRate and setParentalRate, and for getRRT
     * and getChannelParental. The constants have no explicit values, so ordinal() is their only
     * numeric form: RRT_REGION_INVALID is 0 and RRT_REGION_5 is 5. Inserting or reordering
     * constants shifts every later ordinal, which matters to anything that stores them or passes
     * them on as an int.
     */
    public enum EnRrtRegion {
        /**
         * invalid
         *
         */
        RRT_REGION_INVALID,
        /**
         * US
         *
         */
        RRT_REGION_US,
        /**
         * RRT_REGION_CANADA
         *
         */
        RRT_REGION_CANADA,
        /**
         * RRT_REGION_TAIWAN_CHINA
         *
         */
        RRT_REGION_TAIWAN_CHINA,
        /**
         * RRT_REGION_SKOREA
         *
         */
        RRT_REGION_SKOREA,
        /**
         * RRT_REGION_5
         *
         */
        RRT_REGION_5
    }

    /**
     * Selects the MPAA overloads of getParentalRate and setParentalRate, and is the type of
     * ChannelRate.mEnMpaa. Each scheme has its own enum, so the compiler picks the overload from
     * the argument type. A constant therefore cannot reach another scheme's lock by mistake.
     * MPAA_NONE has ordinal 0 and MPAA_NR has 7; keep this order wherever ordinals are stored or
     * passed on.
     */
    public enum EnMpaaType {
        /**
         * MPAA_NONE
         *
         */
        MPAA_NONE,
        /**
         * MPAA_G
         *
         */
        MPAA_G,
        /**
         * MPAA_PG
         *
         */
        MPAA_PG,
        /**
         * MPAA_PG13
         *
         */
        MPAA_PG13,
        /**
         * MPAA_R
         *
         */
        MPAA_R,
        /**
         * MPAA_NC_17
         *
         */
        MPAA_NC_17,
        /**
         * MPAA_X
         *
         */
        MPAA_X,
        /**
         * MPAA_NR
         *
         */
        MPAA_NR
    }

    /**
     * Type of ChannelRate.mEnCaen and the key for its own getParentalRate and setParentalRate
     * overloads. It has eight constants, from CAEN_NONE at ordinal 0 to CAEN_18_PLUS at 7. Names
     * that look alike in EnCafrType, such as CAEN_G and CAFR_G, are different types, so equals
     * between them is always false.
     */
    public enum EnCaenType {
        /**
         * CAEN_NONE
         *
         */
        CAEN_NONE,
        /**
         * CAEN_E
         *
         */
        CAEN_E,
        /**
         * CAEN_C
         *
         */
        CAEN_C,
        /**
         * CAEN_C8_PLUS
         *
         */
        CAEN_C8_PLUS,
        /**
         * CAEN_G
         *
         */
        CAEN_G,
        /**
         * CAEN_PG
         *
         */
        CAEN_PG,
        /**
         * CAEN_14_PLUS
         *
         */
        CAEN_14_PLUS,
        /**
         * CAEN_18_PLUS
         *
         */
        CAEN_18_PLUS
    }

    /**
     * Type of ChannelRate.mEnCafr. It has seven constants, one fewer than EnCaenType, so an
     * ordinal valid there is not always valid here. For example, CAEN_18_PLUS has ordinal 7, and
     * EnCafrType.values()[7] throws ArrayIndexOutOfBoundsException.
     */
    public enum EnCafrType {
        /**
         * CAFR_NONE
         *
         */
        CAFR_NONE,
        /**
         * CAFR_E
         *
         */
        CAFR_E,
        /**
         * CAFR_G
         *
         */
        CAFR_G,
        /**
         * CAFR_8_ANS
         *
         */
        CAFR_8_ANS,
        /**
         * CAFR_13_ANS
         *
         */
        CAFR_13_ANS,
        /**
         * CAFR_16_ANS
         *
         */
        CAFR_16_ANS,
        /**
         * CAFR_18_ANS
         *
         */
        CAFR_18_ANS
    }

    /**
     * EnUstvAllType
     *
     */
    public enum EnUstvAllType {
        /**
         * USTV_NONE
         *
         */
        USTV_NONE,
        /**
         * USTV_Y
         *
         */
        USTV_Y,
        /**
         * USTV_Y7
         *
         */
        USTV_Y7,
        /**
         * USTV_G
         *
         */
        USTV_G,
        /**
         * USTV_PG
         *
         */
        USTV_PG,
        /**
         * USTV_14
         *
         */
        USTV_14,
        /**
         * USTV_MA
         *
         */
        USTV_MA
    }

    /**
     * EnUstvFvType
     *
     */
    public enum EnUstvFvType {
        /**
         * USTV_NONE
         *
         */
        USTV_NONE,
        /**
         * USTV_Y7
         *
         */
        USTV_Y7
    }

    /**
     * EnUstvLType
     *
     */
    public enum EnUstvLType {
        /**
         * USTV_NONE
         *
         */
        USTV_NONE,
        /**
         * USTV_PG
         *
         */
        USTV_PG,
        /**
         * USTV_14
         *
         */
        USTV_14,
        /**
         * USTV_MA
         *
         */
        USTV_MA
    }

    /**
     * EnUstvSType
     *
     */
    public enum EnUstvSType {
        /**
         * USTV_NONE
         *
         */
        USTV_NONE,
        /**
         * USTV_PG
         *
         */
        USTV_PG,
        /**
         * USTV_14
         *
         */
        USTV_14,
        /**
         * USTV_MA
         *
         */
        USTV_MA
    }

    /**
     * EnUstvVType
     *
     */
    public enum EnUstvVType {
        /**
         * USTV_NONE
         *
         */
        USTV_NONE,
        /**
         * USTV_PG
         *
         */
        USTV_PG,
        /**
         * USTV_14
         *
         */
        USTV_14,
        /**
         * USTV_MA
         *
         */
        USTV_MA
    }

    /**
     * EnUstvDType
     *
     */
    public enum EnUstvDType {
        /**
         * USTV_NONE
         *
         */
        USTV_NONE,
        /**
         * USTV_PG
         *
         */
        USTV_PG,
        /**
         * USTV_14
         *
         */
        USTV_14
    }

    /**
     * EnSchemeType
     *
     */
    public enum EnSchemeType {
        /**
         * SCHEME_MPAA
         *
         */
        SCHEME_MPAA,
        /**
         * SCHEME_USTV_ALL
         *
         */
        SCHEME_USTV_ALL,
        /**
         * SCHEME_USTV_FV
         *
         */
        SCHEME_USTV_FV,
        /**
         * SCHEME_USTV_L
         *
         */
        SCHEME_USTV_L,
        /**
         * SCHEME_USTV_S
         *
         */
        SCHEME_USTV_S,
        /**
         * SCHEME_USTV_V
         *
         */
        SCHEME_USTV_V,
        /**
         * SCHEME_USTV_D
         *
         */
        SCHEME_USTV_D,
        /**
         * SCHEME_CAEN
         *
         */
        SCHEME_CAEN,
        /**
         * SCHEME_CAFR
         *
         */
        SCHEME_CAFR,
        /**
         * SCHEME_RRT
         *
         */
        SCHEME_RRT
    }

    /**
     * EnParentalContent
     *
     */
    public enum EnParentalContent {
        /**
         * PARENTAL_CONTENT_NONE
         *
         */
        PARENTAL_CONTENT_NONE,

        /**
         * drugs content warning
         *
         */
        PARENTAL_CONTENT_DRUGS,
        /**
         * violence content warning
         *
         */
        PARENTAL_CONTENT_VIOLENCE,

        /**
         * drugs and voilence
         *
         */
        PARENTAL_CONTENT_VIOL_DRUG,

        /**
         * sexual content warning
         *
         */
        PARENTAL_CONTENT_SEX,

        /**
         * sexual content and drugs
         *
         */
        PARENTAL_CONTENT_SEX_DRUG,

        /**
         * sexual content and violence
         *
         */
        PARENTAL_CONTENT_SEX_VIOL,

        /**
         * sexual content, drugs, violenice.
         *
         */
        PARENTAL_CONTENT_SEX_VIOL_DRUG,

        /**
         * PARENTAL_CONTENT_BUTT
         *
         */
        PARENTAL_CONTENT_BUTT,
    }

    /**
     * get ParentalRate
     *
     * @param enType EnMpaaType
     *
     */
    public abstract boolean getParentalRate(EnMpaaType enType);

    /**
     * set ParentalRate
     *
     * @param enType EnMpaaType
     * @param isLock
     *
     */
    public abstract int setParentalRate(EnMpaaType enType, boolean isLock);

    /**
     * get ParentalRate
     *
     * @param enType EnUstvFvType
     *
     */
    public abstract boolean getParentalRate(EnUstvFvType enType);

    /**
     * set ParentalRate
     *
     * @param enType EnUstvFvType
     * @param isLock
     *
     */
    public abstract int setParentalRate(EnUstvFvType enType, boolean isLock);

    /**
     * get ParentalRate
     *
     * @param enType EnUstvLType
     *
     */
    public abstract boolean getParentalRate(EnUstvLType enType);

    /**
     * set ParentalRate
     *
     * @param enType EnUstvLType
     * @param isLock
     *
     */
    public abstract int setParentalRate(EnUstvLType enType, boolean isLock);

    /**
     * get ParentalRate
     *
     * @param enType EnUstvSType
     *
     */
    public abstract boolean getParentalRate(EnUstvSType enType);

    /**
     * set ParentalRate
     *
     * @param enType EnUstvSType
     * @param isLock
     *
     */
    public abstract int setParentalRate(EnUstvSType enType, boolean isLock);

    /**
     * get ParentalRate
     *
     * @param enType EnUstvVType
     *
     */
    public abstract boolean getParentalRate(EnUstvVType enType);

    /**
     * set ParentalRate
     *
     * @param enType EnUstvVType
     * @param isLock
     *
     */
    public abstract int setParentalRate(EnUstvVType enType, boolean isLock);

    /**
     * get ParentalRate
     *
     * @param enType EnUstvDType
     *
     */
    public abstract boolean getParentalRate(EnUstvDType enType);

    /**
     * set ParentalRate
     *
     * @param enType EnUstvDType
     * @param isLock
     *
     */
    public abstract int setParentalRate(EnUstvDType enType, boolean isLock);

    /**
     * get ParentalRate
     *
     * @param enType EnUstvAllType
     *
     */
    public abstract boolean getParentalRate(EnUstvAllType enType);

    /**
     * set ParentalRate
     *
     * @param enType EnUstvAllType
     * @param isLock
     *
     */
    public abstract int setParentalRate(EnUstvAllType enType, boolean isLock);

    /**
     * get ParentalRate
     *
     * @param enType EnCaenType
     *
     */
    public abstract boolean getParentalRate(EnCaenType enType);

    /**
     * set ParentalRate
     *
     * @param enType EnCaenType
     * @param isLock
     *
     */
    public abstract int setParentalRate(EnCaenType enType, boolean isLock);

    /**
     * get ParentalRate
     *
     * @param enType EnCafrType
     *
     */
    public abstract boolean getParentalRate(EnCafrType enType);

    /**
     * set ParentalRate
     *
     * @param enType EnCafrType
     * @param isLock
     *
     */
    public abstract int setParentalRate(EnCafrType enType, boolean isLock);

    /**
     * get ParentalRate
     *
     * @param scheme EnRrtRegion
     * @param value ParentalRate
     *
     */
    public abstract boolean getParentalRate(EnRrtRegion scheme, int preEu, int value);

    /**
     * set ParentalRate
     *
     * @param scheme EnRrtRegion
     * @param nRegion EU or RES
     * @param nValue vaule
     * @param isLock
     *
     */
    public abstract int setParentalRate(EnRrtRegion scheme, int nRegion, int nValue,
            boolean isLock);

    /**
     * get RRT information
     *
     * @param scheme EnRrtRegion
     *
     */
    public abstract RRTInfo getRRT(EnRrtRegion scheme);

    /**
     * reset RRT information
     *
     */
    public abstract int resetRRT();

    /**
     * get parental information
     *
     * @param scheme EnSchemeType
     *
     */
    public abstract int getParental(int scheme);

    /**
     * get parental information lock status
     *
     * @param iLock EnSchemeType
     *
     */
    public abstract boolean getParentalStatus(int iLock);

    /**
     * get parental information with channel
     *
     * @param scheme EnRrtRegion
     * @param channel Channel
     *
     */
    public abstract int getChannelParental(Channel channel, EnRrtRegion scheme,int iEu);

    /**
     * get parental information with channel
     *
     * @param cChannel Channel
     *
     */
    public abstract ChannelRate getChannelParental(Channel cChannel);
    /**
     * get parental content by type
     *
     * @param eContent EnParentalContent type
     *
     */
    public abstract EnParentalContent getParentalContent(int eContent);

    /**
     * set parental lock age value
     *
     * @param age
     *
     */

    public abstract int setParentLockAge(int age);

    /**
     * get parental lock age value
     *
     */
    public abstract int getParentLockAge();

}

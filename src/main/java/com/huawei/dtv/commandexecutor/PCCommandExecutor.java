/*
 * Reads and writes parental-control settings on the DTV service: lock status and lock age, US TV
 * and other scheme ratings, RRT regions with their dimensions and values, and per-channel ratings
 * and content. Each method fills a parcel with the interface token, a command code and its
 * arguments, and passes it with a reply parcel to the inherited invokeService. It then reads the
 * reply in the order the service writes it. Many replies start with a status int where 0 means
 * success; the getters that check it fall back to a default such as 0, an empty string or a
 * sentinel enum value. Scheme ratings given as enum ordinals pass through getSvrTypeByEnSchemeType
 * before being sent, and the three boolean getters share executeRequestReturnBool.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.pc.ChannelRate;
import com.selnelor.dtv.pc.ParentalControlManager.EnCaenType;
import com.selnelor.dtv.pc.ParentalControlManager.EnCafrType;
import com.selnelor.dtv.pc.ParentalControlManager.EnMpaaType;
import com.selnelor.dtv.pc.ParentalControlManager.EnParentalContent;
import com.selnelor.dtv.pc.ParentalControlManager.EnRrtRegion;
import com.selnelor.dtv.pc.ParentalControlManager.EnSchemeType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvAllType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvDType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvFvType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvLType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvSType;
import com.selnelor.dtv.pc.ParentalControlManager.EnUstvVType;
import com.huawei.dtv.pc.LocalChannelRate;

public class PCCommandExecutor extends CommandExecutor {

    /**
     * Runs a request whose reply is a status int followed by a flag, and returns true only when
     * the status is 0 and the flag is nonzero. Because && short-circuits, the flag is not read
     * when the status is nonzero. The request is recycled here, so callers hand it over and must
     * not touch it afterwards.
     */
    private Boolean executeRequestReturnBool(Parcel request) {
        boolean result;
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        result = reply.readInt() == 0 && reply.readInt() != 0;

        request.recycle();
        reply.recycle();

        return result;
    }

    /**
     * Translates a rating given as an ordinal of the scheme's own enum into the level code sent to
     * the service. For FV only Y7 maps, to 2. For L, S and V, the values PG, 14 and MA map to 4, 5
     * and 6. For D only PG and 14 map, to 4 and 5. Any other value, or any other scheme, is logged
     * and returned unchanged. For example, SCHEME_USTV_S with EnUstvSType.USTV_14.ordinal() yields
     * 5.
     */
    private int getSvrTypeByEnSchemeType(EnSchemeType type, int value) {
        int retValue = value;
        if (type == EnSchemeType.SCHEME_USTV_FV) {
            if (value == EnUstvFvType.USTV_Y7.ordinal()) {
                retValue = 2;
            } else {
                Log.e("HiDtvMediaPlayer", "unknow UstvDType");
            }
        } else if (type == EnSchemeType.SCHEME_USTV_L) {
            if (value == EnUstvLType.USTV_PG.ordinal()) {
                retValue = 4;
            } else if (value == EnUstvLType.USTV_14.ordinal()) {
                retValue = 5;
            } else if (value == EnUstvLType.USTV_MA.ordinal()) {
                retValue = 6;
            } else {
                Log.e("HiDtvMediaPlayer", "unknow UstvDType");
            }
        } else if (type == EnSchemeType.SCHEME_USTV_S) {
            if (value == EnUstvSType.USTV_PG.ordinal()) {
                retValue = 4;
            } else if (value == EnUstvSType.USTV_14.ordinal()) {
                retValue = 5;
            } else if (value == EnUstvSType.USTV_MA.ordinal()) {
                retValue = 6;
            } else {
                Log.e("HiDtvMediaPlayer", "unknow UstvDType");
            }
        } else if (type == EnSchemeType.SCHEME_USTV_V) {
            if (value == EnUstvVType.USTV_PG.ordinal()) {
                retValue = 4;
            } else if (value == EnUstvVType.USTV_14.ordinal()) {
                retValue = 5;
            } else if (value == EnUstvVType.USTV_MA.ordinal()) {
                retValue = 6;
            } else {
                Log.e("HiDtvMediaPlayer", "unknow UstvDType");
            }
        } else if (type == EnSchemeType.SCHEME_USTV_D) {
            if (value == EnUstvDType.USTV_PG.ordinal()) {
                retValue = 4;
            } else if (value == EnUstvDType.USTV_14.ordinal()) {
                retValue = 5;
            } else {
                Log.e("HiDtvMediaPlayer", "unknow UstvDType");
            }
        } else {
            Log.e("HiDtvMediaPlayer", "unknow Scheme type");
        }

        return retValue;
    }

    public ChannelRate pcGetChannelParental(Channel ch) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get all parental rates of a channel
        request.writeInt(HiDtvMediaPlayer.CMD_PC_GET_CHN_RATE);
        request.writeInt(ch.getChannelID());
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        // This reply has no status int. It starts with the overall US TV level ordinal, then five
        // per-category flags in FV, L, S, V, D order, then the CAEN, CAFR and MPAA ordinals, and
        // the reads below must follow that order. An ordinal outside an enum's range throws
        // ArrayIndexOutOfBoundsException.
        EnUstvAllType enUstvAll = EnUstvAllType.values()[reply.readInt()];

        int ustvFvFlag = reply.readInt();
        int ustvLFlag = reply.readInt();
        int ustvSFlag = reply.readInt();
        int ustvVFlag = reply.readInt();
        int ustvDFlag = reply.readInt();
        // Each category stays USTV_NONE unless the overall level has a matching value in that
        // category's enum and its flag is exactly 1.
        EnUstvFvType enUstvFv = EnUstvFvType.USTV_NONE;
        EnUstvVType enUstvV = EnUstvVType.USTV_NONE;
        EnUstvSType enUstvS = EnUstvSType.USTV_NONE;
        EnUstvLType enUstvL = EnUstvLType.USTV_NONE;
        EnUstvDType enUstvD = EnUstvDType.USTV_NONE;

        if (enUstvAll == EnUstvAllType.USTV_Y7) {
            if (ustvFvFlag == 1) {
                enUstvFv = EnUstvFvType.USTV_Y7;
            }
        }

        // The overall level decides which value the flagged categories get. For example, level
        // USTV_14 with the V and L flags at 1 and the S and D flags at 0 sets V and L to USTV_14
        // and leaves S and D at USTV_NONE.
        if (enUstvAll == EnUstvAllType.USTV_PG) {
            if (ustvVFlag == 1) {
                enUstvV = EnUstvVType.USTV_PG;
            }
            if (ustvSFlag == 1) {
                enUstvS = EnUstvSType.USTV_PG;
            }
            if (ustvLFlag == 1) {
                enUstvL = EnUstvLType.USTV_PG;
            }
            if (ustvDFlag == 1) {
                enUstvD = EnUstvDType.USTV_PG;
            }
        } else if (enUstvAll == EnUstvAllType.USTV_14) {
            if (ustvVFlag == 1) {
                enUstvV = EnUstvVType.USTV_14;
            }
            if (ustvSFlag == 1) {
                enUstvS = EnUstvSType.USTV_14;
            }
            if (ustvLFlag == 1) {
                enUstvL = EnUstvLType.USTV_14;
            }
            if (ustvDFlag == 1) {
                enUstvD = EnUstvDType.USTV_14;
            }
        } else if (enUstvAll == EnUstvAllType.USTV_MA) {
            if (ustvVFlag == 1) {
                enUstvV = EnUstvVType.USTV_MA;
            }
            if (ustvSFlag == 1) {
                enUstvS = EnUstvSType.USTV_MA;
            }
            if (ustvLFlag == 1) {
                enUstvL = EnUstvLType.USTV_MA;
            }
        } else {
            // USTV_Y7 also reaches this log, since it is handled only by the separate check above.
            Log.e("HiDtvMediaPlayer", "unknow UstvDAllType");
        }

        EnCaenType enCaen = EnCaenType.values()[reply.readInt()];
        EnCafrType enCafr = EnCafrType.values()[reply.readInt()];
        EnMpaaType enMpaa = EnMpaaType.values()[reply.readInt()];

        // LocalChannelRate takes MPAA before CAEN and CAFR, unlike the order in which they are
        // read from the reply.
        ChannelRate rate = new LocalChannelRate(enUstvAll, enUstvFv, enUstvV, enUstvS, enUstvL, enUstvD, enMpaa,
                enCaen, enCafr);
        Log.v("HiDtvMediaPlayer", "  MPAA rate = " + rate.mEnMpaa + "  mEnUstvAll rate = " + rate.mEnUstvAll + "  mEnUstvFv rate = "
                + rate.mEnUstvFv + "  mEnUstvV rate = " + rate.mEnUstvV + "  mEnUstvS rate = " + rate.mEnUstvS
                + "  mEnUstvL rate = " + rate.mEnUstvL + "  mEnUstvD rate = " + rate.mEnUstvD);

        return rate;
    }

    public EnParentalContent pcGetChannelParentalContent(int channelId) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get channel parental content
        request.writeInt(HiDtvMediaPlayer.CMD_PC_GET_CONTENT);
        request.writeInt(channelId);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        // PARENTAL_CONTENT_BUTT is returned when the status is nonzero or the content code is
        // outside 0 to 7.
        EnParentalContent content = EnParentalContent.PARENTAL_CONTENT_BUTT;

        if (reply.readInt() == 0) {
            // The content code maps one to one onto the enum constants; for example, 5 gives
            // PARENTAL_CONTENT_SEX_DRUG and 7 gives PARENTAL_CONTENT_SEX_VIOL_DRUG.
            int tmp = reply.readInt();

            if (tmp == 0) {
                content = EnParentalContent.PARENTAL_CONTENT_NONE;
            } else if (tmp == 1) {
                content = EnParentalContent.PARENTAL_CONTENT_DRUGS;
            } else if (tmp == 2) {
                content = EnParentalContent.PARENTAL_CONTENT_VIOLENCE;
            } else if (tmp == 3) {
                content = EnParentalContent.PARENTAL_CONTENT_VIOL_DRUG;
            } else if (tmp == 4) {
                content = EnParentalContent.PARENTAL_CONTENT_SEX;
            } else if (tmp == 5) {
                content = EnParentalContent.PARENTAL_CONTENT_SEX_DRUG;
            } else if (tmp == 6) {
                content = EnParentalContent.PARENTAL_CONTENT_SEX_VIOL;
            } else if (tmp == 7) {
                content = EnParentalContent.PARENTAL_CONTENT_SEX_VIOL_DRUG;
            } else {
                Log.e("HiDtvMediaPlayer", "unknow content");
            }
        }

        request.recycle();
        reply.recycle();

        return content;
    }

    public boolean pcGetChannelParentalLockStatus(int channelId) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get channel parental lock status
        request.writeInt(HiDtvMediaPlayer.CMD_PC_GET_PARENT_LOCK);
        request.writeInt(channelId);

        // True only when the service reports success and a nonzero lock flag, so a failed call
        // reads as unlocked.
        return (executeRequestReturnBool(request));
    }

    public int pcGetParentLockAge() {
        // Stays 0 when the status is nonzero, so a failed call can't be told apart from a stored
        // age of 0.
        int lockAge = 0;

        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get parental lock age
        request.writeInt(HiDtvMediaPlayer.CMD_PC_GET_PARENT_LOCK_AGE);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        if (reply.readInt() == 0) {
            lockAge = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        Log.d("HiDtvMediaPlayer", "pcGetParentLockAge,lockAge = " + lockAge);

        return lockAge;
    }

    public boolean pcGetParentalRate(EnSchemeType type, int value) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get parental rate of a scheme
        request.writeInt(HiDtvMediaPlayer.CMD_PC_GET_RATE);
        // The scheme goes out as its ordinal, so reordering EnSchemeType's constants changes the
        // value sent.
        request.writeInt(type.ordinal());
        // The rating is first converted from an enum ordinal to a service level code by
        // getSvrTypeByEnSchemeType.
        request.writeInt(getSvrTypeByEnSchemeType(type, value));

        return (executeRequestReturnBool(request));
    }

    public String pcGetRRTDimensionsName(EnRrtRegion region, int indexDimension) {
        // Returned unchanged when the status is nonzero.
        String ret = "";
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get RRT dimension name
        request.writeInt(HiDtvMediaPlayer.CMD_PC_RRT_GET_DIMENSIONS_NAME);
        request.writeInt(region.ordinal());
        request.writeInt(indexDimension);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        if (reply.readInt() == 0) {
            ret = reply.readString();
        }

        request.recycle();
        reply.recycle();

        return ret;

    }

    public int pcGetRRTDimensionsNum(EnRrtRegion region) {
        // Left at 0 when the status is nonzero, which also reads as a region with no dimensions.
        int dimensionNum = 0;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get RRT dimension count
        request.writeInt(HiDtvMediaPlayer.CMD_PC_RRT_GET_DIMENSIONS_NUM);
        request.writeInt(region.ordinal());
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        if (reply.readInt() == 0) {
            dimensionNum = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return dimensionNum;
    }

    public int pcGetRRTDimensionsTypeNum(EnRrtRegion region, int indexDimension) {
        // Left at 0 when the status is nonzero.
        int dimensionsTypeNum = 0;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get RRT dimension value count
        request.writeInt(HiDtvMediaPlayer.CMD_PC_RRT_GET_DIMENSIONS_TYPE_NUM);
        request.writeInt(region.ordinal());
        request.writeInt(indexDimension);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        if (reply.readInt() == 0) {
            dimensionsTypeNum = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return dimensionsTypeNum;
    }

    /**
     * Addresses a value by region ordinal, dimension index and value index, in that order; the
     * indexes are sent as given, with no range check here.
     */
    public String pcGetRRTDimensionsValueName(EnRrtRegion region, int indexDimension, int indexDimensionsValue) {
        String ret = "";
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get RRT dimension value name
        request.writeInt(HiDtvMediaPlayer.CMD_PC_RRT_GET_DIMENSIONS_TYPE_NAME);
        request.writeInt(region.ordinal());
        request.writeInt(indexDimension);
        request.writeInt(indexDimensionsValue);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        if (reply.readInt() == 0) {
            ret = reply.readString();
        }

        request.recycle();
        reply.recycle();

        return ret;
    }

    public int pcResetRRT() {
        int ret;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // reset RRT
        request.writeInt(HiDtvMediaPlayer.CMD_PC_RESET_RRT);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        // Returns the service's status int as is; only this first int is read.
        ret = reply.readInt();

        request.recycle();
        reply.recycle();

        return ret;
    }

    public int pcSetParentLockAge(int lockAge) {
        int ret;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // set parental lock age
        request.writeInt(HiDtvMediaPlayer.CMD_PC_SET_PARENT_LOCK_AGE);
        request.writeInt(lockAge);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        // The status is returned as is; nonzero values are only logged.
        ret = reply.readInt();
        if (ret != 0) {
            Log.d("HiDtvMediaPlayer", "pcSetParentLockAge fail, ret = " + ret);
        }

        request.recycle();
        reply.recycle();

        return ret;
    }

    public int pcSetParentalRate(EnSchemeType type, int value, boolean enable) {
        int ret;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // set parental rate of a scheme
        request.writeInt(HiDtvMediaPlayer.CMD_PC_SET_RATE);
        request.writeInt(type.ordinal());
        request.writeInt(getSvrTypeByEnSchemeType(type, value));
        // The enable flag travels as 1 or 0 after the scheme ordinal and the converted rating.
        request.writeInt(enable ? 1 : 0);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        ret = reply.readInt();
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "pcSetParentalRate fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * RRT counterpart of the scheme-based getter: the rating is identified by indexes rather than
     * an enum value, so no conversion is applied.
     */
    public boolean pcGetParentalRate(EnRrtRegion region, int indexDimension, int indexDimensionsValue) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get RRT rate
        request.writeInt(HiDtvMediaPlayer.CMD_PC_GET_RATE_RRT);
        request.writeInt(region.ordinal());
        request.writeInt(indexDimension);
        request.writeInt(indexDimensionsValue);

        return (executeRequestReturnBool(request));
    }

    public int pcSetParentalRate(EnRrtRegion region, int indexDimension, int indexDimensionsValue, boolean enable) {
        int ret;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // set RRT rate
        request.writeInt(HiDtvMediaPlayer.CMD_PC_SET_RATE_RRT);
        request.writeInt(region.ordinal());
        request.writeInt(indexDimension);
        request.writeInt(indexDimensionsValue);
        // Same layout as the scheme-based setter, but with two indexes in place of the converted
        // rating, followed by the enable flag as 1 or 0.
        request.writeInt(enable ? 1 : 0);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        ret = reply.readInt();
        if (ret != 0) {
            Log.e("HiDtvMediaPlayer", "pcSetParentalRate fail, ret = " + ret);
        }
        request.recycle();
        reply.recycle();

        return ret;
    }

    /**
     * Sends the channel ID, region ordinal and dimension index, in that order.
     */
    public int pcGetChannelParental(Channel ch, EnRrtRegion region, int indexDimension) {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get RRT rate of a channel
        request.writeInt(HiDtvMediaPlayer.CMD_PC_GET_CHN_RATE_RRT);
        request.writeInt(ch.getChannelID());
        request.writeInt(region.ordinal());
        request.writeInt(indexDimension);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);

        int result = 0;
        // The first reply int is returned directly, without the status check the other RRT getters
        // make.
        result = reply.readInt();

        return result;
    }

    public int pcGetChannelParental(int channelId) {
        // The reply is read as a status and then a rate; the rate stays 0 when the status is
        // nonzero.
        int rate = 0;
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("hisi.dtv.IDTVService");
        // get channel parental rate
        request.writeInt(4108);
        request.writeInt(channelId);
        Parcel reply = Parcel.obtain();
        invokeService(request, reply);
        if (reply.readInt() == 0) {
            rate = reply.readInt();
        }

        request.recycle();
        reply.recycle();

        return rate;
    }
}

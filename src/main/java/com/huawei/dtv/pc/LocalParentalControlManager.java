/*
 * Implements the parental control manager by forwarding lock age, per-channel rating and
 * rating-lock calls to a PCCommandExecutor created in the constructor. Each typed getParentalRate
 * and setParentalRate overload turns its enum argument into a scheme constant plus the enum's
 * ordinal, so the executor receives only integers for the rating level. Region rating tables are
 * served through getRRT, which keeps one LocalRRTInfo and the region it was built for as shared
 * state and replaces both together when a different region is requested.
 */
package com.huawei.dtv.pc;

import android.util.Log;

import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.pc.ChannelRate;
import com.selnelor.dtv.pc.ParentalControlManager;
import com.selnelor.dtv.pc.RRTInfo;
import com.huawei.dtv.commandexecutor.PCCommandExecutor;

public class LocalParentalControlManager extends ParentalControlManager {

    private static final String TAG = "LocalPCManager";

    /**
     * Paired with mLocalRRTRegion; both are set only inside getRRT and must change together so the
     * cached object always matches the stored region.
     */
    private LocalRRTInfo mLocalRRTInfo = null;

    private EnRrtRegion mLocalRRTRegion = null;

    private PCCommandExecutor mPCCommandExecutor = null;

    public LocalParentalControlManager() {
        Log.v(TAG, "LocalParentalControlManager()");
        mPCCommandExecutor = new PCCommandExecutor();
    }

    /**
     * Uses the same executor method name as getParental below, but this overload passes the
     * Channel object and returns a ChannelRate instead of an int.
     */
    @Override
    public ChannelRate getChannelParental(Channel channel) {
        return mPCCommandExecutor.pcGetChannelParental(channel);
    }

    @Override
    public int getParentLockAge() {
        return mPCCommandExecutor.pcGetParentLockAge();
    }

    @Override
    public int getParental(int channelCode) {
        return mPCCommandExecutor.pcGetChannelParental(channelCode);
    }

    @Override
    public EnParentalContent getParentalContent(int channelCode) {
        return mPCCommandExecutor.pcGetChannelParentalContent(channelCode);
    }

    /**
     * The level is sent as value.ordinal(), so the integer depends on the declaration order in
     * EnUstvAllType; reordering its constants changes which level is queried. A null value throws
     * NullPointerException before the executor is called.
     */
    @Override
    public boolean getParentalRate(EnUstvAllType value) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_ALL, value.ordinal());
    }

    @Override
    public boolean getParentalStatus(int channelCode) {
        return mPCCommandExecutor.pcGetChannelParentalLockStatus(channelCode);
    }

    @Override
    public RRTInfo getRRT(EnRrtRegion region) {
        // Built once per region and then reused. A call for a different region rebuilds the
        // object for that region.
        if (mLocalRRTInfo == null || mLocalRRTRegion != region) {
            // Enum values compare by identity here. A null region is accepted: the first call
            // builds an object for null, and later null calls reuse it. The null check on
            // mLocalRRTInfo matters only on the first call, since nothing resets it.
            mLocalRRTInfo = new LocalRRTInfo(region);
            mLocalRRTRegion = region;
        }
        return mLocalRRTInfo;
    }

    @Override
    public int resetRRT() {
        return mPCCommandExecutor.pcResetRRT();
    }

    @Override
    public int setParentLockAge(int age) {
        return mPCCommandExecutor.pcSetParentLockAge(age);
    }

    /**
     * Uses the same scheme constant and ordinal as the matching getter, so both address the same
     * rating level.
     */
    @Override
    public int setParentalRate(EnUstvAllType value, boolean locked) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_ALL,
                value.ordinal(), locked);
    }

    @Override
    public int getChannelParental(Channel channel, EnRrtRegion region, int dimension) {
        return mPCCommandExecutor.pcGetChannelParental(channel, region, dimension);
    }

    @Override
    public boolean getParentalRate(EnUstvFvType value) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_FV, value.ordinal());
    }

    @Override
    public int setParentalRate(EnUstvFvType value, boolean locked) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_FV,
                value.ordinal(), locked);

    }

    @Override
    public boolean getParentalRate(EnUstvVType value) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_V, value.ordinal());
    }

    @Override
    public int setParentalRate(EnUstvVType value, boolean locked) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_V,
                value.ordinal(), locked);
    }

    @Override
    public boolean getParentalRate(EnUstvSType value) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_S, value.ordinal());
    }

    @Override
    public int setParentalRate(EnUstvSType value, boolean locked) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_S,
                value.ordinal(), locked);
    }

    @Override
    public boolean getParentalRate(EnUstvLType value) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_L, value.ordinal());
    }

    @Override
    public int setParentalRate(EnUstvLType value, boolean locked) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_L,
                value.ordinal(), locked);
    }

    @Override
    public boolean getParentalRate(EnUstvDType value) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_USTV_D, value.ordinal());
    }

    @Override
    public int setParentalRate(EnUstvDType value, boolean locked) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_USTV_D,
                value.ordinal(), locked);
    }

    @Override
    public boolean getParentalRate(EnMpaaType value) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_MPAA, value.ordinal());
    }

    /**
     * Example: an EnMpaaType value whose ordinal is 3 is sent as SCHEME_MPAA with 3 and the locked
     * flag, the same pair the MPAA getter above sends.
     */
    @Override
    public int setParentalRate(EnMpaaType value, boolean locked) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_MPAA,
                value.ordinal(), locked);
    }

    @Override
    public boolean getParentalRate(EnCaenType value) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_CAEN, value.ordinal());
    }

    @Override
    public int setParentalRate(EnCaenType value, boolean locked) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_CAEN,
                value.ordinal(), locked);
    }

    @Override
    public boolean getParentalRate(EnCafrType value) {
        return mPCCommandExecutor.pcGetParentalRate(EnSchemeType.SCHEME_CAFR, value.ordinal());
    }

    @Override
    public int setParentalRate(EnCafrType value, boolean locked) {
        return mPCCommandExecutor.pcSetParentalRate(EnSchemeType.SCHEME_CAFR,
                value.ordinal(), locked);
    }

    /**
     * Unlike the typed overloads, region, dimension and type ID pass through unconverted, so no
     * enum ordinal is involved and the caller picks the integers, for instance within the
     * dimension and type counts that getRRT for the same region reports.
     */
    @Override
    public boolean getParentalRate(EnRrtRegion region, int dimension, int typeID) {
        return mPCCommandExecutor.pcGetParentalRate(region, dimension, typeID);
    }

    @Override
    public int setParentalRate(EnRrtRegion region, int dimension, int typeID, boolean locked) {
        return mPCCommandExecutor.pcSetParentalRate(region, dimension, typeID, locked);
    }
}

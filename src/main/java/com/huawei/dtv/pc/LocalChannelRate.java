/*
 * Builds a rating value object by copying one chosen level from each of nine rating schemes into
 * the fields inherited from ChannelRate.
 */
package com.huawei.dtv.pc;

import com.selnelor.dtv.pc.ChannelRate;
import com.selnelor.dtv.pc.ParentalControlManager;

public class LocalChannelRate extends ChannelRate {

    public LocalChannelRate(ParentalControlManager.EnUstvAllType ustvAll, ParentalControlManager.EnUstvFvType ustvFv,
            ParentalControlManager.EnUstvVType ustvV, ParentalControlManager.EnUstvSType ustvS,
            ParentalControlManager.EnUstvLType ustvL,
            ParentalControlManager.EnUstvDType ustvD, ParentalControlManager.EnMpaaType mpaa,
            ParentalControlManager.EnCaenType caen,
            ParentalControlManager.EnCafrType cafr) {
        super();
        // Each argument is stored as given with no null check, so a null argument leaves that
        // scheme's field null.
        this.mEnUstvAll = ustvAll;
        this.mEnUstvFv = ustvFv;
        this.mEnUstvV = ustvV;
        this.mEnUstvS = ustvS;
        this.mEnUstvL = ustvL;
        this.mEnUstvD = ustvD;
        this.mEnMpaa = mpaa;
        this.mEnCaen = caen;
        this.mEnCafr = cafr;
    }
}

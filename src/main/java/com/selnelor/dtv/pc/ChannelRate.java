/*
 * Holds one channel's rating as one public field for each of the MPAA, US TV and Canadian rating
 * enums in ParentalControlManager; getChannelParental(Channel) returns it.
 */
package com.selnelor.dtv.pc;

/**
 * No constructor or initializer sets the fields, so each stays null until a subclass or caller
 * assigns it.
 */
public abstract class ChannelRate {
    /**
     * mEnCaen
     *
     */
    public ParentalControlManager.EnCaenType mEnCaen;
    /**
     * mEnCafr
     *
     */
    public ParentalControlManager.EnCafrType mEnCafr;
    /**
     * mEnMpaa
     *
     */
    public ParentalControlManager.EnMpaaType mEnMpaa;
    /**
     * mEnUstvFv
     *
     */
    public ParentalControlManager.EnUstvFvType mEnUstvFv;
    /**
     * mEnUstvD
     *
     */
    public ParentalControlManager.EnUstvDType mEnUstvD;
    /**
     * mEnUstvL
     *
     */
    public ParentalControlManager.EnUstvLType mEnUstvL;
    /**
     * mEnUstvS
     *
     */
    public ParentalControlManager.EnUstvSType mEnUstvS;
    /**
     * mEnUstvV
     *
     */
    public ParentalControlManager.EnUstvVType mEnUstvV;
    /**
     * mEnUstvAll
     *
     */
    public ParentalControlManager.EnUstvAllType mEnUstvAll;
}

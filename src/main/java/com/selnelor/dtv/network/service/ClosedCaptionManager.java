package com.selnelor.dtv.network.service;

import java.util.List;

/**
 * abstract class for CC Manager.
 */

public abstract class ClosedCaptionManager {
    /**
     * set opacity of font.
     *
     * @param opacity opacity type
     * @return 0 if success, otherwise error code
     */

    public abstract int setFontOpacity(EnOpacity opacity);

    /**
     * set color of font.
     *
     * @param color color type
     * @return 0 if success, otherwise error code
     */
    public abstract int setFontColor(EnColor color);

    /**
     * set background color of font.
     *
     * @param color color type
     * @return 0 if success, otherwise error code
     */
    public abstract int setBackgroundColor(EnColor color);

    /**
     * set background opacity of font.
     *
     * @param opacity opacity type
     * @return 0 if success, otherwise error code
     */
    public abstract int setBackgroundOpacity(EnOpacity opacity);

    /**
     * set font edge color.
     *
     * @param edgeColor edge color type
     * @return 0 if success, otherwise error code
     */
    public abstract int setFontEdgeColor(EnColor edgeColor);

    /**
     * set font edge effect.
     *
     * @param effect edge effect
     * @return 0 if success, otherwise error code
     */
    public abstract int setFontEdgeEffect(EnFontEdgeEffect effect);

    /**
     * get opacity of font.
     *
     * @return opacity type
     */
    public abstract EnOpacity getFontOpacity();

    /**
     * get color of font.
     *
     * @return color type
     */
    public abstract EnColor getFontColor();

    /**
     * get background color of font.
     *
     * @return color type
     */

    public abstract EnColor getBackgroundColor();

    /**
     * get background opacity of font.
     *
     * @return opacity type
     */
    public abstract EnOpacity getBackgroundOpacity();

    /**
     * get font edge color.
     *
     * @return edge color type
     */
    public abstract EnColor getFontEdgeColor();

    /**
     * get font edge effect.
     *
     * @return edge effect type
     */
    public abstract EnFontEdgeEffect getFontEdgeEffect();

    /**
     * select CC analog component.
     *
     * @param ccType cc type from CC
     * @return 0 if success, otherwise error code
     */
    public abstract int setAnalogSelector(EnCCAnalogSelector ccType);

    /**
     * select CC digital component.
     *
     * @param ccType cc type from CC
     * @return 0 if success, otherwise error code
     */
    public abstract int setDigitalSelector(EnCCDigitalSelector ccType);

    /**
     * set font size.
     *
     * @param size font size type
     * @return 0 if success, otherwise error code
     */
    public abstract int setFontSize(EnFontSize size);

    /**
     * show captions.
     *
     * @param enable enable or not
     * @return 0 if success, otherwise error code
     */
    public abstract int showCC(boolean enable);

    /**
     * show specific CC component.
     *
     * @param enable     enable or not
     * @param ccCompenet caption component
     * @return 0 if success, otherwise error code
     */
    public abstract int showCC(boolean enable, ClosedCaptionComponent ccCompenet);

    /**
     * get font size.
     *
     * @return font size type
     */
    public abstract EnFontSize getFontSize();

    /**
     * set font style.
     *
     * @param style font style type
     * @return 0 if success, otherwise error code
     */
    public abstract int setFontStyle(EnFontStyle style);

    /**
     * get font style.
     *
     * @return font style type
     */
    public abstract EnFontStyle getFontStyle();

    /**
     * get cc used list.
     *
     * @return cc lists
     */
    public abstract List<ClosedCaptionList> getUsedCCLists();


    /**
     * get current caption component.
     *
     * @return current caption component
     */
    public abstract ClosedCaptionComponent getCurrentCC();

    /**
     * get selected CC analog component. Pairs with setAnalogSelector, and the value is one of CC1
     * to CC4 or TEXT1 to TEXT4.
     */
    public abstract EnCCAnalogSelector getAnalogSelector();

    /**
     * get selected CC digital component. Pairs with setDigitalSelector, and OFF is a valid result
     * that means no digital service is selected.
     */
    public abstract EnCCDigitalSelector getDigitalSelector();


    /**
     * fetch whether captions are visible. This is its own abstract method next to isCCShow, so
     * every subclass must answer both and must not assume either one implies the other.
     */
    public abstract boolean isCCVisible();


    /**
     * fetch whether caption showing is on, the boolean that showCC sets. It is kept separate from
     * isCCVisible, so keep the two consistent when implementing showCC.
     */
    public abstract boolean isCCShow();

}

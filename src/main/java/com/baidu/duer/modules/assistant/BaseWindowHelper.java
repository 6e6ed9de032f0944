/*
 * Classifies the card state by comparing the current card type with the previous one. Both fields
 * are protected and never assigned here, so an extending class must keep them current before
 * calling the checks.
 */
package com.baidu.duer.modules.assistant;

/**
 * 根据当前与上一次的卡片类型判断语音卡片的状态.
 */
public abstract class BaseWindowHelper implements IAssistantHelperListener {
    protected CardType cardType;
    protected CardType lastCardType;

    protected boolean isStartCardOfNearMode() {
        return cardType != lastCardType && cardType == CardType.GUIDE_DEFAULT;
    }

    protected boolean isListeningStateOfNearMode() {
        // GUIDE_DEFAULT followed by GUIDE_DIALOG_STATE_LISTENING counts as near-mode listening;
        // listening after any other card counts as far mode.
        return cardType == CardType.GUIDE_DIALOG_STATE_LISTENING && lastCardType == CardType.GUIDE_DEFAULT;
    }

    protected boolean isListeningStateOfFarMode() {
        return cardType == CardType.GUIDE_DIALOG_STATE_LISTENING && lastCardType != CardType.GUIDE_DEFAULT;
    }

    protected boolean isFirstFailedCard() {
        return cardType != lastCardType && cardType == CardType.GUIDE_FEED_FAIL;
    }
}

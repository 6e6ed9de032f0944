package com.baidu.duer.modules.assistant;

/**
 * What the assistant window shows: guide cards (voice input states and feedback), content cards
 * (the screen and extended-card renders) and the window commands. The group decides which view
 * path the window helpers take.
 */
public enum CardType {
    NONE("none"),
    DISMISS_WINDOW("window"),
    DISMISS_WINDOW_DELAY("window"),

    GUIDE("guide"),
    GUIDE_DEFAULT("guide"),
    GUIDE_ANALYSIS("guide"),
    GUIDE_LISTEN("guide"),
    GUIDE_DIALOG_STATE_LISTENING("guide"),
    GUIDE_VOLUME("guide"),
    GUIDE_FEED_SUC("guide"),
    GUIDE_FEED_FAIL("guide"),
    GUIDE_FEED_NOTICE("guide"),
    GUIDE_FEED_SUCCESS("guide"),
    GUIDE_FEED_FAILURE("guide"),

    BASIC_CARD("content"),
    TITLE_CONTENT("content"),
    TIPS("content"),
    SLIDES("content"),
    SLIDES_TEXT("content"),
    SLIDES_IMAGE("content"),
    SLIDES_IMAGE_TEXT("content"),
    STAR_CARD("content"),
    WEATHER("content"),
    AIQ_QUALITY("content"),
    STOCK("content"),
    TIME("content"),
    TRAFFIC("content"),
    CAPTCHA_CARD("content"),
    QR_CODE("content"),
    DLP("content"),
    DLP_RESULT("content");

    private final String group;

    CardType(String group) {
        this.group = group;
    }

    public boolean sameGroup(String group) {
        return this.group.equals(group);
    }

    /**
     * The lower-case name, e.g. "guide_default": callers look for the group in it.
     */
    @Override
    public String toString() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}

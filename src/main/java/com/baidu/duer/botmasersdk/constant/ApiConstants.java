/*
 * Groups the string constants shared by the directive code: a base URL for synthetic bot links, a
 * certificate endpoint, event names, directive names, namespace identifiers and client context
 * keys. The nested static classes only group values and hold no state.
 */
package com.baidu.duer.botmasersdk.constant;

public class ApiConstants {


    /**
     * HandleUnknownUtteranceDirectiveHandler appends "?action=unknown_utterance" to this base and
     * sends the result to the bot as a clicked link.
     */
    public static final String CUSTOM_URL_BASE = "http://sdk.bot.dueros.ai";

    public static final class ServerApi {
        // 获取授权的证书
        public static final String URL_CERTIFICATE = "https://dueros.baidu.com/dbp/nlu/certificate";
    }

    public static final class Events {
        public static final String OPENED = "Opened";
        public static final String CLOSED = "Closed";
        public static final String INSTALLED_APPS_UPLOADED = "InstalledAppsUploaded";
        public static final String SPEAK_REQUESTED = "SpeakRequested";
        public static final String CUSTOM_REQUESTED = "CustomRequested";
    }

    /**
     * These values match the NAME constants that the handlers compare with String.equals, so
     * changing ClickLink, Open, Close, HandleIntent or HandleUnknownUtterance here means changing
     * that handler too.
     */
    public static final class Directives {
        public static final String HANDLE_UNKNOWN_UTTERANCE = "HandleUnknownUtterance";
        public static final String GO_BACK = "GoBack";
        public static final String GOTO_HOMEPAGE = "GotoHomepage";
        public static final String NEXT_PAGE = "NextPage";
        public static final String PREVIOUS_PAGE = "PreviousPage";
        public static final String SCROLL = "Scroll";
        public static final String CLICK_LINK = "ClickLink";
        public static final String OPEN = "Open";
        public static final String CLOSE = "Close";
        public static final String HANDLE_INTENT = "HandleIntent";
        public static final String EXIT = "Exit";

    }

    /**
     * CUSTOM_UI and BOT_SDK equal the NAMESPACE constants of CustomNamespaceConsumer and
     * BotAppSdkNamespaceConsumer, and matching is exact, so any edit must be made in both places.
     */
    public static final class NameSpaces {
        public static final String NAVIGATION = "ai.dueros.device_interface.extensions.screen_navigation";
        public static final String CUSTOM_UI = "ai.dueros.device_interface.extensions.custom_user_interaction";
        public static final String BOT_SDK = "ai.dueros.device_interface.bot_app_sdk";
    }

    public static final class ClientContext {
        public static final String BOT_APP_STATE = "BotAppState";
        public static final String INTERACTION_STATE = "InteractionState";
    }

}

/*
 * Callbacks through which a BotBinder reports a bot's requests, connection, registration, status
 * and death to its owner, each passing the BotBinder or its package name so one implementation can
 * serve many bots.
 */
package com.baidu.duer.botmasersdk;

public interface IBotBinderCallback {
    void clientDied(String packageName);

    void onBotAppStatusChanged(BotBinder bot, int status);

    void onBotClosed(BotBinder bot);

    void onBotRegistered(BotBinder bot);

    void onClientContextChanged(BotBinder bot, String name, String namespace, String payloads);

    void onEmitCustomEvent(BotBinder bot, String token, String customData);

    void onRequestListen(BotBinder bot);

    void onRequestSpeak(BotBinder bot, String text);

    void onRequestSpeak(BotBinder bot, String text, Boolean listenAfterSpeak);

    void onSendPrivateEvent(BotBinder bot, String privateEvent,String url, boolean withCallback);

    void onSendPrivateEventWithClientContext(BotBinder bot, String name, String namespace,
            String payloads);

    void onServiceConnected(String packageName);

    void onUiContextChanged(BotBinder bot, String data, boolean isSoundMode);

    /**
     * Receives 1 when the bot resumed and 2 otherwise.
     */
    void updateActivityState(BotBinder botBinder, int stute);
}

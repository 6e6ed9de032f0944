/*
 * Host-facing contract: install an adapter and status listener, route directives by namespace and
 * name, and report voice states.
 */
package com.baidu.duer.botmasersdk;

/**
 * Bot master 对外的接口
 */
public interface IBotApi {
    void setAdapter(IDcsAdapter adapter);

    void setStatusListener(IBotStatusListener listener);

    boolean handleDirective(String namespace, String name, String directive);

    void onIdle();

    void onListening();

    void onSpeaking();

    void onThinking();
}

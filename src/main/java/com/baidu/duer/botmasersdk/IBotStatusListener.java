/*
 * Bot status strings, and a listener given package-to-status maps.
 */
package com.baidu.duer.botmasersdk;

import java.util.Map;

public interface IBotStatusListener {
    String FOREGROUND = "FOREGROUND";    //前台
    String BACKGROUND = "BACKGROUND";    //后台

    void onBotStatusChanged(Map<String, String> map);
}

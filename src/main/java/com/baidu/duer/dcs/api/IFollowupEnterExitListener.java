/*
 * Paired callbacks for entering and leaving a multi-turn follow-up.
 */
package com.baidu.duer.dcs.api;

/**
 * 进入/退出多轮追问
 */
public interface IFollowupEnterExitListener {
    void onEnter();

    void onExit();
}

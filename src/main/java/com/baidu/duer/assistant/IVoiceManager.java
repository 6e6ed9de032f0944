package com.baidu.duer.assistant;

/**
 * @desc 语音控制接口
 */
public interface IVoiceManager extends IBaseVoiceManager {

}

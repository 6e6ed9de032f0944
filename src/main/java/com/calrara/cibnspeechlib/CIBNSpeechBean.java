package com.calrara.cibnspeechlib;

/**
 * 语音指令：一个 {@link CIBNSpeechConstant} 命令及其参数（集数、年份、演员……），由 {@link CIBNSpeech} 以 JSON 发送
 */
public class CIBNSpeechBean {
    private String cmd;
    private String value;

    public CIBNSpeechBean(String cmd, String value) {
        this.cmd = cmd;
        this.value = value;
    }
}

package cn.veldera.lib.player.core;

/**
 * 投屏服务启动配置
 */
public class StartUpCfg {
    /**
     * 播放器名称：手机端选择投屏设备时看到的名字
     */
    public String PlayerName;
}

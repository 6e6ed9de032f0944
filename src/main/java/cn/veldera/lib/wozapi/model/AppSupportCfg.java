/*
 * Flag set telling which optional features the app supports. Every flag is false until it is set.
 */
package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

//App应用支持的功能描述
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppSupportCfg {
    /**
     * Stays false when the response does not include it, because unknown or missing properties do
     * not fail parsing.
     */
    private boolean iSupportQr;     //支持二维码接入
    private boolean iSupportMirror; //支持镜像
    private boolean iSupportGA;

    public boolean getiSupportGA() {
        return iSupportGA;
    }

    public boolean getiSupportMirror() {
        return iSupportMirror;
    }

    public boolean getiSupportQr() {
        return iSupportQr;
    }

    public void setiSupportGA(boolean iSupportGA) {
        this.iSupportGA = iSupportGA;
    }

    public void setiSupportMirror(boolean iSupportMirror) {
        this.iSupportMirror = iSupportMirror;
    }

    public void setiSupportQr(boolean iSupportQr) {
        this.iSupportQr = iSupportQr;
    }
}

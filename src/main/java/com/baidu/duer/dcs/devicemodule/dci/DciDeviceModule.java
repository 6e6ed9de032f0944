/*
 * Reports the peers of the last wake-up arbitration as DciState client context, reading them from
 * the Dci singleton each time context is built. The module accepts no directives and registers no
 * payload types. It also exposes the path of the arbitration config file under the app's files
 * directory.
 */
package com.baidu.duer.dcs.devicemodule.dci;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.dci.Dci;
import com.baidu.duer.dcs.devicemodule.dci.message.DciStatePayload;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.io.File;
import java.util.HashMap;

/**
 * dci：端状态DciState列出最近一次唤醒仲裁的设备
 */
public class DciDeviceModule extends BaseDeviceModule {
    public static final String NAMESPACE = "ai.dueros.device_interface.dci";

    public DciDeviceModule(IMessageSender messageSender) {
        super(NAMESPACE, messageSender);
    }

    /**
     * 仲裁模型配置文件的位置
     */
    public String getFilePathName() {
        // Resolved on each call from the app context as dci/dci_config.bin under the files
        // directory. Whether the file exists is not checked.
        return new File(SystemServiceManager.getAppContext().getFilesDir(), "dci/dci_config.bin").getAbsolutePath();
    }

    @Override
    public ClientContext clientContext() {
        DciStatePayload.Peers[] peers = Dci.getInstance().getPeers();
        // With no peer list there is no DciState at all: null is returned instead of a context
        // with an empty list.
        if (peers == null) {
            return null;
        }
        DciStatePayload payload = new DciStatePayload();
        payload.peers = peers;
        return new ClientContext(new Header(NAMESPACE, "DciState"), payload);
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Every directive is rejected as unsupported.
        throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                "dci cannot handle the directive " + directive.getName());
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        return new HashMap<>();
    }

    @Override
    public void release() {
    }
}

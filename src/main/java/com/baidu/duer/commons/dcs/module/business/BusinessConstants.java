/*
 * Namespace and names for TV bind status sync: one directive comes in, and a succeeded or failed
 * event goes out.
 */
package com.baidu.duer.commons.dcs.module.business;

public final class BusinessConstants {

    /**
     * 业务功能所有指令的命名空间
     */
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.business";

    public static final class Events {
        public static final String TV_BIND_STATUS_SYNC_SUCCEEDED = "TvBindStatusSyncSucceeded";
        public static final String TV_BIND_STATUS_SYNC_FAILED = "TvBindStatusSyncFailed";
    }

    public static final class Directives {
        public static final String TV_BIND_STATUS_SYNC = "TvBindStatusSync";
    }
}

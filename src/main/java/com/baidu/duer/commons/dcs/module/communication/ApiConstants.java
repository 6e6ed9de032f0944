/*
 * Groups the string names of the third-party video call extension. These are its namespace, nine
 * directive names under Directives and the VideoCallState client-context name under ClientContext.
 * Each nested class holds only a NAME constant equal to its own class name, so callers write forms
 * like Directives.InitiateCall.NAME.
 */
package com.baidu.duer.commons.dcs.module.communication;

public class ApiConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.thirdparty_video_call";

    public static final class Directives {
        public static final class InitiateCall {
            public static final String NAME = "InitiateCall";
        }

        public static final class RenderFailedCall {
            public static final String NAME = "RenderFailedCall";
        }

        public static final class PickUpCall {
            public static final String NAME = "PickUpCall";
        }

        public static final class HangUpCall {
            public static final String NAME = "HangUpCall";
        }

        public static final class SwitchCamera {
            public static final String NAME = "SwitchCamera";
        }

        public static final class RenderContactList {
            public static final String NAME = "RenderContactList";
        }

        public static final class RenderContactDetail {
            public static final String NAME = "RenderContactDetail";
        }

        public static final class RenderRecentContactList {
            public static final String NAME = "RenderRecentContactList";
        }

        public static final class RenderDuplicateContactList {
            public static final String NAME = "RenderDuplicateContactList";
        }
    }

    /**
     * This nested ClientContext only holds name strings and shares its simple name with the
     * message ClientContext class. Code that uses both must fully qualify one of them.
     */
    public static final class ClientContext {
        public static final class VideoCallState {
            public static final String NAME = "VideoCallState";
        }
    }
}

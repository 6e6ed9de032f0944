/*
 * Holds the debugger namespace and the names of the three directives the crab-lite module receives
 * and the four events it sends back. The module compares incoming directive names against these
 * constants and builds outgoing event headers from them.
 */
package com.baidu.duer.dcs.devicemodule.crablite;

import java.io.Serializable;

public class CrabLiteConstants implements Serializable {

    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.debugger";

    // Directives
    public static final class Directives {
        /**
         * These directive names start a log session, stop it, or deliver audio for injection into
         * recognition.
         */
        public static final class StartCrabLog {
            public static final String NAME = "StartCrabLog";
        }

        public static final class StopCrabLog {
            public static final String NAME = "StopCrabLog";
        }

        public static final class IrrigateVoice {
            public static final String NAME = "IrrigateVoice";
        }
    }

    /**
     * StartCrabLog and StopCrabLog each get a Succeeded or a Failed event that carries the
     * directive's token.
     */
    public static final class Events {
        public static final class StartCrabLogSucceeded {
            public static final String NAME = "StartCrabLogSucceeded";
        }

        public static final class StartCrabLogFailed {
            public static final String NAME = "StartCrabLogFailed";
        }

        public static final class StopCrabLogSucceeded {
            public static final String NAME = "StopCrabLogSucceeded";
        }

        public static final class StopCrabLogFailed {
            public static final String NAME = "StopCrabLogFailed";
        }

    }
}

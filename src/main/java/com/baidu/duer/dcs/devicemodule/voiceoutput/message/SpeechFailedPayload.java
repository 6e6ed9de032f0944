/*
 * Describes a failed speech: the token it refers to and an Error holding a type string and a
 * message. Both classes have only argument-taking constructors and expose public fields. toString
 * nests the error's text inside the outer one.
 */
package com.baidu.duer.dcs.devicemodule.voiceoutput.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class SpeechFailedPayload extends Payload implements Serializable {

    public String token;
    public Error error;

    public SpeechFailedPayload(String token, Error error) {
        this.token = token;
        this.error = error;
    }

    public static class Error implements Serializable {
        /**
         * These are ready-made values for type, for example new Error(ERROR_DECODE_ERROR, msg).
         * The field is a plain String, so nothing limits it to these six.
         */
        public static final String ERROR_UNKNOWN = "ERROR_UNKNOWN";
        public static final String ERROR_INTERNAL_SERVER_ERROR = "ERROR_INTERNAL_SERVER_ERROR";
        public static final String ERROR_INTERNAL_DEVICE_ERROR = "ERROR_INTERNAL_DEVICE_ERROR";
        public static final String ERROR_NO_RESOURCE = "ERROR_NO_RESOURCE";
        public static final String ERROR_SERVICE_UNAVAILABLE = "ERROR_SERVICE_UNAVAILABLE";
        public static final String ERROR_DECODE_ERROR = "ERROR_DECODE_ERROR";
        public String type;
        public String message;

        public Error(String type, String message) {
            this.type = type;
            this.message = message;
        }

        @Override
        public String toString() {
            return "Error{"
                    + "type='" + type + '\''
                    + ", message='" + message + '\''
                    + '}';
        }
    }

    @Override
    public String toString() {
        return "SpeechFailedPayload{"
                + "token='" + token + '\''
                + ", error=" + error
                + '}';
    }
}

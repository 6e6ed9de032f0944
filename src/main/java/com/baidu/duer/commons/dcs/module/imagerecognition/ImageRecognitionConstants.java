/*
 * Directive and event names for the image-recognition namespace; Directives holds the names of
 * incoming directives, and Events holds the name of the event that is sent.
 */
package com.baidu.duer.commons.dcs.module.imagerecognition;

/**
 * ImageRecognition constants
 */

public final class ImageRecognitionConstants {
    public static final String NAME = "ImageRecognitionInterface";
    public static final String NAMESPACE = "ai.dueros.device_interface.image_recognition";

    /**
     * Directives
     */
    public static final class Directives {
        public static final String UPLOAD_SCREEN_SHOT = "UploadScreenShot";
        public static final String SPLASH = "Splash";
        public static final String RENDER_INFO_LIST = "RenderInfoList";
        /**
         * ImageRecognitionDeviceModule.handleDirective does not match this name and throws for it.
         */
        public static final String FACE_INFO_LIST = "FaceInfoList";
    }

    /**
     * Events
     */
    public static final class Events {
        /**
         * Used as the header name of the event built by sendStartUploadScreenShotEvent.
         */
        public static final String START_UPLOAD_SCREEN_SHOT = "StartUploadScreenShot";
    }
}

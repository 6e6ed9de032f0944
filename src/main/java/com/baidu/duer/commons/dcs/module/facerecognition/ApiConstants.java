/*
 * Namespace and name strings for the face-recognition extension's attribute rendering.
 */
package com.baidu.duer.commons.dcs.module.facerecognition;

public class ApiConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.face_recognition";
    public static final String NAME = "RenderFaceAttribute";

}

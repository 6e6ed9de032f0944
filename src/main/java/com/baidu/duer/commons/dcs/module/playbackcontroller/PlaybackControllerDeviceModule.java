/*
 * Declares a playback controller module class with no members.
 */
package com.baidu.duer.commons.dcs.module.playbackcontroller;

public class PlaybackControllerDeviceModule {
}

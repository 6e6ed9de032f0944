package org.videolan.libvlc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the loading of libVLC's natives (libc++_shared, libvlc, libvlcjni: Android builds
 * that cannot load on this host). LibVLC itself calls System.exit(1) when they fail to load; here
 * the load fails with an exception instead, so creating a LibVLC fails and the players report a
 * playback error, as on a device without the natives.
 */
@Implements(LibVLC.class)
public class ShadowLibVLC {

    @Implementation
    protected static void loadLibraries() {
        throw new IllegalStateException("libVLC natives are not available on this host");
    }
}

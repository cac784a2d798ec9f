// Stand-in for libVLC (org.videolan.libvlc, libvlc-all). The served package cannot be used here:
// its LibVLC constructor calls System.exit(1) when the native libraries do not load, as on any
// JVM. Only the members this project calls. Nothing is decoded or drawn: a player opens its media,
// reports an error, and shows nothing.
package org.videolan.libvlc.util;

import android.content.Context;

public class VLCUtil {
    /** This stand-in has no native code, so it runs on any CPU. */
    public static boolean hasCompatibleCPU(Context context) {
        return true;
    }
}

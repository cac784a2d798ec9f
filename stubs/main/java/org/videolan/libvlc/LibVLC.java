// Stand-in for libVLC (org.videolan.libvlc, libvlc-all). The served package cannot be used here:
// its LibVLC constructor calls System.exit(1) when the native libraries do not load, as on any
// JVM. Only the members this project calls. Nothing is decoded or drawn: a player opens its media,
// reports an error, and shows nothing.
package org.videolan.libvlc;

import android.content.Context;
import java.util.ArrayList;

public class LibVLC {
    public LibVLC(Context context) {
    }

    public LibVLC(Context context, ArrayList<String> options) {
    }

    public void release() {
    }
}

// Stand-in for libVLC (org.videolan.libvlc, libvlc-all). The served package cannot be used here:
// its LibVLC constructor calls System.exit(1) when the native libraries do not load, as on any
// JVM. Only the members this project calls. Nothing is decoded or drawn: a player opens its media,
// reports an error, and shows nothing.
package org.videolan.libvlc;

import android.net.Uri;
import java.io.FileDescriptor;

public class Media {
    /** Player states, as MediaPlayer.getPlayerState() reports them. */
    public static class State {
        public static final int NothingSpecial = 0;
        public static final int Opening = 1;
        /**
         * In libVLC Stopped is 5 and Error is 7, so compare by these names, not by stored numbers.
         */
        public static final int Stopped = 2;
        public static final int Error = 3;
    }

    public Media(LibVLC libVLC, Uri uri) {
    }

    public Media(LibVLC libVLC, FileDescriptor fd) {
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }
}

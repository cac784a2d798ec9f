// Stand-in for libVLC (org.videolan.libvlc, libvlc-all). The served package cannot be used here:
// its LibVLC constructor calls System.exit(1) when the native libraries do not load, as on any
// JVM. Only the members this project calls. Nothing is decoded or drawn: a player opens its media,
// reports an error, and shows nothing.
package org.videolan.libvlc;

import android.view.TextureView;

public interface IVLCVout {
    interface OnNewVideoLayoutListener {
        void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen);
    }

    void setVideoView(TextureView textureView);

    void setWindowSize(int width, int height);

    /** The listener would hear of a video's size; no video comes, so it is never called. */
    void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener);

    void detachViews();

    boolean areViewsAttached();
}

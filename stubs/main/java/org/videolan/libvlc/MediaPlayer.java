// Stand-in for libVLC (org.videolan.libvlc, libvlc-all). The served package cannot be used here:
// its LibVLC constructor calls System.exit(1) when the native libraries do not load, as on any
// JVM. Only the members this project calls. Nothing is decoded or drawn: a player opens its media,
// reports an error, and shows nothing.
package org.videolan.libvlc;

import android.view.TextureView;

public class MediaPlayer {

    public static class Event {
        /**
         * These numbers differ from libVLC, whose event types start at 0x100 (Opening is 0x102),
         * so compare only by these names.
         */
        public static final int Opening = 1;
        public static final int Playing = 2;
        public static final int Paused = 3;
        public static final int Stopped = 4;
        public static final int EndReached = 5;
        public static final int EncounteredError = 6;
        public static final int TimeChanged = 7;

        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private final IVLCVout vlcVout = new VideoOutput();
    private EventListener eventListener;
    private Media media;
    private int playerState = Media.State.NothingSpecial;
    private int volume = 100;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public IVLCVout getVLCVout() {
        return vlcVout;
    }

    public void setMedia(Media media) {
        this.media = media;
        playerState = Media.State.NothingSpecial;
    }

    public Media getMedia() {
        return media;
    }

    /** The media is opened, then fails: there is nothing here to decode it. */
    public void play() {
        if (media == null) return;
        playerState = Media.State.Opening;
        // Both events reach the listener synchronously inside play(), on the caller's thread,
        // whereas libVLC posts its events later through a Handler.
        dispatch(Event.Opening);
        playerState = Media.State.Error;
        dispatch(Event.EncounteredError);
    }

    /** Nothing ever plays, so there is nothing to pause. */
    public void pause() {
    }

    public void stop() {
        // Sets the state but sends no Stopped event to the listener, unlike libVLC.
        if (media != null) playerState = Media.State.Stopped;
    }

    public void release() {
        eventListener = null;
        media = null;
    }

    public int getPlayerState() {
        return playerState;
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isSeekable() {
        return false;
    }

    /** Nothing has played: the time and length are unknown. */
    public long getTime() {
        return -1;
    }

    public long getLength() {
        return -1;
    }

    public float getPosition() {
        return -1f;
    }

    /** Not seekable, so the position stays unknown. */
    public void setPosition(float position) {
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setAspectRatio(String aspect) {
    }

    public void setScale(float scale) {
    }

    private void dispatch(int type) {
        if (eventListener != null) eventListener.onEvent(new Event(type));
    }

    private static class VideoOutput implements IVLCVout {
        private boolean viewsAttached;

        @Override
        public void setVideoView(TextureView textureView) {
        }

        @Override
        public void setWindowSize(int width, int height) {
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener) {
            viewsAttached = true;
        }

        @Override
        public void detachViews() {
            viewsAttached = false;
        }

        @Override
        public boolean areViewsAttached() {
            return viewsAttached;
        }
    }
}

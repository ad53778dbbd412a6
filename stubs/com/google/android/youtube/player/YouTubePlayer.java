/*
 * Stand-in for the YouTube Android Player API, which no package registry serves; see README.md.
 * Only the members that VideoActivity uses are here.
 */
package com.google.android.youtube.player;

/**
 * A player handed over by a Provider once it has started.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    void setPlaybackEventListener(PlaybackEventListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}

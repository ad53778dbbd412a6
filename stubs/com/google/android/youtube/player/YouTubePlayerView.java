/*
 * Stand-in for the YouTube Android Player API, which no package registry serves; see README.md.
 * Only the members that VideoActivity uses are here.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Like the real view, it needs the YouTube app on the device: without it, initialize reports
 * SERVICE_MISSING; with it, it hands over a player that shows the id of the video it is told to
 * load. It plays nothing, so it reports no playback events.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private static final String YOUTUBE_APP_PACKAGE = "com.google.android.youtube";

    private final TextView videoIdView;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoIdView = new TextView(context);
        addView(videoIdView);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        try {
            getContext().getPackageManager().getPackageInfo(YOUTUBE_APP_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
            return;
        }
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                videoIdView.setText(videoId);
            }

            @Override
            public void setPlaybackEventListener(PlaybackEventListener playbackEventListener) {
            }
        }, false);
    }
}

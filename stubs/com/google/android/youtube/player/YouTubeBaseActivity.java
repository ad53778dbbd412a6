/*
 * Stand-in for the YouTube Android Player API, which no package registry serves; see README.md.
 * Only the members that VideoActivity uses are here.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * The activity that a YouTubePlayerView must live in. The stand-in needs nothing from it.
 */
public class YouTubeBaseActivity extends Activity {
}

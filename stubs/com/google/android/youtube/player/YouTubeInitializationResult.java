/*
 * Stand-in for the YouTube Android Player API, which no package registry serves; see README.md.
 * Only the members that VideoActivity uses are here.
 */
package com.google.android.youtube.player;

/**
 * Why a player could not be started.
 */
public enum YouTubeInitializationResult {
    /** The YouTube app is not installed on the device. */
    SERVICE_MISSING
}

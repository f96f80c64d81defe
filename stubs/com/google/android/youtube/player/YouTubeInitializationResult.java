package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube player API's YouTubeInitializationResult (video player, not served).
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING
}

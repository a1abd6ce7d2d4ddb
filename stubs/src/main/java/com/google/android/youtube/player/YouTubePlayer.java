// Stand-in for the YouTube Android Player API (not served by Maven Central): YouTubePlayer and its listener types.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    enum ErrorReason {
        EMBEDDING_DISABLED, BLOCKED_FOR_APP, NOT_PLAYABLE, NETWORK_ERROR, UNAUTHORIZED_OVERLAY,
        PLAYER_VIEW_TOO_SMALL, PLAYER_VIEW_NOT_VISIBLE, EMPTY_PLAYLIST, AUTOPLAY_DISABLED,
        USER_DECLINED_RESTRICTED_CONTENT, USER_DECLINED_HIGH_BANDWIDTH, UNEXPECTED_SERVICE_DISCONNECTION,
        INTERNAL_ERROR, UNKNOWN
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /**
     * Here and in PlayerStateChangeListener every method has an empty default, so an
     * implementation may skip some; in the YouTube Android Player API they are abstract and each
     * must be implemented.
     */
    interface PlaybackEventListener {
        default void onPlaying() {
        }

        default void onPaused() {
        }

        default void onStopped() {
        }

        default void onBuffering(boolean isBuffering) {
        }

        default void onSeekTo(int newPositionMillis) {
        }
    }

    interface PlayerStateChangeListener {
        default void onLoading() {
        }

        default void onLoaded(String videoId) {
        }

        default void onAdStarted() {
        }

        default void onVideoStarted() {
        }

        default void onVideoEnded() {
        }

        default void onError(ErrorReason reason) {
        }
    }

    void loadVideo(String videoId, int timeMillis);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);
}

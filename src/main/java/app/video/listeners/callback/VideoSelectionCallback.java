package app.video.listeners.callback;

/**
 * This callback is triggered with the URL id of the selected video.
 */
public interface VideoSelectionCallback {
    /**
     * video is the item's URL id, as passed by HistoryItemClickListener.
     */
    void onVideoSelected(String video);
}

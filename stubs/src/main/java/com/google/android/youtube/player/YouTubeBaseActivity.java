// Stand-in for the YouTube Android Player API (not served by Maven Central): YouTubeBaseActivity, the host of YouTubePlayerViews.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}

/*
 * Click listener set on the native ad container; a tap only writes a log line.
 */
package app.video.listeners;

import android.view.View;

import com.fenmelia.drmind.video.VideoActivity;

import timber.log.Timber;

public class AdContainerClickListener implements View.OnClickListener {

    public AdContainerClickListener(VideoActivity activity) {
    }

    @Override
    public void onClick(View v) {
        Timber.i("nativeAdLayout click");
    }
}

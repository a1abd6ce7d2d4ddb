/*
 * Opens the system picker over images in external media storage and returns the chosen item's Uri,
 * or null when nothing usable came back.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

public class GalleryPickContract extends androidx.activity.result.contract.ActivityResultContract<Object, Object> {

    @Override
    public Intent createIntent(Context context, Object input) {
        Context inputContext = (Context) input;
        return new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // Only RESULT_OK with a non-null Intent yields the Uri; a cancel or any other code gives
        // null.
        return (resultCode == Activity.RESULT_OK && intent != null)
                ? intent.getData()
                : null;
    }
}

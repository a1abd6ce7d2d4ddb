/*
 * Turns an image Uri into an Intent that opens the cropper library's CropImageActivity with a
 * locked 4:3 aspect ratio. It then reads the activity's result Intent back into the cropped
 * image's Uri. The source Uri and the options travel inside a nested Bundle stored under the
 * library's extra names.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

public class CropImageContract extends androidx.activity.result.contract.ActivityResultContract<Object, Object> {

    @Override
    public Intent createIntent(Context context, Object input) {
        // The input must be a Uri; any other type throws ClassCastException here.
        Uri imageUri = (Uri) input;
        CropImageOptions options = new CropImageOptions();
        options.aspectRatioX = 4;
        options.aspectRatioY = 3;
        options.fixAspectRatio = true;
        Context applicationContext = context.getApplicationContext();
        // validate() runs after the aspect settings so the values that get parcelled are the ones
        // checked.
        options.validate();
        Intent intent = new Intent();
        intent.setClass(applicationContext, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // resultCode is not consulted; a null Intent gives null, otherwise the parcelled
        // ActivityResult supplies the cropped Uri.
        return intent == null
                ? null
                : ((CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT"))
                .getUri();
    }
}

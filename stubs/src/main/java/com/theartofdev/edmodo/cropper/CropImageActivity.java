// Stand-in for Android-Image-Cropper (not served by Maven Central): CropImageActivity; returns the source image uncropped.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CropImageActivity extends AppCompatActivity {

    /** Answers at once with the source image Uri as the crop result (RESULT_CANCELED when there is none). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        if (bundle != null) {
            bundle.setClassLoader(CropImageOptions.class.getClassLoader());
        }
        Uri source = bundle == null ? null : (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        if (source == null || Uri.EMPTY.equals(source)) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtras(getIntent());
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, source));
            setResult(RESULT_OK, result);
        }
        finish();
    }
}

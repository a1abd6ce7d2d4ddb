// Stand-in for Android-Image-Cropper (not served by Maven Central): CropImageActivity; crops the source image to the
// largest centred area of the fixed aspect ratio (else keeps it whole) and answers with a JPEG file in the cache, as the
// library does with its default output.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity {

    /** Answers at once with the cropped image's Uri (RESULT_CANCELED when there is no readable source image). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        if (bundle != null) {
            bundle.setClassLoader(CropImageOptions.class.getClassLoader());
        }
        Uri source = bundle == null ? null : (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        CropImageOptions options = bundle == null ? null : (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        Uri cropped = source == null || Uri.EMPTY.equals(source) ? null : crop(source, options);
        if (cropped == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtras(getIntent());
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, cropped));
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private Uri crop(Uri source, CropImageOptions options) {
        Bitmap image;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        if (options != null && options.fixAspectRatio) {
            if (width * options.aspectRatioY > height * options.aspectRatioX) {
                width = height * options.aspectRatioX / options.aspectRatioY;
            } else {
                height = width * options.aspectRatioY / options.aspectRatioX;
            }
        }
        Bitmap area = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
        try {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                area.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}

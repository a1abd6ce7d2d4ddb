// Stand-in for Android-Image-Cropper (not served by Maven Central): CropImage, the intent builder and result of CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    public static final class ActivityBuilder {
        private final Uri mSource;
        private final CropImageOptions mOptions;

        private ActivityBuilder(Uri source) {
            mSource = source;
            mOptions = new CropImageOptions();
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            mOptions.aspectRatioX = aspectRatioX;
            mOptions.aspectRatioY = aspectRatioY;
            mOptions.fixAspectRatio = true;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            mOptions.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public Intent getIntent(Context context) {
            return getIntent(context, CropImageActivity.class);
        }

        /** Intent for cls carrying the source and the validated options in one bundle. */
        public Intent getIntent(Context context, Class<?> cls) {
            mOptions.validate();
            Intent intent = new Intent();
            intent.setClass(context, cls);
            Bundle bundle = new Bundle();
            bundle.putParcelable(CROP_IMAGE_EXTRA_SOURCE, mSource);
            bundle.putParcelable(CROP_IMAGE_EXTRA_OPTIONS, mOptions);
            intent.putExtra(CROP_IMAGE_EXTRA_BUNDLE, bundle);
            return intent;
        }
    }

    public static final class ActivityResult implements Parcelable {
        private final Uri mOriginalUri;
        private final Uri mUri;
        private final Exception mError;

        public ActivityResult(Uri originalUri, Uri uri, Exception error) {
            mOriginalUri = originalUri;
            mUri = uri;
            mError = error;
        }

        ActivityResult(Parcel in) {
            mOriginalUri = in.readParcelable(Uri.class.getClassLoader());
            mUri = in.readParcelable(Uri.class.getClassLoader());
            mError = (Exception) in.readSerializable();
        }

        public Uri getOriginalUri() {
            return mOriginalUri;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }

        public boolean isSuccessful() {
            return mError == null;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mOriginalUri, flags);
            dest.writeParcelable(mUri, flags);
            dest.writeSerializable(mError);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}

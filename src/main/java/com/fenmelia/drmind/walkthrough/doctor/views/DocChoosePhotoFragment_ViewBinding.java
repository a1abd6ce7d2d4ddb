/*
 * Looks up five views in the fragment's inflated layout and stores them in the fragment's fields,
 * cast to their expected types. unbind clears those fields and this binding's link to the
 * fragment. The constructor needs the inflated root as source, and unbind may run only once.
 */
package com.fenmelia.drmind.walkthrough.doctor.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

/**
 * Created by ButterKnife.bind for DocChoosePhotoFragment: the change-photo text, the photo, the "or"
 * text and the camera and gallery buttons.
 */
public class DocChoosePhotoFragment_ViewBinding implements Unbinder {
    public DocChoosePhotoFragment target;

    @UiThread
    public DocChoosePhotoFragment_ViewBinding(DocChoosePhotoFragment target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from source, and castView fails when the
        // view is not of the given class. The quoted field name appears in those error messages.
        target.tvChangePic = Utils.castView(Utils.findRequiredView(source, R.id.tv_changePic, "field 'tvChangePic'"), R.id.tv_changePic, "field 'tvChangePic'", FenmeliaGradientTextView.class);
        target.myProfile = Utils.castView(Utils.findRequiredView(source, R.id.profile, "field 'myProfile'"), R.id.profile, "field 'myProfile'", ShapeableImageView.class);
        target.tvOr = Utils.castView(Utils.findRequiredView(source, R.id.tv_or, "field 'tvOr'"), R.id.tv_or, "field 'tvOr'", AppCompatTextView.class);
        target.imgCameraBtn = Utils.castView(Utils.findRequiredView(source, R.id.img_camera_btn, "field 'imgCameraBtn'"), R.id.img_camera_btn, "field 'imgCameraBtn'", AppCompatImageView.class);
        target.imgGalleryBtn = Utils.castView(Utils.findRequiredView(source, R.id.img_gallery_btn, "field 'imgGalleryBtn'"), R.id.img_gallery_btn, "field 'imgGalleryBtn'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DocChoosePhotoFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The link is dropped before the fields are cleared, so the binding no longer points at
        // the fragment.
        this.target = null;

        // Clearing the view fields lets the fragment let go of its views once they are unbound.
        target.tvChangePic = null;
        target.myProfile = null;
        target.tvOr = null;
        target.imgCameraBtn = null;
        target.imgGalleryBtn = null;
    }
}

/*
 * ButterKnife binding for AppLauncher. The constructor finds txt_app_version in the given view and
 * assigns it to appVersionTv, failing if the view is missing or of another type. unbind clears
 * that field and the target, so a second call throws IllegalStateException.
 */
package com.fenmelia.drmind.launch;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class AppLauncher_ViewBinding implements Unbinder {
  public AppLauncher target;

  public AppLauncher_ViewBinding(AppLauncher target, View source) {
    this.target = target;

    target.appVersionTv = Utils.findRequiredViewAsType(source, R.id.txt_app_version, "field 'appVersionTv'",
        AppCompatTextView.class);
  }

  @Override public void unbind() {
    AppLauncher target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.appVersionTv = null;
  }
}

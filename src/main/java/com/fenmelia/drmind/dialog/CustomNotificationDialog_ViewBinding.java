/*
 * Wires the close image of the notification layout to its dialog. The constructor finds the view
 * with id img_close, keeps it in closeView and gives it a debouncing click listener that calls
 * closeDialog on the target; unbind removes that listener and drops both references, and throws if
 * it runs a second time.
 */
package com.fenmelia.drmind.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenmelia.drmind.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomNotificationDialog_ViewBinding implements Unbinder {
    public CustomNotificationDialog target;

    public View closeView;

    public CustomNotificationDialog_ViewBinding(final CustomNotificationDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'closeDialog'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        closeView.setOnClickListener(null);
        closeView = null;
    }
}

/*
 * Attaches a MoodAdapter.ViewHolder to its row. It looks up the required btn_mood_tag view as a
 * MaterialButton and resolves two color resources from the row's context into int fields. unbind
 * clears only the button reference, since the colors are plain ints, and it throws on a second
 * call.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

public class MoodAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MoodAdapter.ViewHolder target;

    public MoodAdapter$ViewHolder_ViewBinding(
        MoodAdapter.ViewHolder target, View source) {
        this.target = target;

        target.moodButtonTag = Utils.castView(Utils.findRequiredView(source, R.id.btn_mood_tag, "field 'moodButtonTag'"), R.id.btn_mood_tag, "field 'moodButtonTag'", MaterialButton.class);

        Context context = source.getContext();

        target.primaryMidColor = ContextCompat.getColor(context, R.color.primaryColor);
        target.colorWhite = ContextCompat.getColor(context, R.color.secondaryLighterColor);
    }

    @Override
    public void unbind() {
        MoodAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moodButtonTag = null;

    }
}

/*
 * Adds a fragment to an activity's container in one fragment transaction. The Builder takes the
 * host, fragment and container id. Its defaults are back stack on, animation on, no tag and four
 * slide animations, and its public fields can be changed before build(). commit hides the keyboard
 * and applies the animations if enabled. It then adds the fragment, either records or forbids a
 * back-stack entry, and commits, optionally allowing state loss.
 */
package app.ui.widget;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.AppUiHelper;

import com.fenmelia.drmind.R;

public class FragmentNavigator {
    public final boolean addToBackStack;
    public final String backStackName;
    public final boolean animated;
    public final int[] animations;
    public final int containerId;
    public final Fragment fragment;
    public final androidx.appcompat.app.AppCompatActivity host;

    public final String tag;

    public static class Builder {
        public String tag;
        public String backStackName;
        public boolean addToBackStack = true;
        public boolean animated = true;
        public final int containerId;
        public final Fragment fragment;
        public final androidx.appcompat.app.AppCompatActivity host;
        /**
         * The order is enter, exit, pop enter, pop exit, as commit passes them to
         * setCustomAnimations, so the array needs at least four entries.
         */
        public int[] animations = {R.anim.left_in, R.anim.left_out, R.anim.slide_from_left, R.anim.slide_to_right};

        public Builder(androidx.appcompat.app.AppCompatActivity host2, Fragment fragment2, int i) {
            host = host2;
            fragment = fragment2;
            containerId = i;
        }

        public FragmentNavigator build() {
            return new FragmentNavigator(host, fragment, containerId, tag, null, backStackName, animations, addToBackStack, animated, null, null, null);
        }
    }

    private FragmentNavigator(androidx.appcompat.app.AppCompatActivity host2, Fragment fragment2, int i, String str, Bundle bundle, String str2, int[] iArr, boolean z, boolean z2, View view, String str3, Fragment fragment3) {
        this.host = host2;
        this.fragment = fragment2;
        this.containerId = i;
        this.tag = str;
        this.backStackName = str2;
        this.addToBackStack = z;
        this.animated = z2;
        this.animations = iArr;
    }

    public Fragment commit(boolean z) {
        AppUiHelper.hideKeyboard(host);
        FragmentManager fragmentManager = this.host.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animated) {
            int[] iArr = animations;
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            transaction.setCustomAnimations(i, i2, i3, i4);
        }
        if (tag != null) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, null);
        }
        // After disallowAddToBackStack, any later addToBackStack call on this transaction throws
        // IllegalStateException.
        if (addToBackStack) {
            transaction.addToBackStack(backStackName);
        } else {
            transaction.disallowAddToBackStack();
        }
        // commitAllowingStateLoss still commits after the activity has saved its state, where
        // commit would throw IllegalStateException.
        if (z) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
        // The fragment is returned as soon as the commit is scheduled; the transaction itself runs
        // later on the main thread.
        return fragment;
    }
}

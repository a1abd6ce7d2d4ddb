// Stand-in for MPAndroidChart (JitPack only): data.Entry.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    /**
     * In this stub, x and y are fixed once the entry is built, while the library's Entry has setX
     * and setY.
     */
    private final float x;
    private final float y;
    private Drawable mIcon;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Drawable icon) {
        this.mIcon = icon;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}

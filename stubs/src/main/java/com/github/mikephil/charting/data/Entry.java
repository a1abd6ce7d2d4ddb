// Stand-in for MPAndroidChart (JitPack only): data.Entry.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    private float x;
    private float y;
    private Drawable mIcon;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Drawable icon) {
        this(x, y);
        this.mIcon = icon;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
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

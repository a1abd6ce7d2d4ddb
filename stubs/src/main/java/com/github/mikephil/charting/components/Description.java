// Stand-in for MPAndroidChart (JitPack only): components.Description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private final String text = "Description Label";

    public String getText() {
        return text;
    }
}

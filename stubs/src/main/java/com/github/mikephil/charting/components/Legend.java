// Stand-in for MPAndroidChart (JitPack only): components.Legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

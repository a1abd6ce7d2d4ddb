// Stand-in for MPAndroidChart (JitPack only): interfaces.datasets.IDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    boolean isVisible();

    int getColor();

    int getColor(int index);

    void setValueFormatter(ValueFormatter formatter);

    ValueFormatter getValueFormatter();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setDrawIcons(boolean enabled);

    boolean isDrawIconsEnabled();

    float getValueTextSize();

    int getValueTextColor();
}

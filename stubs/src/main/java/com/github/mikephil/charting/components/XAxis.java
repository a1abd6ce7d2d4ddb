// Stand-in for MPAndroidChart (JitPack only): components.XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    protected float mLabelRotationAngle = 0f;
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public void setLabelRotationAngle(float rotation) {
        mLabelRotationAngle = rotation;
    }
}

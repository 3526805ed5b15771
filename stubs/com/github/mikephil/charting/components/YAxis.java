package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served): a vertical axis, on the left or the right. */
public class YAxis extends AxisBase {
    /** Which side the axis is on. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}

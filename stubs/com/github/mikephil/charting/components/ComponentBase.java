package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Stand-in for MPAndroidChart (not served): a part of a chart that can be switched off. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.DKGRAY;
    protected float mTextSize = 10f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
    }

    /** Text size in dp. */
    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        this.mTextSize = size;
    }
}

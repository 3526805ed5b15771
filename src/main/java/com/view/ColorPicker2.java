/*
 * Color picker view that keeps ancestor views from taking over its touch gestures and records
 * whether the latest event was a move or a release.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.skydoves.colorpickerview.ColorPickerView;

/**
 * 点击颜色取色板
 */
public class ColorPicker2 extends ColorPickerView {

    public ColorPicker2(Context flag) {
        super(flag);
    }

    public ColorPicker2(Context flag, AttributeSet set) {
        super(flag, set);
    }

    public ColorPicker2(Context flag, AttributeSet set, int i) {
        super(flag, set, i);
    }


    /**
     * Both flags reflect only the most recent touch event, and a DOWN event clears both.
     */
    public boolean isMoving;
    public boolean isReleased;
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // This runs on every event, so a scrolling parent cannot intercept a drag that began on
        // the picker.
        getParent().requestDisallowInterceptTouchEvent(true);
        isMoving = event.getActionMasked() == MotionEvent.ACTION_MOVE;
        isReleased = event.getActionMasked() == MotionEvent.ACTION_UP;
        return super.onTouchEvent(event);
    }



}

package com.contrarywind.listener;

/** Stand-in for the WheelView of Android-PickerView (not served): told the index a wheel stops on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

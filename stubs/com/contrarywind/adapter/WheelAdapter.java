package com.contrarywind.adapter;

/** Stand-in for the WheelView of Android-PickerView (not served): the items a wheel shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}

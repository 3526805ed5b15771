/*
 * ScrollView subclass exposing the three standard view constructors. Its scroll-change override
 * hands every position straight to ScrollView's own handling.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import v3.ScrollChangedListener;

public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setOnScollChangedListener(ScrollChangedListener callBack) {

    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}

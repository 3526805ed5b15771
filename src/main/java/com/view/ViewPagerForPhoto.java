package com.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the full-screen picture viewer ({@link CommonPicDialog}, layout common_pic_review):
 * one page per picture.
 */
public class ViewPagerForPhoto extends ViewPager {
    public ViewPagerForPhoto(Context context) {
        super(context);
    }

    public ViewPagerForPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

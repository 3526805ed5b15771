/*
 * Chart marker popup that shows the highlighted entry's time of day and value in a text view and
 * places itself just above the point.
 */
package com.view;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.utils.DateUtils;

import java.util.Date;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointF;
import app.iot.activity.DeviceCommonActivity;

import zhy.iot.R;

@SuppressLint("ViewConstructor")
public class ChartMarkerView extends MarkerView {

    public final TextView contentText;

    public ChartMarkerView(DeviceCommonActivity activity, int layoutResource) {
        super(activity, layoutResource);
        contentText = findViewById(R.id.tvContent);
    }



    //刷新图表的回调
    @SuppressLint("SetTextI18n")
    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {

        // The entry's data object must be a String because it is appended after the value; entries
        // built with other data throw ClassCastException here.
        String temperature = (String) entry.getData();
        float x = entry.getX();
        float y = entry.getY();
        Date date = new Date();
        // x is read as seconds, and the cast to long binds before the multiply, so 90.7 becomes 90
        // and then 90000 ms.
        date.setTime((long) x * 1000);
        String format = "HH:mm:ss";
        String formatTime = DateUtils.formatTime(date.getTime(), format);
        String content = formatTime + " | " + y + temperature;
        contentText.setText(content);

        super.refreshContent(entry, highlight);
    }

    //使标记视图处于所设置的点的正上方
    @Override
    public MPPointF getOffset() {
        // For a 200×80 marker this gives (-100, -80), which centres the marker's bottom edge on
        // the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}

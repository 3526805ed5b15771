package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served): the text written in a chart's corner. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

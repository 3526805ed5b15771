package com.warkiz.tickseekbar;

/** Stand-in for TickSeekBar (com.warkiz, not served): told of moves and of touches starting and ending. */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}

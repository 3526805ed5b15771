package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * A row of segments (RadioButtons) of which one is checked at a time. Its listener hears the
 * segment that becomes checked: the group, the segment's id and true. When the check is cleared
 * it hears the group, View.NO_ID and false.
 */
public class SegmentedButtonGroup extends RadioGroup {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SegmentedButtonGroup group, int checkedId, boolean isChecked);
    }

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (RadioGroup.OnCheckedChangeListener) (group, checkedId) -> listener.onCheckedChanged(this, checkedId, checkedId != View.NO_ID));
    }
}

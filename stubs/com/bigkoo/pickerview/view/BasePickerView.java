package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Stand-in for Android-PickerView (not served): a bottom dialog with a title bar (cancel,
 * title, confirm) above a row of wheel columns ({@link NumberPicker}s).
 */
public abstract class BasePickerView {
    /** Look and behaviour shared by the builders. */
    public static class Options {
        public String titleText = "";
        public String submitText = "OK";
        public String cancelText = "Cancel";
        public int submitColor = 0xFF057DFF;
        public int cancelColor = 0xFF057DFF;
        public int titleColor = Color.BLACK;
        public int titleBgColor = Color.WHITE;
        public int bgColor = Color.WHITE;
        public int titleSize = 18;
        public int subCalSize = 17;
        public int itemVisibleCount = 7;
        public boolean cancelable = true;
        public boolean cyclic = false;
        public String[] labels = new String[6];
        public View.OnClickListener cancelListener;
    }

    protected final Context context;
    protected final Options options;
    protected final LinearLayout columns;
    private final TextView titleView;
    private Dialog dialog;

    protected BasePickerView(Context context, Options options) {
        this.context = context;
        this.options = options;
        columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        columns.setBackgroundColor(options.bgColor);
        titleView = new TextView(context);
        titleView.setText(options.titleText);
        titleView.setTextColor(options.titleColor);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    /** Called with the confirm button when the user confirms. */
    protected abstract void returnData(View confirm);

    protected NumberPicker addColumn(String label) {
        LinearLayout cell = new LinearLayout(context);
        cell.setGravity(Gravity.CENTER_VERTICAL);
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(options.cyclic);
        cell.addView(picker);
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            // Here subCalSize sets the size of the column labels; the library uses it for the
            // cancel and confirm button text.
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSize);
            cell.addView(text);
        }
        columns.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Shows {@code values} in {@code picker}, keeping the index within range; no values shows "". */
    protected static void setValues(NumberPicker picker, String[] values, int index) {
        String[] shown = values.length == 0 ? new String[] {""} : values;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setValue(Math.max(0, Math.min(index, shown.length - 1)));
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * This stub always opens the picker as a bottom Dialog, whereas the library by default lays it
     * over the activity's decor view and uses a dialog only in its dialog mode.
     */
    private Dialog createDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText(options.cancelText);
        cancel.setTextColor(options.cancelColor);
        cancel.setBackgroundColor(Color.TRANSPARENT);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        Button submit = new Button(context);
        submit.setText(options.submitText);
        submit.setTextColor(options.submitColor);
        submit.setBackgroundColor(Color.TRANSPARENT);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);
        root.addView(columns);
        d.setContentView(root);
        d.setCancelable(options.cancelable);
        d.setCanceledOnTouchOutside(options.cancelable);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }
}

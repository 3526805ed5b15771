package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView (not served): up to three columns of options, either linked
 * (each column lists the options under the choice on its left: {@link #setPicker}) or
 * independent ({@link #setNPicker}); confirming calls the listener with the chosen indexes.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int[] selected = new int[3];
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> options2;
    private List<T> options3;
    private boolean linked;

    public OptionsPickerView(Context context, Options options, OnOptionsSelectListener listener, int[] selectOptions) {
        super(context, options);
        this.listener = listener;
        System.arraycopy(selectOptions, 0, selected, 0, 3);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.linked = true;
        this.options1 = options1 == null ? new ArrayList<>() : options1;
        this.linked2 = options2;
        this.linked3 = options3;
        buildColumns();
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        this.linked = false;
        this.options1 = options1 == null ? new ArrayList<>() : options1;
        this.options2 = options2;
        this.options3 = options3;
        buildColumns();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    private int columnCount() {
        if (linked) {
            return linked3 != null ? 3 : linked2 != null ? 2 : 1;
        }
        return options3 != null ? 3 : options2 != null ? 2 : 1;
    }

    private void buildColumns() {
        columns.removeAllViews();
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
        }
        for (int i = 0; i < columnCount(); i++) {
            final int column = i;
            pickers[i] = addColumn(options.labels[i]);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[column] = newVal;
                if (linked && column < 2) {
                    for (int j = column + 1; j < 3; j++) {
                        selected[j] = 0;
                    }
                    refresh();
                }
            });
        }
        refresh();
    }

    /** The options shown in {@code column} under the current choices on its left. */
    private List<T> columnItems(int column) {
        if (column == 0) {
            return options1;
        }
        if (!linked) {
            return column == 1 ? options2 : options3;
        }
        if (column == 1) {
            return linked2 != null && selected[0] < linked2.size() ? linked2.get(selected[0]) : null;
        }
        if (linked3 == null || selected[0] >= linked3.size()) {
            return null;
        }
        List<List<T>> under = linked3.get(selected[0]);
        return under != null && selected[1] < under.size() ? under.get(selected[1]) : null;
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            if (pickers[i] == null) {
                continue;
            }
            List<T> items = columnItems(i);
            int size = items == null ? 0 : items.size();
            String[] labels = new String[size];
            for (int j = 0; j < size; j++) {
                // Each item is shown by its string form in this stub, unlike the library, which
                // shows the text from getPickerViewText() when an item implements IPickerViewData.
                labels[j] = String.valueOf(items.get(j));
            }
            selected[i] = Math.max(0, Math.min(selected[i], Math.max(size - 1, 0)));
            setValues(pickers[i], labels, selected[i]);
        }
    }

    @Override
    protected void returnData(View confirm) {
        if (listener != null) {
            listener.onOptionsSelect(selected[0], selected[1], selected[2], confirm);
        }
    }
}

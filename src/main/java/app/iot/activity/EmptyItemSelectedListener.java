/*
 * Does nothing on either selection callback, for spinners that need a listener but ignore
 * selections.
 */
package app.iot.activity;

import android.view.View;
import android.widget.AdapterView;

public final class EmptyItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}

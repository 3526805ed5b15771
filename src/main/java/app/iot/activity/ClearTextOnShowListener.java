/*
 * Empties the given text field each time the dialog it is attached to is shown, so input from an
 * earlier showing does not carry over.
 */
package app.iot.activity;

import android.content.DialogInterface;
import android.widget.EditText;

public final class ClearTextOnShowListener implements DialogInterface.OnShowListener {
    public final EditText editText;

    public ClearTextOnShowListener(EditText editText) {
        this.editText = editText;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        EditText editText = this.editText;
        // A null field is allowed and leaves the dialog untouched.
        if (editText != null) {
            editText.setText("");
        }
        if (editText != null) {
            editText.setText("");
        }
    }
}

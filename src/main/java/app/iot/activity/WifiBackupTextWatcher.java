/*
 * Fills a field of the Wi-Fi backup activity from a stored value once the user has typed into a
 * watched field. After each edit, the typed text is passed to SpUtils.getString2. A non-empty
 * result is written into binding view g for action 0, or into view e for any other action. The
 * before-change and on-change callbacks do nothing for any action.
 */
package app.iot.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.utils.SpUtils;

/**
 * Watches the Wi-Fi backup inputs; {@code actionId} selects which field gets the looked-up text.
 */
public final class WifiBackupTextWatcher implements TextWatcher {
    public final int actionId;
    public final WifiBackupActivity wifiBackupActivity;

    public WifiBackupTextWatcher(WifiBackupActivity wifiBackupActivity, int i) {
        this.actionId = i;
        this.wifiBackupActivity = wifiBackupActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        WifiBackupActivity wifiBackupActivity = this.wifiBackupActivity;
        switch (this.actionId) {
            case 0:
                // Null or empty input is ignored, so clearing the watched field leaves the target
                // field as it was.
                if (editable != null && editable.length() != 0) {
                    String obj = editable.toString();
                    CharSequence string2 = SpUtils.getString2("", obj);
                    // A null lookup is treated as empty, and an empty result never overwrites the
                    // target; only a value that was found replaces the target's text.
                    if (string2 == null) {
                        string2 = "";
                    }
                    if (string2.length() > 0) {
                        wifiBackupActivity.getBinding().g.setText(string2);
                    }
                }
                break;
            default:
                // Same rules as action 0, but the result goes into view e.
                if (editable != null && editable.length() != 0) {
                    String obj2 = editable.toString();
                    CharSequence string22 = SpUtils.getString2("", obj2);
                    if (string22 == null) {
                        string22 = "";
                    }
                    if (string22.length() > 0) {
                        wifiBackupActivity.getBinding().e.setText(string22);
                    }
                }
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Both branches return at once, so this callback has no effect for any action.
        switch (this.actionId) {
            case 0:
                return;
            default:
                return;
        }
    }

    // Empty handlers; no work is done before or during text changes.
    private final void beforeTextChangedFirst(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void beforeTextChangedSecond(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onTextChangedFirst(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onTextChangedSecond(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // As with beforeTextChanged, every branch returns, so typing is only handled once the
        // change is complete.
        switch (this.actionId) {
            case 0:
                return;
            default:
                return;
        }
    }
}

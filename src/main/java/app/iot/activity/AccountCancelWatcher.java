/*
 * Drives a four-box verification code entry, with each instance watching one box chosen by
 * actionId (0, 1, 2, or any other value for the fourth box). When a box gains text, the next box
 * is cleared and focused. When a box is emptied, focus moves back one box. The fourth box, once
 * filled, drops focus and hides the keyboard through KeyboardUtils. The before/on callbacks and
 * the private per-box methods have empty bodies, so all work happens after the edit is applied.
 */
package app.iot.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.utils.KeyboardUtils;

/**
 * Moves focus between the four code inputs as characters are typed or deleted.
 */
public final class AccountCancelWatcher implements TextWatcher {
    /**
     * Chooses the branch in afterTextChanged: 0 for codeInput1, 1 for codeInput2, 2 for
     * codeInput3, and any other value for codeInput4.
     */
    public final int actionId;
    public final AccountCancellationActivity activity;

    public AccountCancelWatcher(AccountCancellationActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    private final void beforeCode4Changed(CharSequence charSequence, int start, int count, int after) {
    }

    private final void onCode4Changed(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (this.actionId) {
            case 0: {
                AccountCancellationActivity activity = this.activity;
                // A null Editable counts as length 0. The first box has no earlier box, so
                // emptying it changes nothing.
                if ((s != null ? s.length() : 0) != 0) {
                    // Clearing before focusing means the next typed character lands in an empty
                    // box. If codeInput2 carries its own watcher, this setText fires it with empty
                    // text, and the requestFocus after it is what leaves focus on codeInput2.
                    activity.getBinding().codeInput2.setText("");
                    activity.getBinding().codeInput2.requestFocus();
                    return;
                }
                return;
            }
            case 1: {
                AccountCancellationActivity activity = this.activity;
                // Emptied by a delete, so focus steps back to codeInput1.
                if ((s != null ? s.length() : 0) == 0) {
                    activity.getBinding().codeInput1.requestFocus();
                    return;
                }
                activity.getBinding().codeInput3.setText("");
                activity.getBinding().codeInput3.requestFocus();
                return;
            }
            case 2: {
                AccountCancellationActivity activity = this.activity;
                if ((s != null ? s.length() : 0) == 0) {
                    activity.getBinding().codeInput2.requestFocus();
                    return;
                }
                activity.getBinding().codeInput4.setText("");
                activity.getBinding().codeInput4.requestFocus();
                return;
            }
            default: {
                AccountCancellationActivity activity = this.activity;
                if ((s != null ? s.length() : 0) == 0) {
                    activity.getBinding().codeInput3.requestFocus();
                    return;
                } else {
                    // Last box filled: there is no next box, so focus is released and the soft
                    // keyboard is hidden.
                    activity.getBinding().codeInput4.clearFocus();
                    KeyboardUtils.hideKeyboard(activity);
                    return;
                }
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every id, including the default, reaches an empty branch, so nothing happens before or
        // during an edit.
        switch (this.actionId) {
            case 0:
            case 1:
            case 2:
            default:
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.actionId) {
            case 0:
            case 1:
            case 2:
            default:
        }
    }

    private final void beforeCode1Changed(CharSequence charSequence, int start, int count, int after) {
    }

    private final void onCode1Changed(CharSequence charSequence, int start, int before, int count) {
    }

    private final void beforeCode2Changed(CharSequence charSequence, int start, int count, int after) {
    }

    private final void onCode2Changed(CharSequence charSequence, int start, int before, int count) {
    }

    private final void beforeCode3Changed(CharSequence charSequence, int start, int count, int after) {
    }

    private final void onCode3Changed(CharSequence charSequence, int start, int before, int count) {
    }
}

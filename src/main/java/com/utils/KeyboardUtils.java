/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager, using
 * a window token taken from the focused view or from the given EditText.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    /**
     * 收起键盘
     */
    public static void hideKeyboard(Activity activity) {
        // Returns without doing anything when there is no activity or no focused view, since the
        // window token can only come from the focused view.
        if (activity == null || activity.getCurrentFocus() == null) return;
        IBinder token = activity.getCurrentFocus().getWindowToken();
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
    }

    public static void showKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Takes the context from editText itself; unlike hideKeyboardForView, a null editText throws
     * NullPointerException here.
     */
    public static void showKeyBoard(EditText editText) {
        showKeyboard(editText.getContext(), editText);
    }

    /**
     * A null editText is ignored rather than throwing.
     */
    public static void hideKeyboardForView(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}

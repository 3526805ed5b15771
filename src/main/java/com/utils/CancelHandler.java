package com.utils;

import callback.CancelListener;

/**
 * Holds what the shown loading dialog waits for, so that cancelling the dialog (the back key,
 * through DismissOnCancelListener) stops it as the dialog's cancel button does.
 */
public final class CancelHandler {
    private static CancelListener listener;

    private CancelHandler() {
    }

    /** Sets the listener told on the next cancel; null for none. */
    public static void setListener(CancelListener cancel) {
        listener = cancel;
    }

    /** Tells the listener once, then forgets it. */
    public static void handleCancel() {
        CancelListener cancel = listener;
        listener = null;
        if (cancel != null) {
            cancel.onCancel();
        }
    }
}

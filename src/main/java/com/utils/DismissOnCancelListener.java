/*
 * Runs CancelHandler.handleCancel first, then dismisses the dialog only when a non-null dialog was
 * passed.
 */
package com.utils;

import android.content.DialogInterface;

/**
 * 点击取消时执行取消处理并关闭弹框
 */
public class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        CancelHandler.handleCancel();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

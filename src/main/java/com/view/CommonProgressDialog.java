/*
 * Progress dialog with an optional message and an optional cancel button. Tapping outside does not
 * close it, but the back key does.
 */
package com.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.snackbar.ArgPairClickListener;
import com.utils.StringChecks;

import callback.CancelListener;

import zhy.iot.R;

public class CommonProgressDialog extends AppCompatDialog {

    public final String message;

    public CommonProgressDialog(Context context) {
        super(context);
        message = "";
    }

    public CommonProgressDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    public final void setCancelCallback(CancelListener callback) {
        // Expects the content view to exist already. If finding or wiring the cancel view throws,
        // the callback runs at once and the dialog is dismissed instead.
        if (callback == null) return;
        try {
            TextView cancelView = (TextView) findViewById(R.id.cancel);
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setOnClickListener(new ArgPairClickListener(10, this, callback));
        } catch (Exception exception) {
            callback.onCancel();
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_progress_dialog);
        String v = message;
        // An empty message, such as the one from the one-argument constructor, leaves the layout's
        // own text in place.
        if (StringChecks.isNotEmpty(v)) {
            TextView mes = findViewById(R.id.message);
            if (mes != null) {
                mes.setText(v);
            }
        }
        try {
            // A transparent window background means only the layout's own drawing shows around the
            // content.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }


    public static final int DEFAULT_FLAG = 0;
}

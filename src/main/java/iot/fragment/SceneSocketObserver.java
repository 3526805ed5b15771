/*
 * LiveData observer for the scene list fragment that casts each value to SocketBean. Mode 0 reacts
 * to a failed socket result by showing the fragment's dialog with the result's message. Any other
 * mode reloads the scene list on every value.
 */
package iot.fragment;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import zhy.iot.bean.SocketBean;

public final class SceneSocketObserver implements Observer {
    public final int mode;
    public final SceneFragment2 fragment;

    public SceneSocketObserver(SceneFragment2 sceneFragment2, int i) {
        this.mode = i;
        this.fragment = sceneFragment2;
    }

    public final void onChanged(Object obj) {
        int i = this.mode;
        SceneFragment2 sceneFragment = this.fragment;
        // The cast applies to both modes, so every value posted here must be a SocketBean.
        SocketBean socketBean = (SocketBean) obj;
        switch (i) {
            case 0:
                SceneFragment2 sceneFragment2 = sceneFragment;
                SceneFragment2.Companion companion = SceneFragment2.Companion;
                // A successful result gets no feedback; only failures continue.
                if (socketBean.getResult()) {
                    return;
                }
                // The dialog is dismissed before its message is replaced and shown again, so a
                // dialog already on screen reappears with the new text. A null message is shown as
                // an empty text.
                Dialog dialog = sceneFragment2.dialog;
                if (dialog != null && dialog.isShowing()) {
                    AppCompatDialog appCompatDialog = sceneFragment2.dialog;
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                    }
                }
                AlertDialog alertDialog = sceneFragment2.dialog;
                if (alertDialog != null) {
                    String message = socketBean.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    alertDialog.setMessage(message);
                }
                Dialog dialog2 = sceneFragment2.dialog;
                if (dialog2 != null) {
                    dialog2.show();
                    return;
                }
                return;
            default:
                SceneFragment2 sceneFragment3 = sceneFragment;
                SceneFragment2.Companion companion2 = SceneFragment2.Companion;
                sceneFragment3.loadScenes();
                return;
        }
    }
}

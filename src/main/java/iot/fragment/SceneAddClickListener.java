/*
 * Click handler for the scene list fragment: mode 0 opens the new-scene screen and any other mode
 * opens the message screen. Adding is refused with a non-cancelable dialog once the adapter holds
 * 150 or more items.
 */
package iot.fragment;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import zhy.iot.R;
import app.iot.activity.MessageActivity;
import app.iot.activity.NetSceneActivity;
import app.iot.activity.StaticRefDialogListener;

public final class SceneAddClickListener implements View.OnClickListener {
    public final int mode;
    public final SceneFragment2 fragment;

    public SceneAddClickListener(SceneFragment2 sceneFragment, int i) {
        this.mode = i;
        this.fragment = sceneFragment;
    }

    public final void onClick(View view) {
        int i = this.mode;
        SceneFragment2 sceneFragment = this.fragment;
        switch (i) {
            case 0:
                SceneFragment2 sceneFragment2 = sceneFragment;
                // Example: with 149 items NetSceneActivity opens; at 150 the limit dialog shows
                // instead. Tip entries in the adapter data count toward the total as well.
                if (sceneFragment2.adapter.getData().size() >= 150) {
                    new MaterialAlertDialogBuilder(sceneFragment2.getAttachedContext()).setCancelable(false).setMessage(sceneFragment2.getString(R.string.scene_count_not_more_than_150)).setPositiveButton(sceneFragment2.getString(R.string.is_yes), new StaticRefDialogListener(9)).create().show();
                    return;
                }
                NetSceneActivity.companion.start(sceneFragment2.getAttachedContext());
                return;
            default:
                SceneFragment2 sceneFragment3 = sceneFragment;
                SceneFragment2.Companion companion = SceneFragment2.Companion;
                MessageActivity.Companion.start(sceneFragment3.getAttachedContext(), "");
                return;
        }
    }
}

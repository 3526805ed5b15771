/*
 * Adapts the compress library's FileCallback to the picture library's key/value callback by
 * reporting the key together with the result file's absolute path. On success the path is passed,
 * or null when the file is null; on error the key is passed with a null path. Both modes behave
 * the same way, and a null listener makes every call do nothing.
 */
package app.iot.activity;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import compress.FileCallback;

public final class KeyValueResultCallbackAdapter implements FileCallback {
    // Distinguishes the call sites that create this adapter.
    public final int mode;
    /**
     * This may be null; both callbacks check it before use.
     */
    public final OnKeyValueResultCallbackListener listener;

    public KeyValueResultCallbackAdapter(OnKeyValueResultCallbackListener onKeyValueResultCallbackListener, int mode) {
        this.mode = mode;
        this.listener = onKeyValueResultCallbackListener;
    }

    @Override
    public final void onSuccess(String key, File file) {
        String path;
        String path2;
        switch (this.mode) {
            case 0:
                OnKeyValueResultCallbackListener onKeyValueResultCallbackListener2 = this.listener;
                if (onKeyValueResultCallbackListener2 != null) {
                    if (file != null) {
                        // getAbsolutePath resolves a relative file against the working directory,
                        // so the receiver gets a full path.
                        path2 = file.getAbsolutePath();
                    } else {
                        path2 = null;
                    }
                    onKeyValueResultCallbackListener2.onCallback(key, path2);
                    return;
                }
                return;
            default:
                OnKeyValueResultCallbackListener onKeyValueResultCallbackListener3 = this.listener;
                if (onKeyValueResultCallbackListener3 != null) {
                    if (file != null) {
                        path = file.getAbsolutePath();
                    } else {
                        path = null;
                    }
                    onKeyValueResultCallbackListener3.onCallback(key, path);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(String key) {
        switch (this.mode) {
            case 0:
                OnKeyValueResultCallbackListener onKeyValueResultCallbackListener = this.listener;
                if (onKeyValueResultCallbackListener != null) {
                    // A null value marks failure. Success with a null file also reports null, so
                    // the receiver cannot tell those two cases apart.
                    onKeyValueResultCallbackListener.onCallback(key, null);
                    return;
                }
                return;
            default:
                OnKeyValueResultCallbackListener onKeyValueResultCallbackListener2 = this.listener;
                if (onKeyValueResultCallbackListener2 != null) {
                    onKeyValueResultCallbackListener2.onCallback(key, null);
                    return;
                }
                return;
        }
    }
}

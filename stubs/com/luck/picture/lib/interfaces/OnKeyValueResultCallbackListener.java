package com.luck.picture.lib.interfaces;

/** Stand-in for PictureSelector (com.luck, not served): gets a source and its result path (null if it failed). */
public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}

package com.luck.picture.lib.basic;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Stand-in for PictureSelector (com.luck, not served): the pick's settings. {@link #forResult}
 * lets the user choose with the system picker, then crops and compresses through the engines
 * set here and hands back the files. Settings of the real picker's own screens are accepted
 * and have no effect.
 */
public final class PictureSelectionModel {
    final Context context;
    final Fragment fragment;
    final int mimeType;
    int selectionMode = SelectModeConfig.MULTIPLE;
    int maxSelectNum = 9;
    boolean emptyResultReturn;
    CompressFileEngine compressEngine;
    CropFileEngine cropEngine;
    ImageEngine imageEngine;

    PictureSelectionModel(Context context, Fragment fragment, int mimeType) {
        this.context = context;
        this.fragment = fragment;
        this.mimeType = mimeType;
    }

    /**
     * The engine is stored but never used by this stub, unlike the library, which loads its album
     * thumbnails through it.
     */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        this.compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        this.cropEngine = engine;
        return this;
    }

    public PictureSelectionModel setSelectionMode(int mode) {
        this.selectionMode = mode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        this.maxSelectNum = max;
        return this;
    }

    /**
     * The minimum is ignored, so fewer picks are still returned, unlike the library, which keeps
     * the user choosing until the minimum is reached.
     */
    public PictureSelectionModel setMinSelectNum(int min) {
        return this;
    }

    public PictureSelectionModel isEmptyResultReturn(boolean emptyResultReturn) {
        this.emptyResultReturn = emptyResultReturn;
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel isOriginalControl(boolean value) {
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean value) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean value) {
        return this;
    }

    public PictureSelectionModel setImageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean value) {
        return this;
    }

    public PictureSelectionModel isPageStrategy(boolean value) {
        return this;
    }

    public PictureSelectionModel isAutomaticTitleRecyclerTop(boolean value) {
        return this;
    }

    public PictureSelectionModel isSelectZoomAnim(boolean value) {
        return this;
    }

    public PictureSelectionModel isGif(boolean value) {
        return this;
    }

    public PictureSelectionModel isOpenClickSound(boolean value) {
        return this;
    }

    /** Opens the picker; the listener gets the chosen media, or onCancel. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        FragmentManager manager = fragment != null ? fragment.getChildFragmentManager()
                : ((FragmentActivity) context).getSupportFragmentManager();
        PickerFragment picker = new PickerFragment();
        picker.model = this;
        picker.listener = listener;
        manager.beginTransaction().add(picker, "PictureSelector").commitAllowingStateLoss();
    }
}

package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for PictureSelector (com.luck, not served): a fragment without a view that runs one
 * pick: the system picker, then the crop engine (single picks), then the compress engine.
 */
public class PickerFragment extends Fragment {
    private static final int REQUEST_PICK = 188;
    private static final int REQUEST_CROP = 69;

    PictureSelectionModel model;
    OnResultCallbackListener<LocalMedia> listener;
    private final ArrayList<LocalMedia> picked = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (model == null) {
            finish();
            return;
        }
        // Uses the system content picker rather than the library's own album screens, so settings
        // for those screens and the image engine never take effect.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(model.mimeType == SelectMimeType.TYPE_VIDEO ? "video/*"
                : model.mimeType == SelectMimeType.TYPE_AUDIO ? "audio/*"
                : model.mimeType == SelectMimeType.TYPE_ALL ? "*/*" : "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                model.selectionMode != SelectModeConfig.SINGLE && model.maxSelectNum > 1);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK) {
            onPicked(resultCode == Activity.RESULT_OK ? data : null);
        } else if (requestCode == REQUEST_CROP) {
            Uri output = data == null ? null : (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultCode == Activity.RESULT_OK && output != null && !picked.isEmpty()) {
                picked.get(0).setCutPath(output.getPath());
                picked.get(0).setCut(true);
            }
            compressThenReturn();
        }
    }

    private void onPicked(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // Picks beyond maxSelectNum are dropped without notice, whereas the library's own
                // screen stops the user at the maximum.
                for (int i = 0; i < clip.getItemCount() && i < model.maxSelectNum; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        for (Uri uri : uris) {
            File file = copyToCache(uri);
            if (file != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(file.getAbsolutePath());
                media.setRealPath(file.getAbsolutePath());
                media.setMimeType(requireContext().getContentResolver().getType(uri));
                picked.add(media);
            }
        }
        if (picked.isEmpty()) {
            if (model.emptyResultReturn) {
                deliver();
            } else {
                listener.onCancel();
                finish();
            }
            return;
        }
        if (model.cropEngine != null && picked.size() == 1) {
            File source = new File(picked.get(0).getPath());
            File dest = new File(source.getParentFile(), "crop_" + source.getName());
            ArrayList<String> sources = new ArrayList<>();
            sources.add(source.getAbsolutePath());
            model.cropEngine.onStartCrop(this, Uri.fromFile(source), Uri.fromFile(dest), sources, REQUEST_CROP);
            return;
        }
        compressThenReturn();
    }

    private void compressThenReturn() {
        if (model.compressEngine == null) {
            deliver();
            return;
        }
        ArrayList<Uri> sources = new ArrayList<>();
        for (LocalMedia media : picked) {
            sources.add(Uri.fromFile(new File(media.isCut() ? media.getCutPath() : media.getPath())));
        }
        final int[] pending = {sources.size()};
        model.compressEngine.onStartCompress(requireContext(), sources, (srcPath, resultPath) -> {
            for (LocalMedia media : picked) {
                String own = media.isCut() ? media.getCutPath() : media.getPath();
                if (srcPath != null && (srcPath.equals(own) || srcPath.equals(Uri.fromFile(new File(own)).toString()))
                        && resultPath != null) {
                    media.setCompressPath(resultPath);
                    media.setCompressed(true);
                }
            }
            if (--pending[0] == 0) {
                deliver();
            }
        });
    }

    private void deliver() {
        listener.onResult(new ArrayList<>(picked));
        finish();
    }

    private void finish() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private File copyToCache(Uri uri) {
        File dir = new File(requireContext().getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + picked.size() + ".jpg");
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}

/*
 * LocalMedia here is Serializable and has only these fields, while the library's LocalMedia is
 * Parcelable.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** Stand-in for PictureSelector (com.luck, not served): one picked file with its compressed and cropped copies. */
public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}

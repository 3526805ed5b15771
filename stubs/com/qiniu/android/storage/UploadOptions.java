package com.qiniu.android.storage;

/** Stand-in for the Qiniu upload SDK (a storage service that can't be had here): per-upload options. */
public class UploadOptions {
}

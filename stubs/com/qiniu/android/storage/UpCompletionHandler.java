package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/** Stand-in for the Qiniu upload SDK (a storage service that can't be had here): told how an upload ended. */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}

package com.qiniu.android.storage;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the Qiniu upload SDK (a storage service that can't be had here): "uploads" by
 * keeping the file under its key in a local store (the folder of the system property
 * qiniu.store.dir, else the temp folder), then tells the handler on the main thread, with the
 * key and the file's hash as the service would. A missing file or token fails as it would.
 */
public final class UploadManager {
    /**
     * This configuration is never read, so zone, timeouts and HTTPS have no effect here, unlike
     * the SDK.
     */
    private final Configuration configuration;

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Options are ignored here, so no progress handler is called and no cancel signal is checked,
     * unlike the SDK.
     */
    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            try (InputStream in = filePath == null ? null : new FileInputStream(filePath)) {
                store(in, key, token, handler);
            } catch (IOException e) {
                finish(handler, key, new ResponseInfo(ResponseInfo.InvalidFile, e.toString()), null);
            }
        }).start();
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(file == null ? null : file.getPath(), key, token, handler, options);
    }

    public void put(Uri uri, ContentResolver resolver, String key, String token, UpCompletionHandler handler,
                    UploadOptions options) {
        new Thread(() -> {
            try (InputStream in = resolver.openInputStream(uri)) {
                store(in, key, token, handler);
            } catch (IOException | RuntimeException e) {
                finish(handler, key, new ResponseInfo(ResponseInfo.InvalidFile, e.toString()), null);
            }
        }).start();
    }

    private void store(InputStream in, String key, String token, UpCompletionHandler handler) throws IOException {
        if (in == null) {
            finish(handler, key, new ResponseInfo(ResponseInfo.InvalidFile, "no file"), null);
            return;
        }
        if (token == null || token.isEmpty()) {
            finish(handler, key, new ResponseInfo(ResponseInfo.InvalidToken, "no upload token"), null);
            return;
        }
        File target = new File(System.getProperty("qiniu.store.dir", System.getProperty("java.io.tmpdir")),
                "qiniu/" + key);
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
                out.write(buffer, 0, n);
            }
        }
        // The hash is the hex SHA-1 of the bytes, unlike the service, whose hash is its own etag
        // form, so the values differ.
        StringBuilder hash = new StringBuilder();
        for (byte b : digest.digest()) {
            hash.append(String.format("%02x", b));
        }
        JSONObject response = new JSONObject();
        try {
            response.put("key", key);
            response.put("hash", hash.toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
        finish(handler, key, new ResponseInfo(200, null), response);
    }

    private static void finish(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject response) {
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, response));
        }
    }
}

package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Stand-in for the Qiniu upload SDK (the served versions lack FileRecorder and
 * ResponseInfo.message and fall back to fixed outside hosts). put() sends one multipart form POST
 * (fields token, key, then file) with OkHttp on a background thread to the address in system
 * property {@code qiniu.upload.url}, or else the configured zone's. The cancellation signal is
 * polled before and while the file is sent; progress and the completion handler run on the main
 * thread. The completion gets the key, a ResponseInfo and the JSON body (null if none).
 */
public class UploadManager {
    private static final int SEGMENT = 64 * 1024;

    private final Configuration configuration;
    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(configuration.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(configuration.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(configuration.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(final File file, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        new Thread(() -> {
            String url = System.getProperty("qiniu.upload.url", configuration.zone.upHost);
            HttpUrl httpUrl = HttpUrl.parse(url);
            String host = httpUrl != null ? httpUrl.host() : url;
            ResponseInfo info;
            JSONObject json = null;
            if (isCancelled(options)) {
                info = new ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user", "cancelled", host);
            } else {
                MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token);
                // Every file goes in this one form request, whatever its size; the library
                // switches to a chunked, resumable upload above its size threshold, which is where
                // it would use chunkSize and the recorder.
                if (key != null) {
                    form.addFormDataPart("key", key);
                }
                if (options != null && options.params != null) {
                    for (Map.Entry<String, String> param : options.params.entrySet()) {
                        form.addFormDataPart(param.getKey(), param.getValue());
                    }
                }
                // checkCrc is never read, so no checksum field goes into the form; the library
                // adds the file's CRC32 when that option is set.
                String mimeType = options != null && options.mimeType != null ? options.mimeType : "application/octet-stream";
                form.addFormDataPart("file", file.getName(), new FileBody(file, MediaType.parse(mimeType), key, options));
                try {
                    Request request = new Request.Builder().url(url).post(form.build()).build();
                    try (Response response = client.newCall(request).execute()) {
                        String body = response.body() != null ? response.body().string() : "";
                        try {
                            json = new JSONObject(body);
                        } catch (Exception notJson) {
                            json = null;
                        }
                        String error = null;
                        if (response.code() != 200) {
                            error = json != null && json.has("error") ? json.optString("error") : response.message();
                        }
                        info = new ResponseInfo(response.code(), error, response.message(), host);
                    }
                } catch (IOException e) {
                    if (isCancelled(options)) {
                        info = new ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user", "cancelled", host);
                    } else {
                        // A network failure is reported at once, with no retry; the library
                        // retries a failed upload and can move on to a backup upload host first.
                        info = new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.toString(), "network error", host);
                    }
                }
            }
            final ResponseInfo result = info;
            final JSONObject response = json;
            main.post(() -> completionHandler.complete(key, result, response));
        }).start();
    }

    private static boolean isCancelled(UploadOptions options) {
        return options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled();
    }

    /** The file part: sent in segments, reporting progress and stopping when cancelled. */
    private class FileBody extends RequestBody {
        private final File file;
        private final MediaType type;
        private final String key;
        private final UploadOptions options;

        FileBody(File file, MediaType type, String key, UploadOptions options) {
            this.file = file;
            this.type = type;
            this.key = key;
            this.options = options;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            byte[] buffer = new byte[SEGMENT];
            try (InputStream in = new FileInputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (isCancelled(options)) {
                        throw new IOException("cancelled by user");
                    }
                    sink.write(buffer, 0, read);
                    sent += read;
                    if (options != null && options.progressHandler != null && total > 0) {
                        final double percent = (double) sent / total;
                        main.post(() -> options.progressHandler.progress(key, percent));
                    }
                }
            }
        }
    }
}

/*
 * Downloads one file with OkHttp as soon as the dialog is created. download() checks the address,
 * picks the target file and enqueues the call. The callback streams the body to disk on OkHttp's
 * background thread and hands every progress and status update to the main thread through handler.
 * onStop cancels the stored call, so closing the dialog ends a transfer still in progress.
 */
package com.callavel.shlingzhang.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callavel.shlingzhang.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
* 描述：文件下载弹框。Downloads fileUrl into the app's external files dir, showing the progress and
* then the saved path. Closing the dialog cancels a download that is still running.
*
*/
public class DownloadDialog extends AlertDialog {

    private String fileUrl;
    private ProgressBar progressBar;
    private TextView download_text, close;
    private Call call;
    /**
     * Bound to the main looper because the OkHttp callbacks run off the main thread, and views may
     * only be touched on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public DownloadDialog(Context context, String fileUrl) {
        this(context, R.style.AlertDialog);
        this.fileUrl = fileUrl;
    }

    public DownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        progressBar = findViewById(R.id.download_progress);
        download_text = findViewById(R.id.download_text);
        close = findViewById(R.id.close);
        close.setOnClickListener(v -> DownloadDialog.this.dismiss());
        download();
    }

    private void download() {
        // HttpUrl.parse returns null for a malformed or non-http(s) address. So a null fileUrl and
        // a bad one both end with the message and no request.
        HttpUrl url = fileUrl == null ? null : HttpUrl.parse(fileUrl);
        if (url == null) {
            download_text.setText("文件地址无效");
            return;
        }
        // The file keeps the last segment of the address as its name, e.g. .../a/contract.pdf -> contract.pdf.
        String name = url.pathSegments().get(url.pathSize() - 1);
        File dir = getContext().getExternalFilesDir(null);
        File file = new File(dir != null ? dir : getContext().getFilesDir(), name.isEmpty() ? "download" : name);
        download_text.setText("正在下载...");
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                setStatus("下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // an error status, so the connection is released.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        setStatus("下载失败");
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Without a Content-Length the bar stays at 0 until the end.
                            if (total > 0) {
                                // The long product keeps large sizes from overflowing. For
                                // example, 4096 of 8192 bytes gives 409600 / 8192 = 50.
                                int percent = (int) (done * 100 / total);
                                handler.post(() -> progressBar.setProgress(percent));
                            }
                        }
                    }
                    handler.post(() -> progressBar.setProgress(100));
                    setStatus("下载完成，已保存到：" + file.getAbsolutePath());
                } catch (IOException e) {
                    // The partial file is removed when reading or writing fails, including when
                    // onStop cancelled the call mid-transfer.
                    file.delete();
                    setStatus("下载失败");
                }
            }
        });
    }

    private void setStatus(String text) {
        handler.post(() -> download_text.setText(text));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // call is still null when the address was invalid, since download() returned before
        // creating it.
        if (call != null) {
            call.cancel();
        }
    }
}

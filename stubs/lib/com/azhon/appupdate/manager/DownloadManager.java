/*
 * The library shows its dialog only when apkVersionCode is above the installed app's version. This
 * stub stores apkVersionCode, showNewerToast and smallIcon but ignores all three, so it always
 * shows the dialog, never shows an already-latest toast and posts no notification.
 */
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the appupdate library (not served by any registry): download() shows an update
 * dialog with the version name and description; its update button downloads the apk from
 * setApkUrl with HttpURLConnection on a worker thread into the app's external cache dir (or its
 * cache dir when there is no external storage), reporting progress to the configuration's
 * OnDownloadListenerAdapter.downloading(max, progress) on the main thread. A forced upgrade's
 * dialog cannot be dismissed. The downloaded apk is not installed (no notification, no install
 * page).
 */
public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static DownloadManager manager;

    private Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;
    private String apkVersionName = "";
    private String apkDescription = "";

    private DownloadManager(Context context) {
        this.context = context;
    }

    /** The one instance; the context (an Activity, as the dialog needs one) is replaced on each call. */
    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        } else {
            manager.context = context;
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        final boolean forced = configuration.isForcedUpgrade();
        // A plain AlertDialog takes the place of the library's own styled update dialog, so the
        // only settings used from the configuration are the icon and the update button's colours.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!forced)
                .setPositiveButton("升级", (dialog, which) -> {
                    buttonClicked(0);
                    startDownload();
                });
        if (configuration.getDialogImage() != -1) {
            builder.setIcon(configuration.getDialogImage());
        }
        if (!forced) {
            builder.setNegativeButton("取消", (dialog, which) -> buttonClicked(1));
        }
        AlertDialog dialog = builder.show();
        Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (configuration.getDialogButtonColor() != -1) {
            update.setBackgroundColor(configuration.getDialogButtonColor());
        }
        if (configuration.getDialogButtonTextColor() != -1) {
            update.setTextColor(configuration.getDialogButtonTextColor());
        }
    }

    private void buttonClicked(int id) {
        OnButtonClickListener listener = configuration.getButtonClickListener();
        if (listener != null) {
            listener.onButtonClick(id);
        }
    }

    private void startDownload() {
        if (TextUtils.isEmpty(apkUrl)) {
            Log.e(TAG, "no apk url");
            return;
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File apk = new File(dir, apkName);
        final String url = apkUrl;
        final OnDownloadListenerAdapter listener = configuration.getOnDownloadListener();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int code = connection.getResponseCode();
                    if (code / 100 != 2) {
                        throw new IOException("HTTP " + code + " for " + url);
                    }
                    int length = connection.getContentLength();
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        int done = 0;
                        int lastPercent = -1;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // With an unknown length the progress is reported against what has come so far.
                            final int max = length > 0 ? length : done;
                            final int progress = done;
                            int percent = (int) (100L * progress / max);
                            if (listener != null && percent != lastPercent) {
                                lastPercent = percent;
                                main.post(() -> listener.downloading(max, progress));
                            }
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                Log.d(TAG, "apk downloaded to " + apk);
            } catch (Exception e) {
                // A failed download is only logged here; the library also reports failures to the
                // download listener's error callback, which this stub never calls.
                Log.e(TAG, "apk download failed", e);
            }
        }).start();
    }
}

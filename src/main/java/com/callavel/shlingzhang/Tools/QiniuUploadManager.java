/*
 * Uploads local files to Qiniu cloud storage through one shared UploadManager set up for resumable
 * chunked uploads, and reports progress, per-file results, completion and cancellation to an
 * OnUploadListener. upload sends one file. queueUpload sends files one after another, starting
 * each next file from the previous file's completion handler. Two structures track each job:
 * uploadListeners lists the listeners in flight, and cancels maps each listener to a cancel flag
 * that the SDK polls through the cancellation signal. cancel(listener) and cancel() raise those
 * flags and call onUploadCancel; the SDK callbacks and both cancel methods synchronize on lock.
 */
package com.callavel.shlingzhang.Tools;

import android.content.Context;
import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.FileRecorder;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Process-wide singleton, because every upload shares the single configured UploadManager and the
 * listener bookkeeping below.
 */
public class QiniuUploadManager {

    private final String TAG = "-------------";
    private static QiniuUploadManager manager;
    private UploadManager uploadManager;
    /**
     * Monitor held by the SDK callbacks and by the cancel methods, while upload and queueUpload
     * synchronize on the instance itself.
     */
    private Object lock;
    /**
     * Cancel flag per listener: false while its upload runs, true once cancel is requested. The
     * cancellation signals read a missing entry as cancelled.
     */
    private HashMap<OnUploadListener, Boolean> cancels;
    /**
     * Listeners with an upload in flight; these are the ones the cancel methods notify with
     * onUploadCancel.
     */
    private List<OnUploadListener> uploadListeners;

    private QiniuUploadManager(Context context) {
        lock = new Object();
        cancels = new HashMap<>();
        uploadListeners = new ArrayList<>();
        initManager(context.getApplicationContext());
    }

    /**
     * The manager is built on the first call only, so the context passed on any later call is
     * ignored.
     */
    public static QiniuUploadManager getInstance(Context context) {
        if (manager == null) {
            synchronized (QiniuUploadManager.class) {
                if (manager == null) {
                    manager = new QiniuUploadManager(context);
                }
            }
        }
        return manager;
    }


    /**
     * 私有初始化(配置)数据
     *
     * @param context 上下文
     */
    private void initManager(Context context) {
        // Resume records are stored in a QiniuTemp folder under the app's external cache
        // directory.
        String path = context.getExternalCacheDir().getPath() + File.separator + "QiniuTemp";
        Log.d("-------------", path);
        FileRecorder fileRecorder = null;
        // If FileRecorder cannot be created, the exception is only printed and uploads run without
        // resume records.
        try {
            fileRecorder = new FileRecorder(path);  //默认配置
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 分片上传记录文件的命名规则：key + 反转的文件路径
        KeyGenerator keyGen = (key, file) -> {
            // Example: key "a.jpg" with file /sdcard/x.jpg gives the record name
            // "a.jpg_._gpj.x/dracds/", so the same key uploaded from another path gets its own
            // record.
            StringBuffer strBuf = new StringBuffer(file.getAbsolutePath());
            return key + "_._" + strBuf.reverse();
        };
        // 512 * 1024 = 524288 bytes per chunk, so a 2 MiB file goes up in four chunks.
        Configuration.Builder builder = new Configuration.Builder()
                .chunkSize(512 * 1024)      //分块上传时，每块的大小
                .connectTimeout(10)         //链接超时时间 秒
                .responseTimeout(60)        //服务器响应超时 秒
                .zone(FixedZone.zone2); // 设置区域，指定不同区域的上传域名、备用域名、备用IP

        Configuration configuration;
        // recorder is chained twice, and the second call also passes keyGen for naming the record
        // files.
        if (fileRecorder != null) {
            configuration = builder
                    .recorder(fileRecorder)    //指定分片上传版本记录文件保存路径
                    .recorder(fileRecorder, keyGen)  //指定分片上传版本记录文件的保存目录及生成策略
                    .build();
        } else {
            configuration = builder.build();
        }
        uploadManager = new UploadManager(configuration);
    }

    /***
     *  上传文件
     * @param uploadFile  QiniuUploadFile
     * @param listener 监听
     */
    public synchronized boolean upload(QiniuUploadFile uploadFile, OnUploadListener listener) {
        // Returns false, without touching the listener, for a null entry, a missing path or a
        // directory. A true result only means the file was handed to the SDK.
        if (uploadFile == null) {
            return false;
        }
        File file = new File(uploadFile.getFilePath());
        if (!file.exists() || file.isDirectory()) {
            return false;
        }
        // onStartUpload runs on the caller's thread before the SDK is called.
        if (listener != null) {
            listener.onStartUpload();
            Log.d(TAG, "开始上传(" + uploadFile.getKey() + "): " + uploadFile.getFilePath());
        }
        //上传器
        uploadListeners.add(listener);
        // The listener is registered before put, so a cancel(listener) made right after this call
        // can already reach the running upload.
        cancels.put(listener, false); //取消
        // Runs once when the SDK finishes the file. On success it calls onUploadBlockComplete and
        // then onUploadCompleted; on failure it calls only onUploadFailed. In both cases the
        // listener is then dropped from both collections.
        UpCompletionHandler handler = (key, info, res) -> {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
                if (info.isOK()) {
                    Log.d(TAG, "上传成功(" + key + "): " + info);
                    listener.onUploadBlockComplete(key);
                    listener.onUploadCompleted();
                } else {
                    Log.d(TAG, "上传失败(" + key + "): " + info.error);
                    listener.onUploadFailed(key, info.error);
                }
                Log.d(TAG, "上传完成(" + key + "): " + info.message);
                uploadListeners.remove(listener);
                cancels.remove(listener);
            }
        };
        // No extra params and no mime type are passed, and the CRC check is off. The two lambdas
        // are the progress handler and the cancellation signal.
        UploadOptions options = new UploadOptions(null, null, false, (key, percent) -> {
            synchronized (lock) {
                Log.d(TAG, "progress(" + key + "):" + percent);
                if (listener != null) {
                    listener.onUploadProgress(key, percent);
                }
            }
        }, () -> {
            // Polled by the SDK. It returns the stored flag and removes a true flag once it has
            // been read; after that, the missing entry still makes it return true.
            synchronized (lock) {
                if (listener == null) {
                    return false;
                }
                Boolean cancelled = cancels.get(listener);
                if (cancelled != null)
                    if (cancelled) {
                        //已取消，移除取消标记
                        cancels.remove(listener);
                    }
                return cancelled == null ? true : cancelled;
            }
        });
        // put returns at once; results arrive later through handler and options.
        uploadManager.put(file, uploadFile.getKey(), uploadFile.getToken(), handler, options);
        return true;
    }

    /**
     * 上传多个文件
     *
     * @param files    文件集
     * @param listener 回调
     */
    public synchronized void queueUpload(Queue<QiniuUploadFile> files, OnUploadListener listener) {
        // A null or empty queue returns without any callback.
        if (files == null || files.size() == 0) {
            return;
        }
        //筛选文件
        Queue<QiniuUploadFile> queue = new LinkedList<>();
        // Builds a fresh queue of files that exist and are not directories, so the caller's queue
        // is only read and vanished files are skipped without notice.
        for (QiniuUploadFile uploadFile : files) {
            File file = new File(uploadFile.getFilePath());
            if (file.exists() && !file.isDirectory()) {
                queue.add(uploadFile);
            }
        }
        // Takes the head file; the rest stay in queue, which the completion handler passes back
        // into this method.
        QiniuUploadFile uploadFile = queue.poll();
        // If every entry was invalid, nothing is uploaded and no callback fires.
        if (uploadFile == null) {
            return;
        }
        File file = new File(uploadFile.getFilePath());
        // The listener is listed once for the whole queue, until the last file finishes.
        if (!uploadListeners.contains(listener)) {
            uploadListeners.add(listener);
        }
        // A pending cancel stops the chain here, before the next file starts, so onUploadCompleted
        // is never called for this queue.
        Boolean cancelBoolean = cancels.get(listener);
        if (cancelBoolean != null && cancelBoolean) {
            cancels.remove(listener);
            return;
        }
        // The flag is reset to false for each file so that the SDK's signal lets the file upload.
        cancels.put(listener, false); //取消设置

        // A failed file does not stop the chain. Example with three valid files: when the first
        // finishes, queue holds two and the recursive call polls one; only when the third finishes
        // is queue empty, and then onUploadCompleted fires.
        UpCompletionHandler completionHandler = (key, info, res) -> {
            synchronized (lock) {
                if (info.isOK()) {
                    Log.d(TAG, "上传成功(" + key + "): " + info);
                    if (listener != null) {
                        listener.onUploadBlockComplete(key);
                    }
                } else {
                    Log.d(TAG, "上传失败(" + key + "): " + info.error);
                    if (listener != null) {
                        listener.onUploadFailed(key, info.error);
                    }
                }
                if (queue.size() == 0) {
                    Log.d(TAG, "上传完成(" + key + "): " + info.host);
                    if (listener != null) {
                        listener.onUploadCompleted();
                        uploadListeners.remove(listener); //完成移除
                        cancels.remove(listener);
                    }
                } else {
                    // The next file starts from inside the SDK callback while lock is held.
                    queueUpload(queue, listener);
                }
            }
        };
        UploadOptions options = new UploadOptions(null, null, false, (key, percent) -> {
            synchronized (lock) {
                Log.d(TAG, "progress(" + key + "):" + percent);
                if (listener != null) {
                    listener.onUploadProgress(key, percent);
                }
            }
        }, () -> {
            // Unlike the signal in upload, this one never clears a true flag, so the check at the
            // top of the next step still sees the cancel.
            synchronized (lock) {
                if (listener == null) {
                    return false;
                }
                Boolean cancelled = cancels.get(listener);
                return cancelled == null ? true : cancelled;
            }
        });
        uploadManager.put(file, uploadFile.getKey(), uploadFile.getToken(), completionHandler, options);
    }

    /**
     * 取消文件上传
     *
     * @param listener 回调
     */
    public void cancel(OnUploadListener listener) {
        // The flag is set even for a listener that is not listed, so a later queueUpload step or
        // signal read still sees it.
        synchronized (lock) {
            cancels.put(listener, true);   //取消上传
            for (OnUploadListener uploadListener : uploadListeners) {
                // Matched by identity, and only the first match is notified. An exception from
                // onUploadCancel is printed, so the listener is still removed.
                if (uploadListener == listener) {
                    try {
                        uploadListener.onUploadCancel();
                        Log.d(TAG, "取消上传");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            uploadListeners.remove(listener);  //完成移除
        }
    }

    /**
     * 取消文件上传
     */
    public void cancel() {
        synchronized (lock) {
            // Writing to keys that already exist while iterating keySet is allowed, because put on
            // a present key does not change the HashMap's structure.
            for (OnUploadListener uploadListener : cancels.keySet()) {
                cancels.put(uploadListener, true);   //取消所有的上传器
            }
            // Each listed listener gets onUploadCancel once.
            for (OnUploadListener listener : uploadListeners) {
                try {
                    listener.onUploadCancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // cancels keeps its true entries, so each queued chain stops at its next step.
            uploadListeners.clear(); //清除所有的上传文件
            Log.d(TAG, "取消所有上传任务");
        }
    }

    /*--------------------------------------------------------------------- 回调监听器 --------------------------------------*/

    /**
     * 上传文件监听器
     */
    public interface OnUploadListener {

        /**
         * 开始上传
         */
        void onStartUpload();

        /**
         * 上传进度
         *
         * @param key             文件在七牛云的key
         * @param percent(0.0~1.0)上传进度
         */
        void onUploadProgress(String key, double percent);

        /**
         * 上传完成
         */
        void onUploadCompleted();

        /**
         * 单个文件上传完成
         *
         * @param key 文件在七牛云的key
         */
        void onUploadBlockComplete(String key);

        /**
         * 上传失败
         *
         * @param key          文件在七牛云的key
         * @param errorMessage 错误信息
         */
        void onUploadFailed(String key, String errorMessage);

        /**
         * 上传任务取消
         */
        void onUploadCancel();
    }



    /*--------------------------------------------------------------------- 内部静态类 --------------------------------------*/

    /**
     * 七牛云上传类
     */
    public static class QiniuUploadFile {
        private String filePath;          // 上传文件的本地路径
        private String key;               // 上传到服务器的文件名(key)
        private String mimeType;                         // 上传文件的mime类型
        /**
         * Upload token passed to put together with the file and the key.
         */
        private String token;             // 上传令牌

        public QiniuUploadFile(String filePath, String key, String mimeType, String token) {
            this.filePath = filePath;
            this.key = key;
            this.mimeType = mimeType;
            this.token = token;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getKey() {
            return key;
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getToken() {
            return token;
        }
    }

}

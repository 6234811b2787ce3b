/*
 * Press-and-hold voice recorder. ACTION_DOWN starts a MediaRecorder into a new file, and ACTION_UP
 * or ACTION_CANCEL ends it through finishRecord. recorder doubles as the is-recording flag: it
 * stays non-null only when start() succeeded and is cleared on every finish. file and startTime
 * carry the current take from start to finish.
 */
package com.callavel.shlingzhang.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;

/**
 * 按住说话: records audio with MediaRecorder while the button is held. On release the file path
 * and the length in whole seconds go to the OnFinishedRecordListener; a recording shorter than a
 * second, or a cancelled gesture, is deleted instead.
 */
public class RecordButton extends AppCompatButton {

    private OnFinishedRecordListener onFinishedRecordListener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener onFinishedRecordListener) {
        this.onFinishedRecordListener = onFinishedRecordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down, up and cancel are consumed here. Other actions, such as moves, fall through to the
        // normal button handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
                finishRecord(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishRecord(true);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecord() {
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // Each take gets a millisecond-stamped name in the app's music dir, or in the cache dir
        // when external storage is unavailable.
        file = new File(dir != null ? dir : getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start. A failure at any step lands in the catch.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // No microphone or no RECORD_AUDIO permission.
            recorder.release();
            recorder = null;
            file.delete();
            Toast.makeText(getContext(), "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // uptimeMillis is monotonic, so changes to the wall clock do not distort the length.
        startTime = SystemClock.uptimeMillis();
        setText("松开 结束");
    }

    private void finishRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        setText("按住 说话");
        // Whole seconds, rounded down. 1999 ms gives 1 and the take is kept; 999 ms gives 0 and it
        // is discarded as too short.
        int seconds = (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured yet.
            recorded = false;
        }
        // The recorder is released whether or not stop succeeded. It is also cleared, so a later
        // up or cancel without a new down does nothing.
        recorder.release();
        recorder = null;
        if (cancel || !recorded || seconds < 1) {
            file.delete();
            // A cancelled gesture is dropped quietly. Only a too-short or empty take shows a
            // message.
            if (!cancel) {
                Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (onFinishedRecordListener != null) {
            onFinishedRecordListener.onFinishedRecord(file.getAbsolutePath(), seconds);
        }
    }

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }
}

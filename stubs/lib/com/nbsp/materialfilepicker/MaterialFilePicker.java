package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for MaterialFilePicker (not served by any registry): start() opens Android's document
 * picker (ACTION_GET_CONTENT, any type) for result with the request code. The directory and
 * hidden-file options are kept but have no effect on the system picker.
 */
public class MaterialFilePicker {
    private Activity activity;
    private int requestCode;
    private boolean filterDirectories;
    private boolean showHidden;

    public MaterialFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MaterialFilePicker withFilterDirectories(boolean filterDirectories) {
        this.filterDirectories = filterDirectories;
        return this;
    }

    public MaterialFilePicker withHiddenFiles(boolean show) {
        this.showHidden = show;
        return this;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}

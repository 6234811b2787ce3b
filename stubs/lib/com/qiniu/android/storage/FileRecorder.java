package com.qiniu.android.storage;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the Qiniu upload SDK: the folder for resume records (created here). This stand-in
 * uploads in one request, so it keeps no records.
 */
public class FileRecorder {
    public final String directory;

    public FileRecorder(String directory) throws IOException {
        File dir = new File(directory);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        this.directory = directory;
    }
}

/*
 * Gives a path's last name element, and a readable size in 1024-based units with two decimals
 * above plain bytes.
 */
package com.callavel.shlingzhang.Tools;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件名与大小
 */
public class FileUtils {

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * Size for display: 512 gives "512B", 1536 gives "1.50KB".
     */
    public static String getFileLength(String path) {
        // File.length() is 0 for a missing file, which then shows as "0B".
        long size = new File(path).length();
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        // 1 GiB and more all end in GB, e.g. 3221225472 gives "3.00GB".
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}

package com.zzhoujay.richtext;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import java.io.File;

/**
 * Stand-in for the richtext library (not served by any registry): renders the HTML into the
 * TextView with android.text.Html (text and styles; images are not fetched).
 */
public class RichText {
    private static File cacheDir;
    private final String source;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    /** Keeps a cache folder under the app's cache dir, as the library does for its images. */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public void into(TextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(source));
        }
    }
}

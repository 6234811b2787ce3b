package es.voghdev.pdfviewpager.library.util;

/** Stand-in for pdfviewpager (not served by any registry): file-name helper. */
public class FileUtil {
    /** The last path segment of the url, without query or fragment: ".../docs/a.pdf?x=1" gives "a.pdf". */
    public static String extractFileNameFromURL(String url) {
        String path = url;
        int cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        return path.substring(path.lastIndexOf('/') + 1);
    }
}

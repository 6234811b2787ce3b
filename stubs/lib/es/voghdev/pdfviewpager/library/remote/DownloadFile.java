package es.voghdev.pdfviewpager.library.remote;

/** Stand-in for pdfviewpager (not served by any registry): downloads a file to a local path. */
public interface DownloadFile {
    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}

/*
 * A ViewPager that downloads a PDF from a URL into the app cache and is driven by vertical swipes.
 * The URL comes from a constructor argument or from the pdfUrl XML attribute. init starts the
 * download, and because the view is the download's listener it forwards success, failure and
 * progress to its own listener. Touch events have X and Y swapped before the pager sees them, and
 * DefaultTransformer moves pages vertically, so a vertical drag turns the pages of this horizontal
 * pager. No adapter is set here.
 */
package com.callavel.shlingzhang.Tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.callavel.shlingzhang.R;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

public class RemotePDFViewPager extends ViewPager implements DownloadFile.Listener {
    protected Context context;
    /**
     * Receives the forwarded download callbacks. It is never null, because the XML constructor
     * installs NullListener.
     */
    protected DownloadFile.Listener listener;

    // for Java
    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.init(url);
        // Both constructors install the vertical transformer that goes with the swapped touches.
        this.setPageTransformer(true, new DefaultTransformer());
    }

    // for XML
    public RemotePDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // no listener is given from XML, so download callbacks go to a no-op listener
        this.listener = new NullListener();
        this.init(attrs);
        this.setPageTransformer(true, new DefaultTransformer());
    }

    // Java constructor
    private void init(String url) {
        // new Handler() binds to the looper of the thread that runs the constructor.
        DownloadFileUrlConnectionImpl downloadFile = new DownloadFileUrlConnectionImpl(this.context, new Handler(), this);
        // The file is saved under the cache directory with the name FileUtil extracts from the
        // URL, so the same URL always maps to the same file.
        downloadFile.download(url, new File(this.context.getCacheDir(), FileUtil.extractFileNameFromURL(url)).getAbsolutePath());
    }

    // XML constructor
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attrArray = this.context.obtainStyledAttributes(attrs, R.styleable.PDFViewPager);
            String url = attrArray.getString(R.styleable.PDFViewPager_pdfUrl);
            // A missing or empty pdfUrl starts no download, and the TypedArray is recycled in
            // either case.
            if (url != null && url.length() > 0) init(url);
            attrArray.recycle();
        }
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        this.listener.onSuccess(url, destinationPath);
    }

    @Override
    public void onFailure(Exception e) {
        this.listener.onFailure(e);
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        this.listener.onProgressUpdate(progress, total);
    }

    /**
     * Maps each coordinate onto the other axis by its fraction of the view size, changing the
     * event in place. Example on a 1000×2000 view: (250, 1000) becomes (500, 500).
     */
    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;

        event.setLocation(swappedX, swappedY);

        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The pager decides on swapped coordinates. The second swap restores the original values,
        // since swapping twice returns x and y unchanged, and this matters because the same event
        // goes on to the children if it is not intercepted.
        boolean intercepted = super.onInterceptTouchEvent(swapTouchEvent(event));
        swapTouchEvent(event);

        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapTouchEvent(event));
    }

    public class NullListener implements DownloadFile.Listener {
        @Override
        public void onSuccess(String url, String destinationPath) {

        }

        @Override
        public void onFailure(Exception e) {

        }

        @Override
        public void onProgressUpdate(int progress, int total) {

        }
    }

    /**
     * Example: at position 0.5 on a 1080×1920 page, translationX is -540, which cancels the
     * pager's sideways slide, and translationY is 960, so the page sits half a page below.
     */
    public class DefaultTransformer implements PageTransformer {
        @Override
        public void transformPage(View view, float position) {

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);

                // Counteract the default slide transition
                view.setTranslationX(view.getWidth() * -position);

                //set Y position to swipe in from top
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}

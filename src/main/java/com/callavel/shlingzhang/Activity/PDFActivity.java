/*
 * Shows a remote PDF. initData reads "pdfurl" and "rname" from the intent, shows the name in the
 * toolbar, hides the PDF container and creates a RemotePDFViewPager with this activity as its
 * DownloadFile.Listener. On onSuccess it hides the progress bar, shows the container, gives the
 * pager a PDFPagerAdapter for the file named in the URL, and places the pager in the container. On
 * failure it only hides the progress bar.
 */
package com.callavel.shlingzhang.Activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.RemotePDFViewPager;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PDFActivity extends BaseActivity implements DownloadFile.Listener {

    private ProgressBar pbBar;
    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    private RelativeLayout remotePdfRoot;
    String url;
    @BindView(R.id.common_toolbar_title)
    TextView common_toolbar_title;


    /**
     * Both views are found by id rather than bound; the container stays hidden until a download
     * succeeds.
     */
    private void initView() {

        remotePdfRoot = findViewById(R.id.remote_pdf_root);
        pbBar = findViewById(R.id.pb_bar);
        remotePdfRoot.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("pdfurl");
        common_toolbar_title.setText(getIntent().getStringExtra("rname"));
        Log.e("pdfurl",url);
        initView();
        initListener();
        // Called last, so pbBar and remotePdfRoot are already set when listener callbacks arrive.
        setDownloadListener(url);

    }


    protected void setDownloadListener(String urlToDownload) {

        remotePDFViewPager = new RemotePDFViewPager(this, urlToDownload, this);

        // The pager is created in code, so it gets its id from resources here rather than from a
        // layout.
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        pbBar.setVisibility(View.GONE);
        remotePdfRoot.setVisibility(View.VISIBLE);

        // The adapter receives the file name extracted from the URL, not destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Clears the container before adding the pager, so the pager is not added twice; other
        // children of remotePdfRoot are removed as well.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        // The container stays hidden and no message is shown, leaving a blank screen below the
        // toolbar.
        pbBar.setVisibility(View.GONE);
    }

    /**
     * Progress numbers are ignored; pbBar stays visible until success or failure.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    private void initListener() {

    }
}

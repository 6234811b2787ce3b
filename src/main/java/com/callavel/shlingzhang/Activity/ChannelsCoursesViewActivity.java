/*
 * Shows an article page in a WebView and picks one of two page pairs from the intent's type extra.
 * The activity is exposed to the page's JavaScript as android, so a tapped image can open a
 * zoomable gallery. The share button passes the matching share page and the intent's text extra to
 * ShareDialog.
 */
package com.callavel.shlingzhang.Activity;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.UIUtils;
import com.callavel.shlingzhang.Tools.WebviewTool;
import com.callavel.shlingzhang.widget.ShareDialog;
import com.liji.imagezoom.util.ImageZoom;

import java.util.ArrayList;

public class ChannelsCoursesViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.web_share)
    ImageView webshare;
    String url;
    String shareurl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_channels_course;
    }

    @Override
    protected void initData() {

        WebviewTool webviewTool = new WebviewTool();
        String id = getIntent().getStringExtra("id");
        // Type "0" picks the article pages and any other value picks the invest pages; each branch
        // sets both the displayed url and the shareurl that the share button uses.
        if (getIntent().getStringExtra("type").equals("0")) {
            url = "http://app.futures-news.example/APP-2.0/newsFlash/article.html?id=" + id;
            shareurl = "http://app.futures-news.example/APP-2.0/newsFlash/articleWy.html?id=" + id;
        } else {
            url = "http://app.futures-news.example/APP-2.0/newsFlash/invest.html?id=" + id;
            shareurl = "http://app.futures-news.example/APP-2.0/newsFlash/investWy.html?id=" + id;
        }

        webviewTool.initWebView(mWebView, url);
        // Page scripts can then call android.openImage(list, current).
        mWebView.addJavascriptInterface(this, "android");
     webshare.setOnClickListener(v -> {
         new ShareDialog().setDialog(UIUtils.getActivity(),shareurl,getIntent().getStringExtra("text"));
     });

    }

    /**
     * Receives a comma-joined list of image URLs and the tapped one. The gallery opens at the last
     * index whose entry equals img, or at 0 if no entry matches. For example, images "a,b,c" with
     * img "b" opens at index 1.
     */
    @JavascriptInterface
    public void openImage(String images, String img) {
        Log.e("openImage", images);
        String[] urlarr = images.split(",");
        //图片数组
        ArrayList<String> arrayList = new ArrayList<>();
        //点击图片位置
        int currentposition = 0;
        for (String s : urlarr) {
            arrayList.add(s);
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (img.equals(arrayList.get(i))) {
                currentposition = i;
            }
        }
        ImageZoom.show(UIUtils.getActivity(), currentposition, arrayList);
    }

}

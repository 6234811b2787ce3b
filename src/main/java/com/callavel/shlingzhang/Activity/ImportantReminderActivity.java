/*
 * Shows a reminder web page and exposes this activity to the page's script as "android". The page
 * reports the state of its agreement checkboxes through checkboxStatus, which stores the value the
 * next button reads. Only when that value is exactly "true" does the screen open
 * DeclarationCommitmentActivity, passing on the five identity extras it received. Any other value
 * shows a message instead.
 */
package com.callavel.shlingzhang.Activity;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.callavel.shlingzhang.Base.BaseActivity;
import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ToActivityUtil;
import com.callavel.shlingzhang.Tools.WebviewTool;

public class ImportantReminderActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.nexttext)
    TextView nexttext;


    /**
     * Starts empty, so the next button stays blocked until the page reports a state.
     */
    String checkboxStatus = "";
    @Override
    protected void initData() {

        setSystemInvadeBlack(true);
        setTitle("重要提醒");

        WebviewTool webviewTool = new WebviewTool();
        webviewTool.initWebView(mWebView,"https://app.sample-broker.example/Webpage/remind.html");
        // Only methods marked @JavascriptInterface can be called from the page through this name.
        mWebView.addJavascriptInterface(this,"android");

        // The extras are read once here, and any missing one is passed on as null.
        String[][] extras = {
                {"idcardPositivePath",getIntent().getStringExtra("idcardPositivePath")}
                ,{"idcardBackPath",getIntent().getStringExtra("idcardBackPath")}
                ,{"name",getIntent().getStringExtra("name")}
                ,{"idcardno",getIntent().getStringExtra("idcardno")}
                ,{"tradingaccount",getIntent().getStringExtra("tradingaccount")}
        };
        nexttext.setOnClickListener(v->{
            // The match is exact, so a page value such as "TRUE" or "1" still blocks the next
            // step.
            if (checkboxStatus.equals("true")){
                ToActivityUtil.toNextActivity(DeclarationCommitmentActivity.class, extras);
            }else {
                Toast("必需勾选全部协议才能进行下一步");
            }
        });


    }

    // Called from the page's script when the agreement checkboxes change
    @JavascriptInterface
    public void checkboxStatus(String status){
        // WebView calls bridge methods on a thread other than the UI thread; the value stored here
        // is read later by the click listener.
        this.checkboxStatus = status;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reminder;
    }
}

/*
 * Shows a test layout whose click handler shares a web link to QQ through the Umeng share library,
 * with a title, the app icon as thumbnail and a description. click is public and takes a View, the
 * signature Android uses for an android:onClick handler, and it always passes the QQ platform. All
 * four share callbacks are empty, so the outcome of a share is not reported.
 */
package com.callavel.shlingzhang.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.callavel.shlingzhang.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    public void click(View view){
        setOnclick(SHARE_MEDIA.QQ);
    }

    public void setOnclick(SHARE_MEDIA share_media){
        UMWeb web = new UMWeb("www.baidu.com");
        web.setTitle("领涨财讯");//标题
        web.setThumb(new UMImage(this, R.mipmap.appicon));  //缩略图
        web.setDescription("12313");//描述
        // share() launches the share on whichever SHARE_MEDIA platform setOnclick receives; only
        // click supplies one here.
        new ShareAction(this).setPlatform(share_media)
                .withMedia( web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }
}

/*
 * Shares a web link through the UMeng share library to one chosen platform, as a card with a fixed
 * title, the app icon as thumbnail and the given text as its description.
 */
package com.callavel.shlingzhang.Tools;

import com.callavel.shlingzhang.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareTool {

    /**
     * The activity from UIUtils.getActivity() supplies both the thumbnail image and the share
     * action. The listener's callbacks are empty, so the result of the share is not reported back.
     */
    public static void setShare(SHARE_MEDIA platform, String text,String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle("示例快报");//标题
        UMImage image = new UMImage(UIUtils.getActivity(), R.mipmap.appicon);//资源文件
        web.setThumb(image);  //缩略图
        web.setDescription(text);//描述
        new ShareAction(UIUtils.getActivity()).setPlatform(platform)
                .withMedia(web)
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
                }).share();

    }

}

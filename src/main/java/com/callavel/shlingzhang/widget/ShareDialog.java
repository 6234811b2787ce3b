/*
 * Builds a fresh share dialog on each setDialog call, pinned to the bottom at full width. Each of
 * the four platform buttons gets a click that closes the dialog and passes that platform, the text
 * and the url to ShareTool.setShare.
 */
package com.callavel.shlingzhang.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.callavel.shlingzhang.R;
import com.callavel.shlingzhang.Tools.ShareTool;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹框: a bottom sheet with the share platforms. A platform shares the link url with text as
 * its description through ShareTool, as FlashShareActivity does.
 */
public class ShareDialog {

    public void setDialog(Context context, String url, String text) {
        Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_share);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and content height, together with BOTTOM gravity, make the dialog sit as a
        // sheet along the lower edge of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setShare(dialog, R.id.share_wx, SHARE_MEDIA.WEIXIN, url, text);
        setShare(dialog, R.id.share_pyq, SHARE_MEDIA.WEIXIN_CIRCLE, url, text);
        setShare(dialog, R.id.share_qq, SHARE_MEDIA.QQ, url, text);
        setShare(dialog, R.id.share_wb, SHARE_MEDIA.SINA, url, text);
        dialog.findViewById(R.id.share_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void setShare(Dialog dialog, int id, SHARE_MEDIA platform, String url, String text) {
        dialog.findViewById(id).setOnClickListener(v -> {
            dialog.dismiss();
            // ShareTool takes the text before the url, the reverse of this class's own parameter
            // order.
            ShareTool.setShare(platform, text, url);
        });
    }
}

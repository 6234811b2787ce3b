package com.callavel.shlingzhang.Tools;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cfmmc.app.cfmmckh.common.CfmmcCallback;

/**
 * Callback handed to the CFMMC account-opening screens as the "cfmmcCallback" extra, so it must
 * travel in an Intent. It passes their result on to the handler as message 10 with "code" and
 * "jsonArray" in its data.
 */
public class MyCallback implements CfmmcCallback {
    /** Static, because the copy an Intent delivers keeps no instance field that is not serializable. */
    private static Handler handler;

    public MyCallback(Handler handler) {
        MyCallback.handler = handler;
    }

    @Override
    public void onResult(int code, String jsonArray) {
        Message message = handler.obtainMessage(10);
        Bundle data = new Bundle();
        data.putInt("code", code);
        data.putString("jsonArray", jsonArray);
        message.setData(data);
        handler.sendMessage(message);
    }
}

package com.callavel.shlingzhang.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.callavel.shlingzhang.Tools.DatabaseManger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives JPush custom messages and keeps each as an unread row of the notification table for the
 * logged-in user (prefs user/userCode, the push alias). The message is the row's json
 * (PolicyMessgeBean for type 1, CommentMessgeBean for type 2); the extras carry type and dataId.
 */
public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) || extras == null) {
            return;
        }
        String userCode = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userCode", "");
        try {
            JSONObject extra = new JSONObject(extras);
            DatabaseManger databaseManger = new DatabaseManger(context);
            databaseManger.execSQL("insert into notification (type, dataId, json, read, userId) values (?, ?, ?, ?, ?)",
                    new Object[]{extra.optString("type"), extra.optString("dataId"),
                            intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), "false", userCode});
            databaseManger.close();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

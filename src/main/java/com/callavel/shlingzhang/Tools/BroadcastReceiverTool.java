/*
 * Parses the SocketMessge extra of each received broadcast into a SocketBean with Gson. It hands
 * the bean to the listener set by getBroadcastReceiverTool, but only when its status is 200.
 */
package com.callavel.shlingzhang.Tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callavel.shlingzhang.Bean.SocketBean;
import com.google.gson.Gson;

public class BroadcastReceiverTool extends BroadcastReceiver {

    Gson gson = new Gson();
    public SocketBean socketBean;
    public getsocket getsocket;

    public void getBroadcastReceiverTool(getsocket listener){
        this.getsocket=listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //在此处理接收到的广播
        Bundle extras = intent.getExtras();
            try {
                String message = extras.getString("SocketMessge");
                // Missing extras, no listener, JSON Gson can't parse or a null message all throw
                // and are swallowed, so nothing is delivered.
                socketBean = gson.fromJson(message, SocketBean.class);
                if (socketBean.getStatus() == 200) {
                    //200 成功
                    getsocket.getSocket(socketBean);
                }
            } catch (Exception e) {

            }

    }

    public interface getsocket{
        void getSocket(SocketBean socketBean);
    }
}

/*
 * Keeps one WebSocket chat connection alive for the room named in the latest start command.
 * onStartCommand builds the CHATREGISTER json and calls onConnect, which replaces the client via
 * linkSocket and starts a single keep-alive thread. That thread pings each second while the socket
 * is open and reconnects once it closes, until onDisconnect clears the static threadStart. Every
 * open broadcasts Constant.TASKSTATUS and sends the json, and every incoming text is rebroadcast
 * under Constant.BROADCASTSTRING. Outgoing text goes through sendMsg, either from a start's text
 * extra or from the binder.
 */
package com.callavel.shlingzhang.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.callavel.shlingzhang.Network.Api;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.Tools.SystemUtil;
import com.callavel.shlingzhang.Tools.UIUtils;

import java.net.URI;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;


public class TaskService extends Service {
    private Intent intent;
    String json;
    /**
     * Shared by all instances: each start command sets it and onDisconnect clears it. The loop
     * runs and reconnects, and onClose toasts, only while it is true.
     */
    public static boolean threadStart;
    private static WebSocketClientHandler wsClient;
    public static TaskService	_instant;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder whose one method forwards to sendMsg, so text sent before
        // the socket opens is dropped.
        return new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any exception here ends the start silently. That covers a null intent, or a missing
        // roomCode, which Log.e rejects as a null message before onConnect runs.
        try {
            String roomCode=intent.getStringExtra("roomCode");
            _instant = this;
            String text=intent.getStringExtra("text");
            if (text!=null){
                // Sent on the connection from an earlier start, before this one reconnects; with
                // no open socket the text is lost.
                sendMsg(text);
            }

            // Set before onConnect so that a loop ended by onDisconnect can be started again.
            threadStart=true;
            // Sent from onOpen of every new client, so each reconnect registers again with the
            // room of the latest start command.
            json = "{'userId':'"+Constant.USERID+"','chatId':'"+roomCode+"','token':'"+Constant.TOKEN+"','type':'CHATREGISTER','model':'"+ SystemUtil.getSystemModel()+"'}";
            Log.e("roomCode",roomCode);

            onConnect();
        } catch (Exception e) {
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void onConnect() {
        // Reconnects even when a socket is open, so a start for another room drops the old
        // connection at once.
        linkSocket(Api.BASE_API_WEBSOCKET);
        // One loop serves every start command: a loop that is still running keeps going.
        if (keepAlive != null && keepAlive.isAlive()) {
            return;
        }
        try {
            // Keep-alive loop: ping while open, reconnect once closed
            keepAlive = new Thread(() -> {
                // The flag is read once a second, so onDisconnect ends the loop within about a
                // second.
                while (threadStart) {
                    try {
                        Thread.sleep(1000);
                        // Runs once a second. Only a closed client is replaced, and not once the
                        // room is left; a handshake still in progress is left to finish.
                        WebSocket.READYSTATE readyState = client.getReadyState();
                        if (readyState== WebSocket.READYSTATE.OPEN){
                            sendMsg("Ping");
                        }else if (threadStart && readyState == WebSocket.READYSTATE.CLOSED) {
                            linkSocket(Api.BASE_API_WEBSOCKET);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                // Leaving the room ends the loop: the room's socket closes with it.
                client.close();
            });
            keepAlive.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The current connection: linkSocket replaces it, and sendMsg, the loop and onClose read it.
     */
    WebSocketClient client;
    /**
     * The only loop thread; a new one starts only after this one has ended.
     */
    private Thread keepAlive;
    public void	linkSocket(String url){
        try{
            Log.e("onOpen:", "------正在连接");
            // Replaces the field on every call, so sendMsg and the loop always use the newest
            // client; the one it replaces is closed.
            if (client != null) {
                client.close();
            }
            client=new WebSocketClient(new URI(url), new Draft_6455()) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    Log.e("onOpen:", "------连接成功!!!"+json);
                    Intent intent = new Intent();
                    intent.setAction(Constant.TASKSTATUS);// action与接收器相同
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    // Registers on every open, so after a reconnect the server again gets the
                    // user, room and token.
                    sendMsg(json);
                }

                @Override
                public void onMessage(String message) {
                    Intent intent = new Intent();
                    // The raw text is passed on unparsed; BroadcastReceiverTool reads this same
                    // SocketMessge key.
                    intent.putExtra("SocketMessge", message);// 与接收器相同
                    intent.setAction(Constant.BROADCASTSTRING);// action与接收器相同
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.e("onClose:", "------连接关闭!!!"+reason);
                    // Toasts on the main thread, and only while the loop is still there to reconnect
                    // this, the current client.
                    if (threadStart && client == this) new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(UIUtils.getActivity(),"当前网络不稳定,正在重连",Toast.LENGTH_LONG).show());
                }

                @Override
                public void onError(Exception e) {
                    Log.e("onError:", e.toString());
                }
            };
            // connect() returns before the handshake ends. The state goes from NOT_YET_CONNECTED
            // to OPEN or CLOSED, and the loop replaces the client only in CLOSED.
            client.connect();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void sendMsg(String json){
        // Text for a socket that is not open is dropped without error rather than queued.
        if (client!=null&&client.getReadyState()==WebSocket.READYSTATE.OPEN){
            client.send(json);
        }
    }

    public class MyBinder extends Binder {
        public void callBanZheng(String json) {
            sendMsg(json);
        }
    }


    public void onDisconnect() {
        // Cleared first so the loop exits instead of reconnecting, and so onClose shows no toast.
        threadStart = false;
        if (client != null) {
            client.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDisconnect();
    }

    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    public void onSend() {
        if (wsClient != null && wsClient.getReadyState().equals(WebSocket.READYSTATE.OPEN)) {
        }
    }

    class WebSocketClientHandler extends WebSocketClient {

        public WebSocketClientHandler(URI serverUri, Draft draft) {
            super(serverUri, draft);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            Log.e("wsClient", "onOpen");
            onSend();
        }

        @Override
        public void onMessage(String message) {
            if (!message.equals("")) {
                Log.e("message", message);

            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            intent.putExtra("state", "断开连接");
            intent.putExtra("switch", false);
            intent.putExtra("connstate", false);
            Log.e("onClose", "断开连接");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }

        @Override
        public void onError(Exception ex) {
            Log.e("onError", "断开连接"+ex.toString());
        }
    }
}

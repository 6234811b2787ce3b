/*
 * Runs room chat end to end against the stub server's WebSocket. openRoom launches
 * CommunityActivity with a room bean, findChat finds the ExchangeFragment view and its
 * ChatAdapter, and connect runs the TaskService start the activity asked for, so the app joins the
 * room and reloads the history. Other users are either Member clients, which register the same way
 * and queue the frames they receive so tests can check what the app sent, or frames that
 * server().say injects. Messages are read back from the adapter through text, count, rowOf and
 * time, and rows are either drawn off-list (drawn) or taken from the list itself (row).
 * leaveTheRoom closes the members and destroys the room, waiting until the server has dropped the
 * app's user.
 */
package com.callavel.shlingzhang;

import static com.callavel.shlingzhang.AppTestSupport.server;
import static com.callavel.shlingzhang.AppTestSupport.texts;
import static com.callavel.shlingzhang.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callavel.shlingzhang.Activity.CommunityActivity;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.OpenActivity;
import com.callavel.shlingzhang.Activity.SalonActivity;
import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.Bean.ImageMsgBody;
import com.callavel.shlingzhang.Bean.Message;
import com.callavel.shlingzhang.Bean.MsgType;
import com.callavel.shlingzhang.Bean.SalonRoomBean;
import com.callavel.shlingzhang.Bean.TextMsgBody;
import com.callavel.shlingzhang.Fragment.Community.ExchangeFragment;
import com.callavel.shlingzhang.Service.TaskService;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.adapter.ChatAdapter;
import com.callavel.shlingzhang.widget.RecordButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.IntStream;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Room chat (TaskService and ExchangeFragment) against the stub server's WebSocket, with other members in the room. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatJobsTest extends AppTestSupport {
    /**
     * Phones of the app user and two other accounts on the stub server.
     */
    private static final String DEMO = "13800000000", WANG = "13900000001", LI = "13900000002";
    /**
     * The opening tag the app puts around a quoted user's name; it is used to build the expected
     * quote frames.
     */
    private static final String BLUE = "<span style=\"color: #027AFF;\">";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every client opened by member(), closed after each test.
     */
    private final List<Member> members = new ArrayList<>();
    private ActivityController<? extends FragmentActivity> room;
    private String roomCode;
    private View chat;
    private ChatAdapter adapter;
    private ServiceController<TaskService> service;

    @After
    public void leaveTheRoom() {
        // Members leave first, so only the app's own exit remains to wait for.
        members.forEach(WebSocketClient::close);
        if (room != null) {
            room.destroy();
            // Captured now, so the wait checks the user who was in the room.
            String me = Constant.USERID;
            // Without this wait the next test could start while the server still lists the app in
            // the room.
            waitUntil("the app leaving the room", () -> !server().members(roomCode).contains(me));
        }
    }

    @Test
    public void openingARoomStartsTaskServiceWhichStaysInTheRoomUntilItIsLeft() throws Exception {
        AppTestSupport.login(DEMO, "123456");
        openRoom(1, "R1001");
        // The start intent carries the room code TaskService is to join.
        assertEquals("R1001", connect().getStringExtra("roomCode"));
        // A second start with startId 2; after two seconds the user must be listed only once, so a
        // repeated start does not register twice.
        service.startCommand(0, 2);   // the room asks again, as when it is opened anew
        pause(2);
        assertEquals(1, Collections.frequency(server().members("R1001"), Constant.USERID));

        server().say("R1001", WANG, "TEXT_MSG", "开盘提醒");
        // rowOf waits until the line reaches the chat, which shows the service delivers frames.
        rowOf("开盘提醒");

        // Destroying the room alone must make the app leave.
        room.destroy();
        room = null;
        waitUntil("the app leaving the room", () -> !server().members("R1001").contains(Constant.USERID));

        openRoom(1, "R1001");
        connect();
        // Second exit path: the room stays open and only the service ends.
        service.destroy();   // the system stops the service
        waitUntil("the stopped service leaving the room", () -> !server().members("R1001").contains(Constant.USERID));
        // Waits again so a late rejoin would fail the next assert.
        pause(2);
        assertFalse(server().members("R1001").contains(Constant.USERID));
    }

    @Test
    public void historyShowsTheLatestPageOldestFirstAndAPullAddsTheOlderPageAbove() throws Exception {
        AppTestSupport.login(DEMO, "123456");
        openRoom(1, "R1001");
        // 20 is the history page size this test expects.
        assertEquals(20, adapter.getItemCount());
        // Time of the oldest message on the first page.
        long top = time(0);

        pull();
        waitUntil("the older page", () -> adapter.getItemCount() > 20);
        // The older page is inserted above, so the former top moves down by its size: with 40
        // rows, older is 20 and time(20) must equal top.
        int older = adapter.getItemCount() - 20;
        assertEquals(top, time(older));
        // The merged list must be in ascending addtime order throughout.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            assertTrue(time(i - 1) <= time(i));
        }
    }

    @Test
    public void lockedRoomsShowWhatUnlocksThem() throws Exception {
        // Starts the app without logging in.
        AppTestSupport.launch();
        // Gson's fromJson reads leniently, so the single-quoted JSON parses.
        SalonRoomBean.DataBean.ListBean salon = new Gson().fromJson("{'id':11,'roomCode':'S2001'}", SalonRoomBean.DataBean.ListBean.class);
        room = Robolectric.buildActivity(SalonActivity.class, new Intent(app, SalonActivity.class).putExtra("SalonRoomBean", salon)).setup();
        roomCode = "S2001";
        // The salon page also asks TaskService for its room; the service is not run here.
        assertEquals("S2001", shadowOf(app).getNextStartedService().getStringExtra("roomCode"));
        findChat();
        TextView loginLock = chat.findViewById(R.id.authority_status);
        // The lock text changes to "未登录" once the server refuses the guest, as the wait label
        // says.
        waitUntil("the 401 lock", () -> loginLock.getText().toString().equals("未登录"));
        loginLock.performClick();
        // Tapping that lock leads to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        room.destroy();
        room = null;

        AppTestSupport.login(DEMO, "123456");
        // The demo user is not signed for room 2, so a different lock text is expected.
        openRoom(2, "R1002");
        TextView signLock = chat.findViewById(R.id.authority_status);
        waitUntil("the 403 lock", () -> signLock.getText().toString().equals("待签名"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.lock_relative_bg).getVisibility());
        signLock.performClick();
        assertEquals(OpenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textAndQuotesReachTheOtherMembersAndEachShowsNameAvatarRoleAndTime() throws Exception {
        AppTestSupport.login(DEMO, "123456");
        openRoom(1, "R1001");
        connect();
        Member wang = member(WANG);

        wang.say("TEXT_MSG", "大家好");
        int hello = rowOf("大家好");
        List<String> shown = texts(drawn(hello));
        // The first text of a row is the time, in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(shown.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Then the sender's name, their role label and the content.
        assertEquals(Arrays.asList("王老师", "首席分析师", "大家好"), shown.subList(1, 4));
        // The avatar URL is the one the server keeps for that user.
        assertEquals(server().user(WANG).get("userImg").getAsString(), adapter.getItem(hello).getUserimg());

        // An apostrophe and double quotes must reach the other member unchanged.
        send("It's 9 o'clock, \"open\"");
        assertEquals("It's 9 o'clock, \"open\"", wang.next().get("content").getAsString());
        send("收到");
        // Each send gives the other member exactly one frame, with the app user's display name.
        JsonObject frame = wang.next();
        assertEquals("TEXT_MSG", frame.get("fileType").getAsString());
        assertEquals("收到", frame.get("content").getAsString());
        assertEquals("演示用户", frame.get("fromUserName").getAsString());
        Message own = adapter.getItem(rowOf("收到"));
        assertEquals(Constant.USERID, own.getSenderId());
        // The app user's own line is listed once.
        assertEquals(1, count("收到"));

        // Tapping a sender's avatar sets the quote target; the next send is wrapped as "对
        // <span…>name</span> 说:<br/>text".
        row(hello).findViewById(R.id.chat_item_header).performClick();
        assertEquals("王老师", ((TextView) chat.findViewById(R.id.quote_user)).getText().toString());
        send("好的");
        assertEquals("对 " + BLUE + "王老师</span> 说:<br/>好的", wang.next().get("content").getAsString());

        // Wang also receives this line; reading it here keeps Wang's queue in step, so the next
        // next() returns the app's frame.
        server().say("R1001", LI, "TEXT_MSG", "注意风险");
        assertEquals("注意风险", wang.next().get("content").getAsString());
        View risk = row(rowOf("注意风险"));
        // A long press on the avatar does not open the quote bar; a long press on the text does,
        // showing "引用", the name, a newline and the content.
        risk.findViewById(R.id.chat_item_header).performLongClick();
        assertEquals(View.GONE, chat.findViewById(R.id.quote_linear).getVisibility());
        risk.findViewById(R.id.chat_item_content_text).performLongClick();
        assertEquals("引用李老师\n注意风险", ((TextView) chat.findViewById(R.id.quote_text)).getText().toString());
        send("明白");
        assertEquals("对 " + BLUE + "李老师</span> 说:<br/>明白", wang.next().get("content").getAsString());
        // The quote bar closes after the quoted send.
        assertEquals(View.GONE, chat.findViewById(R.id.quote_linear).getVisibility());
    }

    @Test
    public void aPictureFromTheGalleryIsUploadedAndItsUrlSentToTheOthers() throws Exception {
        AppTestSupport.login(DEMO, "123456");
        openRoom(1, "R1001");
        connect();
        Member wang = member(WANG);

        tap(R.id.rlPhoto);
        File picture = new File(app.getCacheDir(), "k-line.png");
        byte[] bytes = "a picture".getBytes();
        // Known bytes, so the upload can be compared byte for byte.
        Files.write(picture.toPath(), bytes);
        pick(188, picture, "image/png");

        JsonObject frame = wang.next();
        Message own = adapter.getItem(adapter.getItemCount() - 1);
        assertEquals("IMAGE_MSG", frame.get("fileType").getAsString());
        // The frame's content is the upload URL ending in the message uuid; the server holds the
        // same bytes under that uuid, and progress reaches 100.
        assertTrue(frame.get("content").getAsString().endsWith("upload/" + own.getUuid()));
        assertArrayEquals(bytes, server().upload(own.getUuid()));
        assertEquals(100, own.getProgress());

        // Tapping the picture opens a dialog, which is closed so it does not linger.
        row(adapter.getItemCount() - 1).findViewById(R.id.bivPic).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void policiesShowDirectionStatusAndPricesAndOnlyBigVHidesOthers() throws Exception {
        AppTestSupport.login(DEMO, "123456");
        // Waits until the settings loaded after login are present before the room opens.
        waitUntil("the settings", () -> Constant.settingBeanData != null);
        openRoom(1, "R1001");
        connect();
        Member wang = member(WANG);

        // A policy frame's content is itself a JSON string of policy fields.
        wang.say("POLICY_MSG", "{\"pname\":\"螺纹钢\",\"pcode\":\"RB2405\",\"ptype\":2,\"pdirection\":1,\"pstatus\":2,"
                + "\"pprice\":\"3650\",\"psellPrice\":\"3720\",\"stopProfit\":\"3750\",\"stopLose\":\"3600\",\"thumbsUp\":5}");
        waitUntil("the policy", () -> adapter.getItem(adapter.getItemCount() - 1).getMsgType() == MsgType.POLICY_MSG);
        List<String> shown = texts(drawn(adapter.getItemCount() - 1));
        // The drawn row must contain the type prefix, name and code joined by a space, the status
        // and direction labels, all four prices and the listed code.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                "期货-", "螺纹钢 RB2405", "止盈", "趋势偏多", "3650", "3720", "3750", "3600", "Z0000001")));

        send("普通用户的话");
        CheckBox bigV = chat.findViewById(R.id.seebigv);
        bigV.performClick();
        // With the big-V box checked, isShow holds exactly for messages whose role is 4 or more.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertEquals(adapter.getItem(i).getUserRole() >= 4, adapter.getItem(i).isShow());
        }
        // The ordinary user's line is drawn GONE while filtered and VISIBLE again once the box is
        // unchecked.
        assertEquals(View.GONE, drawn(rowOf("普通用户的话")).getVisibility());
        bigV.performClick();
        assertEquals(View.VISIBLE, drawn(rowOf("普通用户的话")).getVisibility());
    }

    @Test
    public void videoFileAndVoiceShowInTheListWithoutBeingSent() throws Exception {
        AppTestSupport.login(DEMO, "123456");
        openRoom(1, "R1001");
        connect();
        Member wang = member(WANG);
        // Row count after the history has loaded.
        int before = adapter.getItemCount();

        tap(R.id.rlVideo);
        File video = new File(app.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[16]);
        pick(ExchangeFragment.REQUEST_CODE_VEDIO, video, "video/mp4");

        tap(R.id.rlFile);
        // The file picker's answer carries the path as result_file_path.
        shadowOf(room.get()).receiveResult(startedForResult(ExchangeFragment.REQUEST_CODE_FILE), Activity.RESULT_OK,
                new Intent().putExtra("result_file_path", video.getPath()));

        tap(R.id.ivAudio);
        View record = chat.findViewById(R.id.btnAudio);
        // Pressing starts a recording; RecordButton's private file is then filled by hand.
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        Field recording = RecordButton.class.getDeclaredField("file");
        recording.setAccessible(true);
        Files.write(((File) recording.get(record)).toPath(), new byte[16]); // what the microphone records (not Robolectric's MediaRecorder)
        // Two seconds of looper time pass between press and release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));

        // Three rows are added locally, in the order video, file, voice, each showing the own name
        // and role.
        assertEquals(before + 3, adapter.getItemCount());
        MsgType[] types = {MsgType.VIDEO, MsgType.FILE, MsgType.AUDIO};
        for (int i = 0; i < 3; i++) {
            assertEquals(types[i], adapter.getItem(before + i).getMsgType());
            assertTrue(texts(drawn(before + i)).containsAll(Arrays.asList("演示用户", "普通用户")));
        }
        // Waiting for Wang's line to reach the app gives earlier frames time to arrive; Wang's
        // queue must still be empty, so none of the three was sent.
        wang.say("TEXT_MSG", "只收到这条");
        rowOf("只收到这条");
        assertTrue(wang.frames.isEmpty());
    }

    @Test
    public void framesOfEachTypeAreShownAndFramesWithAnotherStatusDropped() throws Exception {
        AppTestSupport.login(DEMO, "123456");
        waitUntil("the settings", () -> Constant.settingBeanData != null);
        openRoom(1, "R1001");
        connect();
        int before = adapter.getItemCount();
        String base = server().baseUrl();

        // Four frame types from two senders.
        server().say("R1001", WANG, "TEXT_MSG", "<b>文字</b>");
        server().say("R1001", WANG, "EMOTICON_MSG", base + "files/emoji-1.png");
        server().say("R1001", LI, "IMAGE_MSG", base + "files/chart-1.png");
        server().say("R1001", LI, "POLICY_MSG", "{\"ptype\":1,\"pdirection\":2,\"pstatus\":1,\"pprice\":\"595\"}");
        waitUntil("four frames", () -> adapter.getItemCount() == before + 4);
        // The markup is not shown: the drawn text is "文字".
        assertEquals("文字", ((TextView) drawn(before).findViewById(R.id.chat_item_content_text)).getText().toString());
        for (int i = 1; i <= 2; i++) {
            assertNotNull(drawn(before + i).findViewById(R.id.bivPic));
            // Emoticons and images both become ImageMsgBody, with the sent URL as thumbUrl.
            assertEquals(base + (i == 1 ? "files/emoji-1.png" : "files/chart-1.png"), ((ImageMsgBody) adapter.getItem(before + i).getBody()).getThumbUrl());
        }
        List<String> policy = texts(drawn(before + 3));
        // A policy with only some of its fields still draws its labels, price and sender.
        assertTrue(policy.toString(), policy.containsAll(Arrays.asList("股票-", "趋势偏空", "开仓", "595", "李老师")));

        // These go straight to the chat's receiver, bypassing the socket. Waiting for the 200
        // frame, sent after the 401 one, shows the 401 frame was handled and dropped.
        broadcast("{'status':401,'data':{'fileType':'TEXT_MSG','content':'不该显示','userId':'1','fromUserName':'王老师'}}");
        broadcast("{'status':200,'data':{'fileType':'TEXT_MSG','content':'应显示','userId':'1','fromUserName':'王老师'}}");
        waitUntil("the frame after", () -> adapter.getItemCount() == before + 5);
        assertEquals(0, count("不该显示"));
        assertEquals(1, count("应显示"));

        // The voice frame adds no row, but the empty policy does; drawing it must not throw.
        broadcast("{'status':200,'data':{'fileType':'VOICE_MSG','content':'x.amr','userId':'1','fromUserName':'王老师'}}");
        broadcast("{'status':200,'data':{'fileType':'POLICY_MSG','content':'','userId':'1','fromUserName':'王老师'}}");
        waitUntil("the empty policy", () -> adapter.getItemCount() == before + 6);
        assertEquals(1, count("应显示"));
        assertEquals(MsgType.POLICY_MSG, adapter.getItem(before + 5).getMsgType());
        drawn(before + 5);

        room.destroy();   // the history, opened anew, shows the text and the emoticon once each
        openRoom(1, "R1001");
        // History keeps the markup in the body, and count compares body text, not drawn text.
        assertEquals(1, count("<b>文字</b>"));
        assertEquals(1, IntStream.range(0, adapter.getItemCount()).filter(i -> adapter.getItem(i).getBody() instanceof ImageMsgBody
                && ((ImageMsgBody) adapter.getItem(i).getBody()).getThumbUrl().equals(base + "files/emoji-1.png")).count());
    }

    @Test
    public void aSendWhileTheSocketIsClosedIsDroppedAndTheHistoryReloadsWhenItReopens() throws Exception {
        AppTestSupport.login(DEMO, "123456");
        openRoom(1, "R1001");
        connect();
        String me = Constant.USERID;
        try {
            // Takes the server's chat socket down; the wait needs both the app's removal and the
            // reconnect toast.
            server().chatOnline(false);
            waitUntil("the socket closing", () -> !server().members("R1001").contains(me)
                    && "当前网络不稳定,正在重连".equals(ShadowToast.getTextOfLatestToast()));
            send("断线时发的");
            server().say("R1001", WANG, "TEXT_MSG", "断线期间的发言");
        } finally {
            server().chatOnline(true);
        }
        waitUntil("the app joining again", () -> server().members("R1001").contains(me));
        // The line said during the outage arrives through the history reload.
        waitUntil("the history reloaded", () -> count("断线期间的发言") == 1);
        // A line sent while the socket was closed is neither listed nor stored by the server.
        assertEquals(0, count("断线时发的"));
        assertFalse(server().table("messages").toString().contains("断线时发的"));
    }

    /**
     * Opens the room as the room list does, with its chat page (the pager keeps it next to the
     * first page), and waits for the first history page or the lock.
     */
    private void openRoom(int id, String code) {
        // Only id and code are set, as the room list passes them.
        CommunityBean.DataBean.ListBean bean = new CommunityBean.DataBean.ListBean();
        bean.setId(id);
        bean.setRoomCode(code);
        room = Robolectric.buildActivity(CommunityActivity.class, new Intent(app, CommunityActivity.class).putExtra("CommunityBean", bean)).setup();
        roomCode = code;
        findChat();
        TextView lock = chat.findViewById(R.id.authority_status);
        // "暂未授权" is the lock's starting text; the wait ends on history rows or on any other lock
        // text.
        waitUntil("the history or the lock", () -> adapter.getItemCount() > 0 || !lock.getText().toString().equals("暂未授权"));
    }

    private void findChat() {
        // Cleared so a view from a previous room is never reused.
        chat = null;
        waitUntil("the chat page", () -> {
            // If more than one ExchangeFragment has a view, the last one found is kept.
            for (Fragment f : room.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof ExchangeFragment && f.getView() != null) {
                    chat = f.getView();
                }
            }
            return chat != null;
        });
        adapter = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
    }

    /**
     * Runs the TaskService start the room asked for (the host's part), then waits until the app
     * has joined the room and reloaded the history on the socket's opening.
     */
    private Intent connect() {
        // Takes the start the activity queued; Robolectric does not run services on its own, so it
        // is built and started here.
        Intent start = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(TaskService.class, start).create().startCommand(0, 1);
        waitUntil("the app joining the room", () -> server().members(roomCode).contains(Constant.USERID));
        // The history is reloaded once the socket opens, so rows show the connection is ready.
        waitUntil("the history reloaded", () -> adapter.getItemCount() > 0);
        return start;
    }

    /** Lets the sockets run for this many seconds, the main looper too. */
    private static void pause(int seconds) {
        // A wall-clock deadline; waitUntil keeps looping, and with it the sockets and the main
        // looper, until it passes.
        long end = System.currentTimeMillis() + seconds * 1000L;
        waitUntil(seconds + " s", () -> System.currentTimeMillis() > end);
    }

    private Member member(String phone) throws Exception {
        Member m = new Member(phone, roomCode);
        members.add(m);
        // connectBlocking ends with the handshake, but registration is sent from onOpen, so the
        // test then waits for the server to list the member's id.
        m.connectBlocking();
        waitUntil(phone + " joining", () -> server().members(roomCode).contains(m.id));
        return m;
    }

    private void send(String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        tap(R.id.btn_send);
    }

    /** Taps a view of the chat; ButterKnife's listeners take one tap per frame, so a frame passes first. */
    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(id).performClick();
    }

    /** Answers the gallery the chat opened with this file, as PictureSelector does. */
    private void pick(int requestCode, File file, String mimeType) {
        Intent gallery = startedForResult(requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        // putParcelableArrayListExtra needs an ArrayList.
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(media));
        shadowOf(room.get()).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /** The picker the chat started for this result (the main screen's permission request may come first). */
    private Intent startedForResult(int requestCode) {
        // Skips results started for other request codes; when none is left, assertNotNull fails
        // instead of looping forever.
        while (true) {
            ShadowActivity.IntentForResult started = shadowOf(room.get()).getNextStartedActivityForResult();
            assertNotNull("nothing started for " + requestCode, started);
            if (started.requestCode == requestCode) {
                return started.intent;
            }
        }
    }

    /** Delivers a frame as TaskService re-broadcasts what the socket receives. */
    private void broadcast(String frame) {
        // setPackage keeps the broadcast inside the app.
        app.sendBroadcast(new Intent(Constant.BROADCASTSTRING).putExtra("SocketMessge", frame).setPackage(app.getPackageName()));
    }

    /**
     * Pulls the chat down: at the end of the pull SwipeRefreshLayout calls its listener (here
     * directly, as its spinner animation is not drawn under Robolectric).
     */
    private void pull() throws Exception {
        // mListener is SwipeRefreshLayout's private listener field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(chat.findViewById(R.id.swipe_chat))).onRefresh();
    }

    /** The row ChatAdapter draws for the message at this position. */
    private View drawn(int position) {
        // A fresh holder bound outside the RecyclerView, so any position can be checked without
        // scrolling; taps on it reach nothing.
        BaseViewHolder holder = adapter.createViewHolder(chat.findViewById(R.id.rv_chat_list), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row the chat list shows (and takes taps on) for the message at this position. */
    private View row(int position) {
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        // Scrolls and waits until the row is laid out and has a holder.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the text message and gives its position. */
    private int rowOf(String text) {
        waitUntil("the message " + text, () -> count(text) > 0);
        // Searches from the end for the newest match; no lower bound is needed because the wait
        // above ensured a match.
        for (int i = adapter.getItemCount() - 1; ; i--) {
            if (text(i).equals(text)) {
                return i;
            }
        }
    }

    private int count(String text) {
        int n = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Non-text messages read as "", so they never match a non-empty text.
            n += text(i).equals(text) ? 1 : 0;
        }
        return n;
    }

    private String text(int i) {
        return adapter.getItem(i).getBody() instanceof TextMsgBody ? ((TextMsgBody) adapter.getItem(i).getBody()).getMessage() : "";
    }

    private long time(int i) {
        // addtime holds epoch milliseconds as a string; a non-numeric value makes parseLong throw.
        return Long.parseLong(adapter.getItem(i).getAddtime());
    }

    /** Another member of the room: a plain WebSocket client that joins as TaskService does. */
    static final class Member extends WebSocketClient {
        /**
         * Filled on the socket thread and polled on the test thread, hence a concurrent queue.
         */
        final Queue<JsonObject> frames = new ConcurrentLinkedQueue<>();
        final String id, roomCode, token;

        Member(String phone, String roomCode) throws Exception {
            super(new URI(server().webSocketUrl()));
            // The user id and token come from the stub server's records for the phone.
            this.id = server().user(phone).get("id").getAsString();
            this.roomCode = roomCode;
            this.token = server().tokenFor(phone);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            // Registers as soon as the socket opens; member() waits until the server lists this
            // id.
            send("{'userId':'" + id + "','chatId':'" + roomCode + "','token':'" + token + "','type':'CHATREGISTER','model':'test'}");
        }

        @Override
        public void onMessage(String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            // Only status-200 frames are queued, as their data object.
            if (frame.get("status").getAsInt() == 200) {
                frames.add(frame.getAsJsonObject("data"));
            }
        }

        /**
         * Closing and errors are ignored; a broken member shows up as a timeout in next() or
         * member().
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception e) {
        }

        /**
         * A CHATSENDING frame with the room, type and content.
         */
        void say(String fileType, String content) {
            JsonObject frame = new JsonObject();
            frame.addProperty("chatId", roomCode);
            frame.addProperty("content", content);
            frame.addProperty("fileType", fileType);
            frame.addProperty("type", "CHATSENDING");
            send(frame.toString());
        }

        /** The next chat frame this member receives (the app's main looper runs meanwhile). */
        JsonObject next() {
            // Waits for a frame, then takes it; assertNotNull guards the poll.
            waitUntil("a frame for the other member", () -> !frames.isEmpty());
            JsonObject frame = frames.poll();
            assertNotNull(frame);
            return frame;
        }
    }
}

/*
 * Drives the notice centre under Robolectric: it logs in through the MyTabJobsTest helpers,
 * injects push messages as JPush custom-message broadcasts, and reads badge counts from private
 * QBadgeView fields by reflection. push wraps a JSON body from policy or comment with a type and a
 * dataId, then idles the main looper so the app's receiver has stored the notice before any
 * assertion. The counts in the tests show that type "1" pushes are counted on qBadgeView1 and type
 * "2" pushes on qBadgeView2, and that the "my" tab badge sums both. The last test checks that
 * login sets the JPush alias and tags from the stub server's room grants and notice settings.
 */
package com.callavel.shlingzhang;

import static com.callavel.shlingzhang.MyTabJobsTest.back;
import static com.callavel.shlingzhang.MyTabJobsTest.loginToMyTab;
import static com.callavel.shlingzhang.MyTabJobsTest.myFragment;
import static com.callavel.shlingzhang.MyTabJobsTest.myPage;
import static com.callavel.shlingzhang.MyTabJobsTest.open;
import static com.callavel.shlingzhang.MyTabJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.callavel.shlingzhang.Activity.CommentActivity;
import com.callavel.shlingzhang.Activity.CommunityActivity;
import com.callavel.shlingzhang.Activity.NoticeSettingActivity;
import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.Network.ApiService;
import com.callavel.shlingzhang.Network.ServiceManager;
import com.callavel.shlingzhang.stubserver.StubServer;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import q.rorbin.badgeview.QBadgeView;

/** Issue 10: pushed notices in the notice centre, and the push alias and tags. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest extends AppTestSupport {
    /**
     * The account that receives most pushes here.
     */
    private static final String SEED = "13800000000";
    /**
     * A second account whose notices must stay separate from SEED's.
     */
    private static final String TEACHER = "13900000001";

    @Test
    public void pushedNoticesAreBadgedListedAndOpenTheirRoomOrComment() throws Exception {
        // Pushes are sent only after this login, so they are counted for SEED.
        ActivityController<? extends Activity> main = loginToMyTab(SEED);
        // Type "1" with a policy body; dataId differs between pushes so each is a separate notice.
        push("1", "5", policy("螺纹钢RB2405 多单 3650"));
        push("2", "3", comment());
        // Shows the "my" tab before its badge is read; the expected 2 is one type "1" push plus
        // one type "2" push.
        main.get().findViewById(R.id.my_linear).performClick();
        assertEquals(2, badge(myFragment(main.get()), "qBadgeView"));

        ActivityController<? extends Activity> noticeController = open(main, myPage(main.get()).findViewById(R.id.messge_img));
        Activity notice = noticeController.get();
        // Each type has its own badge on the notice screen.
        assertEquals(1, badge(notice, "qBadgeView1"));
        assertEquals(1, badge(notice, "qBadgeView2"));

        ActivityController<? extends Activity> policyController = open(noticeController, notice.findViewById(R.id.policy_release));
        RecyclerView policies = policyController.get().findViewById(R.id.recyclerView);
        // The title and alert of policy() are what a policy row shows.
        assertTrue(AppTestSupport.texts(policies).containsAll(Arrays.asList("期货策略室", "螺纹钢RB2405 多单 3650")));
        // Tapping a policy must open its room with a CommunityBean built from the push body:
        // roomId "1" becomes id 1, and roomCode "R1001" is kept.
        policies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear).performClick();
        Intent room = started();
        assertEquals(CommunityActivity.class.getName(), room.getComponent().getClassName());
        CommunityBean.DataBean.ListBean bean = (CommunityBean.DataBean.ListBean) room.getSerializableExtra("CommunityBean");
        assertEquals(1, bean.getId());
        assertEquals("R1001", bean.getRoomCode());
        assertEquals("true", bean.getSelectItem());

        // After returning, the tapped policy counts as read, so its badge drops from 1 to 0 while
        // the reply badge stays at 1.
        back(policyController, noticeController);
        assertEquals("the tapped notice is read", 0, badge(notice, "qBadgeView1"));
        assertEquals(1, badge(notice, "qBadgeView2"));
        notice.findViewById(R.id.comment_reply).performClick();
        // next() gives the activity the tap started; its list shows userName, answer, myAnswer and
        // bkName from comment().
        RecyclerView comments = AppTestSupport.next().get().findViewById(R.id.recyclerView);
        assertTrue(AppTestSupport.texts(comments).containsAll(Arrays.asList("王老师", "注意止损。", "我看多。", "王老师专栏")));
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_linear).performClick();
        Intent topic = started();
        assertEquals(CommentActivity.class.getName(), topic.getComponent().getClassName());
        // "1" is the gambitId that comment() puts in the push.
        assertEquals("1", topic.getStringExtra("id"));

        // Only checks that the settings screen sets up without throwing.
        Robolectric.buildActivity(NoticeSettingActivity.class).setup();
    }

    @Test
    public void unreadCountsArePerUserAndTypeAndAllReadMarksOnlyTheUsersPolicies() throws Exception {
        // The teacher logs in first, so the push on the next line belongs to the teacher, not to
        // SEED.
        AppTestSupport.login(TEACHER, "123456");
        push("1", "6", policy("给老师的通知"));
        ActivityController<? extends Activity> main = loginToMyTab(SEED);
        push("1", "5", policy("螺纹钢RB2405 多单 3650"));
        push("1", "7", policy("原油SC2401 空单 620"));
        push("2", "3", comment());
        main.get().findViewById(R.id.my_linear).performClick();
        // 3 = two policies plus one reply for SEED; the teacher's policy is not counted.
        assertEquals(3, badge(myFragment(main.get()), "qBadgeView"));

        ActivityController<? extends Activity> noticeController = open(main, myPage(main.get()).findViewById(R.id.messge_img));
        Activity notice = noticeController.get();
        assertEquals(2, badge(notice, "qBadgeView1"));
        assertEquals(1, badge(notice, "qBadgeView2"));
        ActivityController<? extends Activity> policyController = open(noticeController, notice.findViewById(R.id.policy_release));
        RecyclerView policies = policyController.get().findViewById(R.id.recyclerView);
        // Only SEED's two policies are listed.
        assertEquals(2, policies.getAdapter().getItemCount());
        // all_read clears the policy badge but not the reply badge, as the next asserts check.
        policyController.get().findViewById(R.id.all_read).performClick();
        back(policyController, noticeController);
        assertEquals(0, badge(notice, "qBadgeView1"));
        assertEquals("comment replies stay unread", 1, badge(notice, "qBadgeView2"));

        // Logging in as the teacher again still shows that user's one unread notice.
        Activity teacher = loginToMyTab(TEACHER).get();
        assertEquals("another user's notices stay unread", 1, badge(myFragment(teacher), "qBadgeView"));
    }

    @Test
    public void loginSetsThePushAliasAndTheTagsOfSignedRoomsWithNoticesOn() throws Exception {
        // Confirms that the application MyApplication keeps statically is the one Robolectric
        // created, before JPush state is read through it.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.mApplication);
        // Clears tags left by earlier tests, so the non-empty wait below can only be met by this
        // login.
        JPushInterface.cleanTags(RuntimeEnvironment.getApplication(), 0);
        String phone = "13710100003";
        StubServer server = AppTestSupport.server();
        MyTabJobsTest.register(phone);
        // Rooms 1 and 3 are granted with the same value and room 2 with 0. Notices are then turned
        // on for rooms 1 and 2 only, so room 1 is the only room with both, and the tags end up as
        // just CHAT_R1001.
        server.grantRoom(phone, 1, 2);
        server.grantRoom(phone, 2, 0);
        server.grantRoom(phone, 3, 2);
        AppTestSupport.login(phone, "123456");
        ApiService api = ServiceManager.getInstance().creat(ApiService.class);
        // Status 0 is the success the test expects from addNotice.
        assertEquals(0, api.addNotice("1").execute().body().getStatus());
        assertEquals(0, api.addNotice("2").execute().body().getStatus());

        loginToMyTab(phone);
        String userCode = server.user(phone).get("userCode").getAsString();
        // The tags are set after login completes, not inside it, so the test waits for them.
        AppTestSupport.waitUntil("the push tags", () -> !JPushInterface.getTags().isEmpty());
        // The alias is the userCode the stub server keeps for this phone.
        assertEquals(userCode, JPushInterface.getAlias());
        assertEquals(Collections.singleton("CHAT_R1001"), JPushInterface.getTags());
    }

    // ------------------------------------------------------------------ helpers

    /** Delivers a JPush custom message as the JPush SDK broadcasts it to the app. */
    private static void push(String type, String dataId, String json) {
        // Type and dataId travel as a JSON string in EXTRA_EXTRA, while the body goes in
        // EXTRA_MESSAGE.
        JsonObject extra = new JsonObject();
        extra.addProperty("type", type);
        extra.addProperty("dataId", dataId);
        // The category is the package name, matching how the SDK addresses the app's receiver.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, json)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra.toString()));
        // Runs the receiver now; without this the badges would be read before the notice is
        // stored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A strategy published in room 1, as the server pushes it to the room's subscribers. */
    private static String policy(String alert) {
        // Always room 1 / R1001, which the tap test checks in the CommunityBean it opens.
        JsonObject json = new JsonObject();
        json.addProperty("roomId", "1");
        json.addProperty("roomCode", "R1001");
        json.addProperty("title", "期货策略室");
        json.addProperty("alert", alert);
        // createTime is a number in epoch milliseconds here, but comment() sends it as a string.
        json.addProperty("createTime", 1700000000000L);
        return json.toString();
    }

    /** 王老师's reply (comment 3) to the seed user's comment 1 on topic 1. */
    private static String comment() {
        JsonObject json = new JsonObject();
        json.addProperty("gambitId", "1");
        // The avatar points at the stub server, so loading it stays local.
        json.addProperty("userImg", AppTestSupport.server().baseUrl() + "files/avatar-1.png");
        json.addProperty("createTime", "1700000900000");
        json.addProperty("bkName", "王老师专栏");
        json.addProperty("userName", "王老师");
        json.addProperty("answer", "注意止损。");
        json.addProperty("gbContent", "话题1：今天你做多还是做空？");
        json.addProperty("myAnswer", "我看多。");
        return json.toString();
    }

    /**
     * Reads a badge by field name. getDeclaredField sees only fields declared on the owner's own
     * class, so the name must belong to that exact class. A null or non-visible badge counts as 0,
     * so a hidden badge that still holds 2 reads as 0.
     */
    private static int badge(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        QBadgeView badge = (QBadgeView) field.get(owner);
        return badge == null || badge.getVisibility() != View.VISIBLE ? 0 : badge.getBadgeNumber();
    }
}

/*
 * Drives the app under Robolectric through the community screens: the tab's locks, salons, rooms
 * and their agreement dialog, the strategy and replay pages, and the user's own communities. Each
 * test logs in or launches through AppTestSupport, finds fragments and views with the helpers at
 * the bottom, taps them, and waits for the stub server's answers before asserting. tap clears the
 * record of started activities before clicking, so assertStarted and getNextStartedActivity see
 * only what that tap launched. openRoom chains login, the room list, the optional agreement dialog
 * and the wait for the room's pager. Server state that a test changes, such as the room type or
 * subscriptions, is set back before the test ends.
 */
package com.callavel.shlingzhang;

import static com.callavel.shlingzhang.AppTestSupport.texts;
import static com.callavel.shlingzhang.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.Activity.CommunityActivity;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.MyCommunityActivity;
import com.callavel.shlingzhang.Activity.OpenActivity;
import com.callavel.shlingzhang.Activity.SalonActivity;
import com.callavel.shlingzhang.Activity.VideoActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Bean.CommunityBean;
import com.callavel.shlingzhang.Fragment.Community.CommunityFragment1;
import com.callavel.shlingzhang.Fragment.Community.CommunityFragment2;
import com.callavel.shlingzhang.Fragment.Community.CommunityFragment3;
import com.callavel.shlingzhang.Fragment.Community.ExchangeFragment;
import com.callavel.shlingzhang.Fragment.Community.IntroduceFragment;
import com.callavel.shlingzhang.Fragment.Community.PlayBackFragment;
import com.callavel.shlingzhang.Fragment.Community.SilkBagFragment;
import com.callavel.shlingzhang.Fragment.MyFragment;
import com.callavel.shlingzhang.Fragment.information.ResearchReportFragment;
import com.callavel.shlingzhang.Tools.Constant;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Issue 7: the community tab, salons, rooms, strategies, replays and the user's communities. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest extends AppTestSupport {
    /**
     * Subscriptions made while logged in with this number are counted by notices for user id 3, so
     * these tests rely on this login being that seed user.
     */
    private static final String USER = "13800000000";

    @Test
    public void communityTabLocksTheColumnsByAuthorisation() throws Exception {
        // Launching without a login shows the logged-out state of every column.
        Activity out = AppTestSupport.launch().get();
        // Clicking the bottom bar's community entry switches the main screen to the community tab,
        // so its fragments exist before they are looked up.
        out.findViewById(R.id.community_linear).performClick();
        TextView status = view(fragment(out, CommunityFragment2.class), R.id.community_staus);
        waitUntil("the logged-out notice", () -> status.getText().toString().equals("未登录"));
        tap(status);
        assertStarted(LoginActivity.class);

        // Each login gives a new activity, and fragments are looked up again in it; views from the
        // earlier activity are never reused.
        Activity teacher = AppTestSupport.login("13900000001", "123456").get();
        TextView none = view(fragment(teacher, CommunityFragment1.class), R.id.community_staus);
        waitUntil("the unauthorised notice", () -> none.getText().toString().equals("暂未授权"));
        // The columns stay locked for an account that has no authorisation.
        assertEquals(View.VISIBLE, view(fragment(teacher, CommunityFragment2.class), R.id.authority_lock).getVisibility());

        Activity user = AppTestSupport.login(USER, "123456").get();
        View lock = view(fragment(user, CommunityFragment2.class), R.id.authority_lock);
        waitUntil("the unlocked columns", () -> lock.getVisibility() == View.GONE);
        assertEquals(View.GONE, view(fragment(user, CommunityFragment1.class), R.id.authority_lock).getVisibility());
        TabLayout tabs = user.findViewById(R.id.tab_layout);
        // The labels and their order are both checked, so a renamed or reordered tab fails here.
        assertEquals(Arrays.asList("投研沙龙", "投顾专栏", "大V专栏"), texts(tabs));
    }

    @Test
    public void salonOpensWithItsLivePlayerHostAndTabs() throws Exception {
        Activity main = AppTestSupport.login(USER, "123456").get();
        Fragment salons = fragment(main, CommunityFragment3.class);
        RecyclerView recommended = view(salons, R.id.hotstyle_project);
        RecyclerView others = view(salons, R.id.vip_trading);
        // The banner view wraps its ViewPager, so the page count is read from the pager's adapter.
        ViewPager banner = bannerPager(view(salons, R.id.banner));
        // All three counts must match the stub data at once: two recommended salons, one other
        // salon and two banner slides.
        waitUntil("the salons and the banner", () -> recommended.getAdapter().getItemCount() == 2
                && others.getAdapter().getItemCount() == 1 && banner.getAdapter().getCount() == 2);
        assertTrue(texts(others).contains("能源沙龙"));
        tap(page(banner, 0));
        assertEquals("https://portal.example/#/app/salon", assertStarted(WebViewActivity.class).getStringExtra("url"));

        // Tapping a recommended salon's card opens it; next() yields the activity that was
        // started.
        tap(item(recommended, 0).findViewById(R.id.lcard));
        SalonActivity salon = (SalonActivity) AppTestSupport.next().get();
        TextView host = salon.findViewById(R.id.user_name);
        waitUntil("the host header", () -> host.getText().toString().equals("王老师"));
        assertEquals("十五年期货研究经验。", ((TextView) salon.findViewById(R.id.salon_info)).getText().toString());
        JzvdStd player = salon.findViewById(R.id.jzvdstd);
        // The player has no data source until the live address arrives, so the test waits on that
        // field before reading the URL.
        waitUntil("the live stream", () -> player.jzDataSource != null);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/files/live-S2001.m3u8"));

        TabLayout tabs = salon.findViewById(R.id.tablayout_holder);
        assertEquals(Arrays.asList("介绍", "交流", "回放"), texts(tabs));
        ViewPager pager = salon.findViewById(R.id.customViewPager);
        assertPages(pager, IntroduceFragment.class, ExchangeFragment.class, PlayBackFragment.class);
        // Selecting tab 2 must move the pager to the replay page at index 2.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void roomOpensAfterTheAgreementWithItsInfoPolicyBannerAndTabs() throws Exception {
        Activity main = AppTestSupport.login(USER, "123456").get();
        Fragment rooms = fragment(main, CommunityFragment2.class);
        RecyclerView list = view(rooms, R.id.bigvColumn);
        waitUntil("the rooms", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, bannerPager(view(rooms, R.id.banner)).getAdapter().getCount());
        // Row 0 shows a room in service and row 1 one that is not opened, so the two rows cover
        // both states.
        assertTrue(texts(item(list, 0)).contains("服务进行中"));
        assertTrue(texts(item(list, 1)).contains("权限未开通"));

        // A tap on the room's picture shows the agreement dialog rather than opening the room.
        tap(item(list, 0).findViewById(R.id.community_img));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("本房间内容仅供授权用户参考，不构成投资建议。"));
        ((CheckBox) dialog.findViewById(R.id.agree)).setChecked(true);
        dialog.findViewById(R.id.determine).performClick();

        CommunityActivity room = (CommunityActivity) AppTestSupport.next().get();
        ViewPager pager = room.findViewById(R.id.community_viewpager);
        ViewPager policies = bannerPager(room.findViewById(R.id.banner));
        waitUntil("the room info and its policy banner", () -> pager.getAdapter() != null && policies.getAdapter().getCount() == 3);
        // After the room loads, the shared Constant.AUTHORIZEINFO holds sign state 2.
        assertEquals(2, Constant.AUTHORIZEINFO.getSignState());
        assertTrue(texts(room.getWindow().getDecorView()).containsAll(Arrays.asList("期货策略室", "顺势而为，严格止损。", "螺纹钢2405")));
        assertPages(pager, IntroduceFragment.class, ExchangeFragment.class, SilkBagFragment.class,
                PlayBackFragment.class, ResearchReportFragment.class);
        // The tab views and the expected page indices are read in pairs, in an order that moves
        // the pager on every click; for example silk_bag_linear gives page 2, then
        // introduce_linear at the end gives page 0.
        int[] tabs = {R.id.silk_bag_linear, R.id.playback_linear, R.id.research_report_linear, R.id.exchange_linear, R.id.introduce_linear};
        int[] pages = {2, 3, 4, 1, 0};
        for (int i = 0; i < tabs.length; i++) {
            room.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
        }
    }

    @Test
    public void roomBannerShowsTheOpenRoomOrElseTheAdverts() throws Exception {
        Activity main = AppTestSupport.login(USER, "123456").get();
        ViewPager banner = bannerPager(view(fragment(main, CommunityFragment2.class), R.id.banner));
        // With the stub's default room type the banner holds a single page, the open room.
        waitUntil("the open room in the banner", () -> banner.getAdapter().getCount() == 1);
        tap(page(banner, 0));
        // Tapping that page shows the open class notice in a dialog.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("公开课内容仅供参考。"));

        // Changes the stub server's room type; the finally block restores it so later tests see
        // the default list and banner.
        AppTestSupport.server().setRoomType(3, 2);
        try {
            Activity again = AppTestSupport.login(USER, "123456").get();
            Fragment rooms = fragment(again, CommunityFragment2.class);
            ViewPager adverts = bannerPager(view(rooms, R.id.banner));
            waitUntil("the adverts", () -> adverts.getAdapter().getCount() == 2);
            // With the other room type the list shows three rooms, and the banner falls back to
            // two adverts.
            assertEquals(3, ((RecyclerView) view(rooms, R.id.bigvColumn)).getAdapter().getItemCount());
            tap(page(adverts, 0));
            assertTrue(assertStarted(WebViewActivity.class).getStringExtra("url").endsWith("/files/advert-1.html"));
        } finally {
            AppTestSupport.server().setRoomType(3, 1);
        }
    }

    @Test
    public void agreementIsAskedAgainOnlyAfterThreeDays() throws Exception {
        Activity main = AppTestSupport.login(USER, "123456").get();
        RecyclerView list = view(fragment(main, CommunityFragment2.class), R.id.bigvColumn);
        waitUntil("the rooms", () -> list.getAdapter().getItemCount() == 2);
        View room1 = item(list, 0).findViewById(R.id.community_img);

        tap(room1);
        Dialog first = ShadowDialog.getLatestDialog();
        // Confirming without checking the box must show the toast, keep the dialog open and start
        // nothing.
        tap(first.findViewById(R.id.determine));
        assertEquals("需同意协议才能继续", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((CheckBox) first.findViewById(R.id.agree)).setChecked(true);
        first.findViewById(R.id.determine).performClick();
        assertStarted(CommunityActivity.class);

        // A second tap right after agreeing opens the room directly; the latest dialog is still
        // the first one, so no new dialog was made.
        tap(room1);
        assertStarted(CommunityActivity.class);
        assertSame(first, ShadowDialog.getLatestDialog());

        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        long day = 24L * 3600 * 1000;
        // The agreement time is stored under key "1" in the protocolDialog preferences; setting it
        // to three days minus 60,000 ms ago leaves less than three days passed, so the room still
        // opens without asking.
        prefs().edit().putLong("1", System.currentTimeMillis() - 3 * day + 60000).commit();
        tap(room1);
        assertStarted(CommunityActivity.class);
        // Exactly three days ago, plus the time the test takes to reach the check, crosses the
        // limit: a new dialog shows and nothing starts.
        prefs().edit().putLong("1", System.currentTimeMillis() - 3 * day).commit();
        tap(room1);
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void policyNoticeOpensTheRoomOnItsStrategyPage() throws Exception {
        AppTestSupport.login(USER, "123456");
        // What a tapped policy notice (PoLicyMessgeActivity) sends.
        CommunityBean.DataBean.ListBean bean = new CommunityBean.DataBean.ListBean();
        bean.setId(1);
        bean.setRoomCode("R1001");
        // selectItem is the string "true"; with it the room opens on page 2, the strategy page,
        // and shows its card.
        bean.setSelectItem("true");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class).putExtra("CommunityBean", bean);
        // The room is built straight from the intent, as a tapped notice opens it, after the login
        // so the room is authorised.
        Activity room = Robolectric.buildActivity(CommunityActivity.class, intent).setup().get();
        ViewPager pager = room.findViewById(R.id.community_viewpager);
        waitUntil("the room pages", () -> pager.getAdapter() != null);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, room.findViewById(R.id.silk_bag_card).getVisibility());
    }

    @Test
    public void strategiesPageAndSubscribe() throws Exception {
        Fragment silk = tab(openRoom(USER, 0), R.id.silk_bag_linear, SilkBagFragment.class);
        RecyclerView list = view(silk, R.id.recyclerView);
        // The first page holds 20 strategies; loading more adds the remaining 3, giving 23.
        waitUntil("the first page of policies", () -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, view(silk, R.id.lock_relative_bg).getVisibility());
        assertTrue(texts(item(list, 0)).contains("投资有风险，入市需谨慎。以上策略仅供参考。"));
        loadMore(view(silk, R.id.refreshLayout));
        waitUntil("the second page of policies", () -> list.getAdapter().getItemCount() == 23);

        TextView toggle = view(silk, R.id.subscription_text);
        waitUntil("the subscription state", () -> toggle.getText().toString().equals("订阅"));
        // The subscribe button toggles between the two labels, and each change is checked against
        // the server's notices table: 1 after subscribing, 0 after cancelling.
        view(silk, R.id.subscription_linear).performClick();
        waitUntil("the subscription", () -> toggle.getText().toString().equals("取订"));
        assertEquals(1, notices(1));
        view(silk, R.id.subscription_linear).performClick();
        waitUntil("the cancellation", () -> toggle.getText().toString().equals("订阅"));
        assertEquals(0, notices(1));
    }

    @Test
    public void strategyAnswersAfterASwitchToAnotherTabAreDropped() throws Exception {
        Activity room = openRoom(USER, 0);
        // Switching to the strategy tab and straight back starts the strategy requests; settle
        // lets their answers arrive while the page is hidden.
        room.findViewById(R.id.silk_bag_linear).performClick();
        room.findViewById(R.id.introduce_linear).performClick();
        AppTestSupport.settle();
        // Coming back to the strategy tab requests the first page again, so 20 rows must show.
        Fragment silk = tab(room, R.id.silk_bag_linear, SilkBagFragment.class);
        RecyclerView list = view(silk, R.id.recyclerView);
        waitUntil("the policies asked for again", () -> list.getAdapter().getItemCount() == 20);

        TextView toggle = view(silk, R.id.subscription_text);
        waitUntil("the subscription state", () -> toggle.getText().toString().equals("订阅"));
        view(silk, R.id.subscription_linear).performClick();
        // Leaving before the subscribe answer arrives must not lose the subscription on the
        // server, and the label read back on return must be the subscribed one.
        room.findViewById(R.id.introduce_linear).performClick();   // left before the answer
        AppTestSupport.settle();
        assertEquals(1, notices(1));
        TextView again = view(tab(room, R.id.silk_bag_linear, SilkBagFragment.class), R.id.subscription_text);
        waitUntil("the state read back", () -> again.getText().toString().equals("取订"));
        // The cancel at the end leaves no subscription for the next test.
        view(fragment(room, SilkBagFragment.class), R.id.subscription_linear).performClick();
        waitUntil("the cancellation", () -> again.getText().toString().equals("订阅"));
    }

    @Test
    public void subscriptionStateIsReadBackWhenTheRoomOpensAgain() throws Exception {
        Fragment silk = tab(openRoom(USER, 0), R.id.silk_bag_linear, SilkBagFragment.class);
        TextView toggle = view(silk, R.id.subscription_text);
        waitUntil("the state", () -> toggle.getText().toString().equals("订阅"));
        view(silk, R.id.subscription_linear).performClick();
        waitUntil("the subscription", () -> toggle.getText().toString().equals("取订"));

        // A second openRoom logs in and opens a new room activity, so the subscribed label can
        // only come from the server.
        Fragment again = tab(openRoom(USER, 0), R.id.silk_bag_linear, SilkBagFragment.class);
        TextView read = view(again, R.id.subscription_text);
        waitUntil("the state read back", () -> read.getText().toString().equals("取订"));
        view(again, R.id.subscription_linear).performClick();
        waitUntil("the cancellation", () -> read.getText().toString().equals("订阅"));
        // Cancelling leaves the server with no subscription for room 1, so other tests start from
        // none.
        assertEquals(0, notices(1));
    }

    @Test
    public void lockedStrategiesAndReplaysSendToLoginOrSigning() throws Exception {
        // Logged out, both the strategy page and the replay page show the logged-out lock, and
        // tapping its status opens login.
        Activity out = openRoom(null, 0);
        out.findViewById(R.id.silk_bag_linear).performClick();
        for (Class<? extends Fragment> type : Arrays.asList(SilkBagFragment.class, PlayBackFragment.class)) {
            TextView status = view(fragment(out, type), R.id.authority_status);
            waitUntil("the logged-out lock", () -> status.getText().toString().equals("未登录"));
            assertEquals(View.VISIBLE, view(fragment(out, type), R.id.lock_relative_bg).getVisibility());
            // tap clears earlier starts, so each pass of the loop checks only its own
            // LoginActivity.
            tap(status);
            assertStarted(LoginActivity.class);
        }

        // Row 1 is the room without granted access; its lock asks for a signature, and tapping it
        // opens OpenActivity with showRiskTipDialog set to the string "true".
        TextView status = view(tab(openRoom(USER, 1), R.id.silk_bag_linear, SilkBagFragment.class), R.id.authority_status);
        waitUntil("the authority lock", () -> status.getText().toString().equals("待签名"));
        tap(status);
        assertEquals("true", assertStarted(OpenActivity.class).getStringExtra("showRiskTipDialog"));
    }

    @Test
    public void replayOpensTheVideo() throws Exception {
        Fragment playback = tab(openRoom(USER, 0), R.id.playback_linear, PlayBackFragment.class);
        RecyclerView list = view(playback, R.id.recyclerView);
        // The replay list holds 12 rows; tapping the first opens VideoActivity playing rv1.mp4.
        waitUntil("the replays", () -> list.getAdapter().getItemCount() == 12);
        assertTrue(texts(item(list, 0)).contains("策略室回放 1"));
        tap(item(list, 0).findViewById(R.id.replayitem));
        Activity video = AppTestSupport.next().get();
        assertTrue(video instanceof VideoActivity);
        JzvdStd player = video.findViewById(R.id.player_list_video);
        waitUntil("the replay's address", () -> player.jzDataSource != null);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/files/rv1.mp4"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myCommunitiesShowTheirStateAndOpenARoomInService() throws Exception {
        Activity main = AppTestSupport.login(USER, "123456").get();
        main.findViewById(R.id.my_linear).performClick();
        // The my-communities entry is on the MyFragment page, reached through the bottom bar's my
        // entry.
        tap(view(fragment(main, MyFragment.class), R.id.mycomm));
        MyCommunityActivity mine = (MyCommunityActivity) AppTestSupport.next().get();
        RecyclerView list = mine.findViewById(R.id.recy_community);
        waitUntil("the communities", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(item(list, 0)).containsAll(Arrays.asList("期货策略室", "服务中")));
        assertTrue(texts(item(list, 1)).containsAll(Arrays.asList("趋势研究室", "未提交")));
        // Row 1 is not yet submitted, so tapping it must start nothing.
        tap(item(list, 1).findViewById(R.id.linear));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A holder bound first to the in-service row and then to row 1 stands for a recycled row:
        // binding row 1 must replace the in-service click action, so a tap still starts nothing.
        RecyclerView.ViewHolder recycled = list.getAdapter().createViewHolder(list, 0);   // a row that showed the room in service
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(recycled, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(recycled, 1);
        tap(recycled.itemView.findViewById(R.id.linear));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Only the in-service row opens its room.
        tap(item(list, 0).findViewById(R.id.linear));
        CommunityActivity room = (CommunityActivity) AppTestSupport.next().get();
        ViewPager pager = room.findViewById(R.id.community_viewpager);
        waitUntil("the room pages", () -> pager.getAdapter() != null);
        assertTrue(texts(room.getWindow().getDecorView()).contains("期货策略室"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in (phone null: stays logged out) and opens the room in this row of 投顾专栏, agreeing if asked. */
    static Activity openRoom(String phone, int row) throws Exception {
        // A null phone only launches the app, so the room is opened logged out.
        Activity main = phone == null ? AppTestSupport.launch().get() : AppTestSupport.login(phone, "123456").get();
        RecyclerView list = view(fragment(main, CommunityFragment2.class), R.id.bigvColumn);
        waitUntil("the rooms", () -> list.getAdapter().getItemCount() == 2);
        // The dialog seen before the tap is kept so that a dialog shown by this tap can be told
        // apart; the agreement is only accepted when a new dialog with the agree box appears, and
        // with a fresh agreement the room opens directly.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(item(list, row).findViewById(R.id.community_img));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != before && dialog.findViewById(R.id.agree) != null) {
            ((CheckBox) dialog.findViewById(R.id.agree)).setChecked(true);
            dialog.findViewById(R.id.determine).performClick();
        }
        Activity room = AppTestSupport.next().get();
        ViewPager pager = room.findViewById(R.id.community_viewpager);
        waitUntil("the room pages", () -> pager.getAdapter() != null);
        // Running pending main-thread work lets the room's pages attach before the caller looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    /** Opens the room's tab and returns its page. */
    static <T extends Fragment> T tab(Activity room, int tab, Class<T> type) {
        // Idling after the click lets the pager create and attach the tab's fragment, which
        // fragment then finds.
        room.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(room, type);
    }

    /** Taps the view as a user does, after forgetting what was started before. */
    static void tap(View view) {
        // Without this clear, a start left over from an earlier step would be read as this tap's
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view.performClick();
    }

    static Intent assertStarted(Class<?> type) {
        // Takes the next recorded start since the last clear and checks its target class by name.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static android.content.SharedPreferences prefs() {
        // The agreement dialog keeps its per-room agreement times in this preferences file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("protocolDialog", Context.MODE_PRIVATE);
    }

    /** How many subscriptions the seed user (id 3) holds for the room on the server. */
    static int notices(int roomId) {
        // Counts the stub server's notices rows that match user 3 and the given room; 0 means no
        // subscription.
        int n = 0;
        for (JsonElement e : AppTestSupport.server().table("notices")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == 3 && e.getAsJsonObject().get("roomId").getAsInt() == roomId) n++;
        }
        return n;
    }

    static void assertPages(ViewPager pager, Class<?>... types) {
        // The page count must match exactly, and each page's class is compared in order.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(types.length, adapter.getCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItem(i).getClass());
        }
    }

    /** Pulls up the list as a user does to load the next page. */
    static void loadMore(RefreshLayout layout) {
        // The load-more is started in code, and two seconds of main-looper time are run so the
        // scheduled load and its answer go through.
        layout.autoLoadMore();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The attached fragment of this type anywhere under the activity. */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Searches breadth first: the list of managers grows while it is walked by index, so the
        // child managers of each fragment are searched after every fragment at the current level;
        // the first match found in that order is returned.
        List<FragmentManager> managers = new ArrayList<>();
        managers.add(((FragmentActivity) activity).getSupportFragmentManager());
        for (int i = 0; i < managers.size(); i++) {
            for (Fragment f : managers.get(i).getFragments()) {
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
                // A fragment that does not match adds its child manager to be searched later,
                // which reaches pages nested inside pager fragments.
                managers.add(f.getChildFragmentManager());
            }
        }
        // No matching fragment anywhere fails the test with the type's name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Fragment fragment, int id) {
        // The cast is unchecked, so a wrong type fails at the caller's assignment; the fragment
        // must already have its view.
        return (T) fragment.getView().findViewById(id);
    }

    /** The shown row at this adapter position. */
    static View item(RecyclerView list, int position) {
        // Idling runs the layout pass that binds rows; a position that is not laid out, such as
        // one off screen, has no holder and fails.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return holder.itemView;
    }

    static ViewPager bannerPager(View banner) {
        // The banner's first child is taken as its ViewPager.
        return (ViewPager) ((ViewGroup) banner).getChildAt(0);
    }

    static View page(ViewPager pager, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        // The index is a child position in the pager, in the order the pages were added, not an
        // adapter position.
        return pager.getChildAt(index);
    }
}

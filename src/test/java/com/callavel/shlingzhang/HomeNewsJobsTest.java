/*
 * Robolectric tests drive the Home tab of the launched main screen against the stub server from
 * AppTestSupport: the banner and shortcut buttons, the channel strip and its paged timeline,
 * timeline rows that open a share card, an article view or a video, the channel editor and the
 * flash share card. Each test finds the Home page's view through page, lets the main looper run
 * through idle or waitFor, and then checks the intents the application recorded by way of started
 * and sharedText. clearStarted comes before the clicks being checked, because each started call
 * consumes one recorded intent in turn. The static helpers are package-visible so other tests can
 * reuse them.
 */
package com.callavel.shlingzhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.Activity.AllChannelsActivity;
import com.callavel.shlingzhang.Activity.ChannelsCoursesViewActivity;
import com.callavel.shlingzhang.Activity.FlashShareActivity;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.ReportActivity;
import com.callavel.shlingzhang.Activity.TestActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Bean.SubscriptItemBean;
import com.callavel.shlingzhang.Fragment.HomeFragment;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.adapter.SubscriptAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: the Home tab, channel editing, the article view and sharing. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsJobsTest extends AppTestSupport {

    @Test
    public void homeBannerAndShortcutsOpenTheirScreens() throws Exception {
        Activity main = AppTestSupport.launch().get();
        View home = page(main, HomeFragment.class);
        // The banner's first child holds the slide views. The two waits hold the test until the
        // banner answer and the settings answer have both been handled, so the dial menu at the
        // end has a non-empty Constant.ComplaintsHotline to show.
        ViewGroup slides = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banner", () -> slides.getChildCount() == 2);
        waitFor("the settings", () -> !Constant.ComplaintsHotline.isEmpty());
        // Intents recorded during launch are dropped so that each started() below sees only the
        // intent of its own click.
        clearStarted();

        // The second slide's screen is taken with next() and checked by the URL its WebView last
        // loaded and by the title text shown in its window, rather than by intent extras.
        slides.getChildAt(1).performClick();
        Activity web = AppTestSupport.next().get();
        assertEquals("https://app.company.example/#/app/open", loadedUrl(web, R.id.mWebView));
        assertTrue(AppTestSupport.texts(web.getWindow().getDecorView()).contains("开户指南"));

        // The shortcuts are checked only by the intents they start: the guide goes to
        // WebViewActivity with its page in the url extra, and the other two go to their own
        // screens.
        home.findViewById(R.id.beginner_guide).performClick();
        Intent guide = started();
        assertEquals(WebViewActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("https://app.company.example/#/app/gettingstarted", guide.getStringExtra("url"));
        home.findViewById(R.id.account_opening_channel).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        home.findViewById(R.id.Investment_Tips).performClick();
        assertEquals(ReportActivity.class.getName(), started().getComponent().getClassName());

        // The suggestions button's dialog appears only after the looper runs. Its hotline row is
        // found by text, and tapping it must start ACTION_DIAL with a tel: URI, which opens the
        // dialer without placing the call.
        home.findViewById(R.id.uggestions).performClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(menu.getWindow().getDecorView()).contains("400-000-0000"));
        textView(menu.getWindow().getDecorView(), "400-000-0000").performClick();
        Intent call = started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-000-0000", call.getData().toString());
    }

    @Test
    public void timelineFollowsChannelOnlyImportantSwitchRefreshAndLoadMore() throws Exception {
        Activity main = AppTestSupport.launch().get();
        View home = page(main, HomeFragment.class);
        RecyclerView timeline = home.findViewById(R.id.information_recycler_view);
        RecyclerView strip = home.findViewById(R.id.channel);
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // no saved channels: the strip comes from the server, and its first channel is shown
        waitFor("the strip", () -> strip.getAdapter().getItemCount() == 5);
        waitFor("the timeline", () -> timeline.getAdapter().getItemCount() == 20);
        // The strip's entries are compared by text, in adapter order, with the server's channel
        // list.
        assertEquals(Arrays.asList("要闻", "宏观", "黑色", "能源", "农产品"), names(((SubscriptAdapter) strip.getAdapter()).listEntities));

        // Load-more appends page 2 of the current channel: 20 rows plus 4 gives 24. Waiting for
        // RefreshState.None lets the footer finish, so autoRefresh is asserted on an idle layout,
        // and the refresh then puts page 1 back, from 24 down to 20.
        refresh.autoLoadMore();
        waitFor("page 2 of 要闻 appended", () -> timeline.getAdapter().getItemCount() == 24);
        waitFor("the load-more to end", () -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        waitFor("page 1 again, the refresh ended", () -> timeline.getAdapter().getItemCount() == 20 && refresh.getState() == RefreshState.None);

        // only the important flashes of the channel shown (not those of 黑色)
        ((SwitchButton) home.findViewById(R.id.onlysee)).setChecked(true);
        // With the switch on, only the 2 important flashes of the first channel remain, and
        // rowTexts reads them in screen order.
        waitFor("the important ones", () -> timeline.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("货币政策动向", "原油库存超预期下降。"), rowTexts(timeline, R.id.scheDesc));

        // another channel with the switch on, then off
        strip.scrollToPosition(1);
        idle();
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sub_item).performClick();
        // The switch stays on across the channel change, so 宏观, which has no important flash,
        // shows 0 rows. Turning it off reloads that channel's single flash.
        waitFor("none important in 宏观", () -> timeline.getAdapter().getItemCount() == 0);
        ((SwitchButton) home.findViewById(R.id.onlysee)).setChecked(false);
        waitFor("all of 宏观", () -> timeline.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("宏观"), rowTexts(timeline, R.id.scheDesc));

        // 农产品's flash has two pictures: two of the three small slots, the third empty
        strip.scrollToPosition(4);
        idle();
        // The fifth tag, at position 4, is clicked in the same way once the scroll has laid it
        // out.
        strip.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.sub_item).performClick();
        waitFor("农产品's flash", () -> rowTexts(timeline, R.id.scheDesc).equals(Arrays.asList("豆粕日线与周线。")));
        // With two pictures image3 is visible and image4 is not; assertNotEquals accepts both GONE
        // and INVISIBLE for it.
        assertEquals(View.VISIBLE, timeline.getChildAt(0).findViewById(R.id.image3).getVisibility());
        assertNotEquals(View.VISIBLE, timeline.getChildAt(0).findViewById(R.id.image4).getVisibility());

        // a saved strip that starts with 宏观 opens on 宏观's page
        main.getSharedPreferences("channels", 0).edit()
                .putString("channels", "[{\"id\":\"2\",\"text\":\"宏观\"},{\"id\":\"1\",\"text\":\"要闻\"}]").commit();
        // The saved JSON puts id 2 first, so a fresh launch builds its strip from the preferences
        // and opens on that channel instead of asking the server for the strip.
        RecyclerView saved = page(AppTestSupport.launch().get(), HomeFragment.class).findViewById(R.id.information_recycler_view);
        waitFor("宏观's page", () -> saved.getAdapter().getItemCount() > 0);
        AppTestSupport.settle();
        assertEquals(Arrays.asList("宏观"), rowTexts(saved, R.id.scheDesc));
    }

    @Test
    public void timelineItemsOpenTheShareCardOrTheArticleAndTheVideoPlays() throws Exception {
        Activity main = AppTestSupport.launch().get();
        RecyclerView timeline = page(main, HomeFragment.class).findViewById(R.id.information_recycler_view);
        // At least two laid-out rows are needed: row 0 opens the article view and row 1 opens the
        // share card and holds the video.
        waitFor("the timeline", () -> timeline.getChildCount() >= 2);
        clearStarted();

        // The short row's click starts the share card, carrying the flash text, its article URL
        // and its time. The time pattern accepts either of two days, so the check does not depend
        // on the time zone the test runs in.
        View shortRow = timeline.getChildAt(1);
        shortRow.findViewById(R.id.relativelayout).performClick();
        Intent flash = started();
        assertEquals(FlashShareActivity.class.getName(), flash.getComponent().getClassName());
        assertEquals("原油库存超预期下降。", flash.getStringExtra("text"));
        assertEquals("http://app.company.example/APP-2.0/newsFlash/article.html?id=101", flash.getStringExtra("url"));
        assertTrue(flash.getStringExtra("time").matches("2023-11-1[45] \\d\\d:\\d\\d"));

        JzvdStd player = shortRow.findViewById(R.id.jzvdstd);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player's URL is the stub server's base URL followed by files/flash-101.mp4.
        assertEquals(AppTestSupport.server().baseUrl() + "files/flash-101.mp4", player.jzDataSource.getCurrentUrl());
        player.startButton.performClick();
        // not on Wi-Fi: the player asks first
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the positive button is clicked and the looper has run, this player is the one Jzvd
        // tracks as current, and it is in the preparing state.
        idle();
        assertSame(player, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PREPARING, player.state);

        // a long one opens the article view, which loads its page and shares through the dialog
        timeline.getChildAt(0).findViewById(R.id.relativelayout).performClick();
        // The article view is taken with next() and checked by the URL its WebView loaded.
        Activity article = AppTestSupport.next().get();
        assertTrue(article instanceof ChannelsCoursesViewActivity);
        assertEquals("http://app.futures-news.example/APP-2.0/newsFlash/article.html?id=100", loadedUrl(article, R.id.webView));
        // One share entry of the dialog must dismiss the dialog and hand the chooser three lines:
        // a title, the marked headline and an articleWy.html link for the same id.
        article.findViewById(R.id.web_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.share_qq).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("示例快报\n重要：央行公开市场操作\nhttp://app.futures-news.example/APP-2.0/newsFlash/articleWy.html?id=100", sharedText());

        // the first row leaving the screen leaves the video playing
        timeline.scrollBy(0, timeline.getChildAt(0).getHeight() + 1);
        // Scrolling one pixel past row 0's height takes it fully off screen, so its holder is
        // null. The player in row 1 stays current, so scrolling alone does not release it.
        idle();
        assertNull(timeline.findViewHolderForAdapterPosition(0));
        assertSame(player, Jzvd.CURRENT_JZVD);
    }

    @Test
    public void editedChannelsAreSavedAndReadBackByHomeAndTheEditor() throws Exception {
        // The controller is kept, not only the activity, so that the main screen can later be
        // taken through stop and restart.
        ActivityController<? extends Activity> controller = AppTestSupport.launch();
        View home = page(controller.get(), HomeFragment.class);
        RecyclerView strip = home.findViewById(R.id.channel);
        waitFor("the strip", () -> strip.getAdapter().getItemCount() == 5);
        clearStarted();
        // The editor opened by add_subscription is taken with next(), and its controller is kept
        // so it can be destroyed before Home comes back.
        home.findViewById(R.id.add_subscription).performClick();
        ActivityController<? extends Activity> editor = AppTestSupport.next();
        Activity all = editor.get();
        ViewGroup grid = all.findViewById(R.id.hackyviewpager);
        RecyclerView recommended = all.findViewById(R.id.channelselection);
        TextView complete = all.findViewById(R.id.complete);
        // first use: every channel is subscribed
        waitFor("the channels", () -> grid.getChildCount() == 5);

        // The first click on complete enters edit mode, and the label then reads 完成. Tag deletion
        // only takes effect after this.
        complete.performClick();
        idle();
        assertEquals("完成", complete.getText().toString());
        // Each deleted tag moves to the recommended list as its text with a leading +, in the
        // order deleted. Tapping +黑色 puts 黑色 back at the end of the grid, which is why the grid
        // ends with it.
        tapDeleteIcon(textView(grid, "宏观"));
        tapDeleteIcon(textView(grid, "黑色"));
        assertEquals(Arrays.asList("+宏观", "+黑色"), AppTestSupport.texts(recommended));
        textView(recommended, "+黑色").performClick();
        idle();
        assertEquals(Arrays.asList("要闻", "能源", "农产品", "黑色"), AppTestSupport.texts(grid));
        assertEquals(Arrays.asList("+宏观"), AppTestSupport.texts(recommended));
        // The second click leaves edit mode and writes the grid, in grid order, to the channels
        // preferences as a JSON array of id and text.
        complete.performClick();
        assertEquals("编辑", complete.getText().toString());
        assertEquals("[{\"id\":\"1\",\"text\":\"要闻\"},{\"id\":\"4\",\"text\":\"能源\"},{\"id\":\"5\",\"text\":\"农产品\"},{\"id\":\"3\",\"text\":\"黑色\"}]",
                all.getSharedPreferences("channels", 0).getString("channels", null));

        // back on Home the strip is read from the saved list
        editor.pause().stop().destroy();
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(Arrays.asList("要闻", "能源", "农产品", "黑色"), names(((SubscriptAdapter) strip.getAdapter()).listEntities));

        // and the editor opens on it, with the rest recommended
        Activity again = Robolectric.buildActivity(AllChannelsActivity.class).setup().get();
        RecyclerView recommendedAgain = again.findViewById(R.id.channelselection);
        waitFor("the channels", () -> recommendedAgain.getAdapter().getItemCount() == 1);
        idle();
        assertEquals(Arrays.asList("要闻", "能源", "农产品", "黑色"), AppTestSupport.texts(again.findViewById(R.id.hackyviewpager)));
        assertEquals(Arrays.asList("+宏观"), AppTestSupport.texts(recommendedAgain));
    }

    @Test
    public void flashCardSharesToEachPlatformAndSavesItsPicture() {
        // server() is called before the card is built, and its result is not used here.
        AppTestSupport.server();
        String url = "http://app.company.example/APP-2.0/newsFlash/article.html?id=101";
        Activity card = Robolectric.buildActivity(FlashShareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FlashShareActivity.class).putExtra("text", "原油库存超预期下降。").putExtra("time", "2023-11-14 22:28").putExtra("url", url)).setup().get();
        assertTrue(AppTestSupport.texts(card.getWindow().getDecorView()).containsAll(Arrays.asList("2023-11-14 22:28", "原油库存超预期下降。")));
        // Each of the four platform buttons must give the same chooser text, made of a title line,
        // the flash text and the URL, and each consumes one started intent.
        for (int platform : new int[]{R.id.vx, R.id.qq, R.id.wb, R.id.pyq}) {
            card.findViewById(platform).performClick();
            assertEquals("示例快报\n原油库存超预期下降。\n" + url, sharedText());
        }

        // The external storage root is where the saved picture is looked for. With storage
        // mounted, the download must leave exactly one non-empty .png there and show the success
        // toast.
        File pictures = Environment.getExternalStorageDirectory();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        card.findViewById(R.id.download).performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String[] saved = pictures.list((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(new File(pictures, saved[0]).length() > 0);
    }

    @Test
    public void flashCardWithoutStorageSavesNothingAndSaysNothing() {
        AppTestSupport.server();
        Activity card = Robolectric.buildActivity(FlashShareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FlashShareActivity.class).putExtra("text", "t").putExtra("time", "2023-11-14 22:28").putExtra("url", "u")).setup().get();
        // With storage removed, the download must not show any toast; getTextOfLatestToast is null
        // only when no toast was shown in this test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        card.findViewById(R.id.download).performClick();
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testScreenSharesItsLinkToQq() {
        AppTestSupport.server();
        Activity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The share button's chooser text joins a title, a message and a link with newlines.
        test.findViewById(R.id.share).performClick();
        assertEquals("领涨财讯\n12313\nwww.baidu.com", sharedText());
    }

    // ------------------------------------------------------------------ helpers (also for the other job tests of issue 6)

    static View page(Activity main, Class<? extends Fragment> type) {
        // Returns the root view of the first fragment of that type among the activity's support
        // fragments, and fails the test rather than returning null when none is attached.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets the main thread run, frames and animations included. */
    static void idle() {
        // The step is a fixed 50 ms of looper time, so tasks delayed longer than that need
        // repeated calls, which waitFor makes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits for the server's answer to be handled and shown. */
    static void waitFor(String what, BooleanSupplier condition) {
        // Each poll runs idle first, so that answers posted back to the main thread are handled
        // before the condition is read; what labels the wait for AppTestSupport.waitUntil.
        AppTestSupport.waitUntil(what, () -> {
            idle();
            return condition.getAsBoolean();
        });
    }

    static void clearStarted() {
        // Drops every start intent recorded so far for the application, so that the next started()
        // sees the next click's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static Intent started() {
        // Consumes the next recorded start intent and fails the test when none is left.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        return intent;
    }

    static String loadedUrl(Activity activity, int webView) {
        // The id must name a WebView; its shadow reports the last URL passed to it.
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    /** The text the share sheet was opened with (the Umeng stand-in hands shares to it). */
    static String sharedText() {
        // Consumes one started intent, which must be a chooser, and returns the EXTRA_TEXT of the
        // intent it wraps.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The shown TextView under root with this text. */
    static TextView textView(View root, String text) {
        // When nothing matches, the failure lists every text found under root, which shows what
        // was on screen instead.
        TextView found = find(root, text);
        if (found == null) throw new AssertionError("no \"" + text + "\" in " + AppTestSupport.texts(root));
        return found;
    }

    /** A tap on the text: the innermost view around it that handles clicks gets it. */
    static void tap(View root, String text) {
        // Walks up from the matched text view to the first ancestor that has a click listener and
        // clicks that.
        View view = textView(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static TextView find(View view, String text) {
        // Depth-first in child order, with root itself checked first: the first TextView whose
        // text equals text exactly is returned, and null when none matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static List<String> rowTexts(RecyclerView list, int id) {
        // Only the rows laid out as children are read, in screen order, not every adapter item;
        // each row must contain a TextView with that id.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private static List<String> names(List<SubscriptItemBean> channels) {
        List<String> out = new ArrayList<>();
        // Channel texts in list order, for comparing a strip with an expected list.
        for (SubscriptItemBean c : channels) out.add(c.getText());
        return out;
    }

    /** A tap on the delete icon at the right edge of a channel tag. */
    private static void tapDeleteIcon(View tag) {
        // A down and an up are sent two pixels in from the right edge at half the height, in the
        // tag's own coordinates: for a 100x40 tag that is (98, 20). Both carry the same time so
        // the pair reads as a tap, and idle then lets the removal show.
        long t = SystemClock.uptimeMillis();
        float x = tag.getWidth() - 2, y = tag.getHeight() / 2f;
        tag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        tag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}

/*
 * Robolectric tests that drive the community column screens against the stub server: the topic
 * feed and the hot columns, a column's homepage with its tabs, a topic's comments with sorting and
 * sharing, and a comment's replies. Most tests log in or launch through AppTestSupport, tap views,
 * and then poll with waitUntil until adapter counts or row texts match what the server serves,
 * because answers arrive on the server's threads. CommunityJobsTest supplies the helpers that find
 * fragments, views and rows. The helpers at the end open a topic or a comment, send text through
 * the comment popup, and read the comment rows in order.
 */
package com.callavel.shlingzhang;

import static com.callavel.shlingzhang.AppTestSupport.texts;
import static com.callavel.shlingzhang.AppTestSupport.waitUntil;
import static com.callavel.shlingzhang.CommunityJobsTest.assertStarted;
import static com.callavel.shlingzhang.CommunityJobsTest.fragment;
import static com.callavel.shlingzhang.CommunityJobsTest.item;
import static com.callavel.shlingzhang.CommunityJobsTest.loadMore;
import static com.callavel.shlingzhang.CommunityJobsTest.tap;
import static com.callavel.shlingzhang.CommunityJobsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callavel.shlingzhang.Activity.ColumnHomepageActivity;
import com.callavel.shlingzhang.Activity.CommentActivity;
import com.callavel.shlingzhang.Activity.CommentDetailsActivity;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.PopularColumnActivity;
import com.callavel.shlingzhang.Activity.SeeCommentActivity;
import com.callavel.shlingzhang.Fragment.Community.ArticleFragment;
import com.callavel.shlingzhang.Fragment.Community.CommunityFragment1;
import com.callavel.shlingzhang.Fragment.Community.TopicFragment;
import com.callavel.shlingzhang.Fragment.Community.VideoFragment;
import com.callavel.shlingzhang.stubserver.StubServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Issue 7: the 大V columns, their topics and articles, and comments. */
@RunWith(RobolectricTestRunner.class)
public class ColumnJobsTest extends AppTestSupport {
    /**
     * The phone every login here uses; each call passes the password 123456 with it.
     */
    private static final String USER = "13800000000";

    /**
     * The feed loads a first page of 20 topics and 3 hot columns, and load-more adds 6. The
     * hot-columns link, a hot column and a column's tabs each open their screen. A refused video
     * page ends the load-more without losing the page.
     */
    @Test
    public void feedPagesAndOpensHotAndSingleColumns() throws Exception {
        Activity main = AppTestSupport.login(USER, "123456").get();
        Fragment feed = fragment(main, CommunityFragment1.class);
        RecyclerView topics = view(feed, R.id.bbs_list);
        RecyclerView hot = view(feed, R.id.popular_column);
        // Both lists fill from separate answers, so the wait needs both counts before the rows can
        // be checked.
        waitUntil("the feed and the hot columns", () -> topics.getAdapter().getItemCount() == 20 && hot.getAdapter().getItemCount() == 3);
        assertTrue(texts(item(topics, 0)).containsAll(Arrays.asList("王老师", "话题1：今天你做多还是做空？")));
        assertAcross(topics);
        loadMore(view(feed, R.id.refreshLayout));
        waitUntil("the second page", () -> topics.getAdapter().getItemCount() == 26);
        // a post with two pictures shows them in two of the three small slots, the third empty
        View two = drawn(topics, "原油还能涨吗？");
        assertEquals(View.VISIBLE, two.findViewById(R.id.image3).getVisibility());
        assertNotEquals(View.VISIBLE, two.findViewById(R.id.image4).getVisibility());

        // next() builds whatever activity the tap started, so the instanceof check below is what
        // proves the target.
        tap(view(feed, R.id.hotcolumn));
        Activity popular = AppTestSupport.next().get();
        assertTrue(popular instanceof PopularColumnActivity);
        RecyclerView columns = popular.findViewById(R.id.recyclerview);
        waitUntil("the hot columns", () -> columns.getAdapter().getItemCount() == 3);

        tap(item(hot, 0).findViewById(R.id.popular_img));
        Activity column = AppTestSupport.next().get();
        assertTrue(column instanceof ColumnHomepageActivity);
        TextView name = column.findViewById(R.id.bk_name);
        waitUntil("the column header", () -> name.getText().toString().equals("王老师"));
        assertEquals("每日策略与复盘。", ((TextView) column.findViewById(R.id.bkIntro)).getText().toString());
        // texts walks visible views in layout order, so this checks both the three tab labels and
        // their order.
        assertEquals(Arrays.asList("话题", "文章", "视频"), texts(column.findViewById(R.id.tablayout_holder)));
        RecyclerView columnTopics = view(fragment(column, TopicFragment.class), R.id.bbs_list);
        RecyclerView articles = view(fragment(column, ArticleFragment.class), R.id.bbs_list);
        // The topic and article fragments load at the same time, so one wait covers both counts.
        waitUntil("the column's topics and articles", () -> columnTopics.getAdapter().getItemCount() == 20
                && articles.getAdapter().getItemCount() == 3);
        assertAcross(columnTopics);
        assertAcross(articles);
        tap(item(articles, 0).findViewById(R.id.cardview));
        // assertStarted hands back the started intent, whose id extra must carry the tapped
        // article's id.
        assertEquals("100", assertStarted(CommentActivity.class).getStringExtra("id"));
        ((TabLayout) column.findViewById(R.id.tablayout_holder)).getTabAt(2).select();
        // Selecting the third tab only posts the fragment switch; idling runs it before
        // VideoFragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView videos = view(fragment(column, VideoFragment.class), R.id.video_review);
        waitUntil("the column's videos", () -> videos.getAdapter().getItemCount() == 20);
        // a refused page ends the load-more, and the next one asks for the same page
        SmartRefreshLayout more = view(fragment(column, VideoFragment.class), R.id.refreshLayout);
        StubServer server = AppTestSupport.server();
        try {
            // From here the server refuses this path until failing(null).
            server.failing("api/inter/video/list.do");
            // The log size before the tap lets the wait below see that the refused request was
            // actually made.
            int asked = server.accessLog().size();
            loadMore(more);
            waitUntil("the refused page", () -> server.accessLog().size() > asked);
            AppTestSupport.settle();
            // Advancing the main clock 2 seconds runs any delayed finish of the load-more, so the
            // state check sees where it settles.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(RefreshState.None, more.getState());
        } finally {
            // Restores the path in finally, so a failed assertion cannot leave later steps or
            // tests refused.
            server.failing(null);
        }
        loadMore(more);
        // The list reaching 22 after the refusal shows that the retry's rows were added after the
        // first 20.
        waitUntil("the second page", () -> videos.getAdapter().getItemCount() == 22);
    }

    /**
     * Stopping and restarting the activity reloads the feed. The count must fall back to 20, not
     * 26 plus 20.
     */
    @Test
    public void feedShownAgainAfterLoadingMoreHoldsNoRepeats() throws Exception {
        ActivityController<? extends Activity> main = AppTestSupport.login(USER, "123456");
        Fragment feed = fragment(main.get(), CommunityFragment1.class);
        RecyclerView topics = view(feed, R.id.bbs_list);
        waitUntil("the feed", () -> topics.getAdapter().getItemCount() == 20);
        loadMore(view(feed, R.id.refreshLayout));
        waitUntil("the second page", () -> topics.getAdapter().getItemCount() == 26);

        main.pause().stop();
        // Drives the lifecycle as leaving the screen and coming back does.
        main.restart().start().resume();
        // Waiting only for "not 26" and then asserting exactly 20 shows that the reload replaced
        // the rows instead of appending them.
        waitUntil("the feed shown again", () -> topics.getAdapter().getItemCount() != 26);
        assertEquals(20, topics.getAdapter().getItemCount());
    }

    /**
     * Opens a topic by its comment icon. The screen must show the author and comments, scroll to
     * them, take a new comment, and share a link.
     */
    @Test
    public void topicShowsArticleAuthorCommentsTakesACommentAndShares() throws Exception {
        CommentActivity topic = openTopic(0, R.id.comment_img);
        TextView author = topic.findViewById(R.id.user_name);
        waitUntil("the author header", () -> author.getText().toString().equals("王老师"));
        waitUntil("the comments", () -> comments(topic).containsAll(Arrays.asList("观望为主。", "我看多。")));
        // Lets delayed posts, such as the scroll to the comments, run before the scroll position
        // is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View scroll = topic.findViewById(R.id.myscrollview);
        scroll.computeScroll(); // the frame Robolectric does not draw moves a smooth scroll on
        assertTrue("scrolled to the comments", scroll.getScrollY() > 0);

        int before = comments(topic).size();
        send(topic, R.id.cardview, "顺势而为，注意仓位。");
        waitUntil("the new comment", () -> comments(topic).contains("顺势而为，注意仓位。"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The count label follows the rows shown: with 2 comments before, it must read "3".
        assertEquals(String.valueOf(before + 1), ((TextView) topic.findViewById(R.id.comment_number)).getText().toString());

        topic.findViewById(R.id.share).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_wx));
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does. The text
        // is read from that inner intent.
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("话题1：今天你做多还是做空？") && text.endsWith("article.html?id=1"));
    }

    @Test
    public void topicIsTitledWithItsColumnsName() throws Exception {
        // Tapping the body text instead of the comment icon checks a second way into the topic.
        CommentActivity topic = openTopic(1, R.id.collapsibletext);
        TextView title = topic.findViewById(R.id.common_toolbar_title);
        TextView author = topic.findViewById(R.id.user_name);
        // The author shows once the topic has loaded. The title may come from another answer, so
        // each gets its own wait.
        waitUntil("the topic", () -> author.getText().length() > 0);
        waitUntil("the title", () -> title.getText().length() > 0);
        assertEquals("王老师专栏", title.getText().toString());
    }

    /**
     * Comments start oldest first. The sort button toggles the order both ways, and a new comment
     * lands last once the order is oldest first again.
     */
    @Test
    public void commentsSortBothWaysAndANewOneFollowsTheOrder() throws Exception {
        CommentActivity topic = openTopic(0, R.id.collapsibletext);
        waitUntil("the comments", () -> comments(topic).contains("我看多。"));
        assertTrue(before(comments(topic), "观望为主。", "我看多。"));
        topic.findViewById(R.id.sort).performClick();
        waitUntil("newest first", () -> before(comments(topic), "我看多。", "观望为主。"));
        assertEquals("倒序排序", ShadowToast.getTextOfLatestToast());
        // The second tap restores oldest first, so the comment sent below must be the last row.
        topic.findViewById(R.id.sort).performClick();
        waitUntil("oldest first", () -> before(comments(topic), "观望为主。", "我看多。"));

        send(topic, R.id.cardview, "最新一条。");
        waitUntil("the new comment", () -> comments(topic).contains("最新一条。"));
        List<String> all = comments(topic);
        assertEquals("最新一条。", all.get(all.size() - 1));
    }

    /**
     * A comment's screen lists the comment and its replies and takes a reply. Offline, a reply
     * shows the network error toast.
     */
    @Test
    public void commentShowsItsRepliesAndTakesAReply() throws Exception {
        StubServer server = AppTestSupport.server();
        CommentDetailsActivity details;
        try {
            // With the replies request refused, the screen opens with no replies. The wait below
            // then proves that sending a reply loads the list.
            server.failing("api/inter/comment/gain.do");   // no replies shown yet
            details = openComment(USER);
            AppTestSupport.settle();
        } finally {
            server.failing(null);
        }
        send(details, R.id.cardview, "收到，谢谢。");
        waitUntil("the replies and the new one", () -> replies(details).containsAll(Arrays.asList("注意止损。", "收到，谢谢。")));
        // Row 0 holds the commented text itself, with the replies after it.
        assertEquals("我看多。", replies(details).get(0));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // offline() cuts the server only for this step and settles, so the failure toast is in
        // place when checked.
        AppTestSupport.offline(() -> send(details, R.id.cardview, "断网时的回复"));
        assertEquals("网络连接错误请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Logged out, a reply opens the login screen and sends nothing to the server.
     */
    @Test
    public void replyWhenLoggedOutSendsToLogin() throws Exception {
        CommentDetailsActivity details = openComment(null);
        waitUntil("the replies", () -> replies(details).contains("注意止损。"));
        send(details, R.id.cardview, "未登录的回复");
        assertStarted(LoginActivity.class);
        AppTestSupport.settle();   // nothing is sent
        // assertStarted took the login intent, so anything still queued here would be a second,
        // unwanted start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The server's comments table is checked directly, so a request that slipped out would
        // still be caught.
        for (JsonElement c : AppTestSupport.server().table("comments")) {
            assertNotEquals("未登录的回复", c.getAsJsonObject().get("answer").getAsString());
        }
    }

    /**
     * The see-comment screen builds through setup without finishing itself.
     */
    @Test
    public void seeCommentScreenOpens() {
        Activity see = Robolectric.buildActivity(SeeCommentActivity.class).setup().get();
        assertFalse(see.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The row the list's adapter draws for the item that shows this text. */
    @SuppressWarnings("unchecked")
    private static View drawn(RecyclerView list, String text) {
        // Each position gets a fresh holder of its view type, bound in order. The first row whose
        // visible texts include the text wins.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (texts(row.itemView).contains(text)) return row.itemView;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The list's first card spans the list's width, less its margins. */
    private static void assertAcross(RecyclerView list) {
        View card = item(list, 0);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        // For example, a list 1080 wide with margins of 20 on each side needs a card 1040 wide.
        assertEquals(list.getWidth(), margins.leftMargin + card.getWidth() + margins.rightMargin);
    }

    /** Logs in and opens the topic in this row of 大V专栏 by tapping the given part of the row. */
    static CommentActivity openTopic(int row, int part) throws Exception {
        Activity main = AppTestSupport.login(USER, "123456").get();
        RecyclerView topics = view(fragment(main, CommunityFragment1.class), R.id.bbs_list);
        // Waits until the list holds more than row items, so the row to tap exists.
        waitUntil("the feed", () -> topics.getAdapter().getItemCount() > row);
        tap(item(topics, row).findViewById(part));
        return (CommentActivity) AppTestSupport.next().get();
    }

    /** Opens the first topic's comment "我看多。" (phone null: logged out). */
    static CommentDetailsActivity openComment(String phone) throws Exception {
        // A null phone launches a new process without logging in, leaving ISLOGIN false.
        Activity main = phone == null ? AppTestSupport.launch().get() : AppTestSupport.login(phone, "123456").get();
        RecyclerView topics = view(fragment(main, CommunityFragment1.class), R.id.bbs_list);
        waitUntil("the feed", () -> topics.getAdapter().getItemCount() > 0);
        tap(item(topics, 0).findViewById(R.id.collapsibletext));
        CommentActivity topic = (CommentActivity) AppTestSupport.next().get();
        waitUntil("the comments", () -> comments(topic).contains("我看多。"));
        RecyclerView list = topic.findViewById(R.id.comment_recyclerview);
        // The row is found by its text, so the tap works whatever order the comments arrive in.
        tap(item(list, comments(topic).indexOf("我看多。")).findViewById(R.id.relativelayout));
        return (CommentDetailsActivity) AppTestSupport.next().get();
    }

    /** Opens the comment box with the button, types the text and sends it. */
    static void send(Activity screen, int button, String text) {
        screen.findViewById(button).performClick();
        // The button opens a popup, and the latest popup window is taken to be the comment box it
        // opened.
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) box.getContentView().findViewById(R.id.comment_edittext)).setText(text);
        tap(box.getContentView().findViewById(R.id.btn_send));
    }

    static List<String> comments(Activity topic) {
        // Topic and details screens use the same list id, so both readers go through rowTexts.
        return rowTexts(topic.findViewById(R.id.comment_recyclerview));
    }

    static List<String> replies(Activity details) {
        return rowTexts(details.findViewById(R.id.comment_recyclerview));
    }

    /** The comment text of each row, in order. */
    static List<String> rowTexts(RecyclerView list) {
        // Idling first applies pending adapter updates, so the rows read match the latest answer.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) item(list, i).findViewById(R.id.comment_textview)).getText().toString());
        }
        return out;
    }

    static boolean before(List<String> list, String first, String second) {
        // True only if first is present and ahead of second. A missing second gives -1, so
        // before(["a"], "a", "b") is false.
        return list.indexOf(first) >= 0 && list.indexOf(first) < list.indexOf(second);
    }
}

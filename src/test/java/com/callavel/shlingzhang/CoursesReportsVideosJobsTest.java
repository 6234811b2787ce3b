/*
 * Checks the Courses tab, the all-courses list, research reports and their PDF pages, and the
 * video and image screens under Robolectric on a tall screen, so every strip and list row is laid
 * out. It reuses HomeNewsJobsTest's helpers to find pages, tap rows by their text, read the last
 * started intent and wait for conditions. The stub server comes from AppTestSupport; one test
 * makes a path fail and always clears that in a finally block. Lists are checked by row text, and
 * players by their data source URL and state.
 */
package com.callavel.shlingzhang;

import static com.callavel.shlingzhang.HomeNewsJobsTest.clearStarted;
import static com.callavel.shlingzhang.HomeNewsJobsTest.loadedUrl;
import static com.callavel.shlingzhang.HomeNewsJobsTest.page;
import static com.callavel.shlingzhang.HomeNewsJobsTest.rowTexts;
import static com.callavel.shlingzhang.HomeNewsJobsTest.sharedText;
import static com.callavel.shlingzhang.HomeNewsJobsTest.started;
import static com.callavel.shlingzhang.HomeNewsJobsTest.tap;
import static com.callavel.shlingzhang.HomeNewsJobsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.callavel.shlingzhang.Activity.AllCoursesActivity;
import com.callavel.shlingzhang.Activity.BrokerVideoActivity;
import com.callavel.shlingzhang.Activity.ColumnHomepageActivity;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.PDFActivity;
import com.callavel.shlingzhang.Activity.ReportActivity;
import com.callavel.shlingzhang.Activity.VideoActivity;
import com.callavel.shlingzhang.Activity.VideoListActivity;
import com.callavel.shlingzhang.Activity.ViewImageActivity;
import com.callavel.shlingzhang.Bean.ApiGetVideo;
import com.callavel.shlingzhang.Fragment.PutTeachFragment;
import com.callavel.shlingzhang.Tools.RemotePDFViewPager;
import com.callavel.shlingzhang.stubserver.StubServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: the Courses tab, research reports and PDFs, and the video players. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1200dp") // a screen that shows the whole strips and lists
public class CoursesReportsVideosJobsTest extends AppTestSupport {

    @Test
    public void coursesTabShowsBannerCategoriesAndStripsAndOpensACourse() throws Exception {
        Activity main = AppTestSupport.launch().get();
        View courses = page(main, PutTeachFragment.class);
        ViewGroup slides = (ViewGroup) ((ViewGroup) courses.findViewById(R.id.banner)).getChildAt(0);
        RecyclerView categories = courses.findViewById(R.id.putteach_recyclerview);
        RecyclerView newOnes = courses.findViewById(R.id.new_courses_recyclerView);
        // The tab counts only when every strip is filled: two banner slides, five categories, two
        // new courses and two for-you courses.
        waitFor("the tab", () -> slides.getChildCount() == 2 && categories.getChildCount() == 5 && newOnes.getChildCount() == 2
                && ((RecyclerView) courses.findViewById(R.id.foryou_courses_recyclerView)).getChildCount() == 2);
        assertEquals(Arrays.asList("入门", "技术分析", "基本面", "期权", "量化"), AppTestSupport.texts(categories));
        assertEquals(Arrays.asList("K线形态精讲", "供需分析方法"), AppTestSupport.texts(newOnes));
        assertEquals(Arrays.asList("供需分析方法", "期权基础策略"), AppTestSupport.texts(courses.findViewById(R.id.hot_courses_recyclerView)));
        // for you: 期权基础策略 and 量化交易入门, shown by their forewords
        assertEquals(Arrays.asList("150人学习", "80人学习"), rowTexts(courses.findViewById(R.id.foryou_courses_recyclerView), R.id.click_no));
        // Clearing here makes started() return only the banner tap's intent.
        clearStarted();

        slides.getChildAt(0).performClick();
        Intent banner = started();
        assertEquals("https://app.example/#/app/courses", banner.getStringExtra("url"));
        assertEquals("精品课程", banner.getStringExtra("title"));
        tap(categories, "期权");
        Intent category = started();
        assertEquals(AllCoursesActivity.class.getName(), category.getComponent().getClassName());
        // The position extra is a string index: 期权 is the fourth category (入门 0, 技术分析 1, 基本面 2, 期权
        // 3), so it reads "3".
        assertEquals("3", category.getStringExtra("position"));

        tap(newOnes, "K线形态精讲");
        Activity course = AppTestSupport.next().get();
        // A course opens in a web view with its id in the query string.
        assertEquals("http://app.futures-news.example/APP-2.0/newsFlash/invest.html?id=100", loadedUrl(course, R.id.webView));
    }

    @Test
    public void allCoursesShowsTheChosenCategoryPagesThroughTabsAndSharesTheTitle() throws Exception {
        Activity main = AppTestSupport.launch().get();
        // put3 is the third category shortcut on the Courses tab.
        page(main, PutTeachFragment.class).findViewById(R.id.put3).performClick();
        Activity all = AppTestSupport.next().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = all.findViewById(R.id.refreshLayout);
        // put3 is the third category (基本面), whatever order the first category's page comes in
        waitFor("基本面's courses", () -> rowTexts(list, R.id.title).equals(Arrays.asList("供需分析方法")));
        // After the answers settle the list is checked again, so a late answer for another
        // category cannot replace it unnoticed.
        AppTestSupport.settle();
        assertEquals(Arrays.asList("供需分析方法"), rowTexts(list, R.id.title));

        ((TabLayout) ((ViewGroup) all.findViewById(R.id.tablayout_holder)).getChildAt(0)).getTabAt(0).view.performClick();
        waitFor("入门's first page", () -> list.getAdapter().getItemCount() == 20);
        assertTrue(AppTestSupport.texts(all.findViewById(R.id.common_toolbar)).contains("入门"));
        refresh.autoLoadMore();
        // 入门 has 22 courses: 20 on page 1 and 2 more on page 2, and the refresh state must return
        // to None; refreshing goes back to the first 20.
        waitFor("its second page", () -> list.getAdapter().getItemCount() == 22 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 20 && refresh.getState() == RefreshState.None);

        clearStarted();
        tap(list, "期货入门 第1课");
        Activity course = AppTestSupport.next().get();
        assertEquals("http://app.futures-news.example/APP-2.0/newsFlash/invest.html?id=1", loadedUrl(course, R.id.webView));
        course.findViewById(R.id.web_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.share_wx).performClick();
        // The shared text is three lines: the app name, the course title and a share URL that uses
        // investWy.html with the same id.
        assertEquals("示例快报\n期货入门 第1课\nhttp://app.futures-news.example/APP-2.0/newsFlash/investWy.html?id=1", sharedText());
    }

    @Test
    public void reportsPageAndOpenInTheBundledPdfPage() throws Exception {
        String base = AppTestSupport.server().baseUrl();
        Activity reports = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView list = reports.findViewById(R.id.report_recyclerView);
        SmartRefreshLayout refresh = reports.findViewById(R.id.refreshLayout);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 20);
        StubServer server = AppTestSupport.server();
        try {
            // Makes the stub refuse the report path; the access log size taken first shows when
            // the refused request has arrived.
            server.failing("api/news/getReport.do");
            int asked = server.accessLog().size();
            refresh.autoLoadMore();
            waitFor("the refused page", () -> server.accessLog().size() > asked);
            AppTestSupport.settle();
            // A refused page must still end the load-more, or the list would stay in its loading
            // state.
            waitFor("the load-more to end", () -> refresh.getState() == RefreshState.None);
        } finally {
            server.failing(null);
        }
        refresh.autoLoadMore();
        // After the failure is cleared, page 2 adds 3 reports to the first 20, giving 23.
        waitFor("page 2 (classId 9 only)", () -> list.getAdapter().getItemCount() == 23 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 20 && refresh.getState() == RefreshState.None);

        tap(list, "策略报告 第2期");
        Activity web = AppTestSupport.next().get();
        // A report opens the bundled pdf.html with the PDF address as its query string; the page
        // strips the leading "?", so "?…files/report-2.pdf".substring(1) is the document address.
        assertEquals("file:///android_asset/pdf.html?" + base + "files/report-2.pdf", loadedUrl(web, R.id.mWebView));
        assertTrue(AppTestSupport.texts(web.getWindow().getDecorView()).contains("策略报告 第2期"));
        try (InputStream page = web.getAssets().open("pdf.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("getDocument(location.search.substring(1))"));
        }
    }

    /**
     * PDFActivity's download, as far as Robolectric goes: its PdfRenderer (android.graphics.pdf) has no
     * Robolectric support (opening the file descriptor fails inside libcore), so the pages are not shown here.
     */
    @Test
    public void pdfIsDownloadedIntoTheCacheAndAFailedDownloadOnlyStopsTheProgress() throws Exception {
        String url = AppTestSupport.server().baseUrl() + "files/report-3.pdf";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The anonymous listener writes its results into this array: slot 0 holds the URL or a
        // failure message, and slot 1 the saved path.
        String[] done = new String[2];
        new RemotePDFViewPager(host, url, new DownloadFile.Listener() {
            @Override
            public void onSuccess(String u, String path) {
                done[0] = u;
                done[1] = path;
            }

            @Override
            public void onFailure(Exception e) {
                done[0] = "failed: " + e;
            }

            @Override
            public void onProgressUpdate(int progress, int total) {
            }
        });
        waitFor("the download", () -> done[0] != null);
        assertEquals(url, done[0]);
        // The download is saved in the cache directory under the URL's last path segment, here
        // report-3.pdf.
        assertEquals(new File(host.getCacheDir(), "report-3.pdf").getPath(), done[1]);
        try (InputStream served = new URL(url).openStream()) {
            // The saved bytes must equal what the server sends.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(done[1]).toPath()));
        }

        // A missing file makes the download fail; the screen then only hides its progress bar and
        // leaves the PDF area hidden.
        Activity pdf = Robolectric.buildActivity(PDFActivity.class, new Intent(RuntimeEnvironment.getApplication(), PDFActivity.class)
                .putExtra("pdfurl", AppTestSupport.server().baseUrl() + "files/missing.txt").putExtra("rname", "研报")).setup().get();
        assertTrue(AppTestSupport.texts(pdf.getWindow().getDecorView()).contains("研报"));
        waitFor("the failed download", () -> pdf.findViewById(R.id.pb_bar).getVisibility() == View.GONE);
        assertEquals(View.GONE, pdf.findViewById(R.id.remote_pdf_root).getVisibility());
    }

    @Test
    public void columnVideoPlaysItsAddressAndSwitchesFromTheList() throws Exception {
        String base = AppTestSupport.server().baseUrl();
        // The column video needs a login, as the next test checks.
        AppTestSupport.login("13800000000", "123456");
        Activity column = Robolectric.buildActivity(ColumnHomepageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ColumnHomepageActivity.class).putExtra("BkId", "1")).setup().get();
        ((TabLayout) column.findViewById(R.id.tablayout_holder)).getTabAt(2).select();
        waitFor("the column's videos", () -> column.findViewById(R.id.video_review) != null
                && ((RecyclerView) column.findViewById(R.id.video_review)).getChildCount() > 1);
        clearStarted();
        tap(column.findViewById(R.id.video_review), "王老师讲盘 2");
        Activity video = AppTestSupport.next().get();
        JzvdStd player = video.findViewById(R.id.player_list_video);
        waitFor("the address", () -> player.jzDataSource != null);
        assertEquals(base + "files/cv2.mp4", player.jzDataSource.getCurrentUrl());
        // STATE_PREPARING shows that playback has started for the address.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        assertEquals("王老师讲盘 2", text(video, R.id.video_name));
        assertEquals("王老师", text(video, R.id.teacher));

        RecyclerView list = video.findViewById(R.id.video_recyclerView);
        waitFor("its list", () -> list.getChildCount() > 0);
        tap(list, "王老师讲盘 1");
        // Tapping another row swaps the source on the same player and updates the shown name.
        waitFor("the other video", () -> player.jzDataSource.getCurrentUrl().equals(base + "files/cv1.mp4"));
        assertEquals("王老师讲盘 1", text(video, R.id.video_name));
    }

    @Test
    public void columnVideoWithoutLoginSendsToLogin() {
        AppTestSupport.server();
        AppTestSupport.newProcess();
        Robolectric.buildActivity(BrokerVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrokerVideoActivity.class)
                .putExtra("id", "1").putExtra("bkId", "1")).setup();
        // Without a login the server's answer shows this toast, and the screen then starts
        // LoginActivity.
        waitFor("the answer", () -> "用户未登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void replayAndLectureVideosPlayTheirAddressesAndAnImageIsShown() throws Exception {
        String base = AppTestSupport.server().baseUrl();
        AppTestSupport.login("13800000000", "123456");
        // Gson builds the video entry from JSON; its vUrl "ov1" is played as base +
        // "files/ov1.mp4".
        ApiGetVideo.DataEntity.ListEntity open = new Gson().fromJson(
                "{\"vName\":\"期市大讲堂 1\",\"vUrl\":\"ov1\",\"vTeacher\":\"李老师\",\"vTag\":\"公开课\",\"vClick\":50}", ApiGetVideo.DataEntity.ListEntity.class);
        Activity video = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("apiGetVideo", open)).setup().get();
        JzvdStd player = video.findViewById(R.id.player_list_video);
        waitFor("the address", () -> player.jzDataSource != null);
        assertEquals(base + "files/ov1.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        // its list: the open videos (no room); a tap plays that one
        RecyclerView related = video.findViewById(R.id.video_recyclerView);
        // The related list shows the four open videos; the row is found by its text because the
        // test does not rely on their order.
        waitFor("the open videos", () -> related.getChildCount() == 4);
        for (int i = 0; i < related.getChildCount(); i++) {
            if (AppTestSupport.texts(related.getChildAt(i)).contains("期权实战精讲")) related.getChildAt(i).findViewById(R.id.image_view).performClick();
        }
        waitFor("the other video", () -> player.jzDataSource.getCurrentUrl().equals(base + "files/ov10.mp4"));
        assertEquals("期权实战精讲", text(video, R.id.vname));
        // Players are released before the next screen creates its own.
        Jzvd.releaseAllVideos();

        Activity lectures = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView rows = lectures.findViewById(R.id.video_recry);
        // The wait needs three rows and the third row's address filled in, because rows get their
        // addresses after they are bound.
        waitFor("the rows' addresses", () -> rows.getChildCount() == 3
                && !((JzvdStd) rows.getChildAt(2).findViewById(R.id.jzvdstd)).jzDataSource.getCurrentUrl().toString().isEmpty());
        assertEquals(base + "files/ov3.mp4", ((JzvdStd) rows.getChildAt(2).findViewById(R.id.jzvdstd)).jzDataSource.getCurrentUrl());
        lectures.findViewById(R.id.gutures_academy_linear).performClick();
        waitFor("the other tab", () -> rowTexts(rows, R.id.title).equals(Arrays.asList("期权实战精讲")));
        // The other tab holds one video, whose player address must be ov10.mp4.
        waitFor("its address", () -> ((JzvdStd) rows.getChildAt(0).findViewById(R.id.jzvdstd)).jzDataSource.getCurrentUrl().equals(base + "files/ov10.mp4"));

        Activity image = Robolectric.buildActivity(ViewImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class).putExtra("url", base + "files/chart-1.png")).setup().get();
        ImageView view = image.findViewById(R.id.photo_view);
        waitFor("the picture", () -> view.getDrawable() != null);
        // The downloaded picture is shown as a bitmap drawable.
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Reads a TextView's text by id from the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Robolectric tests cover the My tab and the screens under it, run against the StubServer from
 * AppTestSupport.server(): the profile shown and edited, the avatar tip, feedback with pictures,
 * the links out of settings, cache cleaning and the update check. Most tests log in through
 * loginToMyTab, which waits for Constant.USERINFO before switching to the tab, and then check the
 * server's user record or tables as well as the screen. Upload failures are staged with
 * server.failing, so each save or submit runs twice. Pictures come from image and picked, which
 * write small files and build the gallery's result intent for them.
 */
package com.callavel.shlingzhang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.azhon.appupdate.dialog.NumberProgressBar;
import com.callavel.shlingzhang.Activity.AccountSettingActivity;
import com.callavel.shlingzhang.Activity.MainActivity;
import com.callavel.shlingzhang.Activity.RegisterActivity;
import com.callavel.shlingzhang.Activity.UserInfoActivity;
import com.callavel.shlingzhang.Activity.VersionInfoActivity;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Fragment.MyFragment;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.View.CleanCacheDialog;
import com.callavel.shlingzhang.View.UserTipDialog;
import com.callavel.shlingzhang.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Issue 10: the My tab, profile, feedback, settings, and the update offered at start. */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest extends AppTestSupport {
    /**
     * Phone of the user the tests log in with without registering first; it is expected to have a
     * nickname and an avatar.
     */
    private static final String SEED = "13800000000";
    /**
     * Tests that change the version this server announces set it back in a finally block.
     */
    private final StubServer server = AppTestSupport.server();

    @Test
    public void myTabShowsTheProfileFromTheServer() throws Exception {
        Activity main = loginToMyTab(SEED).get();
        View my = myPage(main);
        AppTestSupport.waitUntil("the profile", () -> "演示用户".equals(text(my, R.id.username)));
        // The phone is shown masked, keeping the first three and last three digits: 13800000000
        // becomes 138*****000. The My page is the fourth pager page, index 3.
        assertEquals("138*****000", text(my, R.id.phone));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.customViewPager)).getCurrentItem());
        ImageView avatar = my.findViewById(R.id.userimg);
        // The avatar counts as loaded once the ImageView holds a BitmapDrawable.
        AppTestSupport.waitUntil("the avatar", () -> avatar.getDrawable() instanceof BitmapDrawable);
        assertTrue("a user with an avatar gets no tip", tips().isEmpty());
    }

    @Test
    public void profileTipShowsAtMostWeeklyToAUserWithoutAvatar() throws Exception {
        String phone = "13710100001";
        // A newly registered user has no avatar, so logging in shows exactly one tip. Its
        // perfect_yet button opens the profile editor and closes the tip.
        register(phone);
        Activity main = loginToMyTab(phone).get();
        assertEquals(1, tips().size());
        tips().get(0).findViewById(R.id.perfect_yet).performClick();
        assertEquals(UserInfoActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(tips().get(0).isShowing());

        // tips() counts every tip shown during the test, dismissed ones included. So the count
        // stays at 1 on a tap within the week, and reaches 2 once userinfotip is set 604,800,000
        // ms plus 1,000 ms back.
        main.findViewById(R.id.my_linear).performClick();
        assertEquals("not again within the week", 1, tips().size());
        main.getSharedPreferences("protocolDialog", Context.MODE_PRIVATE).edit()
                .putLong("userinfotip", System.currentTimeMillis() - 7 * 24 * 3600_000L - 1000).commit();
        main.findViewById(R.id.my_linear).performClick();
        assertEquals("again after a week", 2, tips().size());
    }

    @Test
    public void editedProfileIsSavedAndShownOnTheMyTab() throws Exception {
        String phone = "13710100002";
        register(phone);
        ActivityController<? extends Activity> mainController = loginToMyTab(phone);
        ActivityController<? extends Activity> infoController = open(mainController, myPage(mainController.get()).findViewById(R.id.my_relative));
        Activity info = infoController.get();

        // The avatar pick is answered by hand: the intent started for a result gets RESULT_OK and
        // the picked() result for one file.
        info.findViewById(R.id.userimg).performClick();
        File avatar = image("avatar.png", 0x3366CC);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(avatar));
        ((Spinner) info.findViewById(R.id.sexspinner)).setSelection(1);
        // DatePicker months are zero-based, so 1990, 4, 20 is shown as 1990-05-20 and is later
        // compared with a GregorianCalendar built from the same fields.
        info.findViewById(R.id.birthday_relative).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-20", text(info, R.id.birthday));
        ((TextView) info.findViewById(R.id.email)).setText("new@example.com");
        ((TextView) info.findViewById(R.id.nikname)).setText("新昵称");
        server.failing("qiniu/upload");   // the avatar upload fails once: the user is told
        info.findViewById(R.id.loginbutton).performClick();
        AppTestSupport.waitUntil("the failed upload", () -> "上传失败请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed upload the server's nickname must still differ from the new one, so
        // nothing was saved; the second click then retries.
        AppTestSupport.settle();
        assertNotEquals("新昵称", server.user(phone).get("nickName").getAsString());
        info.findViewById(R.id.loginbutton).performClick();

        // The record is checked field by field: sex as spinner index 1, birth date as epoch millis
        // in the default time zone, and the avatar by comparing the upload found under the last
        // path segment of userImg with the file's bytes.
        AppTestSupport.waitUntil("the saved profile", () -> "新昵称".equals(server.user(phone).get("nickName").getAsString()));
        JsonObject user = server.user(phone);
        assertEquals(1, user.get("sex").getAsInt());
        assertEquals(new GregorianCalendar(1990, 4, 20).getTimeInMillis(), user.get("birthDate").getAsLong());
        assertEquals("new@example.com", user.get("mail").getAsString());
        String img = user.get("userImg").getAsString();
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), server.upload(img.substring(img.lastIndexOf('/') + 1)));

        // Going back resumes the main screen, which must show the new nickname and hold the new
        // image URL in Constant.USERINFO.
        back(infoController, mainController);
        View my = myPage(mainController.get());
        AppTestSupport.waitUntil("the new nickname", () -> "新昵称".equals(text(my, R.id.username)));
        assertEquals(img, Constant.USERINFO.getUserImg());
    }

    @Test
    public void feedbackWithPicturesIsKeptByTheServer() throws Exception {
        Activity main = loginToMyTab(SEED).get();
        myPage(main).findViewById(R.id.my_feedback_linear).performClick();
        Activity feedback = AppTestSupport.next().get();
        ((TextView) feedback.findViewById(R.id.phone)).setText(SEED);
        ((TextView) feedback.findViewById(R.id.content)).setText("希望增加夜盘提醒");
        // The counter shows characters typed out of 300; the content has 8 characters, so it reads
        // 8/300.
        assertEquals("8/300", text(feedback, R.id.contentlength));

        androidx.recyclerview.widget.RecyclerView grid = feedback.findViewById(R.id.selectImage);
        // Position 0 of the picture grid holds the add button, and two picked files bring the
        // count to 2 of 3.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_img).performClick();
        File first = image("first.png", 0xCC3333);
        File second = image("second.png", 0x33CC33);
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, picked(first, second));
        assertEquals("上传图片(2/3)", text(feedback, R.id.imglength));
        int before = server.table("feedbacks").size();
        server.failing("qiniu/upload");   // one of the two uploads fails: the user is told
        feedback.findViewById(R.id.submit).performClick();
        AppTestSupport.waitUntil("the failed upload", () -> "上传失败请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.settle();
        // A failed upload must not add a feedback row. The uploads table is copied as text so that
        // URLs from the retry can be told apart from the upload that went through.
        assertEquals(before, server.table("feedbacks").size());
        String earlier = server.table("uploads").toString();   // the upload that went through
        feedback.findViewById(R.id.submit).performClick();

        // The screen finishing marks the answer. fImg is a comma-separated list, and its uploads,
        // compared as sets of Base64 strings, must equal the two files in any order.
        AppTestSupport.waitUntil("the feedback answer", feedback::isFinishing);
        JsonArray rows = server.table("feedbacks");
        assertEquals(before + 1, rows.size());
        JsonObject row = rows.get(rows.size() - 1).getAsJsonObject();
        assertEquals(SEED, row.get("fPhone").getAsString());
        assertEquals("希望增加夜盘提醒", row.get("fCnt").getAsString());
        Set<String> kept = new HashSet<>();
        for (String url : row.get("fImg").getAsString().split(",")) {
            assertFalse(url, earlier.contains(url));   // only the pictures of the submit that sent it
            kept.add(Base64.getEncoder().encodeToString(server.upload(url.substring(url.lastIndexOf('/') + 1))));
        }
        Set<String> sent = new HashSet<>(Arrays.asList(Base64.getEncoder().encodeToString(Files.readAllBytes(first.toPath())),
                Base64.getEncoder().encodeToString(Files.readAllBytes(second.toPath()))));
        assertEquals(sent, kept);
    }

    @Test
    public void settingsVersionPagesAndHotlineOpenFromTheMyTab() throws Exception {
        Activity main = loginToMyTab(SEED).get();
        View my = myPage(main);
        my.findViewById(R.id.my_aboutwe_linear).performClick();
        // Each page link starts WebViewActivity with the page in the url extra and its title in
        // the title extra.
        assertWebPage("https://app.company.example/#/app/about", "关于我们");
        my.findViewById(R.id.my_privacy_linear).performClick();
        assertWebPage("https://app.company.example/#/app/policy", "隐私政策");

        // The hotline menu needs the site settings loaded. It is a dialog fragment tagged
        // BottomMenuFragment, and its number row can only be found after the looper runs.
        AppTestSupport.waitUntil("the site settings", () -> "400-000-0000".equals(Constant.ComplaintsHotline));
        my.findViewById(R.id.my_customer_service_linear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("BottomMenuFragment");
        View hotline = find(menu.getDialog().getWindow().getDecorView(), "400-000-0000");
        hotline.performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        my.findViewById(R.id.setting).performClick();
        Activity settings = AppTestSupport.next().get();
        settings.findViewById(R.id.account_setting).performClick();
        assertEquals(AccountSettingActivity.class.getName(), started().getComponent().getClassName());
        // The version screen shows the app's version name. The rating button starts a market URI
        // for this package, with a fixed target package set on the intent.
        settings.findViewById(R.id.version_infor).performClick();
        Activity version = AppTestSupport.next().get();
        assertEquals("2.0.8", text(version, R.id.version));
        version.findViewById(R.id.to_score).performClick();
        Intent market = started();
        assertEquals("market://details?id=com.callavel.shlingzhang", market.getDataString());
        assertEquals("com.xiaomi.market", market.getPackage());
        version.findViewById(R.id.service_agreement).performClick();
        assertWebPage("https://app.futures-info.example#/app/agreement", "服务协议");
        version.findViewById(R.id.privacy_policy).performClick();
        assertWebPage("https://app.futures-info.example/#/app/policy", "隐私政策");
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Three files are laid down first: one in a cache subfolder, one at the top of the
        // internal cache and an apk in the external cache, which needs storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File[] files = {new File(app.getCacheDir(), "pictures/a.jpg"), new File(app.getCacheDir(), "b.tmp"),
                new File(app.getExternalCacheDir(), "lingzhang.apk")};
        for (File file : files) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{1, 2, 3});
        }
        Activity main = loginToMyTab(SEED).get();
        myPage(main).findViewById(R.id.setting).performClick();
        Activity settings = AppTestSupport.next().get();
        settings.findViewById(R.id.clean_cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CleanCacheDialog);
        // Confirming must remove the files and the pictures subfolder while keeping the cache
        // directory itself, leave the external cache empty and show the cleared toast.
        dialog.findViewById(R.id.determine).performClick();

        // Glide may write its disk cache again at any time, so only what was there is checked.
        for (File file : files) {
            assertFalse(file.getPath(), file.exists());
        }
        assertFalse(new File(app.getCacheDir(), "pictures").exists());
        assertTrue(app.getCacheDir().isDirectory());
        assertEquals(0, app.getExternalCacheDir().list().length);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerServerVersionIsOfferedAndItsApkDownloadedAnEqualOneIsNot() throws Exception {
        // 2.0.10 is newer than the installed 2.0.8 only if the parts compare as numbers, since 10
        // > 8. Accepting the dialog downloads lingzhang.apk into the external cache, and its first
        // two bytes must be PK, the zip signature an apk begins with.
        server.setVersion("2.0.10", false);
        try {
            Activity main = AppTestSupport.launch().get();
            AppTestSupport.waitUntil("the update dialog", () -> updateDialog("2.0.10") != null);
            updateDialog("2.0.10").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            NumberProgressBar bar = main.findViewById(R.id.number_progress_bar);
            AppTestSupport.waitUntil("the download", () -> bar.getProgress() == 100);
            byte[] apk = Files.readAllBytes(new File(main.getExternalCacheDir(), "lingzhang.apk").toPath());
            assertEquals("PK", new String(apk, 0, 2, "ISO-8859-1"));
        } finally {
            // Restored even when an assertion above fails, so later tests see the default version.
            server.setVersion("2.0.8", false);
        }
        // With equal versions, a fresh launch must show no update dialog once it settles.
        AppTestSupport.launch();
        AppTestSupport.settle();
        assertNull(updateDialog("2.0.8"));
    }

    @Test
    public void checkingForANewVersionOffersANewerOneAndItsApkOtherwiseSaysItIsTheLatest() throws Exception {
        // The manual check reports the latest version while the server and the app agree. Once the
        // server moves to 2.1.3, accepting the offer must download the same bytes the server
        // serves at files/lingzhang-2.1.3.apk.
        Activity version = Robolectric.buildActivity(VersionInfoActivity.class).setup().get();
        version.findViewById(R.id.new_versions).performClick();
        AppTestSupport.waitUntil("the answer", () -> "已是最新版本无需更新".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(updateDialog("2.0.8"));

        server.setVersion("2.1.3", false);
        try {
            version.findViewById(R.id.new_versions).performClick();
            AppTestSupport.waitUntil("the update dialog", () -> updateDialog("2.1.3") != null);
            updateDialog("2.1.3").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            byte[] served = AppTestSupport.get(server.baseUrl() + "files/lingzhang-2.1.3.apk", null);
            File apk = new File(version.getExternalCacheDir(), "lingzhang.apk");
            // Waiting on the file length first keeps the bytes from being compared while the file
            // is still being written.
            AppTestSupport.waitUntil("the download", () -> apk.length() == served.length);
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        } finally {
            server.setVersion("2.0.8", false);
        }
    }

    @Test
    public void versionsCompareByMajorThenMinorThenPatch() {
        // getvison must order versions part by part as numbers: a higher patch, a higher minor
        // over any patch, a higher major over any minor, and equal strings equal.
        assertTrue(MainActivity.getvison("2.0.10") > MainActivity.getvison("2.0.8"));
        assertTrue(MainActivity.getvison("2.1.0") > MainActivity.getvison("2.0.9"));
        assertTrue(MainActivity.getvison("3.0.0") > MainActivity.getvison("2.9.9"));
        assertTrue(MainActivity.getvison("1.9.9") < MainActivity.getvison("2.0.8"));
        assertEquals(MainActivity.getvison("2.0.8"), MainActivity.getvison("2.0.8"));
        assertNotEquals(MainActivity.getvison("2.0.8"), MainActivity.getvison("2.0.7"));
    }

    // ------------------------------------------------------------------ helpers

    /** Registers a new user (with no avatar) through the register screen. */
    static void register(String phone) {
        // Follows the register screen's steps: ask for a code, read it from the server's last SMS
        // for the phone, enter the password twice and accept the terms. The wait ends when the
        // server has a user for the phone, and 123456 matches the password loginToMyTab uses.
        StubServer server = AppTestSupport.server();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.phone)).setText(phone);
        register.findViewById(R.id.verification_code).performClick();
        AppTestSupport.waitUntil("the sms code", () -> server.lastSmsCode(phone) != null);
        ((TextView) register.findViewById(R.id.vcode)).setText(server.lastSmsCode(phone));
        ((EditText) register.findViewById(R.id.password)).setText("123456");
        ((EditText) register.findViewById(R.id.password2)).setText("123456");
        ((CheckBox) register.findViewById(R.id.check)).setChecked(true);
        register.findViewById(R.id.registerbutton).performClick();
        AppTestSupport.waitUntil("the registration", () -> server.user(phone) != null);
    }

    /** Logs in, waits for the user's profile and opens the My tab. */
    static ActivityController<? extends Activity> loginToMyTab(String phone) {
        // Waiting for Constant.USERINFO before the tab tap opens the My page with the profile
        // loaded; the returned controller lets tests drive the main screen's lifecycle.
        ActivityController<? extends Activity> main = AppTestSupport.login(phone, "123456");
        AppTestSupport.waitUntil("the user info", () -> Constant.USERINFO != null);
        main.get().findViewById(R.id.my_linear).performClick();
        return main;
    }

    /** Taps the view, which opens the next screen over the one of from. */
    static ActivityController<? extends Activity> open(ActivityController<? extends Activity> from, View view) {
        // The click comes before from is paused and stopped, and next() then yields the screen
        // that click started.
        view.performClick();
        from.pause().stop();
        return AppTestSupport.next();
    }

    /** Closes the screen of from and goes back to the one of to. */
    static void back(ActivityController<? extends Activity> from, ActivityController<? extends Activity> to) {
        // to goes through restart and resume, so whatever the screen does on returning runs before
        // the test reads it.
        from.pause().stop().destroy();
        to.restart().resume();
    }

    static MyFragment myFragment(Activity main) {
        // Returns the first MyFragment among the main screen's support fragments, and fails the
        // test when there is none.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return (MyFragment) fragment;
            }
        }
        throw new AssertionError("no My tab");
    }

    static View myPage(Activity main) {
        return myFragment(main).getView();
    }

    static Intent started() {
        // Consumes the next recorded start intent and fails the test when none is left.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return intent;
    }

    static String text(View root, int id) {
        // id must name a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Looks through the whole window by way of its decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void assertWebPage(String url, String title) {
        // Consumes one started intent and checks that it targets WebViewActivity with these url
        // and title extras.
        Intent intent = started();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    private static View find(View root, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too. The search
        // is depth-first, returns the first match and gives null when none matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<Dialog> tips() {
        // Keeps only the UserTipDialog instances among every dialog shown during the test,
        // dismissed ones included, so the count grows with each showing.
        List<Dialog> tips = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UserTipDialog) {
                tips.add(dialog);
            }
        }
        return tips;
    }

    private static AlertDialog updateDialog(String version) {
        // Only a dialog still showing whose title is the new-version text followed by this version
        // matches. null otherwise lets callers poll for it or assert that it is absent.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && ("发现新版本 " + version).equals(String.valueOf(((ShadowAlertDialog) shadowOf(dialog)).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** A small picture in the app's files, as the gallery's copy of a photo. */
    static File image(String name, int rgb) throws Exception {
        // An 8x8 RGB PNG with only pixel (0,0) set to rgb, so the pictures the tests write differ
        // in content and each upload can be matched to its file.
        BufferedImage picture = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, rgb);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(picture, "png", file);
        return file;
    }

    /** The gallery's answer (the picker's result intent) for these pictures. */
    static Intent picked(File... files) {
        // Each file becomes a LocalMedia with a content URI built from its name's hash, made
        // non-negative with Math.abs, and with the file's path as its real path.
        // PictureSelector.putIntentResult wraps the list as the picker's result.
        List<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            LocalMedia item = new LocalMedia();
            item.setPath("content://media/external/images/media/" + Math.abs(file.getName().hashCode()));
            item.setRealPath(file.getPath());
            item.setAndroidQToPath(file.getPath());
            item.setMimeType("image/png");
            media.add(item);
        }
        return PictureSelector.putIntentResult(media);
    }

}

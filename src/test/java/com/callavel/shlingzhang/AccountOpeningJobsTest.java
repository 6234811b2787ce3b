/*
 * Drives the app's account-opening flow in Robolectric against a stub server. The flow runs from
 * the home shortcut and the opening screen, through the broker SDK screens, the ID-card upload
 * page, the agreement web pages and the signature page, to the authorised-services list and the
 * contracts it shows. Each test starts from a freshly set up process, then logs in or starts a
 * screen directly, taps views, and uses follow to reach the activities the app starts. Picture
 * choosing is answered by pick, which hands a crop result back to the waiting activity.
 * Server-side state is set and read through StubServer helpers (newUser, signContract,
 * contractsOf).
 */
package com.callavel.shlingzhang;

import static com.callavel.shlingzhang.AppTestSupport.texts;
import static com.callavel.shlingzhang.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callavel.shlingzhang.Activity.CommunityAgreementActivity;
import com.callavel.shlingzhang.Activity.DeclarationCommitmentActivity;
import com.callavel.shlingzhang.Activity.ImportantReminderActivity;
import com.callavel.shlingzhang.Activity.KaiHuActivity;
import com.callavel.shlingzhang.Activity.MainActivity;
import com.callavel.shlingzhang.Activity.OpenActivity;
import com.callavel.shlingzhang.Activity.ServiceAuthorListActivity;
import com.callavel.shlingzhang.Activity.SignatureActivity;
import com.callavel.shlingzhang.Activity.UnsubscribeActivity;
import com.callavel.shlingzhang.Activity.UploadIDCardActivity;
import com.callavel.shlingzhang.Activity.UploadIDCardActivity2;
import com.callavel.shlingzhang.Activity.WebViewActivity;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.View.DownloadDialog;
import com.callavel.shlingzhang.View.RiskTipDialog;
import com.callavel.shlingzhang.stubserver.StubServer;
import com.cfmmc.app.cfmmckh.activity.CfmmcMainActivity;
import com.cfmmc.app.sjkh.SjkhMainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Account opening, the ID card, the agreement pages, the signature and the authorised services (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class AccountOpeningJobsTest extends AppTestSupport {
    /**
     * The password every account made by newUser gets, and every login uses.
     */
    private static final String PASSWORD = "abcdef";
    /**
     * An 18-character identity number that the first ID-card page accepts; dropping its first
     * character gives a 17-character one that the page refuses.
     */
    private static final String ID = "11010519491231002X";
    /**
     * Wall-clock milliseconds of the last tap that opened the picture selector; pick sleeps until
     * 800 ms have passed since it, and the initial 0 means no wait.
     */
    private static long lastPicker;
    /**
     * Stub server shared through AppTestSupport; baseUrl prefixes page and API addresses, and its
     * tables are read back to check what the app sent.
     */
    private final StubServer server = AppTestSupport.server();

    @Before
    public void freshProcess() {
        // Gives each test a newly set up process, so state from another test does not carry over.
        AppTestSupport.newProcess();
        // OpenActivity keeps its last-click time in a static field, which outlives any one
        // activity; zeroing it makes the click guard start afresh in each test.
        ReflectionHelpers.setStaticField(OpenActivity.class, "lastClick", 0L);
    }

    @Test
    public void homeShortcutOpensTheBrokerSdkAndTheAdvisoryRiskTipThenTheIdCardPage() throws Exception {
        Activity main = AppTestSupport.login(newUser("13709090001"), PASSWORD).get();
        main.findViewById(R.id.account_opening_channel).performClick();
        Activity open = follow(OpenActivity.class);

        // The stub answers broker "0128" with flag "4" and this page; with that flag the tap leads
        // to SjkhMainActivity, which receives the broker id as an extra.
        String address = server.baseUrl() + "files/cfmmc-0128.html";
        server.setCfmmc("0128", "4", address);
        broker(open);
        Activity sdk = follow(SjkhMainActivity.class);
        assertEquals("0128", sdk.getIntent().getStringExtra("brokerId"));
        // The SDK screen must have loaded exactly the address the server returned.
        assertEquals(address, loaded(sdk));
        // Leaving the SDK screen makes the opening screen toast a return code, expected to be 0
        // here.
        assertEquals("返回码：0", leave(sdk));

        open.findViewById(R.id.consultingopening_relative).performClick();
        // The advisory channel first shows RiskTipDialog; only its confirm button leads on to the
        // ID-card page.
        waitUntil("the risk tip", () -> ShadowDialog.getLatestDialog() instanceof RiskTipDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.perfect_yet).performClick();
        follow(UploadIDCardActivity.class);
    }

    @Test
    public void cfmmcFlagFiveOpensTheCfmmcScreenAndAnyOtherFlagIsRefused() throws Exception {
        Activity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        String address = server.baseUrl() + "files/cfmmc-5.html";
        // The finally puts back flag "4" and the default page so the stub stays as the first test
        // expects, even when an assertion fails.
        try {
            server.setCfmmc("0128", "5", address);
            broker(open);
            Activity cfmmc = follow(CfmmcMainActivity.class);
            assertEquals(address, loaded(cfmmc));
            assertEquals("返回码：0", leave(cfmmc));

            // With flag "3" the app toasts an invalid-response message, and the queue of started
            // activities must then be empty.
            server.setCfmmc("0128", "3", address);
            broker(open);
            waitUntil("the refusal", () -> "响应值无效".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            server.setCfmmc("0128", "4", server.baseUrl() + "files/cfmmc-0128.html");
        }
    }

    @Test
    public void advisoryChannelShowsTheServersRefusalWhileAContractIsInReview() throws Exception {
        String phone = newUser("13709090002");
        // A null verdict leaves the contract unreviewed, so the server treats it as in review and
        // refuses the advisory channel.
        signContract(phone, null);
        AppTestSupport.login(phone, PASSWORD);
        Activity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        open.findViewById(R.id.consultingopening_relative).performClick();
        waitUntil("the refusal", () -> "您的合同正在审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal replaces the risk tip, so the latest dialog must not be one.
        assertFalse(ShadowDialog.getLatestDialog() instanceof RiskTipDialog);
    }

    @Test
    public void idCardFromTheGalleryGoesToTheReminderWithEveryField() throws Exception {
        Activity upload = start(UploadIDCardActivity.class, new Intent().putExtra("authId", "2"));
        File front = image("front", 16);
        File back = image("back", 20);
        pick(upload, R.id.idcard_positive, front);
        pick(upload, R.id.idcard_back, back);
        fill(upload, ID, "123456", "张三");
        // With every check passed, the page starts ImportantReminderActivity carrying the picked
        // files' paths, the typed fields and the authId copied from its own intent.
        upload.findViewById(R.id.nexttext).performClick();

        Intent next = follow(ImportantReminderActivity.class).getIntent();
        assertEquals(front.getPath(), next.getStringExtra("idcardPositivePath"));
        assertEquals(back.getPath(), next.getStringExtra("idcardBackPath"));
        assertEquals("2", next.getStringExtra("authId"));
        assertEquals("张三", next.getStringExtra("name"));
        assertEquals(ID, next.getStringExtra("idcardno"));
        assertEquals("123456", next.getStringExtra("tradingaccount"));
    }

    @Test
    public void idCardPageWantsBothSidesThenAnIdOf18AnAccountOf6AndAName() throws Exception {
        Activity upload = start(UploadIDCardActivity.class, new Intent());
        fill(upload, ID, "123456", "张三");
        // The checks run in order: both sides, then the 18-character ID, the 6-character account,
        // the non-empty name. Each fill breaks one field, so each toast names the first failing
        // rule.
        assertEquals("身份证未上传", next(upload));
        pick(upload, R.id.idcard_positive, image("front", 16));
        assertEquals("身份证未上传", next(upload));
        pick(upload, R.id.idcard_back, image("back", 20));

        fill(upload, ID.substring(1), "123456", "张三");
        assertEquals("身份证号码有误或为空", next(upload));
        fill(upload, ID, "12345", "张三");
        assertEquals("期货交易账号有误或为空", next(upload));
        fill(upload, ID, "123456", "");
        assertEquals("姓名有误或为空", next(upload));
        // started drains the queue, proving none of the refused taps started the reminder page.
        assertFalse(started(ImportantReminderActivity.class));
    }

    @Test
    public void autoRecognitionOnAndroid10GoesThroughTheOcrAndTheMenuStillOffersTheGallery() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static, so it is set to Q (API 29) by reflection and restored in the finally,
        // as every later test in the process would otherwise see Q.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            Activity upload = start(UploadIDCardActivity.class, new Intent());
            upload.findViewById(R.id.idcard_positive).performClick();
            // The auto-recognition item sends the front through OCR, and the test waits for the
            // not-recognised toast.
            menu("自动识别").performClick();
            waitUntil("the OCR's answer", () -> "未识别出来,请重新选择".equals(ShadowToast.getTextOfLatestToast()));

            // The same menu still offers the gallery; with only the back picked, next still
            // refuses for a missing side.
            pick(upload, R.id.idcard_back, "上传身份证", image("back", 20));
            assertEquals("身份证未上传", next(upload));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void screensTheAppNeverStartsOpenAndDoTheSameSteps() throws Exception {
        // CommunityAgreementActivity, UploadIDCardActivity2 and KaiHuActivity are started
        // directly, as the app itself never starts them. Without the checkbox the confirm only
        // toasts.
        Activity agreement = start(CommunityAgreementActivity.class, new Intent().putExtra("authId", "2"));
        agreement.findViewById(R.id.determine).performClick();
        assertEquals("需同意协议才能继续", ShadowToast.getTextOfLatestToast());
        ((CheckBox) agreement.findViewById(R.id.above)).setChecked(true);
        agreement.findViewById(R.id.determine).performClick();
        // Once `above` is ticked, the confirm opens the ID-card page and passes authId through.
        assertEquals("2", follow(UploadIDCardActivity.class).getIntent().getStringExtra("authId"));

        Activity upload = start(UploadIDCardActivity2.class, new Intent());
        upload.findViewById(R.id.idcard_positive).performClick();
        // This upload page runs OCR on both the photo item and the chosen picture, as the two
        // waits show.
        menu("拍照").performClick();
        waitUntil("the OCR's answer", () -> "未识别出来,请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        // Reset so the second wait sees the back side's toast rather than the front's.
        ShadowToast.reset();
        pick(upload, R.id.idcard_back, "选择图片", image("back", 20));
        waitUntil("the OCR's answer", () -> "未识别出来,请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        fill(upload, ID, "123456", "张三");
        // The same typed fields the first page accepts are refused here with this page's own
        // wrong-number toast.
        assertEquals("证件号码不正确", next(upload));

        // KaiHuActivity only has to set up without finishing itself.
        assertFalse(Robolectric.buildActivity(KaiHuActivity.class).setup().get().isFinishing());
    }

    @Test
    public void eachAgreementPageGoesOnOnlyOnceItsCheckboxesAreTicked() {
        // The five extras the reminder page starts with; both following pages must receive them
        // unchanged.
        Intent fields = new Intent().putExtra("idcardPositivePath", "/f.png").putExtra("idcardBackPath", "/b.png")
                .putExtra("name", "张三").putExtra("idcardno", ID).putExtra("tradingaccount", "123456");
        Activity page = start(ImportantReminderActivity.class, fields);
        // Two rounds: reminder to declaration page, then declaration to signature page; page is
        // reassigned so the second round acts on the declaration page.
        for (Class<? extends Activity> following : List.of(DeclarationCommitmentActivity.class, SignatureActivity.class)) {
            assertEquals("必需勾选全部协议才能进行下一步", next(page));
            // "false" from the page's script still leaves next refused, and "true" lets it
            // through.
            tick(page, "false");
            assertEquals("必需勾选全部协议才能进行下一步", next(page));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            tick(page, "true");
            page.findViewById(R.id.nexttext).performClick();
            page = follow(following);
            for (String key : new String[]{"idcardPositivePath", "idcardBackPath", "name", "idcardno", "tradingaccount"}) {
                // The key is the assertion message, so a failure names the extra that was lost.
                assertEquals(key, fields.getStringExtra(key), page.getIntent().getStringExtra(key));
            }
        }
    }

    @Test
    public void signatureUploadsTheThreePicturesAndSignsTheContractThatThenShowsInTheList() throws Exception {
        String phone = newUser("13709090003");
        AppTestSupport.login(phone, PASSWORD);
        File front = image("front", 16);
        File back = image("back", 20);
        // Widths 16, 20 and 24 give three PNGs with different bytes, so each upload can be matched
        // to its own source file.
        File signature = image("signature", 24);
        Activity sign = start(SignatureActivity.class, new Intent().putExtra("idcardPositivePath", front.getPath())
                .putExtra("idcardBackPath", back.getPath()).putExtra("name", "张三")
                .putExtra("idcardno", ID).putExtra("tradingaccount", "123456"));
        sign.findViewById(R.id.submitsave).performClick();
        // With no signature picked yet, submit only toasts.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        pick(sign, R.id.select_image, signature);
        // The real token is kept so it can be restored for the successful attempt.
        String token = Constant.TOKEN;
        Constant.TOKEN = "expired";   // the token requests are refused
        sign.findViewById(R.id.submitsave).performClick();
        // settle lets the refused requests finish; the progress dialog must be closed and the
        // network-failure toast shown.
        AppTestSupport.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("上传失败请检查网络", ShadowToast.getTextOfLatestToast());
        Constant.TOKEN = token;
        // With the real token, uploading and signing succeed and the app returns to MainActivity
        // with the success toast.
        sign.findViewById(R.id.submitsave).performClick();

        Activity main = follow(MainActivity.class);
        assertEquals("签署成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // contractsOf lists newest first, so index 0 is the contract just signed.
        JsonObject contract = contractsOf(phone).get(0);
        assertEquals("张三", contract.get("name").getAsString());
        assertEquals(ID, contract.get("idCard").getAsString());
        assertEquals("123456", contract.get("futuresAccount").getAsString());
        String[][] pictures = {{"frontImg", front.getPath()}, {"backImg", back.getPath()}, {"signImg", signature.getPath()}};
        for (String[] picture : pictures) {
            // The server stores image addresses; the text after "/upload/" is the key under which
            // StubServer keeps the bytes, e.g. "a/upload/k" gives "k".
            String key = contract.get(picture[0]).getAsString().replaceFirst(".*/upload/", "");
            // The first argument names the picture in a failure message.
            assertArrayEquals(picture[0], Files.readAllBytes(new File(picture[1]).toPath()), server.upload(key));
        }

        RecyclerView rows = serviceList(main).findViewById(R.id.recyclerView);
        waitUntil("the contract in the list", () -> texts(rows).contains("待审核"));
        List<String> row = texts(rows.getChildAt(0));
        // A contract awaiting review offers viewing but no renewal.
        assertTrue(row.containsAll(List.of("待审核", "合同状态：已上传待生效", "查看")));
        assertFalse(row.contains("续签"));
    }

    @Test
    public void contractInServiceIsViewedDownloadedUnsubscribedAndRenewed() throws Exception {
        String phone = newUser("13709090004");
        // A passed review puts the contract in service.
        signContract(phone, true);
        JsonObject contract = contractsOf(phone).get(0);
        String fileUrl = contract.get("fileUrl").getAsString();
        Activity list = serviceList(AppTestSupport.login(phone, PASSWORD).get());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("the contract", () -> texts(rows).contains("服务中"));
        View row = rows.getChildAt(0);
        // addTime and endTime are epoch milliseconds, formatted here as yyyy-MM-dd in the default
        // time zone to build the row's expected validity text.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String valid = "有效时间" + day.format(new Date(contract.get("addTime").getAsLong()))
                + "至" + day.format(new Date(contract.get("endTime").getAsLong()));
        assertTrue(texts(row).containsAll(List.of(valid, "退订", "查看", "续签")));

        row.findViewById(R.id.features2).performClick();
        Intent view = follow(WebViewActivity.class).getIntent();
        // The viewer opens the bundled pdf.html with the contract file's address as its query
        // string.
        assertEquals("file:///android_asset/pdf.html?" + fileUrl, view.getStringExtra("url"));
        assertEquals("服务合同", view.getStringExtra("title"));

        row.findViewById(R.id.download).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownloadDialog);
        TextView status = download.findViewById(R.id.download_text);
        waitUntil("the download", () -> status.getText().toString().startsWith("下载完成"));
        // The status text is a prefix followed by the saved file's absolute path; the regex strips
        // everything before the first "/", e.g. "done/dir/f" gives "/dir/f".
        File saved = new File(status.getText().toString().replaceFirst("^[^/]*", ""));
        // get with a null token fetches the file straight from the server; the saved copy must
        // match it byte for byte.
        assertArrayEquals(get(fileUrl, null), Files.readAllBytes(saved.toPath()));
        download.dismiss();

        row.findViewById(R.id.features1).performClick();
        // Unsubscribing opens UnsubscribeActivity with the contract's id.
        assertEquals(contract.get("id").getAsString(), follow(UnsubscribeActivity.class).getIntent().getStringExtra("id"));

        row.findViewById(R.id.features3).performClick();
        Activity open = follow(OpenActivity.class);
        // Renewal returns to OpenActivity with showRiskTipDialog "true", which must show the risk
        // tip at once.
        assertEquals("true", open.getIntent().getStringExtra("showRiskTipDialog"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RiskTipDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedContractIsResignedButNotWhileAnotherIsInReview() throws Exception {
        String phone = newUser("13709090005");
        signContract(phone, false);
        Activity main = AppTestSupport.login(phone, PASSWORD).get();
        Activity screen = serviceList(main);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitUntil("the refused contract", () -> texts(rows).contains("未通过"));
        // For a refused contract the third action reads as re-sign, and it leads back to
        // OpenActivity like renewal.
        TextView resign = rows.getChildAt(0).findViewById(R.id.features3);
        assertEquals("重签", resign.getText().toString());
        resign.performClick();
        assertEquals("true", follow(OpenActivity.class).getIntent().getStringExtra("showRiskTipDialog"));

        // A second, unreviewed contract is added, and the list is reopened so it loads again.
        signContract(phone, null);
        screen = serviceList(main);
        RecyclerView again = screen.findViewById(R.id.recyclerView);
        waitUntil("both contracts", () -> texts(again).containsAll(List.of("待审核", "未通过")));
        // With a contract in review, the refused one's re-sign action is hidden.
        assertEquals(View.GONE, again.getChildAt(1).findViewById(R.id.features3).getVisibility());
    }

    // ------------------------------------------------------------------ the user's and the host's part

    /** Waits until the app starts an activity of this type (passing over others) and creates it. */
    private static Activity follow(Class<? extends Activity> type) {
        // Discards queued intents for other classes, implicit ones included, until one for this
        // type heads the queue; peek leaves it there, and the wait repeats until it appears.
        waitUntil(type.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                    && (next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName()))) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next != null;
        });
        // AppTestSupport.next builds the activity from the intent now at the head of the queue.
        return AppTestSupport.next().get();
    }

    /** Whether the app has started an activity of this type since the last look. */
    private static boolean started(Class<? extends Activity> type) {
        Intent next;
        // Consumes intents up to and including the first match, so a later call only sees
        // activities started after it.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Starts a screen as the app would, with these extras. */
    private static Activity start(Class<? extends Activity> type, Intent extras) {
        // setClass fills in the component and keeps the extras, so the screen gets an intent
        // shaped like the app's own.
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Taps the broker channel after its 1.5 s guard, as a user who has just arrived. */
    private static void broker(Activity open) {
        // Advances the main looper 1.5 s so OpenActivity's click guard has passed; a tap straight
        // after setup could otherwise be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        open.findViewById(R.id.economicopening_relative).performClick();
    }

    /** The address the CFMMC screen shows. */
    private static String loaded(Activity sdk) {
        // The SDK screen's content is expected to hold its WebView as first child.
        WebView page = (WebView) ((ViewGroup) sdk.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(page).getLastLoadedUrl();
    }

    /** Ends the CFMMC screen and returns the toast that the account-opening screen then shows. */
    private static String leave(Activity sdk) {
        // Reset first, so the toast read back is only the one that leaving causes.
        ShadowToast.reset();
        sdk.finish();
        // Runs the main-looper work that finishing posts, letting the opening screen react before
        // the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Taps the view that opens the gallery, then answers as the gallery does after its crop
     * (PictureSelector ignores a second opening within 800 ms, so a user picks no faster).
     */
    private static void pick(Activity activity, int view, File picture) throws Exception {
        pick(activity, view, null, picture);
    }

    /** The same through the item of the bottom menu that the tap shows. */
    private static void pick(Activity activity, int view, String item, File picture) throws Exception {
        // Sleeps out the rest of 800 ms since the last opening, e.g. last at 1000 and now 1300
        // sleeps 500; when more has passed, max gives 0.
        Thread.sleep(Math.max(0, lastPicker + 800 - System.currentTimeMillis()));
        activity.findViewById(view).performClick();
        if (item != null) {
            menu(item).performClick();
        }
        // Recorded after the tap and any menu choice, so the next pick measures from this opening.
        lastPicker = System.currentTimeMillis();
        // The tap must have asked PictureSelectorActivity for a result; the same intent is needed
        // to deliver the answer.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Every path field points at the file and the media is marked as cut PNG, so whichever
        // path the page reads after a crop leads to the picture.
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setAndroidQToPath(picture.getPath());
        media.setCutPath(picture.getPath());
        media.setCut(true);
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>(List.of(media));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** A real small PNG picture. */
    private static File image(String name, int width) throws Exception {
        // Fixed name in the cache directory, so a second call with the same name overwrites the
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        // A new BufferedImage starts zeroed, so the file is an all-black picture, width by 10
        // pixels.
        ImageIO.write(new BufferedImage(width, 10, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The item of the bottom menu that shows this text. */
    private static View menu(String text) {
        // Idling first lets the bottom-menu dialog show and lay out its items.
        shadowOf(Looper.getMainLooper()).idle();
        // Items are expected as TextView children of the content's first child; any other view
        // type fails the cast.
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        items = (ViewGroup) items.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(text)) {
                return items.getChildAt(i);
            }
        }
        // No item has exactly this text.
        throw new AssertionError("no menu item " + text);
    }

    private static void fill(Activity upload, String id, String account, String name) {
        ((TextView) upload.findViewById(R.id.idcardno)).setText(id);
        ((TextView) upload.findViewById(R.id.trading_account)).setText(account);
        ((TextView) upload.findViewById(R.id.name)).setText(name);
    }

    /** Taps the page's next step and returns the toast it shows. */
    private static String next(Activity page) {
        // Reset first, so a tap that shows no toast gives null instead of an older toast.
        ShadowToast.reset();
        page.findViewById(R.id.nexttext).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the agreement page's script reports when its checkboxes change. */
    private static void tick(Activity page, String status) {
        // Robolectric's WebView runs no JavaScript, so the object registered under "android" is
        // called by reflection as the page's script would call it.
        Object android = shadowOf((WebView) page.findViewById(R.id.mWebView)).getJavascriptInterface("android");
        ReflectionHelpers.callInstanceMethod(android, "checkboxStatus", ReflectionHelpers.ClassParameter.from(String.class, status));
    }

    /** The My tab's authorised services. */
    private static Activity serviceList(Activity main) {
        // Opens the My tab, then its authorised-services entry.
        main.findViewById(R.id.my_linear).performClick();
        main.findViewById(R.id.authorization_service).performClick();
        return follow(ServiceAuthorListActivity.class);
    }

    // ------------------------------------------------------------------ the server's side

    private String newUser(String phone) throws Exception {
        // Registers through AppTestSupport and returns the phone for use as the user's key.
        newUser(phone, PASSWORD);
        return phone;
    }

    /** Signs a contract with the server's API; passed: the service desk's review, null for none yet. */
    private void signContract(String phone, Boolean passed) throws Exception {
        get(server.baseUrl() + "users/signCustom.do?frontImg=f&backImg=b&signImg=s&name=Li&idCard=" + ID
                + "&futuresAccount=123456", server.tokenFor(phone));
        // With a verdict, the newest contract, the one just signed, is reviewed as passed or
        // refused.
        if (passed != null) {
            server.reviewContract(contractsOf(phone).get(0).get("id").getAsInt(), passed);
        }
    }

    /** The user's contracts, newest first. */
    private List<JsonObject> contractsOf(String phone) {
        // Rows match on the user's id as a string; inserting each at index 0 reverses table order,
        // so the last-added row comes first.
        String userId = server.user(phone).get("id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : server.table("contracts")) {
            if (c.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                out.add(0, c.getAsJsonObject());
            }
        }
        // Empty for a user with no contracts, in which case callers' get(0) throws.
        return out;
    }
}

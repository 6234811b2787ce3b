/*
 * Runs the account flows end to end under Robolectric. Each test drives the real screens by
 * clicking views and setting text. It then checks toasts, started intents, the Constant login
 * fields, the "user" preferences, the push alias and tags, and the stub server's tables and access
 * log. Server answers come back asynchronously, so every step that depends on one waits with
 * waitUntil before asserting. The helpers at the end wrap the screen steps, the server-side
 * actions the app does not perform itself, and the Robolectric lookups.
 */
package com.callavel.shlingzhang;

import static com.callavel.shlingzhang.AppTestSupport.next;
import static com.callavel.shlingzhang.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.callavel.shlingzhang.Activity.AccountSettingActivity;
import com.callavel.shlingzhang.Activity.Forget2Activity;
import com.callavel.shlingzhang.Activity.Forget3Activity;
import com.callavel.shlingzhang.Activity.ForgetActivity;
import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Activity.MainActivity;
import com.callavel.shlingzhang.Activity.RegisterActivity;
import com.callavel.shlingzhang.Activity.ServiceAuthorListActivity;
import com.callavel.shlingzhang.Activity.UnsubscribeActivity;
import com.callavel.shlingzhang.Network.Api;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.View.SignOutDialog;
import com.callavel.shlingzhang.View.UserAgreementlDialog;
import com.callavel.shlingzhang.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The account jobs (jobs.md §2), driven through the app's screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport {
    /**
     * One stub server per test object. It is used to read back what the app sent (SMS codes,
     * users, contracts, the access log) and to act on the server's side.
     */
    private final StubServer server = AppTestSupport.server();

    /**
     * Registers a new number end to end. The SMS button must send exactly one request even when
     * tapped twice. It must count down from 60 (59 after one second, back to 获取验证码 after 60 more)
     * and ignore taps while counting. The code the server generated must then register the user
     * and allow a login.
     */
    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        Activity main = AppTestSupport.launch().get();
        main.findViewById(R.id.my_linear).performClick();
        Activity reg = open(next().get(), R.id.register, RegisterActivity.class);
        type(reg, R.id.phone, "13705050001");
        reg.findViewById(R.id.verification_code).performClick();
        reg.findViewById(R.id.verification_code).performClick();   // a quick second tap sends nothing
        waitUntil("the SMS answer", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.settle();
        // Each access log line holds the query string, so the match includes the phone number.
        // Exactly one line shows the double tap sent only once.
        assertEquals(1, requests("sendRegSms.do?phoneNum=13705050001"));
        String code = server.lastSmsCode("13705050001");
        idle(1);
        assertEquals("59", text(reg, R.id.verification_code));
        reg.findViewById(R.id.verification_code).performClick();   // ignored while counting down
        // idle moves the main looper's clock, so the 60-second countdown runs out without real
        // waiting. The code is then compared again to show that the tap during the countdown sent
        // no new SMS.
        idle(60);
        assertEquals("获取验证码", text(reg, R.id.verification_code));
        assertEquals(code, server.lastSmsCode("13705050001"));

        type(reg, R.id.vcode, code);
        type(reg, R.id.password, "abcdef");
        type(reg, R.id.password2, "abcdef");
        ((CheckBox) reg.findViewById(R.id.check)).setChecked(true);
        reg.findViewById(R.id.registerbutton).performClick();
        // started() only peeks at the next started intent, so the same intent is read again on the
        // following lines.
        waitUntil("the registration", () -> started() != null);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(AppTestSupport.login("13705050001", "abcdef").get() instanceof MainActivity);
    }

    /**
     * Each row of tries is phone, SMS code, password, repeat, agreement ticked and the expected
     * toast. The rows run in order on one screen, and each breaks one rule; for example, the first
     * has a 10-digit phone.
     */
    @Test
    public void registerShowsTheChecksAndRefusesAWrongSmsCode() throws Exception {
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.phone, "1370505000");
        reg.findViewById(R.id.verification_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        String[][] tries = {
                {"1370505000", "123456", "abcdef", "abcdef", "true", "请输入正确的手机号"},
                {"13705050002", "123456", "abcdef", "abcdef", "false", "请先阅读并同意《用户协议》"},
                {"13705050002", "123456", "abcdef", "abcdeg", "true", "两次输入的密码不对请重新输入"},
                {"13705050002", "123456", "abcde", "abcde", "true", "密码的位数应大于等于6位,请重新输入"},
        };
        for (String[] t : tries) {
            fillRegister(reg, t);
            reg.findViewById(R.id.registerbutton).performClick();
            assertEquals(t[5], ShadowToast.getTextOfLatestToast());
        }
        // 13800000000 already has an account on the stub server, so the SMS request is refused
        // with 该手机号已注册.
        type(reg, R.id.phone, "13800000000");
        reg.findViewById(R.id.verification_code).performClick();
        waitUntil("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.phone, "13705050002");
        AppTestSupport.offline(() -> reg.findViewById(R.id.verification_code).performClick());
        reg.findViewById(R.id.verification_code).performClick();   // the refusal and the failure freed the button
        waitUntil("the SMS answer", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that surely differs from the one the server sent: 000000, or 111111 if
        // 000000 was the real code.
        String wrong = server.lastSmsCode("13705050002").equals("000000") ? "111111" : "000000";
        fillRegister(reg, new String[]{"13705050002", wrong, "abcdef", "abcdef", "true"});
        reg.findViewById(R.id.registerbutton).performClick();
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started and no user row was created, so the wrong code leaves nothing
        // behind on either side.
        assertNull(started());
        assertNull(server.user("13705050002"));
    }

    /**
     * After login, the phone number and the token are kept in the "user" preferences but the
     * password is not. Constant holds the server's userCode and id plus the same token. A second
     * launch with only those preferences logs in again from the token alone.
     */
    @Test
    public void loginKeepsTokenAndUserAndTheNextStartIsLoggedIn() throws Exception {
        Activity main = AppTestSupport.launch().get();
        main.findViewById(R.id.my_linear).performClick();
        Activity login = next().get();
        loginWith(login, "13800000000", "123456");
        waitUntil("the login answer", () -> Constant.ISLOGIN);
        SharedPreferences user = prefs();
        assertEquals("13800000000", user.getString("username", null));
        assertNull(user.getString("password", null));
        // No request line contains login.do?, so the login call has no query string and the
        // credentials stay out of the URL.
        assertEquals(0, requests("login.do?"));
        assertEquals(server.user("13800000000").get("userCode").getAsString(), Constant.USERCODE);
        assertEquals(user.getString("token", null), Constant.TOKEN);
        assertEquals(server.user("13800000000").get("id").getAsString(), Constant.USERID);
        Activity main2 = next().get();
        assertTrue(main2 instanceof MainActivity);
        waitUntil("the user info", () -> Constant.USERINFO != null);
        assertEquals("演示用户", Constant.USERINFO.getNickName());

        Activity restarted = AppTestSupport.launch().get();   // a new process: only the prefs are left
        waitUntil("the user info from the saved token", () -> Constant.ISLOGIN);
        restarted.findViewById(R.id.my_linear).performClick();
        // When logged in, the My tab opens no screen and switches the pager to page 3 instead.
        assertNull(started());
        assertEquals(3, ((ViewPager) restarted.findViewById(R.id.customViewPager)).getCurrentItem());
        waitUntil("the My page", () -> AppTestSupport.texts(restarted.findViewById(R.id.customViewPager)).contains("演示用户"));
    }

    /**
     * A wrong password shows 密码错误 on the screen rather than as a toast, and logs nothing in.
     * Editing the password hides it again, an offline attempt gives the network toast, and an
     * unticked agreement is refused with its own toast.
     */
    @Test
    public void loginRefusesAWrongPasswordAndAnUntickedAgreement() throws Exception {
        AppTestSupport.launch();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        loginWith(login, "13800000000", "654321");
        TextView error = login.findViewById(R.id.passworderro);
        waitUntil("the refusal", () -> error.isShown());
        assertEquals("密码错误", error.getText().toString());
        assertFalse(Constant.ISLOGIN);
        assertNull(started());
        type(login, R.id.password, "123456");
        // Setting the text alone hides the error, so the screen reacts to edits of the password
        // field.
        assertFalse(error.isShown());
        AppTestSupport.offline(() -> login.findViewById(R.id.loginbutton).performClick());
        assertEquals("网络连接错误请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(Constant.ISLOGIN);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(false);
        login.findViewById(R.id.loginbutton).performClick();
        assertEquals("请先阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());
        AppTestSupport.settle();
        assertFalse(Constant.ISLOGIN);
    }

    @Test
    public void aSavedTokenTheServerRefusesLeavesTheAppLoggedOut() throws Exception {
        // A token saved before launch makes the app try it. The server does not accept this value,
        // so the app must stay logged out, and the My tab still leads to login.
        prefs().edit().putString("token", "expired").commit();
        Activity main = AppTestSupport.launch().get();
        AppTestSupport.settle();
        assertFalse(Constant.ISLOGIN);
        main.findViewById(R.id.my_linear).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theAgreementLinksShowTheAgreementPage() throws Exception {
        AppTestSupport.launch();
        // Both screens must open the same dialog class, checked for its title, the agreement
        // page's URL fragment, and that close dismisses it.
        for (Class<? extends Activity> screen : Arrays.asList(LoginActivity.class, RegisterActivity.class)) {
            Robolectric.buildActivity(screen).setup().get().findViewById(R.id.useragreement).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof UserAgreementlDialog && dialog.isShowing());
            assertEquals("《用户协议》", ((TextView) dialog.findViewById(R.id.titledialog)).getText().toString());
            WebView page = dialog.findViewById(R.id.mWebview);
            assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/#/app/agreement"));
            dialog.findViewById(R.id.close).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    /**
     * Walks the reset flow that starts from the login screen. Afterwards the old password is
     * refused and the new one logs in. Neither the SMS check nor the password update puts its data
     * in a query string.
     */
    @Test
    public void forgottenPasswordIsReplacedThroughCaptchaAndSmsCode() throws Exception {
        newUser("13705050003", "abcdef");
        Activity main = AppTestSupport.launch().get();
        main.findViewById(R.id.my_linear).performClick();
        Activity login = open(next().get(), R.id.forget_password, ForgetActivity.class);
        Activity relogin = resetPassword(login, "13705050003", "newpass1");
        loginWith(relogin, "13705050003", "abcdef");
        waitUntil("the refusal", () -> relogin.findViewById(R.id.passworderro).isShown());
        assertEquals("密码错误", text(relogin, R.id.passworderro));
        assertTrue(AppTestSupport.login("13705050003", "newpass1").get() instanceof MainActivity);
        assertEquals(0, requests("updatePwd.do?") + requests("checkSmsCode.do?"));
    }

    /**
     * The same reset flow, reached from account settings while logged in. The login screen it ends
     * on accepts the new password.
     */
    @Test
    public void passwordIsChangedFromAccountSettings() throws Exception {
        newUser("13705050004", "abcdef");
        Activity main = AppTestSupport.login("13705050004", "abcdef").get();
        Activity account = accountSetting(main);
        Activity relogin = resetPassword(open(account, R.id.change_password, ForgetActivity.class), "13705050004", "newpass2");
        loginWith(relogin, "13705050004", "newpass2");
        waitUntil("the login", () -> started() != null);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Each wrong answer is built to differ from the real one: 0000 or 1111 for the captcha, 000000
     * or 111111 for the SMS code. A refused step must not start the next screen.
     */
    @Test
    public void forgetRefusesAWrongCaptchaAndAWrongSmsCode() throws Exception {
        AppTestSupport.launch();
        Activity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        String first = captcha(forget);
        type(forget, R.id.phone, "13800000000");
        type(forget, R.id.vcod, first.equals("0000") ? "1111" : "0000");
        forget.findViewById(R.id.nextbutton).performClick();
        waitUntil("the refusal", () -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());
        type(forget, R.id.vcod, captcha(forget));   // the screen loaded a new picture
        forget.findViewById(R.id.nextbutton).performClick();
        waitUntil("the check", () -> started() != null);

        Activity forget2 = next().get();
        // The verified number is masked to its first three and last three digits, with five stars
        // between them.
        assertEquals("已验证手机：138*****000", text(forget2, R.id.phone));
        // The earlier count is the baseline, so the assertion checks that the two taps added
        // exactly one request.
        long sent = requests("sendForgetSms.do?phoneNum=13800000000");
        forget2.findViewById(R.id.Verification_text).performClick();
        forget2.findViewById(R.id.Verification_text).performClick();   // a quick second tap sends nothing
        waitUntil("the SMS", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.settle();
        assertEquals(sent + 1, requests("sendForgetSms.do?phoneNum=13800000000"));
        idle(1);
        assertEquals("59", text(forget2, R.id.Verification_text));
        String code = server.lastSmsCode("13800000000");
        type(forget2, R.id.vcod, code.equals("000000") ? "111111" : "000000");
        forget2.findViewById(R.id.nextbutton).performClick();
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());

        type(forget2, R.id.vcod, code);
        forget2.findViewById(R.id.nextbutton).performClick();
        waitUntil("the SMS check", () -> started() != null);
        Activity forget3 = next().get();
        type(forget3, R.id.password1, "newpass9");
        type(forget3, R.id.password2, "newpass9");
        // The last step fails offline with the network toast and leaves the user on the screen.
        AppTestSupport.offline(() -> forget3.findViewById(R.id.submitText).performClick());
        assertEquals("网络连接错误请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    /**
     * Both logout paths must end in the same state, which assertLoggedOut checks after the
     * SignOutDialog is confirmed.
     */
    @Test
    public void logoutFromTheMyTab() throws Exception {
        Activity main = loginWithPush("13705050006");
        main.findViewById(R.id.my_linear).performClick();
        main.findViewById(R.id.drop_out).performClick();
        confirmLogout();
        assertLoggedOut(main);
    }

    @Test
    public void logoutFromAccountSettings() throws Exception {
        Activity main = loginWithPush("13705050007");
        accountSetting(main).findViewById(R.id.logout).performClick();
        confirmLogout();
        assertLoggedOut(main);
    }

    /**
     * Signs and approves a contract on the server first, so the list shows it as 服务中.
     * Unsubscribing with a chosen reason and a description must write state 5, the reason text and
     * the remarks to the contract row. The list must show 已退订 once it is brought back.
     */
    @Test
    public void unsubscribeASignedContract() throws Exception {
        newUser("13705050005", "abcdef");
        signContract("13705050005");
        Activity main = AppTestSupport.login("13705050005", "abcdef").get();
        main.findViewById(R.id.my_linear).performClick();
        main.findViewById(R.id.authorization_service).performClick();
        ActivityController<? extends Activity> listController = next();
        Activity list = listController.get();
        assertTrue(list instanceof ServiceAuthorListActivity);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("the contract", () -> AppTestSupport.texts(rows).contains("服务中"));
        rows.getChildAt(0).findViewById(R.id.features1).performClick();
        // The list is paused and stopped as if the user had left it. The restart and resume below
        // bring it back, so it can load the changed state.
        listController.pause().stop();
        Activity unsubscribe = next().get();
        assertTrue(unsubscribe instanceof UnsubscribeActivity);

        unsubscribe.findViewById(R.id.select_reason).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // RadioButton4 is the reason 老师讲解不详细, as the next assertion shows. close writes the choice
        // back to the screen.
        popup.getContentView().findViewById(R.id.RadioButton4).performClick();
        popup.getContentView().findViewById(R.id.close).performClick();
        assertEquals("老师讲解不详细", text(unsubscribe, R.id.select_reason));
        type(unsubscribe, R.id.reason_description, "讲得太快");
        unsubscribe.findViewById(R.id.unsubscribe).performClick();
        waitUntil("the unsubscription", unsubscribe::isFinishing);
        assertEquals("退订成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = contractOf("13705050005");
        assertEquals(5, row.get("authState").getAsInt());
        assertEquals("老师讲解不详细", row.get("reason").getAsString());
        assertEquals("讲得太快", row.get("remarks").getAsString());

        listController.restart().resume();
        waitUntil("the changed state", () -> AppTestSupport.texts(rows).contains("已退订"));
    }

    // ------------------------------------------------------------------ steps

    /** ForgetActivity → Forget2 → Forget3 → Forget4 → the login screen it opens. */
    private Activity resetPassword(Activity forget, String phone, String password) throws Exception {
        // Each step waits for the next intent before taking the new screen. The SMS code is read
        // from the server's record for that phone. Returns the login screen opened by the final
        // page's relogin button.
        type(forget, R.id.phone, phone);
        type(forget, R.id.vcod, captcha(forget));
        forget.findViewById(R.id.nextbutton).performClick();
        waitUntil("the captcha check", () -> started() != null);
        Activity forget2 = next().get();
        assertTrue(forget2 instanceof Forget2Activity);
        forget2.findViewById(R.id.Verification_text).performClick();
        waitUntil("the SMS", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(forget2, R.id.vcod, server.lastSmsCode(phone));
        forget2.findViewById(R.id.nextbutton).performClick();
        waitUntil("the SMS check", () -> started() != null);
        Activity forget3 = next().get();
        assertTrue(forget3 instanceof Forget3Activity);
        type(forget3, R.id.password1, password);
        type(forget3, R.id.password2, password);
        forget3.findViewById(R.id.submitText).performClick();
        waitUntil("the new password", () -> started() != null);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        return open(next().get(), R.id.relogin, LoginActivity.class);
    }

    /**
     * The My tab leads to settings only when logged in; otherwise it opens login, so this needs a
     * logged-in user.
     */
    private Activity accountSetting(Activity main) {
        main.findViewById(R.id.my_linear).performClick();
        main.findViewById(R.id.setting).performClick();
        return open(next().get(), R.id.account_setting, AccountSettingActivity.class);
    }

    /** Logs in a new user who gets notices of room 1, so the app sets a push alias and a tag. */
    private Activity loginWithPush(String phone) throws Exception {
        // grantRoom and addNotice happen on the server before login. That way the app sets push
        // tag CHAT_R1001 at login and it can be waited for, and the alias must equal the user's
        // code.
        newUser(phone, "abcdef");
        server.grantRoom(phone, 1, 2);
        get(Api.BASE_API + "users/addNotice.do?roomId=1", server.tokenFor(phone));
        Activity main = AppTestSupport.login(phone, "abcdef").get();
        waitUntil("the push tags", () -> JPushInterface.getTags().contains("CHAT_R1001"));
        assertEquals(Constant.USERCODE, JPushInterface.getAlias());
        return main;
    }

    /**
     * The confirm button of SignOutDialog must close the dialog at once, without waiting for the
     * server.
     */
    private void confirmLogout() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SignOutDialog);
        dialog.findViewById(R.id.determine).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Logout must clear, not remove, the five preference keys: each must read "" rather than the
     * null default, and the key name is the failure message. The push alias and tags are cleared
     * too, and the My tab again opens login.
     */
    private void assertLoggedOut(Activity main) {
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(Constant.ISLOGIN);
        assertEquals("", Constant.TOKEN);
        for (String key : new String[]{"username", "password", "token", "userCode", "userId"}) {
            assertEquals(key, "", prefs().getString(key, null));
        }
        assertNull(JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().isEmpty());
        main.findViewById(R.id.my_linear).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Ticks the agreement every time, since an unticked box is refused before any login.
     */
    private static void loginWith(Activity login, String phone, String password) {
        type(login, R.id.equipmentiid, phone);
        type(login, R.id.password, password);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        login.findViewById(R.id.loginbutton).performClick();
    }

    /**
     * t[4] is parsed as a boolean for the agreement box. t[5], the expected toast, is not used
     * here.
     */
    private static void fillRegister(Activity reg, String[] t) {
        type(reg, R.id.phone, t[0]);
        type(reg, R.id.vcode, t[1]);
        type(reg, R.id.password, t[2]);
        type(reg, R.id.password2, t[3]);
        ((CheckBox) reg.findViewById(R.id.check)).setChecked(Boolean.parseBoolean(t[4]));
    }

    /** Clicks the view and returns the activity it started, which must be of the given type. */
    private static Activity open(Activity from, int id, Class<? extends Activity> type) {
        from.findViewById(id).performClick();
        Activity next = next().get();
        assertEquals(type, next.getClass());
        return next;
    }

    // ------------------------------------------------------------------ the host's and the server's part

    /**
     * The code on ForgetActivity's captcha picture: the picture the phone's image loader fetched
     * for the screen's uuid, or, if it has not fetched it, the picture fetched here.
     */
    private String captcha(Activity forget) throws Exception {
        // uuid is private to ForgetActivity and is read by reflection on each call, so a screen
        // that loaded a new picture gives the new code.
        Field f = ForgetActivity.class.getDeclaredField("uuid");
        f.setAccessible(true);
        String uuid = (String) f.get(forget);
        // Polls for up to 5000 ms, idling the main looper every 20 ms so the screen's own fetch
        // can run. If that fetch never happens, the picture is requested here, which makes the
        // server record a code for the uuid.
        long end = System.currentTimeMillis() + 5000;
        while (server.captchaCode(uuid) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (server.captchaCode(uuid) == null) {
            get(Api.BASE_API + "api/code/getCode.do?uuid=" + uuid, null);
        }
        return server.captchaCode(uuid);
    }

    /** Signs a contract for the user with the server's API and has it passed, as the service desk does. */
    private void signContract(String phone) throws Exception {
        get(Api.BASE_API + "users/signCustom.do?frontImg=f.png&backImg=b.png&signImg=s.png&name=Li"
                + "&idCard=110101199001011234&futuresAccount=123456", server.tokenFor(phone));
        // The second call approves the new contract on the server, using the row id found by
        // contractOf. The list later shows this as 服务中.
        server.reviewContract(contractOf(phone).get("id").getAsInt(), true);
    }

    /** The server's row of the user's (only) contract. */
    private JsonObject contractOf(String phone) {
        // Compares ids as strings, since both are read from JSON. The first match is returned, and
        // finding none fails the test.
        String userId = server.user(phone).get("id").getAsString();
        for (JsonElement c : server.table("contracts")) {
            if (c.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError("no contract for " + phone);
    }

    /** How many requests the server received whose line holds this text. */
    private long requests(String part) {
        // Matches substrings of whole request lines. A part ending in ? therefore counts only
        // requests that carry a query string.
        return server.accessLog().stream().filter(line -> line.contains(part)).count();
    }

    private static Intent started() {
        // peekNextStartedActivity does not consume the intent, so several reads see the same one.
        // null means no started activity is waiting to be taken.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static SharedPreferences prefs() {
        // The app's login data lives in the private "user" preferences file, the same one the
        // saved-token test writes before launch.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Sets the text directly, which still fires the field's text watchers; the error-hiding check
     * relies on this.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle(int seconds) {
        // idleFor moves the main looper's clock forward and runs every task that falls due, so
        // countdowns finish instantly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}

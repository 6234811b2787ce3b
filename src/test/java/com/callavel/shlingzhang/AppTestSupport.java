package com.callavel.shlingzhang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.callavel.shlingzhang.Activity.LoginActivity;
import com.callavel.shlingzhang.Bean.AuthorizeBean;
import com.callavel.shlingzhang.Network.ServiceManager;
import com.callavel.shlingzhang.Tools.Constant;
import com.callavel.shlingzhang.stubserver.StubServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.jzvd.Jzvd;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the host does for the app in the tests and the start: the server, the launcher, time. The
 * job tests extend it, so that each test's answers reach that test's screens before the next one.
 */
public abstract class AppTestSupport {
    @After
    public void answersOfThisTest() {
        settle();
    }

    /** Starts the stub server (once) and points the app's settings at it. */
    public static StubServer server() {
        return StubServer.startForApp();
    }

    /**
     * Starts the launcher activity that the manifest names, as a phone's launcher does, and returns
     * it once its first answers are in. The app's process-wide state starts afresh, as in a new
     * process.
     */
    public static ActivityController<? extends Activity> launch() throws Exception {
        server();
        newProcess();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        settle();
        return controller;
    }

    /**
     * Clears the static state a new process of the app would not have: no player, nobody logged
     * in. The user has let the app use the storage, so MainActivity's request asks nothing.
     */
    public static void newProcess() {
        Jzvd.CURRENT_JZVD = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Constant.ISLOGIN = false;
        Constant.TOKEN = "";
        Constant.USERID = "";
        Constant.USERCODE = "";
        Constant.USERTITLE = "";
        Constant.USERINFO = null;
        Constant.AUTHORIZEINFO = new AuthorizeBean.DataBean();
    }

    /**
     * Logs in through the login screen, as a user does, and returns the MainActivity it opens once
     * its first answers are in.
     */
    public static ActivityController<? extends Activity> login(String phone, String password) {
        server();
        newProcess();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.equipmentiid)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        login.findViewById(R.id.loginbutton).performClick();
        waitUntil("the login answer", () -> Constant.ISLOGIN);
        ActivityController<? extends Activity> main = next();
        settle();
        return main;
    }

    /** Creates the activity the app started last, with the intent it was started with. */
    public static ActivityController<? extends Activity> next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app has no request in flight and has handled every answer. */
    public static void settle() {
        Dispatcher dispatcher = dispatcher();
        waitUntil("the answers", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the step while the network is down, and waits until the app has handled the failures. */
    public static void offline(Runnable step) {
        server().reachable(false);
        try {
            step.run();
            settle();
        } finally {
            server().reachable(true);
        }
    }

    private static Dispatcher dispatcher() {
        Retrofit retrofit = ReflectionHelpers.getField(ServiceManager.getInstance(), "retrofit");
        return ((OkHttpClient) retrofit.callFactory()).dispatcher();
    }

    /** Asks the server directly, as another client of it would, with the token if one is given. */
    public static byte[] get(String url, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Registers a user with the server's API, as RegisterActivity does. */
    public static void newUser(String phone, String password) throws Exception {
        String api = server().baseUrl();
        get(api + "api/sms/sendRegSms.do?phoneNum=" + phone, null);
        get(api + "api/user/reg.do?phone=" + phone + "&yzmCode=" + server().lastSmsCode(phone)
                + "&userPwd=" + password, null);
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

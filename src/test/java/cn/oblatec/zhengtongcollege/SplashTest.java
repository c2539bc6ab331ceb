/*
 * Drives the splash screen under Robolectric through its consent dialogs, its routing to login or
 * the main screen, and its init-data request. Each test launches a SplashActivity with launch(),
 * taps views found in the activity window, then reads started screens from the application
 * shadow's queue of started intents. State set by agree(), loginSeedUser() and PrivacyManager
 * decides what a launch shows, so order inside a test matters: before agree() a launch shows the
 * first-launch consent, and after it the splash moves on once its init reply arrives.
 */
package cn.oblatec.zhengtongcollege;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import cn.oblatec.zhengtongcollege.app.PrivacyManager;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.H5Activity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.LoginActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.MainActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.SplashActivity;

public class SplashTest extends AppTestBase {
    /**
     * Key of the user-login protocol; once flagged as needing an update, a consented, logged-in
     * launch shows the updated-protocol dialog instead of moving on.
     */
    private static final String UPDATE_KEY = PrivacyManager.ProtocolType.USER_LOGIN_PROTOCOL.getKey();

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        return splash;
    }

    private static void settle() {
        // Advances the paused main looper's clock by one second and runs the messages due in that
        // time, so work the splash posts with a short delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View decor(SplashActivity splash) {
        return splash.getWindow().getDecorView();
    }

    private static TextView content(SplashActivity splash) {
        return decor(splash).findViewById(R.id.tv_content);
    }

    private static void tap(View view) {
        view.performClick();
        settle();
    }

    private String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each start is seen once and
        // null means nothing further was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The next screen, which the splash opens once its init request has ended. */
    private String awaitNext() {
        return awaitNextStarted().getComponent().getClassName();
    }

    @Test
    public void firstLaunchConsent() {
        SplashActivity splash = launch();
        TextView text = content(splash);
        // The consent text holds two clickable spans; each click must start H5Activity with its
        // page address in the "url" extra, the agreement first and the privacy page second.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[] urls = {"http://portal.example/web/agreement.html", "http://portal.example/web/privacy.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            Intent h5 = shadowOf(app).getNextStartedActivity();
            assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
            assertEquals(urls[i], h5.getStringExtra("url"));
        }
        // Cancel swaps the consent for a second prompt, so tv_content is gone; thinking twice
        // brings the consent back, and exiting leaves the app manager with no current activity.
        tap(decor(splash).findViewById(R.id.tv_cancel));
        assertNull(content(splash));
        tap(findText(decor(splash), app.getString(R.string.login_think_twice)));
        assertNotNull(content(splash));
        tap(decor(splash).findViewById(R.id.tv_cancel));
        tap(findText(decor(splash), app.getString(R.string.login_exit_app)));
        assertNull(AppManager.getAppManager().getCurrentActivity());

        // Nothing was agreed, so a new launch shows the consent again; confirming sets both flags
        // and, with no user logged in, routes to LoginActivity.
        splash = launch();
        tap(decor(splash).findViewById(R.id.tv_sure));
        assertTrue(PrivacyManager.getInstance().getInitProtocolAgreed());
        assertTrue(PrivacyManager.getInstance().getInitProtocolShowed());
        waitUntil(splash::isFinishing);
        launchNext(LoginActivity.class);
    }

    @Test
    public void routingAndInitData() {
        agree();
        List<String> urls = new ArrayList<>();
        // Logs each write to "share_data" as key=value in order; the local variable keeps the
        // lambda reachable, because SharedPreferences holds registered listeners only weakly.
        SharedPreferences.OnSharedPreferenceChangeListener saved = (sp, key) -> urls.add(key + "=" + sp.getAll().get(key));
        app.getSharedPreferences("share_data", 0).registerOnSharedPreferenceChangeListener(saved);
        SplashActivity splash = launch();
        waitUntil(splash::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(urls.contains("sys_tel=400-000-0000"));
        // The first two writes are preset addresses; the reply's addresses, carrying userId=0
        // since no one is logged in, come later and are checked with contains.
        assertEquals("myself_url=http://portal.example/sinoview_stPub_userCenter.do", urls.get(0));
        assertEquals("help_url=http://portal.example/sinoview_pub_getHelp.do", urls.get(1));
        assertTrue(urls.contains("myself_url=" + SERVER.baseUrl() + "/page/myself.html?userId=0"));
        assertTrue(urls.contains("help_url=" + SERVER.baseUrl() + "/page/help.html"));
        assertTrue(SERVER.calls.contains("GET /sinoview_stPub_initData.do?userId=0&type=0&appVersion=1.5"));
        assertFalse(ShadowLog.getLogsForTag("PgyerSDKManager").isEmpty());

        // After login the same launch routes to MainActivity, and both the init request and the
        // stored myself_url carry user id 1001.
        loginSeedUser();
        launch();
        assertEquals(MainActivity.class.getName(), awaitNext());
        assertTrue(urls.contains("myself_url=" + SERVER.baseUrl() + "/page/myself.html?userId=1001"));
        assertTrue(SERVER.calls.contains("GET /sinoview_stPub_initData.do?userId=1001&type=0&appVersion=1.5"));
    }

    @Test
    public void splashStaysUntilItsInitReplyAndClosedBeforeItDropsTheReply() throws InterruptedException {
        agree();
        loginSeedUser();
        SplashActivity splash;
        // Holding the server's lock holds its reply back.
        synchronized (SERVER) {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            settle();
            // Without its init reply the splash neither finishes nor starts anything, even after
            // settling.
            assertFalse(splash.isFinishing());
            assertNull(nextStarted());
        }
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertEquals("400-000-0000", app.getSharedPreferences("share_data", 0).getString("sys_tel", null));

        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions reaching this thread's uncaught handler are collected instead, so a crash
        // caused by the late reply surfaces in the assertion below.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            synchronized (SERVER) {
                Robolectric.buildActivity(SplashActivity.class).create().destroy();
            }
            // This splash was destroyed while its reply was held; for two real seconds the looper
            // is drained every few milliseconds so the late reply gets delivered, and it must
            // neither throw nor start a screen.
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(5);
            }
            assertEquals(new ArrayList<Throwable>(), crashes);
            assertNull(nextStarted());
        } finally {
            // Restoring the previous handler keeps the collector from swallowing exceptions in
            // later tests on this thread.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void updatedProtocolConsentUntilAgreed() {
        agree();
        loginSeedUser();
        PrivacyManager.getInstance().setProtocolNeedUpdate(UPDATE_KEY, true);
        // Each unanswered launch shows the updated-privacy dialog again and starts nothing.
        for (int i = 0; i < 2; i++) {
            SplashActivity splash = launch();
            assertEquals(app.getString(R.string.login_dlg_updated_privacy_content), content(splash).getText().toString());
            assertNull(nextStarted());
        }
        SplashActivity splash = launch();
        // Confirming records agreement for this key and the splash continues to MainActivity; the
        // next launch then skips the dialog.
        tap(decor(splash).findViewById(R.id.tv_sure));
        assertTrue(PrivacyManager.getInstance().getUpdatedProtocolAgreed(UPDATE_KEY));
        assertEquals(MainActivity.class.getName(), awaitNext());

        splash = launch();
        assertNull(content(splash));
        assertEquals(MainActivity.class.getName(), awaitNext());
    }

    @Test
    public void consentLinksCoverDocumentNames() {
        assertLinks(content(launch()), 2);
        agree();
        loginSeedUser();
        PrivacyManager.getInstance().setProtocolNeedUpdate(UPDATE_KEY, true);
        assertLinks(content(launch()), 4);
    }

    private static void assertLinks(TextView view, int count) {
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(count, links.length);
        for (ClickableSpan link : links) {
            String name = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            // Each span must cover exactly one bracketed name with no bracket inside, so a span
            // that loses a bracket or runs into nearby text fails, with its text as the message.
            assertTrue(name, name.matches("《[^《》]+》"));
        }
    }
}

package cn.oblatec.zhengtongcollege;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.AppManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import cn.oblatec.zhengtongcollege.app.AppLifecyclesImpl;
import cn.oblatec.zhengtongcollege.app.MMKVUtils;
import cn.oblatec.zhengtongcollege.app.PrivacyManager;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.mvp.model.entity.User;
import host.ApiServer;
import host.AppRunner;

/** Runs each test on a fresh Application booted from the manifest, against the server stand-in. */
@RunWith(AppRunner.class)
public abstract class AppTestBase {
    protected static final ApiServer SERVER = AppRunner.SERVER;
    protected Application app;

    @Before
    public void resetStatics() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The event bus and ButterKnife's click debouncer keep static state across the tests of one JVM.
        setStatic(EventBus.class, "sDefault", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        SERVER.calls.clear();
    }

    /** ARouter keeps static state across the tests of one JVM: reset it so the next Application inits it afresh. */
    @After
    public void resetARouter() throws Exception {
        setStatic(ARouter.class, "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** What the splash screen's Agree records and starts. */
    protected void agree() {
        PrivacyManager.getInstance().setInitProtocolAgreed(true);
        PrivacyManager.getInstance().setInitProtocolShowed(true);
        AppLifecyclesImpl.getInstance().initSDK();
    }

    /** A logged-in seed user of the server, saved as LoginActivity.loginResult saves it. */
    protected User loginSeedUser() {
        User user = new User();
        user.setUserId(1001);
        user.setUserName("zhangsan");
        MMKVUtils.saveUser(user);
        SpUtils.put(app, "user_id", 1001);
        SpUtils.put(app, "name", "张三");
        SpUtils.put(app, "department", "安全部");
        SpUtils.put(app, "photo", SERVER.baseUrl() + "/img/avatar-1001.png");
        return user;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Idles the main looper while background requests run, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity started anywhere in the app, e.g. one that opens on a reply. */
    protected Intent awaitNextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next activity started anywhere in the app, checked and launched. */
    protected <T extends Activity> T launchNext(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the snackbar shown on the current activity, or null. */
    protected static String snackbar() {
        idle();
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        TextView text = activity == null ? null
                : activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Waits for this snackbar text: a snackbar still showing (even from an earlier test) delays the next one. */
    protected static void awaitSnackbar(String text) {
        waitUntil(() -> text.equals(snackbar()));
    }

    /** The first view whose text equals the given text, searching the whole view tree. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

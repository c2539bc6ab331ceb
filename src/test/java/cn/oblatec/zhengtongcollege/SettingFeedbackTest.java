/*
 * Tests of the settings and feedback screens, each opened by route after consent and the seeded
 * login. Settings entries open their screens. Exiting the account clears preferences and cookies
 * without a server call, while cancelling the account goes through the server and blocks that
 * login. Feedback refuses blank input and input over 500 characters, and sends trimmed text tagged
 * with the user id.
 */
package cn.oblatec.zhengtongcollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.FeedbackActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.H5Activity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.LoginActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.MyDownloadActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.SettingActivity;

public class SettingFeedbackTest extends AppTestBase {

    @Test
    public void settingsEntriesOpenTheirScreens() {
        // help_url must be stored before the common-problem entry is clicked, because the H5 page
        // opens that URL.
        SpUtils.put(app, "help_url", SERVER.baseUrl() + "/page/help.html");
        SettingActivity setting = open("/app/Setting", SettingActivity.class);
        click(setting, R.id.rl_my_download);
        assertEquals(MyDownloadActivity.class.getName(), next().getComponent().getClassName());
        click(setting, R.id.rl_clear_cache);
        awaitSnackbar("清理成功");
        click(setting, R.id.rl_feedback);
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());
        click(setting, R.id.rl_common_problem);
        Intent h5 = next();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(SERVER.baseUrl() + "/page/help.html", h5.getStringExtra("url"));
    }

    @Test
    public void exitAccountStaysLocal_cancelAccountReachesServer() {
        SettingActivity setting = open("/app/Setting", SettingActivity.class);
        // A cookie for the server is set so that exiting the account can be shown to remove it.
        CookieManager.getInstance().setCookie(SERVER.baseUrl(), "sid=1001");
        assertEquals("sid=1001", CookieManager.getInstance().getCookie(SERVER.baseUrl()));
        click(setting, R.id.rl_exit_account);
        confirm();
        assertCleared();
        assertEquals(null, CookieManager.getInstance().getCookie(SERVER.baseUrl()));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Exiting the account is handled on the device and makes no request.
        assertTrue(SERVER.calls.isEmpty());

        // Cancelling user 9999 fails on the server with a snackbar and starts no activity.
        SpUtils.put(app, "user_id", 9999);
        click(setting, R.id.rl_cancel_account);
        confirm();
        awaitSnackbar("用户不存在");
        assertNull(shadowOf(app).peekNextStartedActivity());
        SpUtils.put(app, "user_id", 1003);
        SpUtils.put(app, "name", "王五");
        click(setting, R.id.rl_cancel_account);
        confirm();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(SERVER.isCancelled(1003));
        // Two calls are expected: the failed cancel for 9999 and then the blackUser call for 1003.
        assertEquals(2, SERVER.calls.size());
        assertTrue(SERVER.calls.get(1).contains("stPub_blackUser"));
        assertCleared();
        LoginActivity login = launchNext(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText("wangwu");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        click(login, R.id.btn_login);
        awaitSnackbar("该账号已注销");
    }

    @Test
    public void feedbackRefusesBlankAndSendsWithUserId() {
        FeedbackActivity feedback = open("/app/Feedback", FeedbackActivity.class);
        EditText box = feedback.findViewById(R.id.et_feedback);
        // Whitespace-only text is refused; " 课程讲得很好 " is sent trimmed as "1001:课程讲得很好", and the
        // box is emptied afterwards.
        box.setText("   ");
        click(feedback, R.id.btn_submit);
        awaitSnackbar("您好像什么都没有写~");
        box.setText(" 课程讲得很好 ");
        click(feedback, R.id.btn_submit);
        awaitSnackbar("提交成功");
        assertEquals("1001:课程讲得很好", SERVER.feedback().get(SERVER.feedback().size() - 1));
        assertEquals("", box.getText().toString());
    }

    @Test
    public void feedbackOf500IsSentAnd501Refused() {
        FeedbackActivity feedback = open("/app/Feedback", FeedbackActivity.class);
        EditText box = feedback.findViewById(R.id.et_feedback);
        // Builds 500 copies of one character; 501 are refused with no request made, while exactly
        // 500 are sent.
        String text = new String(new char[500]).replace('\0', '好');
        box.setText(text + "好");
        click(feedback, R.id.btn_submit);
        awaitSnackbar("您写的好像有点多, 控制在500字以内~");
        assertTrue(SERVER.calls.isEmpty());
        box.setText(text);
        click(feedback, R.id.btn_submit);
        waitUntil(() -> SERVER.feedback().contains("1001:" + text));
        waitUntil(() -> box.getText().length() == 0);
    }

    /**
     * Consent and the seeded login come before routing, so every screen opens as user 1001.
     */
    private <T extends android.app.Activity> T open(String route, Class<T> type) {
        agree();
        loginSeedUser();
        ARouter.getInstance().build(route).navigation();
        return launchNext(type);
    }

    // ButterKnife takes one click per frame: let the frame pass after each.
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Consumes the intent, so each call checks the next launch.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Presses the positive button of the latest dialog and lets its handler run.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void assertCleared() {
        assertEquals(0, SpUtils.get(app, "user_id", -1));
        // The default "x" never comes back, so each key must read back as an empty string; the
        // seeded user 1001 must not be cancelled on the server.
        for (String key : new String[]{"name", "photo", "company", "department"}) assertEquals("", SpUtils.get(app, key, "x"));
        assertFalse(SERVER.isCancelled(1001));
    }
}

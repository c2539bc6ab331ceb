/*
 * Tests of the login screen reached through the /app/Login route. Valid credentials show a
 * progress dialog, store the user in MMKV and in preferences, finish the login screen and start
 * MainActivity; invalid input is answered with snackbars and leaves the screen open with no saved
 * user.
 */
package cn.oblatec.zhengtongcollege;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.oblatec.zhengtongcollege.app.MMKVUtils;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.LoginActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.MainActivity;

public class LoginTest extends AppTestBase {

    private LoginActivity open() {
        agree();
        ARouter.getInstance().build("/app/Login").navigation();
        return launchNext(LoginActivity.class);
    }

    /**
     * Fills both fields and clicks without idling, so each caller waits for its own result.
     */
    private static void login(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void goodCredentialsSaveUserAndOpenMain() {
        LoginActivity login = open();
        login(login, "zhangsan", "123456");
        // The progress dialog must be showing right after the click and gone once login has
        // finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        waitUntil(login::isFinishing);
        idle();
        assertFalse(progress.isShowing());
        assertEquals(1001, MMKVUtils.getUser().getUserId());
        assertEquals(1001, SpUtils.get(app, "user_id", 0));
        assertEquals("张三", SpUtils.get(app, "name", ""));
        launchNext(MainActivity.class);
    }

    @Test
    public void badInputIsRefused() {
        LoginActivity login = open();
        login(login, "", "123456");
        awaitSnackbar("账号不能为空");
        login(login, "zhangsan", "1234");
        awaitSnackbar("密码不能为空/不可用");
        // An empty account and a four-character password are refused on the device, so no login
        // request reaches the server.
        assertFalse(String.valueOf(SERVER.calls).contains("stPub_login"));
        // A well-formed but wrong password does reach the server, and the refusal comes back as a
        // snackbar.
        login(login, "zhangsan", "654321");
        awaitSnackbar("密码错误");
        assertFalse(login.isFinishing());
        assertNull(MMKVUtils.getUser());
    }
}

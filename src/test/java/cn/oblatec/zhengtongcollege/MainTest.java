/*
 * Tests of MainActivity's tab switching, continue-learning button, double-back exit and forwarding
 * of study time. reportExit posts a Course on the course_exit_time EventBus tag and waits until
 * the server has recorded it, and continue-learning then opens whatever the latest report points
 * to.
 */
package cn.oblatec.zhengtongcollege;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.simple.eventbus.EventBus;

import java.time.Duration;

import cn.oblatec.zhengtongcollege.app.MMKVUtils;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.model.entity.User;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.CoursePlayerActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.H5Activity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.MainActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.HomePageFragment;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.MyFragment;

public class MainTest extends AppTestBase {

    private MainActivity openMain() {
        agree();
        ARouter.getInstance().build("/app/Main").navigation();
        return launchNext(MainActivity.class);
    }

    /**
     * The main screen forwards the posted course to the server; the wait ends once the server
     * holds these seconds for this user and course.
     */
    private static void reportExit(int userId, int courseId, String session, int seconds) {
        Course course = new Course();
        course.setUserId(userId);
        course.setCourseId(courseId);
        course.setCourseSession(session);
        course.setCourseExitTime(seconds);
        EventBus.getDefault().post(course, "course_exit_time");
        waitUntil(() -> Integer.valueOf(seconds).equals(SERVER.exitTime(userId, courseId)));
    }

    /**
     * Clicks continue learning and waits for the intent it starts.
     */
    private Intent continueLearning(MainActivity main) {
        main.findViewById(R.id.iv_continue_learning).performClick();
        return awaitNextStarted();
    }

    @Test
    public void mainScreen() {
        // User 1003 is set up directly in MMKV and preferences rather than through the seeded
        // login.
        User user = new User();
        user.setUserId(1003);
        MMKVUtils.saveUser(user);
        SpUtils.put(app, "user_id", 1003);
        MainActivity main = openMain();
        Fragment home = (Fragment) main.findFragment(HomePageFragment.class);
        Fragment my = (Fragment) main.findFragment(MyFragment.class);
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        // The home fragment is shown first; the bottom bar hides one fragment and shows the other.
        assertTrue(!home.isHidden() && my.isHidden());
        bar.getChildAt(1).performClick();
        idle();
        assertTrue(home.isHidden() && !my.isHidden());
        bar.getChildAt(0).performClick();
        idle();
        assertTrue(!home.isHidden() && my.isHidden());

        // With nothing reported yet, the button only shows a snackbar.
        main.findViewById(R.id.iv_continue_learning).performClick();
        awaitSnackbar("您还没有正在学习中的课程！");
        main.canContinueLearning(new Course()); // a course of code 0: none in progress
        assertNull(shadowOf(app).getNextStartedActivity());
        // After course 3 is reported, continue learning opens its H5 page; after course 2, it
        // opens the player with courseId 2 and exit time 20, so the latest report decides.
        reportExit(1003, 3, "s-3", 30);
        Intent h5 = continueLearning(main);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(SERVER.baseUrl() + "/page/course-3.html", h5.getStringExtra("url"));
        reportExit(1003, 2, "s-2", 20);
        Intent player = continueLearning(main);
        assertEquals(CoursePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("courseId", 0));
        assertEquals(20, player.getIntExtra("courseExitTime", 0));

        // Let the earlier snackbar time out, so that the hint shows at once inside the 2-second window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first back press within the window shows the hint and keeps the activity; the second
        // one finishes it.
        main.onBackPressed();
        awaitSnackbar("再按一次退出程序");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void studyTimeReachesServer() {
        loginSeedUser();
        openMain();
        // The request must carry all four fields, in this order, as query parameters.
        reportExit(1001, 7, "session-7", 4321);
        assertTrue(SERVER.calls.contains(
                "GET /sinoview_stPub_courseExit.do?userId=1001&courseId=7&courseSession=session-7&courseExitTime=4321"));
    }
}

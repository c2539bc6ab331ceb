/*
 * Hosts StudyFragment in a bare AppCompatActivity and checks that it behaves as StudyActivity
 * does: level tabs from the saved modules, paging by code and by search, and a level-one tab
 * without children. It reuses StudyActivityTest's helpers, which find views by id on any activity.
 */
package cn.oblatec.zhengtongcollege;

import static cn.oblatec.zhengtongcollege.StudyActivityTest.COURSES;
import static cn.oblatec.zhengtongcollege.StudyActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.oblatec.zhengtongcollege.mvp.ui.fragment.StudyFragment;

public class StudyFragmentTest extends AppTestBase {
    @Test
    public void hostedFragmentListsPagesAndSearches() {
        StudyActivityTest.saveClassification(this);
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() creates the activity, so the fragment's widgets inflate
        // with the app's theme.
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = c.setup().get();
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, StudyFragment.newInstance()).commitNow();
        SwipeRefreshLayout refresh = host.findViewById(R.id.swipe_refresh_layout);
        waitUntil(() -> !refresh.isRefreshing());
        TabLayout one = host.findViewById(R.id.tab_layout_Level_1), two = host.findViewById(R.id.tab_layout_Level_2);
        assertEquals(3, one.getTabCount());
        assertEquals("安全生产", two.getTabAt(0).getText());
        assertEquals("安全生产第1讲", names(host).get(0));
        assertEquals(10, names(host).size());
        StudyActivityTest.scrollToEnd(host);
        waitUntil(() -> names(host).size() == 20);
        assertTrue(SERVER.calls.contains(COURSES + "2&pageSize=10&code=0101"));
        StudyActivityTest.search(host, "第1");
        // Still scrolled to the end, the list may ask for the search's page 2 as soon as page 1 shows.
        waitUntil(() -> "安全生产第10讲".equals(names(host).get(1)));
        assertTrue(SERVER.calls.contains(COURSES + "1&pageSize=10&search=第1"));
        StudyActivityTest.scrollToEnd(host);
        waitUntil(() -> names(host).size() == 17);
        assertTrue(SERVER.calls.contains(COURSES + "2&pageSize=10&search=第1"));
        assertEquals(17, new java.util.HashSet<>(names(host)).size());
        // The search's 17 distinct rows end with lesson 1 of code 03, the last matching course.
        assertEquals("党建学习第1讲", names(host).get(16));
        // A level-one tab without children loads its own code.
        one.getTabAt(2).view.performClick();
        waitUntil(() -> names(host).size() == 2);
        assertTrue(SERVER.calls.contains(COURSES + "1&pageSize=10&code=03"));
        assertEquals(0, two.getTabCount());
    }
}

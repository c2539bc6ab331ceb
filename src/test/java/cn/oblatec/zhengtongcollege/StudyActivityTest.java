/*
 * Exercises StudyActivity's course list: level tabs built from saved home-page modules, paging by
 * code or by search, the level-three popup, load-more footers and row clicks. open() saves the
 * modules, routes to the screen and waits out the first load; the static helpers read rows, scroll
 * to the footer, search and pull, and work on any activity, so StudyFragmentTest reuses them.
 * Expected counts fit prefix matching on codes: 0101 also covers 010101 and 010102, so 20 + 2 + 1
 * = 23 courses, paged as 10, 10 and 3.
 */
package cn.oblatec.zhengtongcollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.HomePageService;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.CoursePlayerActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.H5Activity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.StudyActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CourseQuickAdapter;

public class StudyActivityTest extends AppTestBase {
    /**
     * Logged prefix of every course-list request for user 1001; each test appends the page number,
     * the page size and either a code or a search term.
     */
    static final String COURSES = "GET /sinoview_pub_getCourses.do?userId=1001&pageNo=";

    // The server's home-page modules, saved as HomePageFragment saves them.
    static void saveClassification(AppTestBase t) {
        t.agree();
        t.loginSeedUser();
        // Fetches the home page through the app's own Retrofit service and stores its modules as
        // JSON with the app's Gson; blockingFirst makes the fetch finish before the test goes on.
        AppComponent c = ArmsUtils.obtainAppComponentFromContext(t.app);
        SpUtils.put(t.app, "classification", c.gson().toJson(c.repositoryManager()
                .obtainRetrofitService(HomePageService.class).getHomePage(1001).blockingFirst().getData().getModules()));
    }

    private StudyActivity open() {
        saveClassification(this);
        ARouter.getInstance().build("/app/CourseType").navigation();
        StudyActivity a = launchNext(StudyActivity.class);
        // The spinner stopping marks the end of the first page load.
        waitUntil(() -> !this.<SwipeRefreshLayout>view(a, R.id.swipe_refresh_layout).isRefreshing());
        return a;
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V view(Activity a, int id) {
        return (V) a.findViewById(id);
    }

    static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        for (Course c : ((CourseQuickAdapter) StudyActivityTest.<RecyclerView>view(a, R.id.recycler_view).getAdapter()).getData())
            names.add(c.getName());
        return names;
    }

    // Scrolls to the last row; returns the footer shown there, or null if there is none.
    static String scrollToEnd(Activity a) {
        RecyclerView rv = view(a, R.id.recycler_view);
        // The last position is the load-more footer when one shows; idling lays it out and binds
        // it, which is what asks for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        // The first visible footer wins: the loading view gives "loading", while the failed and
        // ended footers give their own text.
        for (int id : new int[]{R.id.load_more_loading_view, R.id.load_more_load_fail_view, R.id.load_more_load_end_view}) {
            View v = rv.findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) return v.getId() == R.id.load_more_loading_view ? "loading" : ((TextView) v).getText().toString();
        }
        return null;
    }

    static void search(Activity a, String text) {
        EditText et = view(a, R.id.et_search);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String tab(TabLayout tabs, int i) {
        View v = tabs.getTabAt(i).getCustomView();
        // A custom tab gives its label plus ▼ while its arrow icon is visible, as on a level-two
        // tab with children; a tab without a custom view gives its plain text.
        return v == null ? String.valueOf(tabs.getTabAt(i).getText())
                : ((TextView) v.findViewById(R.id.tab_text)).getText() + (v.findViewById(R.id.tab_icon).getVisibility() == View.VISIBLE ? "▼" : "");
    }

    @Test
    public void opensWithTheFirstLevelTwoCodesCourses() {
        StudyActivity a = open();
        TabLayout one = view(a, R.id.tab_layout_Level_1), two = view(a, R.id.tab_layout_Level_2);
        // Level one 01 gives level-two tabs 0101, which has children and so shows the arrow, and
        // 0102, which has none; the first page lists code 0101's courses.
        assertEquals(3, one.getTabCount());
        assertEquals("专业课程", tab(one, 0));
        assertEquals("党建学习", tab(one, 2));
        assertEquals(2, two.getTabCount());
        assertEquals("安全生产▼", tab(two, 0));
        assertEquals("管理技能", tab(two, 1));
        assertTrue(SERVER.calls.contains(COURSES + "1&pageSize=10&code=0101"));
        assertEquals(10, names(a).size());
        assertEquals("安全生产第1讲", names(a).get(0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        StudyActivity a = open();
        scrollToEnd(a);
        // Page 2 puts the eleventh lesson at index 10; page 3 ends with the single 010102 course
        // at index 22, after which the footer shows its end text.
        waitUntil(() -> names(a).size() == 20);
        assertTrue(SERVER.calls.contains(COURSES + "2&pageSize=10&code=0101"));
        assertEquals("安全生产第11讲", names(a).get(10));
        scrollToEnd(a);
        waitUntil(() -> names(a).size() == 23);
        assertEquals("案例分析第1讲", names(a).get(22));
        assertEquals("没有更多数据了", scrollToEnd(a));
    }

    @Test
    public void searchLoadsMatchingCoursesClearsTheBoxAndPagesTheSearch() throws Exception {
        StudyActivity a = open();
        // The padded term reaches the server trimmed. Names containing 第1 are lessons 1 and 10 to
        // 19 of code 0101 plus lesson 1 of six other codes, 17 in all: 10 on page 1 and 7 on page
        // 2, with no repeats.
        search(a, " 第1 ");
        waitUntil(() -> "安全生产第10讲".equals(names(a).get(1)));
        assertTrue(SERVER.calls.contains(COURSES + "1&pageSize=10&search=第1"));
        assertEquals(10, names(a).size());
        assertEquals("", this.<EditText>view(a, R.id.et_search).getText().toString());
        scrollToEnd(a);
        waitUntil(() -> names(a).size() == 17);
        assertTrue(SERVER.calls.contains(COURSES + "2&pageSize=10&search=第1"));
        assertFalse(SERVER.calls.contains(COURSES + "2&pageSize=10&code=0101"));
        assertEquals(17, new java.util.HashSet<>(names(a)).size());
        assertTrue(names(a).contains("法规解读第1讲"));
        assertEquals("没有更多数据了", scrollToEnd(a));
        // A pull reloads by code, and load-more pages by code again.
        pull(a);
        waitUntil(() -> "安全生产第2讲".equals(names(a).get(1)));
        scrollToEnd(a);
        waitUntil(() -> names(a).size() >= 20);
        assertTrue(SERVER.calls.contains(COURSES + "2&pageSize=10&code=0101"));
    }

    private static void clickRow(Activity a, int position) {
        RecyclerView rv = view(a, R.id.recycler_view);
        // Scrolling first gets the row laid out; findViewHolderForAdapterPosition gives null for a
        // position with no bound view.
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // What a finished pull-down calls (Robolectric never ends the spinner's view animation).
    static void pull(Activity a) throws Exception {
        // Reads the layout's private listener field and calls onRefresh directly; getDeclaredField
        // throws NoSuchFieldException if no field has that name.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(view(a, R.id.swipe_refresh_layout))).onRefresh();
    }

    @Test
    public void courseOpensThePlayerOrH5() {
        StudyActivity a = open();
        // Row 0 is course 1, whose media url opens CoursePlayerActivity; row 2 is course 3, whose
        // url is an html page, so it opens H5Activity instead.
        clickRow(a, 0);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(CoursePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("courseId", 0));
        assertEquals(1, player.getIntExtra("type", 0));
        assertEquals("安全生产第1讲", player.getStringExtra("name"));
        assertEquals(SERVER.baseUrl() + "/media/course-1.mp4", player.getStringExtra("url"));
        clickRow(a, 2);
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(SERVER.baseUrl() + "/page/course-3.html", h5.getStringExtra("url"));
    }

    @Test
    public void tabsAndLevelThreePopupLoadTheirCodes() {
        StudyActivity a = open();
        TabLayout one = view(a, R.id.tab_layout_Level_1), two = view(a, R.id.tab_layout_Level_2);
        // Level-two tab 0 (0101, which has children) opens a popup of its level-three names;
        // picking one loads only that code, 010102 with one course, and closes the popup.
        two.getTabAt(0).view.performClick();
        idle();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertNotNull(findText(pop.getContentView(), "法规解读"));
        ((View) findText(pop.getContentView(), "案例分析").getParent()).performClick();
        waitUntil(() -> names(a).size() == 1);
        assertFalse(pop.isShowing());
        assertTrue(SERVER.calls.contains(COURSES + "1&pageSize=10&code=010102"));
        two.getTabAt(1).view.performClick();
        waitUntil(() -> names(a).size() == 4);
        assertTrue(SERVER.calls.contains(COURSES + "1&pageSize=10&code=0102"));
        // Switching level one to 02 rebuilds level two to its single child 0201, which has
        // children of its own, and loads 0201 together with its sub-code: 3 + 2 = 5 courses.
        one.getTabAt(1).view.performClick();
        waitUntil(() -> names(a).size() == 5);
        assertEquals(1, two.getTabCount());
        assertEquals("职业素养▼", tab(two, 0));
        assertTrue(SERVER.calls.contains(COURSES + "1&pageSize=10&code=0201"));
        view(a, R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void levelOneEntryWithoutChildrenLoadsItsCode() {
        StudyActivity a = open();
        TabLayout one = view(a, R.id.tab_layout_Level_1), two = view(a, R.id.tab_layout_Level_2);
        one.getTabAt(2).view.performClick();
        // The spinner is on as soon as the click returns; a level-one entry without children
        // empties level two and loads its own code 03, two courses.
        assertTrue(this.<SwipeRefreshLayout>view(a, R.id.swipe_refresh_layout).isRefreshing());
        waitUntil(() -> names(a).size() == 2);
        assertEquals(0, two.getTabCount());
        assertTrue(SERVER.calls.contains(COURSES + "1&pageSize=10&code=03"));
        assertEquals("党建学习第1讲", names(a).get(0));
    }

    @Test
    public void shortFirstPageEndsLoadMoreWithoutFooterFullPageKeepsItOpen() {
        StudyActivity a = open();
        RecyclerView rv = view(a, R.id.recycler_view);
        // A full first page of 10 plus the load-more footer gives 11 items; code 0102 has only 4
        // courses, fewer than a page, so load-more ends without a footer and the count stays 4.
        assertEquals(11, rv.getAdapter().getItemCount());
        this.<TabLayout>view(a, R.id.tab_layout_Level_2).getTabAt(1).view.performClick();
        waitUntil(() -> names(a).size() == 4);
        assertNull(scrollToEnd(a));
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    @Test
    public void serverErrorDuringLoadMoreMarksTheFooterFailed() {
        StudyActivity a = open();
        // The next course request is answered with code 0 and this message; the scroll repeats
        // inside the wait until the footer shows its failure text, and the rows stay at 10.
        SERVER.failNext.put("pub_getCourses", "服务器繁忙");
        waitUntil(() -> "加载失败，点击重试".equals(scrollToEnd(a)));
        awaitSnackbar("服务器繁忙");
        assertEquals(10, names(a).size());
        // Tapping the failed footer retries page 2, which now succeeds, bringing the list to 20.
        this.<RecyclerView>view(a, R.id.recycler_view).findViewById(R.id.load_more_load_fail_view).performClick();
        waitUntil(() -> names(a).size() == 20);
    }
}

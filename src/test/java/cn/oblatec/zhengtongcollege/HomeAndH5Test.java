/*
 * Robolectric tests of the main screen's home and "my" tabs and of the H5 page activity, run
 * against the test server of the base class. launchMain seeds consent, a logged-in user and the
 * myself_url preference, builds MainActivity and waits until the home data has filled the news
 * list. The helpers click a view and then idle the main looper, take the next started intent from
 * the application's queue, and reach the WebView shadow and the JavaScript bridge it registered.
 * Each test starts from launchMain, so every one of them begins on a fully loaded home tab.
 */
package cn.oblatec.zhengtongcollege;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.simple.eventbus.EventBus;

import cn.oblatec.zhengtongcollege.app.JavascriptInterface;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Menu;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.*;

public class HomeAndH5Test extends AppTestBase {
    /**
     * news is the URL that the news-list footer and the message icon must both open; userId 1001
     * is the seeded user.
     */
    private final String base = SERVER.baseUrl(), news = base + "/page/news.html?userId=1001";
    private MainActivity main;

    /**
     * The preference is written before MainActivity is built because the my tab later loads
     * exactly that URL. Waiting for at least three news rows means the home request has returned
     * before any test reads the lists.
     */
    private void launchMain() {
        agree();
        loginSeedUser();
        SpUtils.put(app, "myself_url", base + "/page/myself.html?userId=1001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> list(R.id.recycler_view_news).getChildCount() >= 3);
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * throws for rows outside the view.
     */
    private View row(int id, int position) {
        return list(id).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The footer is the last adapter item; the click goes to its first child rather than to the
     * row view itself.
     */
    private void clickFooter(int id) {
        click(((ViewGroup) row(id, list(id).getAdapter().getItemCount() - 1)).getChildAt(0));
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so consecutive calls check
     * consecutive launches, and an empty queue fails with a NullPointerException.
     */
    private Intent opened(Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void opensH5(String url) {
        assertEquals(url, opened(H5Activity.class).getStringExtra("url"));
    }

    private void tab(int position) {
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(position));
    }

    /**
     * The frame's first child is the SDK WebView; its getView() is cast to a platform WebView so
     * that Robolectric's shadow can report loaded URLs, reload and back calls, and registered
     * interfaces.
     */
    private static ShadowWebView web(Activity activity) {
        ViewGroup frame = activity.findViewById(R.id.fl_web);
        return shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) frame.getChildAt(0)).getView());
    }

    /**
     * "android" is the name under which the page's interface was registered.
     */
    private static JavascriptInterface bridge(Activity activity) {
        return (JavascriptInterface) web(activity).getJavascriptInterface("android");
    }

    /** A real WebView calls the bridge on its own thread. */
    private static void fromPage(Runnable call) throws InterruptedException {
        // Joining before idling ensures that anything the bridge posted to the main looper is
        // already queued when idle() runs it.
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        idle();
    }

    /**
     * The toolbar background's alpha follows the app bar: 0 while expanded, 255 once collapsed.
     */
    private int toolbarAlpha() {
        return ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getAlpha();
    }

    @Test
    public void homePageShowsServerDataAndUser() throws Exception {
        launchMain();
        View root = main.getWindow().getDecorView();
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());
        assertEquals(3, list(R.id.recycler_view_type).getChildCount());
        // Category title, course and news texts and the user's name and department all come from
        // the server's home and user data.
        for (String text : new String[]{"课程分类", "学习园地", "安全生产第1讲课程简介", "沟通表达第1讲课程简介", "学院开展年度安全培训", "2024-04-28", "张三", "安全部"})
            assertNotNull(text, findText(root, text));
        waitUntil(() -> ((ImageView) main.findViewById(R.id.iv_avatar)).getDrawable() != null);
        // Loading the home page also stores the category list as JSON in preferences.
        assertTrue(((String) SpUtils.get(app, "classification", "")).contains("\"code\":\"0101\""));

        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh);
        long t = SystemClock.uptimeMillis();
        // 21 events are sent from y 50 to 450 in steps of 20: action 0 (down) at 50, 1 (up) at 450
        // and 2 (move) in between, so the 400-pixel drag is long enough to start a refresh.
        for (int y = 50; y <= 450; y += 20)
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 50 ? 0 : y == 450 ? 1 : 2, 100, y, 0));
        assertTrue(swipe.isRefreshing());
        // Robolectric draws no frames: make the spinner's end-of-animation call to the listener here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Two getHomePage calls are expected: the first load plus the refresh.
        waitUntil(() -> !swipe.isRefreshing() && SERVER.calls.stream().filter(c -> c.contains("getHomePage")).count() == 2);
        assertNotNull(findText(root, "新课程上线通知"));

        assertEquals(0, toolbarAlpha());
        ((AppBarLayout) main.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        idle();
        assertEquals(255, toolbarAlpha());
    }

    @Test
    public void homeEntriesOpenTheirPages() {
        launchMain();
        // Category row 0 opens StudyActivity and row 1 opens the garden page in H5Activity.
        click(row(R.id.recycler_view_type, 0));
        opened(StudyActivity.class);
        click(row(R.id.recycler_view_type, 1));
        opensH5(base + "/page/garden.html");
        // The adapter position is type*2-2: type 1 uses position 0 with course 1 as mp4, and type
        // 2 uses position 2 with course 11 as mp3.
        for (int type = 1; type <= 2; type++) {
            click(row(R.id.recycler_view_course, type * 2 - 2));
            Intent player = opened(CoursePlayerActivity.class);
            int id = type == 1 ? 1 : 11;
            assertEquals(id, player.getIntExtra("courseId", 0));
            assertEquals(type, player.getIntExtra("type", 0));
            assertEquals(base + "/media/course-" + id + (type == 1 ? ".mp4" : ".mp3"), player.getStringExtra("url"));
            assertEquals("安全生产第" + id + "讲", player.getStringExtra("name"));
            assertEquals(base + "/img/course-" + id + ".png", player.getStringExtra("image"));
            assertEquals(0, player.getIntExtra("courseExitTime", -1));
        }
        // Course position 1 is an H5 course and opens its page instead of the player.
        click(row(R.id.recycler_view_course, 1));
        opensH5(base + "/page/course-6.html");
        clickFooter(R.id.recycler_view_course);
        opened(StudyActivity.class);

        // An unread news row shows its red point; opening it makes the point INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, row(R.id.recycler_view_news, 1).findViewById(R.id.iv_red_point).getVisibility());
        click(row(R.id.recycler_view_news, 1));
        opensH5(base + "/news/2.html?userId=1001");
        assertEquals(View.INVISIBLE, row(R.id.recycler_view_news, 1).findViewById(R.id.iv_red_point).getVisibility());
        clickFooter(R.id.recycler_view_news);
        opensH5(news);
        click(main.findViewById(R.id.iv_message));
        opensH5(news);
    }

    @Test
    public void menuOfType3WithoutUrlOrOtherTypeOpensNothing() {
        launchMain();
        // Category row 2 is a type-3 menu with no URL. Row 0's data is then swapped, without
        // notifying the adapter, for a type-2 menu that does have a URL, so the click handler
        // reads the adapter data at click time.
        click(row(R.id.recycler_view_type, 2));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Menu, ?> menus = (BaseQuickAdapter<Menu, ?>) list(R.id.recycler_view_type).getAdapter();
        menus.getData().set(0, new Gson().fromJson("{\"type\":2,\"url\":\"" + news + "\"}", Menu.class));
        click(row(R.id.recycler_view_type, 0));
        // A single null check covers both clicks, because either launch would still be waiting in
        // the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void avatarFromAlbumIsUploadedAndShown() throws Exception {
        launchMain();
        // Without the camera permission, the first tap shows the permission explanation dialog
        // instead of the chooser.
        click(main.findViewById(R.id.iv_avatar));
        assertEquals("相机/照片/存储权限说明", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.iv_avatar));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("头像上传", shadowOf(chooser).getTitle());
        // Chooser item 1 is the album, which starts an ACTION_PICK for a result.
        shadowOf(chooser).clickOnItem(1);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File png = new File(app.getCacheDir(), "picked.png");
        // The bytes are arbitrary; the upload request must carry exactly these bytes in Base64.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(bytes);
        }
        // Delivering the result with the file URI starts the upload.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil(() -> SpUtils.get(app, "photo", "").toString().contains("/upload/"));
        String upload = SERVER.calls.stream().filter(c -> c.contains("uploadPhoto")).findFirst().get();
        assertTrue(upload, upload.contains("\"userId\":1001") && upload.contains(Base64.getEncoder().encodeToString(bytes)));
        String photo = (String) SpUtils.get(app, "photo", "");
        // The server names the stored photo after the user id followed by digits, with a .jpg
        // suffix.
        assertTrue(photo, photo.matches(base + "/upload/1001-\\d+\\.jpg"));
        awaitSnackbar("上传成功");
        // After the upload, the avatar is fetched from the new URL, which the server records as a
        // GET of its path.
        waitUntil(() -> SERVER.calls.contains("GET " + photo.substring(base.length())));
    }

    @Test
    public void myTabShowsUserPageAndSettings() {
        launchMain();
        // The my tab shows the settings icon, hides the avatar and loads myself_url into its
        // WebView.
        tab(1);
        assertTrue(main.findViewById(R.id.iv_setting).isShown());
        assertFalse(main.findViewById(R.id.iv_avatar).isShown());
        assertEquals(base + "/page/myself.html?userId=1001", web(main).getLastLoadedUrl());
        assertNotNull(bridge(main));
        click(main.findViewById(R.id.iv_setting));
        opened(SettingActivity.class);
        // An EventBus post tagged refresh_h5 makes the shown WebView reload once.
        EventBus.getDefault().post(1, "refresh_h5");
        idle();
        assertEquals(1, web(main).getReloadInvocations());
    }

    @Test
    public void h5PageGoesBackInHistoryThenCloses() {
        launchMain();
        click(main.findViewById(R.id.iv_message));
        H5Activity h5 = launchNext(H5Activity.class);
        ShadowWebView web = web(h5);
        assertEquals(news, web.getLastLoadedUrl());
        assertNotNull(bridge(h5));
        // While the WebView can go back, the back icon steps back in its history and keeps the
        // activity open; once it cannot, back finishes the activity.
        web.setCanGoBack(true);
        click(h5.findViewById(R.id.iv_back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(h5.isFinishing());
        EventBus.getDefault().post(1, "refresh_h5");
        idle();
        assertEquals(1, web.getReloadInvocations());
        web.setCanGoBack(false);
        h5.onBackPressed();
        assertTrue(h5.isFinishing());
    }

    @Test
    public void bridgeWorksFromMyTabAndH5Page() throws Exception {
        launchMain();
        tab(1);
        JavascriptInterface my = bridge(main);
        // On the my tab, toback shows the exit hint instead of closing anything.
        fromPage(() -> my.toback("", ""));
        awaitSnackbar("再按一次退出程序");
        my.toH5(base + "/page/garden.html");
        H5Activity h5 = launchNext(H5Activity.class);
        assertEquals(base + "/page/garden.html", web(h5).getLastLoadedUrl());

        JavascriptInterface js = bridge(h5);
        // peekNextStartedActivity leaves the intent queued so that launchNext can start the player
        // from it.
        js.toCoursePlay(1, 1, base + "/media/course-1.mp4", "安全生产第1讲", base + "/img/course-1.png", 30);
        Intent play = shadowOf(app).peekNextStartedActivity();
        assertEquals(1, play.getIntExtra("from", 0));
        assertEquals(30, play.getIntExtra("courseExitTime", 0));
        assertEquals(base + "/media/course-1.mp4", play.getStringExtra("url"));
        // Leaving the player reloads the H5 page that opened it.
        launchNext(CoursePlayerActivity.class).onBackPressed();
        idle();
        assertEquals(1, web(h5).getReloadInvocations());

        // storeUserInfo writes the user into preferences; toLogin opens login and resets user_id
        // to 0 and name to an empty string.
        js.storeUserInfo(1002, "李四", base + "/img/avatar-1002.png", "示例集团", "培训部");
        assertEquals(1002, SpUtils.get(app, "user_id", 0));
        assertEquals("示例集团", SpUtils.get(app, "company", ""));
        js.toLogin();
        opened(LoginActivity.class);
        assertEquals(0, SpUtils.get(app, "user_id", -1));
        assertEquals("", SpUtils.get(app, "name", null));

        // In H5Activity, the same toback call finishes the page.
        fromPage(() -> js.toback("", ""));
        assertTrue(h5.isFinishing());
    }
}

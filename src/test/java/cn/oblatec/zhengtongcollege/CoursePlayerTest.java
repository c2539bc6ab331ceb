/*
 * Drives CoursePlayerActivity end to end against the test server: course details and comment
 * preview, the audio-or-video player choice, exit-time reporting on pause, like and collect
 * toggles, sending and paging comments, and downloads stored in the database. play navigates
 * through ARouter, launches the started activity and waits for the details; api calls the server
 * directly to seed or read data; icon reads what the view's last Glide request loaded;
 * runDownloads runs FileDownloader's service inside the test.
 */
package cn.oblatec.zhengtongcollege;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import cn.oblatec.zhengtongcollege.app.AppConstant;
import cn.oblatec.zhengtongcollege.app.DataBaseHelper;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.mvp.model.entity.DownloadInfo;
import cn.oblatec.zhengtongcollege.mvp.model.entity.DownloadInfoDao;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.CommentMoreActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.CoursePlayerActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.MainActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.widget.SampleCoverVideo;

public class CoursePlayerTest extends AppTestBase {
    /**
     * A four-digit year, then two-digit month and day, then two-digit hour, minute and second.
     */
    private static final String TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

    @Test
    public void playerShowsCourseDetails() throws Exception {
        agree();
        loginSeedUser();
        // Overriding user_id after the seed login makes 1002 the id asserted in the detail request
        // below.
        SpUtils.put(app, "user_id", 1002);
        // visitNum is read before playing; the player's own detail request then raises it by one,
        // hence visits + 1.
        int visits = api("/sinoview_stPub_coursePlay.do?courseId=1&userId=0", null).getAsJsonObject("course").get("visitNum").getAsInt();
        View a = play(1, 1);
        assertTrue(SERVER.calls.contains("GET /sinoview_stPub_coursePlay.do?courseId=1&userId=1002"));
        StandardGSYVideoPlayer player = a.findViewById(R.id.player);
        assertEquals(SERVER.baseUrl() + "/media/course-1.mp4", player.getPlayUrl());
        assertEquals(String.valueOf(visits + 1), text(a, R.id.tv_visit_num));
        assertEquals("安全生产第1讲课程简介", text(a, R.id.tv_desc));
        assertEquals("李四", text(a, R.id.tv_name));
        assertTrue(text(a, R.id.tv_time).matches(TIME));
        assertEquals("期待下一讲", text(a, R.id.tv_comment));
        assertEquals("查看所有评论（3）", text(a, R.id.tv_all_comment));
        assertTrue(a.findViewById(R.id.ll_download).isShown());
        // The like and collect icons and the avatar arrive through Glide in the background, so
        // they are awaited rather than asserted at once.
        waitUntil(() -> icon(a.findViewById(R.id.iv_like)).equals(R.mipmap.ic_liked)
                && icon(a.findViewById(R.id.iv_collect)).equals(R.mipmap.ic_collected)
                && a.<ImageView>findViewById(R.id.iv_avatar).getDrawable() != null);

        // For course 4 the preview shows the empty-comments text and the download row is GONE.
        View b = play(4, 1);
        assertEquals("暂无评论", text(b, R.id.tv_all_comment));
        assertEquals(View.GONE, b.findViewById(R.id.ll_download).getVisibility());
    }

    @Test
    public void typeTwoPlaysAudioAnyOtherVideo() {
        agree();
        loginSeedUser();
        // Type 2 gives the cover-image player with a back button; its child 0 is the cover, loaded
        // from the course image URL.
        View audio = play(2, 2);
        ViewGroup player = audio.findViewById(R.id.player);
        assertTrue(player instanceof SampleCoverVideo);
        assertTrue(audio.findViewById(R.id.iv_back).hasOnClickListeners());
        ImageView cover = (ImageView) player.getChildAt(0);
        waitUntil(() -> cover.getDrawable() != null);
        assertEquals(SERVER.baseUrl() + "/img/course-2.png", icon(cover));
        // Type 3 falls to the plain player class, and its layout has no iv_back.
        View video = play(2, 3);
        assertEquals(StandardGSYVideoPlayer.class, video.findViewById(R.id.player).getClass());
        assertNull(video.findViewById(R.id.iv_back));
    }

    @Test
    public void pauseReportsExitTimeThroughMain() throws Exception {
        agree();
        loginSeedUser();
        // Stores an exit time of 95 s; navigate passes courseExitTime 0, so a resume near 95 s
        // must come from this record.
        api("/sinoview_stPub_courseExit.do?userId=1001&courseId=7&courseSession=s&courseExitTime=95", null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Clears what MainActivity started so the next started activity is the player.
        shadowOf(app).clearNextStartedActivities();
        long start = SystemClock.uptimeMillis();
        navigate(7, 1);
        ActivityController<CoursePlayerActivity> c =
                Robolectric.buildActivity(CoursePlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        StandardGSYVideoPlayer player = c.get().findViewById(R.id.player);
        waitUntil(() -> player.getPlayUrl() != null);
        // 30 s of looper time advances playback, so at pause the position should be at least 95
        // 000 + 30 000 = 125 000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        c.pause();
        long position = player.getCurrentPositionWhenPlaying();
        // The upper bound is the resume point plus the uptime that has really passed since start.
        assertTrue(position >= 125_000 && position <= 95_000 + SystemClock.uptimeMillis() - start);
        // The reported exit time is whole seconds: a position of 125 400 ms is sent as 125.
        waitUntil(() -> Integer.valueOf((int) (position / 1000)).equals(SERVER.exitTime(1001, 7)));
    }

    @Test
    public void likeAndCollectToggleWithServer() {
        agree();
        loginSeedUser();
        View a = play(10, 1);
        ImageView like = a.findViewById(R.id.iv_like), collect = a.findViewById(R.id.iv_collect);
        // The first click likes with status=1 and the second unlikes with status=0; each waits for
        // both the snackbar and the icon.
        a.findViewById(R.id.ll_like).performClick();
        waitUntil(() -> "点赞成功".equals(snackbar()) && icon(like).equals(R.mipmap.ic_liked));
        assertTrue(SERVER.calls.contains("GET /sinoview_stPub_addPraise.do?userId=1001&status=1&refId=10"));
        a.findViewById(R.id.ll_like).performClick();
        waitUntil(() -> "取消点赞".equals(snackbar()) && icon(like).equals(R.mipmap.ic_like));
        assertTrue(SERVER.calls.contains("GET /sinoview_stPub_addPraise.do?userId=1001&status=0&refId=10"));
        a.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> "收藏成功".equals(snackbar()) && icon(collect).equals(R.mipmap.ic_collected));
        assertTrue(SERVER.calls.contains("GET /sinoview_stPub_addStore.do?userId=1001&status=1&refId=10"));
    }

    @Test
    public void commentIsSentAndPreviewReloaded() {
        agree();
        loginSeedUser();
        View a = play(13, 1);
        TextView box = a.findViewById(R.id.et_comment);
        // Whitespace-only text is rejected in the app: a snackbar shows and no addEvent request is
        // made.
        box.setText("   ");
        a.findViewById(R.id.tv_send_comment).performClick();
        awaitSnackbar("评论内容不能为空");
        assertTrue(SERVER.calls.stream().noneMatch(s -> s.contains("addEvent")));
        box.setText("讲得真好");
        a.findViewById(R.id.tv_send_comment).performClick();
        // After a send the preview reloads from the first page (empty pageTime, 10 per page), so
        // it shows the new comment, its author and a count of 1.
        waitUntil(() -> "查看所有评论（1）".equals(text(a, R.id.tv_all_comment)));
        assertTrue(SERVER.calls.contains("POST /sinoview_stPub_addEvent.do {\"userId\":1001,\"refId\":13,\"content\":\"讲得真好\"}"));
        assertTrue(SERVER.calls.contains("GET /sinoview_pub_getComments.do?userId=1001&refId=13&pageTime=&pageSize=10"));
        assertEquals("", text(a, R.id.et_comment));
        assertEquals("张三", text(a, R.id.tv_name));
        assertEquals("讲得真好", text(a, R.id.tv_comment));
    }

    @Test
    public void allCommentsArePagedByPageTime() throws Exception {
        agree();
        loginSeedUser();
        // Twelve comments are seeded directly, more than one page of 10.
        for (int i = 1; i <= 12; i++)
            api("/sinoview_stPub_addEvent.do", "{\"userId\":1002,\"refId\":16,\"content\":\"评论" + i + "\"}");
        play(16, 1).findViewById(R.id.tv_all_comment).performClick();
        // peek leaves the intent in place for launchNext.
        assertEquals(16, shadowOf(app).peekNextStartedActivity().getIntExtra("courseId", 0));
        RecyclerView list = launchNext(CommentMoreActivity.class).findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Newest first: the top row holds the last comment seeded.
        waitUntil(() -> findText(list, "评论12") != null);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("李四", text(first, R.id.tv_name));
        assertEquals("评论12", text(first, R.id.tv_content));
        assertTrue(text(first, R.id.tv_time).matches(TIME));
        waitUntil(() -> ((ImageView) first.findViewById(R.id.iv_avatar)).getDrawable() != null);
        // Scrolling to the end loads the next page, bringing the list to 12; the second scroll
        // reaches the end, where the no-more-data footer shows.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getData().size() == 12);
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> findText(list, "评论1") != null && findText(list, "没有更多数据了").isShown());
        Object[] calls = SERVER.calls.stream().filter(s -> s.contains("getComments")).toArray();
        assertEquals(2, calls.length);
        // Only the second request carries a numeric pageTime; the first asks for the first page.
        assertTrue(((String) calls[1]).matches("GET /sinoview_pub_getComments.do\\?userId=1001&refId=16&pageTime=\\d+&pageSize=10"));
    }

    @Test
    public void downloadIsQueuedStoredAndShownAsAdded() throws Exception {
        agree();
        loginSeedUser();
        View a = play(19, 1);
        // free space where the app saves videos (FileDownloader checks it through StatFs)
        ShadowStatFs.registerStats(AppConstant.Download.Save_video_path, 100, 100, 100);
        a.findViewById(R.id.ll_download).performClick();
        // Once queued, the row reads "已添加" and is disabled.
        runDownloads(() -> "已添加".equals(text(a, R.id.tv_download)));
        assertFalse(a.findViewById(R.id.ll_download).isEnabled());
        DownloadInfoDao dao = DataBaseHelper.getDataBaseHelper().getDaoSession().getDownloadInfoDao();
        runDownloads(() -> !dao.loadAll().isEmpty());
        DownloadInfo info = dao.loadAll().get(0);
        // The expected file size here is 4096 + 19 × 16 = 4400 bytes.
        int size = 4096 + 19 * 16;
        assertEquals(1001, info.getUserId());
        assertEquals(19, info.getCourseId());
        assertEquals("安全生产第19讲", info.getName());
        assertEquals(SERVER.baseUrl() + "/media/course-19.mp4", info.getUrl());
        assertEquals(1, info.getType());
        assertEquals(AppConstant.Download.Save_video_path + "course-19.mp4", info.getLocalPath());
        assertEquals(size, info.getReadLength());
        assertEquals(size, info.getContentLength());
        assertTrue(info.getIsComplete());
        assertEquals(size, new File(info.getLocalPath()).length());

        // Reopening the course shows the added state straight away.
        View again = play(19, 1);
        assertEquals("已添加", text(again, R.id.tv_download));
        assertFalse(again.findViewById(R.id.ll_download).isEnabled());
    }

    /**
     * Builds the player route with the extras the activity reads; image is empty and
     * courseExitTime is 0.
     */
    private void navigate(int courseId, int type) {
        ARouter.getInstance().build("/app/CoursePlayer").withInt("courseId", courseId).withInt("type", type)
                .withString("url", "/media/course-" + courseId + ".mp4").withString("name", "课程")
                .withString("image", "").withInt("courseExitTime", 0).navigation();
    }

    private View play(int courseId, int type) {
        navigate(courseId, type);
        // The decor view is returned so that tests can search the whole window.
        View a = launchNext(CoursePlayerActivity.class).getWindow().getDecorView();
        StandardGSYVideoPlayer player = a.findViewById(R.id.player);
        // wait for the course details too: they set the like state that the buttons read
        waitUntil(() -> player.getPlayUrl() != null && a.findViewById(R.id.iv_like).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        return a;
    }

    // runs FileDownloader's service in this process
    private void runDownloads(BooleanSupplier condition) throws InterruptedException {
        // A 20 s wall-clock limit, checked on each pass.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("download too slow", System.currentTimeMillis() < end);
            Intent service = shadowOf(app).getNextStartedService();
            // Robolectric records service starts without running them, so each recorded intent is
            // handed to a freshly created service here.
            if (service != null)
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
            // Lets callbacks the downloader posted to the main thread run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /**
     * Sends a GET when body is null; setDoOutput with a body turns the request into a POST.
     * Returns the "data" object of the JSON reply.
     */
    private static JsonObject api(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("data");
    }

    private static String text(View a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // what the app last asked Glide to show in the view (resource id or url)
    private static Object icon(ImageView view) {
        try {
            // Glide keeps the view's current request under this tag.
            Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // The request keeps what was passed to load in a private field named model, so a
            // resource id and a URL can both be compared.
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

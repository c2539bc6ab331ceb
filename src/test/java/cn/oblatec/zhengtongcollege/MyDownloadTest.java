/*
 * Tests of the downloads screen. insert writes a file of the given size to the cache directory
 * together with a complete DownloadInfo row for user 1001, and open then logs in and routes to
 * MyDownloadActivity. The tests check the downloaded list's sizes, check marks, local playback and
 * deletion of marked rows, then the downloading tab's empty text and how its adapter shows speed
 * and progress only on the current row.
 */
package cn.oblatec.zhengtongcollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import cn.oblatec.zhengtongcollege.app.DataBaseHelper;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.model.entity.DownloadInfo;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.CoursePlayerActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.MyDownloadActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.MyDownloadingQuickAdapter;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.MyDownloadedFragment;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.MyDownloadingFragment;

public class MyDownloadTest extends AppTestBase {

    @Test
    public void downloadedRowsShowMarkAndPlayLocally_downloadingTabIsEmpty() throws Exception {
        // 1536 bytes shows as "1.50KB" (1536/1024 = 1.5, with two decimals), while 512, which is
        // under 1024, shows as "512B".
        DownloadInfo a = insert(3, "安全生产第3讲", 1536);
        insert(5, "安全生产第5讲", 512);
        MyDownloadActivity activity = open();
        RecyclerView list = list(activity);
        assertEquals(2, list.getChildCount());
        assertNotNull(findText(list.getChildAt(0), "安全生产第3讲"));
        assertNotNull(findText(list.getChildAt(0), "1.50KB"));
        assertNotNull(findText(list.getChildAt(1), "512B"));

        // Tapping a row's check twice returns it to unchecked, and only the tapped row changes.
        assertFalse(checked(list, 0));
        list.getChildAt(0).findViewById(R.id.iv_check).performClick();
        idle();
        assertTrue(checked(list, 0));
        assertFalse(checked(list, 1));
        list.getChildAt(0).findViewById(R.id.iv_check).performClick();
        idle();
        assertFalse(checked(list, 0));

        assertPlays(list, 0, a);

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        MyDownloadingFragment downloading = activity.findFragment(MyDownloadingFragment.class);
        assertFalse(downloading.isHidden());
        assertTrue(activity.findFragment(MyDownloadedFragment.class).isHidden());
        assertNotNull(findText(downloading.getView(), "暂无数据"));

        // A running download's row shows its speed and read length; the other rows show neither.
        RecyclerView rows = downloading.getView().findViewById(R.id.recycler_view);
        MyDownloadingQuickAdapter adapter = (MyDownloadingQuickAdapter) rows.getAdapter();
        // The rows carry only names, which is enough for the adapter to bind them.
        adapter.setNewData(new Gson().fromJson("[{\"name\":\"安全生产第3讲\"},{\"name\":\"安全生产第5讲\"}]",
                new TypeToken<List<Course>>() {}.getType()));
        // Speed and read length are shown only on the row at the current position: position 0
        // gives row 0 "128" and progress 40, and moving to position 1 moves the speed text and
        // leaves row 0 with an empty one.
        adapter.setSpeed(128);
        adapter.setReadLength(40);
        adapter.setCurrentPosition(0);
        adapter.notifyDataSetChanged();
        idle();
        assertEquals("128", speed(rows, 0));
        assertEquals(40, ((ProgressBar) rows.getChildAt(0).findViewById(R.id.progress)).getProgress());
        adapter.setCurrentPosition(1);
        adapter.notifyDataSetChanged();
        idle();
        assertEquals("", speed(rows, 0));
        assertEquals("128", speed(rows, 1));
    }

    private static String speed(RecyclerView rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tv_speed)).getText().toString();
    }

    @Test
    public void deletingTwoMarkedRowsOfThreeKeepsTheThird() throws Exception {
        DownloadInfo a = insert(3, "安全生产第3讲", 100);
        DownloadInfo b = insert(5, "安全生产第5讲", 200);
        DownloadInfo c = insert(6, "安全生产第6讲", 300);
        MyDownloadActivity activity = open();
        RecyclerView list = list(activity);
        // Rows 0 and 2 are marked, so deleting removes the files and database rows of a and c and
        // keeps b.
        list.getChildAt(0).findViewById(R.id.iv_check).performClick();
        list.getChildAt(2).findViewById(R.id.iv_check).performClick();
        idle();
        activity.findViewById(R.id.tv_delete).performClick();
        idle();

        assertFalse(new File(a.getLocalPath()).exists());
        assertFalse(new File(c.getLocalPath()).exists());
        assertTrue(new File(b.getLocalPath()).exists());
        List<DownloadInfo> rows = DataBaseHelper.getDataBaseHelper().getDaoSession().getDownloadInfoDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(b.getId(), rows.get(0).getId());
        assertEquals(1, list.getChildCount());
        assertNotNull(findText(list.getChildAt(0), "安全生产第5讲"));
        // The remaining row starts unchecked, so the marks do not carry over to it after the
        // delete.
        assertFalse(checked(list, 0));
        list.getChildAt(0).findViewById(R.id.iv_check).performClick();
        idle();
        assertTrue(checked(list, 0));
        assertPlays(list, 0, b);
    }

    /**
     * The file holds `bytes` zero bytes, and readLength equals contentLength, so the row counts as
     * a finished download of that size. downloadId and courseId share one value, and the returned
     * info supplies the local path the tests check.
     */
    private DownloadInfo insert(int courseId, String name, int bytes) throws Exception {
        File file = new File(app.getCacheDir(), "course-" + courseId + ".mp4");
        Files.write(file.toPath(), new byte[bytes]);
        DownloadInfo info = new DownloadInfo();
        info.setDownloadId(courseId);
        info.setUserId(1001);
        info.setCourseId(courseId);
        info.setName(name);
        info.setUrl(SERVER.baseUrl() + "/media/course-" + courseId + ".mp4");
        info.setType(1);
        info.setLocalPath(file.getPath());
        info.setReadLength(bytes);
        info.setContentLength(bytes);
        info.setIsComplete(true);
        DataBaseHelper.getDataBaseHelper().getDaoSession().insertOrReplace(info);
        return info;
    }

    /**
     * The extra idle() lets the downloaded fragment lay out its rows before the tests read them.
     */
    private MyDownloadActivity open() {
        agree();
        loginSeedUser();
        ARouter.getInstance().build("/app/MyDownload").navigation();
        MyDownloadActivity activity = launchNext(MyDownloadActivity.class);
        idle();
        return activity;
    }

    private static RecyclerView list(MyDownloadActivity activity) {
        return activity.findFragment(MyDownloadedFragment.class).getView().findViewById(R.id.recycler_view);
    }

    /**
     * The check state is read from the resource id the drawable was created from, compared with
     * the selected mipmap.
     */
    private static boolean checked(RecyclerView list, int row) {
        ImageView check = list.getChildAt(row).findViewById(R.id.iv_check);
        return shadowOf(check.getDrawable()).getCreatedFromResId() == R.mipmap.ic_check_selected;
    }

    private void assertPlays(RecyclerView list, int row, DownloadInfo info) {
        list.getChildAt(row).performClick();
        Intent intent = shadowOf(app).peekNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isLocal", false));
        CoursePlayerActivity player = launchNext(CoursePlayerActivity.class);
        assertEquals("file://" + info.getLocalPath(),
                ((StandardGSYVideoPlayer) player.findViewById(R.id.player)).getPlayUrl());
        assertEquals(View.GONE, player.findViewById(R.id.ll_container).getVisibility());
    }
}

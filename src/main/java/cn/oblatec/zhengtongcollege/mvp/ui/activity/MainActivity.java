/*
 * Main screen at /app/Main that holds two tab fragments under a bottom bar, plus a
 * continue-learning button. initBottomBar creates or recovers the home and profile fragments and
 * switches between them as tabs are selected, using the tab position as the index into mFragments.
 * A continue-learning tap sends the stored user_id to the presenter, and canContinueLearning
 * routes a course to the player or a web page. The activity registers on EventBus in initData to
 * receive course exit times, forwards them to the presenter, and unregisters in onDestroy.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportActivity;
import cn.oblatec.zhengtongcollege.app.utils.PermissionUtils;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerMainComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.MainContract;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.presenter.MainPresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.HomePageFragment;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.MyFragment;
import cn.oblatec.zhengtongcollege.mvp.ui.widget.BottomBar;
import cn.oblatec.zhengtongcollege.mvp.ui.widget.BottomBarTab;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import me.yokeyword.fragmentation.ISupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/app/Main")
public class MainActivity extends BaseSupportActivity<MainPresenter> implements MainContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBottomBar();
        EventBus.getDefault().register(this);
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 启动活动
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死主体
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.bottom_bar)
    BottomBar mBottomBar;
    private double firstTime = 0;
    /**
     * Index 0 holds the home fragment and index 1 the profile fragment, matching the order in
     * which the tabs are added to the bottom bar.
     */
    private ISupportFragment[] mFragments = new ISupportFragment[2];

    /**
     * Activity的退出
     */
    @Override
    public void onBackPressedSupport() {
        // firstTime starts at 0, so the first press always shows the hint. A press within 2000 ms
        // of the last hint exits: after a hint at t=10000, a press at 11500 exits, while a press
        // at 12500 shows the hint again and resets firstTime.
        double secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            ArmsUtils.snackbarText("再按一次退出程序");
            firstTime = secondTime;
        } else {
            ArmsUtils.exitApp();
        }
    }

    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    private BottomBarTab homePageTab;
    private BottomBarTab myTab;

    private void initBottomBar() {
        addFragment();
        homePageTab = new BottomBarTab(this, R.drawable.ic_navigation_home_page, "首页");
        myTab = new BottomBarTab(this, R.drawable.ic_navigation_my, "我的");
        mBottomBar.addItem(homePageTab)
                .addItem(myTab);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    private void addFragment() {
        // After the activity is recreated, the fragment manager already holds the fragments, so
        // they are looked up instead of being added again as duplicates; on first creation
        // loadMultipleRootFragment shows index 0.
        if (findFragment(HomePageFragment.class) == null) {
            mFragments[0] = new HomePageFragment();
            mFragments[1] = new MyFragment();
            loadMultipleRootFragment(R.id.fragment_contain, 0,
                    mFragments);
        } else {
            mFragments[0] = findFragment(HomePageFragment.class);
            mFragments[1] = findFragment(MyFragment.class);
        }
    }

    @OnClick({R.id.iv_continue_learning})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_continue_learning) {
            // user_id is 0 when nothing has been stored under that key; the cast expects the
            // stored value to be an Integer, which is how SettingActivity writes it.
            int userId = (Integer) SpUtils.get(mContext, "user_id", 0);
            mPresenter.continueLearning(userId);
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("权限设置");
        builder.setMessage("需要允许“示例课堂”访问您设备上的照片、媒体内容和文件、获取设备信息和拍摄照片和录制视频才能使用");
        builder.setPositiveButton("去设置", (dialog, i) -> PermissionUtils.gotoPermission(MainActivity.this));
        builder.setNegativeButton("取消", (dialog, i) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void canContinueLearning(@NonNull Course course) {
        // A code of 0 means there is no course in progress, so only a message is shown and nothing
        // is opened.
        if (course.getCode() == 0) {
            ArmsUtils.snackbarText("您还没有正在学习中的课程！");
            return;
        }
        int courseType = course.getXingshi();
        // 形式为 1 或 2 的课程进入播放页，其余以 H5 打开
        if (courseType == 1 || courseType == 2) {
            // Forms 1 and 2 open the player with the course fields passed as router extras; every
            // other form gets only the url, in the H5 screen.
            ARouter.getInstance().build("/app/CoursePlayer")
                    .withInt("courseId", course.getCourseId())
                    .withInt("type", courseType)
                    .withString("url", course.getUrl())
                    .withString("name", course.getName())
                    .withString("image", course.getImage())
                    .withInt("courseExitTime", course.getCourseExitTime())
                    .navigation();
        } else {
            ARouter.getInstance().build("/app/H5").withString("url", course.getUrl()).navigation();
        }
    }

    /**
     * Runs on a background thread for events posted with the tag course_exit_time, and passes the
     * user, course, session and exit time to the presenter's quitPlay.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "course_exit_time")
    private void updateCourseExitTime(Course course) {
        int userId = course.getUserId();
        int courseId = course.getCourseId();
        int courseTime = course.getCourseExitTime();
        String sessionId = course.getCourseSession();
        mPresenter.quitPlay(userId, courseId, sessionId, courseTime);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the bus from holding and calling into a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

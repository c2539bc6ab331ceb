/*
 * Shows the home screen: a menu grid, a course list, a news list and an image banner, plus the
 * user's avatar, name and department read from SpUtils storage. initData reads the stored user id
 * and asks the presenter for the home page, then wires the three RecyclerViews, the app bar
 * listener, the user header and the banner. The presenter's reply arrives in refreshHomePage,
 * which refills the injected lists behind the adapters and keeps the course categories and the
 * news url. Tapping the avatar goes through a camera permission request to a camera or album
 * chooser, whose chosen path is passed to the presenter's uploadAvatar. uploadAvatarSuccess then
 * stores and shows the new photo.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportFragment;
import cn.oblatec.zhengtongcollege.app.utils.GlideImageLoader;
import cn.oblatec.zhengtongcollege.app.utils.PermissionUtils;
import cn.oblatec.zhengtongcollege.app.utils.PicChooserHelper;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerHomePageComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.HomePageContract;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Avatar;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BannerBean;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Classification;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.model.entity.HomePageBean;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Menu;
import cn.oblatec.zhengtongcollege.mvp.model.entity.News;
import cn.oblatec.zhengtongcollege.mvp.presenter.HomePagePresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CourseQuickAdapter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.MenuQuickAdapter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.NewsQuickAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Dagger fills the presenter, adapters, lists and Gson in setupFragmentComponent. refreshHomePage
 * only clears and refills the lists before notifying the adapters, so new data appears only if
 * each adapter holds the same list instance that was injected here.
 */
public class HomePageFragment extends BaseSupportFragment<HomePagePresenter> implements HomePageContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_red_point)
    ImageView mIvRedPoint;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view_type)
    RecyclerView mRecyclerViewType;
    @BindView(R.id.recycler_view_course)
    RecyclerView mRecyclerViewCourse;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_view_news)
    RecyclerView mRecyclerViewNews;

    @Inject
    MenuQuickAdapter mMenuQuickAdapter;
    @Inject
    CourseQuickAdapter mCourseQuickAdapter;
    @Inject
    NewsQuickAdapter mNewsQuickAdapter;

    /**
     * Filled in place by refreshHomePage and never reassigned in this class.
     */
    @Inject
    List<Menu> menus;
    @Inject
    List<Course> courses;
    @Inject
    List<News> newses;

    @Inject
    Gson gson;

    /**
     * Read once in initData, with 0 when nothing is stored, and reused by every pull-to-refresh.
     */
    private int userId;
    /**
     * Null until the first refreshHomePage, so the news footer and the message icon pass a null
     * url to the H5 page before then.
     */
    private String newsUrl;

    private final String[] permissionsStorage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Only this camera array is passed to the permission request when the avatar is tapped.
     */
    private final String[] permissionsCamera  = {Manifest.permission.CAMERA};

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects the presenter, adapters, lists and Gson from the app-wide component with this
        // fragment as the view. initData calls mPresenter, so injection has to be complete before
        // it runs.
        DaggerHomePageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    /**
     * The home page request is sent before the views are configured. Its result comes back through
     * refreshHomePage, which updates the banner and adapters that the init calls below prepare.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //获取存储的userId
        userId = (int) SpUtils.get(mContext, "user_id", 0);
        //加载数据
        mPresenter.getHomePage(userId);

        //初始化recycler
        initRecycler();

        //初始化applayout
        initAppLayout();

        //用户信息
        initUserInfo();

        //初始化banner
        initBanner();

    }

    /**
     * Each layout manager turns off its own scrolling, so these lists never scroll by themselves.
     * Each adapter gets an empty view, which is shown while it has no items.
     */
    private void initRecycler() {
        Timber.e("initRecycler");
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.getHomePage(userId));
        //小圈圈距离顶部距离
        mSwipeRefreshLayout.setProgressViewOffset(true, 130,300);
        //小圈圈颜色
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue));
        //用于填充类型的recycler
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The grid has 5 columns, so 7 menu items lay out as a full row of 5 and a second row of
        // 2.
        mRecyclerViewType.setAdapter(mMenuQuickAdapter);
        // Inflated with a null parent, so the layout attributes on the empty layout's root are not
        // applied.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
        mMenuQuickAdapter.setEmptyView(emptyView);
        //点击事件
        mMenuQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Menu item = (Menu) adapter.getData().get(position);
                // Type 1 opens the course category page. Type 3 opens its url in the H5 page, but
                // only when the url is non-empty. Every other type does nothing.
                int type = item.getType();
                switch (type) {
                    case 1:
                        //跳转到课程分类
                        ARouter.getInstance().build("/app/CourseType").navigation();
                        break;
                    case 3:
                        //跳转到h5页面
                        String url = item.getUrl();
                        if(!TextUtils.isEmpty(url)) {
                            ARouter.getInstance().build("/app/H5").withString("url",url).navigation();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        //用于填充课程的recycler
        mRecyclerViewCourse.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewCourse.setAdapter(mCourseQuickAdapter);
        //设置为空的情况下的页面
        View emptyView2 = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
        mCourseQuickAdapter.setEmptyView(emptyView2);
        //页尾（查看更多）的点击事件
        View footer = ArmsUtils.inflate(mContext, R.layout.footer_see_more);
        // "See more" under the courses opens the same course category page as menu type 1.
        footer.setOnClickListener(v -> ARouter.getInstance().build("/app/CourseType").navigation());
        mCourseQuickAdapter.addFooterView(footer);
        //recycler的点击事件，课程形式为1或2进入播放页面，其他进入外链页面
        mCourseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Course course = (Course)adapter.getData().get(position);
                // Values 1 and 2 are passed on as the player's type, together with the course id,
                // url, name, image and exit time. Every other value opens the course url in the H5
                // page as it is.
                int xingshi = course.getXingshi();
                if(xingshi == 1 || xingshi == 2) {
                    //跳转到课程播放
                    ARouter.getInstance().build("/app/CoursePlayer")
                            .withInt("courseId", course.getCourseId())
                            .withInt("type", xingshi)
                            .withString("url", course.getUrl())
                            .withString("name", course.getName())
                            .withString("image", course.getImage())
                            .withInt("courseExitTime", course.getCourseExitTime())
                            .navigation();
                } else {
                    //跳转到外链页面
                    String url = course.getUrl();
                    ARouter.getInstance().build("/app/H5").withString("url", url).navigation();
                }
            }
        });

        //新闻部分的recycler
        mRecyclerViewNews.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewNews.setAdapter(mNewsQuickAdapter);
        //设置为空的情况下的页面
        View emptyView3 = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
        mNewsQuickAdapter.setEmptyView(emptyView3);
        //页尾（查看更多）的点击事件
        View footer2 = ArmsUtils.inflate(mContext, R.layout.footer_see_more);
        // newsUrl is read at tap time rather than at setup, so the footer uses the url from the
        // latest refreshHomePage.
        footer2.setOnClickListener(v -> ARouter.getInstance().build("/app/H5").withString("url", newsUrl).navigation());
        mNewsQuickAdapter.addFooterView(footer2);
        //recycler的点击事件，打开h5新闻详情
        mNewsQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                News item = (News)adapter.getData().get(position);
                String url = item.getUrl();
                ARouter.getInstance().build("/app/H5").withString("url", url).navigation();
                //修改为已读
                item.setIsRead(1);
                mNewsQuickAdapter.notifyItemChanged(position);
            }
        });

    }


    /**
     * Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0), so a refresh
     * can start only from the expanded state. The toolbar background fades in as the bar
     * collapses.
     */
    private void initAppLayout() {
        // 根据滚动距离改变toolbar的透明度
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset 垂直偏移量，展开时为0，向上收起时为负值
            if (verticalOffset >= 0) { //刚开始等于 0;
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // Example: with a total scroll range of 400 and an offset of -100, the fraction is
            // 100/400 = 0.25, so an opaque white gets alpha 255 × 0.25 = 63.75, truncated to 63.
            // At full collapse the fraction is 1 and the toolbar is opaque.
            mToolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset *
                    1.0f) / totalScrollRange));

        });
    }


    /**
     * Reads the photo, name and department keys, each defaulting to an empty string. A photo value
     * that does not contain "http" is treated as a relative path and gets the image host prefixed.
     * The avatar is drawn with a circle crop.
     */
    private void initUserInfo() {
        //头像
        String photo = (String) SpUtils.get(mContext, "photo", "");
        String imagePath = photo;
        if(!photo.contains("http")) {
            imagePath = "http://img.example" + photo;
        }
        Glide.with(mContext)
                .load(imagePath)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvAvatar);
        //姓名
        String name = (String)SpUtils.get(mContext, "name", "");
        mTvName.setText(name);
        //部门
        String department = (String)SpUtils.get(mContext, "department", "");
        mTvDepartment.setText(department);
    }

    /**
     * Starts with an empty image list; refreshHomePage later swaps in the server's images through
     * update. Auto-play advances slides every 1500 ms.
     */
    private void initBanner() {
        //初始化banner
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(1500);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setImages(new ArrayList<>());
        mBanner.start();
    }

    /**
     * Keeps the red, green and blue channels and scales only the alpha, truncating toward zero. A
     * fraction of 0 gives a fully transparent color, and 1 keeps the original alpha.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The spinner is stopped only if one is running. The null check means a call made while
        // the view is not bound does nothing.
        if((mSwipeRefreshLayout != null) && (mSwipeRefreshLayout.isRefreshing())) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Banner image urls keep the response's order. Each list is cleared and refilled before its
     * adapter is notified, so a section that comes back empty shows that adapter's empty view.
     * Module categories are saved as JSON under the "classification" key, and the news url is kept
     * for the footer and the message icon.
     */
    @Override
    public void refreshHomePage(HomePageBean homePageBean) {
        //刷新banner数据
        List<String> images = new ArrayList<>();
        for (BannerBean bannerBean : homePageBean.getBannerList()) {
            images.add(bannerBean.getImage());
        }
        mBanner.update(images);
        //刷新页面type数据
        menus.clear();
        menus.addAll(homePageBean.getMenuList());
        mMenuQuickAdapter.notifyDataSetChanged();
        //刷新课程列表数据
        courses.clear();
        courses.addAll(homePageBean.getCourseList());
        mCourseQuickAdapter.notifyDataSetChanged();
        //刷新新闻列表数据
        newses.clear();
        newses.addAll(homePageBean.getNewsList());
        mNewsQuickAdapter.notifyDataSetChanged();

        //存储课程分类到本地
        List<Classification> classifications = homePageBean.getModules();
        String classification = gson.toJson(classifications);
        SpUtils.put(mContext, "classification", classification);

        //新闻查看更多的url
        newsUrl = homePageBean.getNewsUrl();
    }


    @OnClick({R.id.iv_avatar, R.id.iv_message})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The explanation dialog appears only when the camera permission is missing, but
                // the request below runs either way. Its accept callback opens uploadAvatar, and
                // denied shows the settings dialog.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限的话，先向用户说明权限用途
                    showPermissionDescDialog();
                }

                PermissionUtils.requestPermissions(requireContext(), permissionsCamera, new PermissionUtils.RequestPermissionCallback() {
                    @Override
                    public void accept() {
                        uploadAvatar();
                    }

                    @Override
                    public void denied() {
                        showDialog();
                    }
                });
                break;
            case R.id.iv_message:
                // The message icon opens the same newsUrl as the news footer.
                startMessageActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Kept in a field so onActivityResult can hand the camera or album result back to the helper
     * that started it. A new helper replaces it on each accepted avatar tap.
     */
    private PicChooserHelper picChooserHelper;

    public void uploadAvatar() {
        //上传头像
        picChooserHelper = new PicChooserHelper(getActivity(), PicChooserHelper.PicType.Avatar);
        // The chosen image path is passed to the presenter's uploadAvatar, but only while a
        // presenter is set.
        picChooserHelper.setOnChooseResultListener(imagePath -> {
            if (mPresenter != null) {
                mPresenter.uploadAvatar(imagePath);
            }
        });

        String items[] = {"相机", "图库"};
        //调用dialog的建造者构造方法
        Builder builder = new Builder(getContext(), AlertDialog.THEME_HOLO_LIGHT);
        //设置标题
        builder.setTitle("头像上传");
        //设置图标
        builder.setIcon(R.mipmap.ic_launcher);
        //设置内容
        builder.setItems(items, (dialog, index) -> {
            // Index 0 is the camera entry and 1 is the album entry, matching the order of items.
            switch (index) {
                case 0:
                    picChooserHelper.takePicFromCamera();
                    break;
                case 1:
                    picChooserHelper.takePicFromAlbum();
                    break;
                default:
                    break;
            }
        });
        //创建一个dialog
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until uploadAvatar has run once, so results that arrive before then are not
        // forwarded.
        if (picChooserHelper != null) {
            picChooserHelper.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Stores the returned photo under "photo" so the next initUserInfo shows it, and loads it
     * directly from the returned value. No host prefix is added here.
     */
    @Override
    public void uploadAvatarSuccess(Avatar avatar) {
        //保存头像地址到本地
        SpUtils.put(mContext, "photo", avatar.getPhoto());
        //显示头像
        Glide.with(mContext)
                .load(avatar.getPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvAvatar);
        // A reply that carries no message shows nothing.
        if (avatar.getMsg() != null)
            ArmsUtils.snackbarText(avatar.getMsg());
    }

    /**
     * Shown after a denied request. Its positive button opens the permission settings through
     * PermissionUtils.gotoPermission, and the negative button only dismisses.
     */
    private void showDialog() {
        //调用dialog的建造者构造方法
        Builder builder = new Builder(requireContext());
        //设置标题
        builder.setTitle("权限设置");
        //设置内容
        builder.setMessage("需要允许“青禾课堂”访问您设备上的照片、媒体内容和拍摄照片和录制视频才能使用");
        //设置确定按钮
        builder.setPositiveButton("去设置", (dialog, which) -> PermissionUtils.gotoPermission(requireContext()));
        //设置取消按钮
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        //创建一个dialog
        builder.show();
    }

    /**
     * Only explains what the permission is used for and then closes. It does not hold back the
     * request that onViewClick makes straight after showing it.
     */
    private void showPermissionDescDialog() {
        //调用dialog的建造者构造方法
        Builder builder = new Builder(requireContext());
        //设置标题
        builder.setTitle("相机/照片/存储权限说明");
        //设置内容
        builder.setMessage("用于在拍摄、更换头像等场景中读取和写入相册和文件内容");
        //设置确定按钮
        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
        //创建一个dialog
        builder.show();
    }

    /**
     * The same settings prompt as showDialog, worded for access to media files.
     */
    private void showPlayDialog() {
        //调用dialog的建造者构造方法
        Builder builder = new Builder(requireContext());
        //设置标题
        builder.setTitle("权限设置");
        //设置内容
        builder.setMessage("需要允许“青禾课堂”访问图片、视频、音频文件才能使用");
        //设置确定按钮
        builder.setPositiveButton("去设置", (dialog, which) -> PermissionUtils.gotoPermission(requireContext()));
        //设置取消按钮
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        //创建一个dialog
        builder.show();
    }

    private void startMessageActivity() {
        ARouter.getInstance().build("/app/H5").withString("url", newsUrl).navigation();
    }



}

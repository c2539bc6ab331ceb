/*
 * Shows a paged course list, filtered either by a classification tree read from stored JSON or by
 * a typed search, and opens a course when it is tapped. The level-one tabs, the level-two tabs and
 * a popup list of level-three entries all write the shared code field and call refresh(0). The
 * search box writes search and calls refresh(1). refresh resets paging and asks the presenter for
 * data. Its reply comes back through refreshCoursesByCode or refreshCoursesBySearch into
 * refreshData, and scrolling to the end calls loadMore, which reuses the mode that refresh
 * recorded. Failures return through showMessage, which reads isLoadMore to decide which loading
 * state to end.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.CustomLoadMoreView;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportActivity;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerStudyComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.StudyContract;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Classification;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseBean;
import cn.oblatec.zhengtongcollege.mvp.presenter.StudyPresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CourseQuickAdapter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.Level3QuickAdapter;
import cn.oblatec.zhengtongcollege.mvp.ui.widget.CustomPopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StudyActivity extends BaseSupportActivity<StudyPresenter> implements StudyContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * A reply shorter than this is taken as the last page: 7 items end load-more, while exactly 10
     * leave it open.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tab_layout_Level_1)
    TabLayout mTabLayoutLevel1;
    @BindView(R.id.tab_layout_Level_2)
    TabLayout mTabLayoutLevel2;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    List<Course> courses;
    @Inject
    CourseQuickAdapter mAdapter;
    @Inject
    Gson gson;

    /**
     * Read once from preferences, with 0 when absent, and sent with every course request.
     */
    private int userId;
    private List<Classification> levelOneClassifications = new ArrayList<>();
    private List<Classification> levelTwoClassifications = new ArrayList<>();
    private List<Classification> levelThreeClassifications = new ArrayList<>();
    /**
     * Classification code sent by refresh(0) and by loadMore in code mode; the latest tab or
     * level-three choice overwrites it.
     */
    private String code;
    /**
     * Last submitted query; it is kept after the box is emptied so that load-more can keep paging
     * on it.
     */
    private String search;
    /**
     * Page to request next: refresh sets it to 1 and each reply adds one, so after page 1 arrives,
     * loadMore asks for page 2.
     */
    private int mNextRequestPage = 1;
    private boolean isFirst = true;
    /**
     * True while the outstanding request is a load-more; it decides whether a reply appends and
     * which loading state an error ends.
     */
    private boolean isLoadMore;
    /**
     * The type of the last refresh (0 by code, else by search), which load-more pages on.
     */
    private int refreshType;

    private CustomPopupWindow mCustomPopupWindow;
    private RecyclerView mRecyclerViewThreeLevel;
    private Level3QuickAdapter mLevel3QuickAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_study;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userId = (int) SpUtils.get(mContext, "user_id", 0);
        // The tabs must be built first, because they choose the code that the first refresh(0)
        // below sends.
        initClassification();
        initRecyclerView();
        // The spinner is shown by hand because setRefreshing does not fire the refresh listener;
        // every refresh started in code here does the same.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh(0);
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the IME search action or an Enter key event; event is null for plain
            // IME actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {//搜索键(是enter键)
                search = mEtSearch.getText().toString().trim();
                mSwipeRefreshLayout.setRefreshing(true);
                refresh(1);
                return true;
            }
            return false;//继续向下传递事件
        });
        // The popup holds the level-three list; only the level-two reselect handler opens it,
        // below the tapped tab.
        mCustomPopupWindow = new CustomPopupWindow(mContext, mTabLayoutLevel2, R.layout.pop_filter);
        mCustomPopupWindow.clickOutSideClose(false);
        mRecyclerViewThreeLevel = mCustomPopupWindow.getView().findViewById(R.id.recycler_view);
        mRecyclerViewThreeLevel.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with the children of the first level-two entry (set by initClassification); the
        // level-two tab listener replaces them.
        mLevel3QuickAdapter = new Level3QuickAdapter(levelThreeClassifications);

        mRecyclerViewThreeLevel.setAdapter(mLevel3QuickAdapter);
        // Picking a level-three entry narrows code to that entry, highlights it, closes the popup
        // and reloads page 1.
        mLevel3QuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            code = ((Classification) adapter.getData().get(position)).getCode();
            mLevel3QuickAdapter.setSelectPosition(position);
            mCustomPopupWindow.dismiss();
            mSwipeRefreshLayout.setRefreshing(true);
            refresh(0);
        });
    }

    /**
     * Builds both tab rows from the JSON list stored under classification; with nothing stored,
     * both rows stay empty and code stays null. The first level-one entry and its first child are
     * selected, so code ends on that child's code, or on the level-one code when there are no
     * children. The listeners are attached only after this, so the selections made here send no
     * request.
     */
    private void initClassification() {
        String classification = (String) SpUtils.get(mContext, "classification", "");
        if (!TextUtils.isEmpty(classification)) {
            Type type = new TypeToken<List<Classification>>(){}.getType();
            // The nested children lists of the parsed entries feed the second and third levels.
            levelOneClassifications = gson.fromJson(classification, type);
            for (int i = 0; i < levelOneClassifications.size(); i++) {
                if (i == 0) {
                    mTabLayoutLevel1.addTab(mTabLayoutLevel1.newTab().setText(levelOneClassifications.get(i).getName()).setTag(i), true);
                    code = levelOneClassifications.get(i).getCode();
                    levelTwoClassifications = levelOneClassifications.get(i).getChildren();
                    for (int j = 0; j < levelTwoClassifications.size(); j++) {
                        List<Classification> threeLevel = levelTwoClassifications.get(j).getChildren();
                        if (j == 0) {
                            if (threeLevel != null && !threeLevel.isEmpty()) {
                                // An arrow marks the level-two entries that have level-three
                                // children, that is, those that open the popup when tapped again.
                                mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setCustomView(getTabWithIcon(levelTwoClassifications.get(j).getName(), R.mipmap.ic_arrow_down)).setTag(j), true);
                            } else {
                                mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setCustomView(getTabWithIcon(levelTwoClassifications.get(j).getName(), 0)).setTag(j), true);
                            }
                            code = levelTwoClassifications.get(j).getCode();
                            levelThreeClassifications = threeLevel;
                        } else {
                            if (threeLevel != null && !threeLevel.isEmpty()) {
                                mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setCustomView(getTabWithIcon(levelTwoClassifications.get(j).getName(), R.mipmap.ic_arrow_down)).setTag(j));
                            } else {
                                mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setCustomView(getTabWithIcon(levelTwoClassifications.get(j).getName(), 0)).setTag(j));
                            }
                        }
                    }
                } else {
                    mTabLayoutLevel1.addTab(mTabLayoutLevel1.newTab().setText(levelOneClassifications.get(i).getName()).setTag(i));
                }
            }
        }
        mTabLayoutLevel1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tag holds the tab's index into its list, set when the tab was added.
                int position = (int)tab.getTag();
                // Clears the level-three highlight, since any earlier pick belonged to another
                // branch.
                mLevel3QuickAdapter.setSelectPosition(-1);
                // This is a fallback that stays only when the entry has no level-two children;
                // otherwise the first child's code replaces it.
                code = levelOneClassifications.get(position).getCode();
                mTabLayoutLevel2.removeAllTabs();
                // Must be assigned before re-adding tabs: addTab(..., true) selects the first
                // level-two tab, whose listener reads this list and issues refresh(0). A level-one
                // entry with no children adds no tab and loads its own code after the loop.
                levelTwoClassifications = levelOneClassifications.get(position).getChildren();
                for (int i = 0; i < levelTwoClassifications.size(); i++) {
                    List<Classification> threeLevel = levelTwoClassifications.get(i).getChildren();
                    if (i == 0) {
                        if (threeLevel != null && !threeLevel.isEmpty()) {
                            mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setCustomView(getTabWithIcon(levelTwoClassifications.get(i).getName(), R.mipmap.ic_arrow_down)).setTag(i), true);
                        } else {
                            mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setCustomView(getTabWithIcon(levelTwoClassifications.get(i).getName(), 0)).setTag(i), true);
                        }
                        code = levelTwoClassifications.get(i).getCode();
                    } else {
                        if (threeLevel != null && !threeLevel.isEmpty()) {
                            mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setCustomView(getTabWithIcon(levelTwoClassifications.get(i).getName(), R.mipmap.ic_arrow_down)).setTag(i));
                        } else {
                            mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setCustomView(getTabWithIcon(levelTwoClassifications.get(i).getName(), 0)).setTag(i));
                        }
                    }
                }
                if (levelTwoClassifications.isEmpty()) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    refresh(0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mTabLayoutLevel2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = (int)tab.getTag();
                mLevel3QuickAdapter.setSelectPosition(-1);
                // The popup data is swapped only when this entry has children; otherwise the old
                // list stays, but reselect will not show it.
                levelThreeClassifications = levelTwoClassifications.get(position).getChildren();
                if (levelThreeClassifications != null && !levelThreeClassifications.isEmpty()) {
                    mLevel3QuickAdapter.setNewData(levelThreeClassifications);
                }
                code = levelTwoClassifications.get(position).getCode();
                mSwipeRefreshLayout.setRefreshing(true);
                refresh(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // A second tap on the current level-two tab opens the popup beneath it, and only when
            // that entry has children; the first tap only filters.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = (int) tab.getTag();
                levelThreeClassifications = levelTwoClassifications.get(position).getChildren();
                if (levelThreeClassifications != null && !levelThreeClassifications.isEmpty()) {
                    mLevel3QuickAdapter.notifyDataSetChanged();
                    mCustomPopupWindow.showAsDropDown(tab.view);
                }
            }
        });
    }

    /**
     * Inflates one level-two tab view; an iconResId of 0 hides the icon instead of setting an
     * image.
     */
    private View getTabWithIcon(String tabName, int iconResId) {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_tab, null);
        TextView tabText = v.findViewById(R.id.tab_text);
        tabText.setText(tabName);
        ImageView tabIcon = v.findViewById(R.id.tab_icon);
        if (iconResId == 0) {
            tabIcon.setVisibility(View.GONE);
        } else {
            tabIcon.setImageResource(iconResId);
        }
        return v;
    }

    private void initRecyclerView(){
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue));
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, 170);
        // Pull-to-refresh always reloads by code, so after a search it returns to the current
        // classification.
        mSwipeRefreshLayout.setOnRefreshListener(()-> refresh(0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_empty, null));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls loadMore when the list end shows, but only while load-more is enabled.
        mAdapter.setOnLoadMoreListener(this::loadMore);
        mAdapter.setOnItemClickListener((adapter, view, position) ->{
            Course item = (Course) adapter.getData().get(position);
            int id = item.getCourseId();
            String url = item.getUrl();
            String name = item.getName();
            String image = item.getImage();
            int finishTime = item.getCourseExitTime();
            int type = item.getXingshi();
            // Courses with xingshi 1 or 2 go to the player route with their id, type, media and
            // exit time; every other value opens only the url in the H5 route.
            if (type == 1 || type == 2) {
                ARouter.getInstance()
                        .build("/app/CoursePlayer")
                        .withInt("courseId", id)
                        .withInt("type", type)
                        .withString("url", url)
                        .withString("name", name)
                        .withString("image", image)
                        .withInt("courseExitTime", finishTime)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/app/H5")
                        .withString("url", url)
                        .navigation();
            }
        });
    }

    /**
     * Starts a fresh page-1 load in the given mode, 0 meaning by code and anything else by search.
     * Load-more stays disabled until the reply or showMessage enables it again, so the list end
     * cannot request a second page while page 1 is pending.
     */
    private void refresh(int type) {
        mNextRequestPage = 1;
        mAdapter.setEnableLoadMore(false);
        isLoadMore = false;
        refreshType = type;
        if (type == 0) {
            mPresenter.getCoursesByCode(userId, mNextRequestPage, code);
        } else {
            mPresenter.getCoursesBySearch(userId, mNextRequestPage, search);
        }
    }

    /**
     * Asks for the next page of what the last refresh loaded: by code, or by the last search.
     */
    private void loadMore() {
        // The page number is not changed here; the previous reply already advanced it.
        isLoadMore = true;
        if (refreshType == 0) {
            mPresenter.getCoursesByCode(userId, mNextRequestPage, code);
        } else {
            mPresenter.getCoursesBySearch(userId, mNextRequestPage, search);
        }
    }

    /**
     * Applies one page of results. It replaces the list when isRefresh is set, otherwise appends
     * the data if there is any, and it advances the page counter either way. A null reply counts
     * as empty. Fewer than PAGE_SIZE items end paging: after a first page the end view is hidden
     * by loadMoreEnd(true), after later pages it shows.
     */
    private void refreshData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Also serves as the error path. A failed load-more is marked failed so that the adapter can
     * retry it, while a failed refresh stops the spinner and enables load-more again.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
        if (isLoadMore) {
            mAdapter.loadMoreFail();
        } else {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({ R.id.iv_back })
    public void onViewClick(View view){
        if (view.getId() == R.id.iv_back) {
            killMyself();
        }
    }

    @Override
    public void onRefresh() {
        refresh(0);
    }

    @Override
    public void refreshCoursesByCode(CourseBean bean) {
        if (isLoadMore) {
            // During a load-more the counter is normally 2 or more, so the page is appended; it
            // replaces the list only if the counter is still 1.
            refreshData(mNextRequestPage == 1, bean.getCourseList());
        } else {
            // A refresh reply replaces the list, then paging is re-enabled and the spinner stops.
            refreshData(true, bean.getCourseList());
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void refreshCoursesBySearch(CourseBean bean) {
        // A load-more reply is applied like a by-code one. A search reply replaces the list, then
        // the query box is emptied and loses focus and cursor.
        if (isLoadMore) {
            refreshData(mNextRequestPage == 1, bean.getCourseList());
            return;
        }
        refreshData(true, bean.getCourseList());
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mEtSearch.setText("");
        mEtSearch.clearFocus();
        mEtSearch.setCursorVisible(false);
    }
}

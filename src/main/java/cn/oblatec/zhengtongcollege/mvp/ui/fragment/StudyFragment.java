/*
 * Shows a paged list of courses filtered by a two-level classification or by a search term.
 * initClassification builds two tab rows from classification JSON kept through SpUtils and picks
 * the starting code. Tab changes, pull-to-refresh and the search key all go through refresh, while
 * scrolling to the end goes through loadMore; both only ask the presenter for a page. The answer
 * comes back through refreshCoursesByCode or refreshCoursesBySearch, which pass the list to
 * refreshData to replace or append it and count pages. The fields code, search, refreshType,
 * mNextRequestPage and isLoadMore are shared between requests and answers and decide how each
 * answer is applied.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.CustomLoadMoreView;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportFragment;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerStudyComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.StudyContract;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Classification;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseBean;
import cn.oblatec.zhengtongcollege.mvp.presenter.StudyPresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CourseQuickAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StudyFragment extends BaseSupportFragment<StudyPresenter> implements StudyContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tab_layout_Level_1)
    TabLayout mTabLayoutLevel1;
    @BindView(R.id.tab_layout_Level_2)
    TabLayout mTabLayoutLevel2;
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

    private List<Classification> levelOneClassifications = new ArrayList<>();
    private List<Classification> levelTwoClassifications = new ArrayList<>();
    /**
     * A page with fewer items than this is taken as the last one and ends load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Classification code for by-code requests: the first leaf after initClassification, then
     * whatever the tab listeners set; it stays null when no classification JSON is stored.
     */
    private String code;
    private int userId;
    /**
     * Page number for the next request: refresh resets it to 1 and each applied answer adds one,
     * so after the first page it is 2.
     */
    private int mNextRequestPage = 1;
    /**
     * True when the pending request came from loadMore; the answer callbacks and showMessage use
     * it to choose between appending and replacing, and between failing load-more and stopping the
     * spinner.
     */
    private boolean isLoadMore;
    /**
     * The type of the last refresh (0 by code, else by search), which load-more pages on.
     */
    private int refreshType;
    /**
     * Trimmed text of the last search submitted from the box; an empty box still submits an empty
     * term.
     */
    private String search;

    public static StudyFragment newInstance() {
        return new StudyFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStudyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when no user id has been stored; it goes with every course request.
        userId = (int) SpUtils.get(mContext, "user_id", 0);
        // Order matters: the tabs set code and the adapter is attached before refresh(0) uses
        // both.
        initClassification();
        initRecyclerView();
        mSwipeRefreshLayout.setRefreshing(true);
        refresh(0);
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Either the keyboard's search action or an Enter key event submits; event can be null
            // for editor actions, hence the check. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                search = mEtSearch.getText().toString().trim();
                mSwipeRefreshLayout.setRefreshing(true);
                refresh(1);
                return true;
            }
            return false;
        });
    }

    private void initClassification() {
        String json = (String)SpUtils.get(mContext, "classification", "");
        if (!TextUtils.isEmpty(json)){
            levelOneClassifications = gson.fromJson(json, new TypeToken<List<Classification>>(){}.getType());
            int levelOneSize = levelOneClassifications.size();
            // Each tab's tag is its index in the matching list, which the listeners below use to
            // find the picked classification; the first tab of each row is selected as it is
            // added.
            for (int i = 0; i < levelOneSize; i++){
                if (i == 0){
                    mTabLayoutLevel1.addTab(mTabLayoutLevel1.newTab().setText(levelOneClassifications.get(i).getName()).setTag(i),true);
                    code = levelOneClassifications.get(i).getCode();
                    levelTwoClassifications = levelOneClassifications.get(i).getChildren();
                    int levelTwoSize = levelTwoClassifications.size();
                    for (int j = 0; j < levelTwoSize; j++){
                        if (j == 0){
                            mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setText(levelTwoClassifications.get(j).getName()).setTag(j),true);
                            code = levelTwoClassifications.get(j).getCode();

                        }else {
                            mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setText(levelTwoClassifications.get(j).getName()).setTag(j));
                        }
                    }
                } else {
                    mTabLayoutLevel1.addTab(mTabLayoutLevel1.newTab().setText(levelOneClassifications.get(i).getName()).setTag(i));
                }
            }
        }
        // The listeners are attached after the first tabs were selected, so building the rows
        // above triggers no request; initData makes the first one.
        mTabLayoutLevel1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tag = (int)tab.getTag();
                code = levelOneClassifications.get(tag).getCode();
                // Rebuilding the second row selects its first tab, which fires the level-two
                // listener and reloads with that child's code. With no children, code keeps the
                // level-one code, which is loaded after the loop.
                mTabLayoutLevel2.removeAllTabs();
                levelTwoClassifications = levelOneClassifications.get(tag).getChildren();
                int size = levelTwoClassifications.size();
                for (int i = 0; i < size; i++){
                    if (i == 0){
                        mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setText(levelTwoClassifications.get(i).getName()).setTag(i),true);
                        code = levelTwoClassifications.get(i).getCode();
                    }else {
                        mTabLayoutLevel2.addTab(mTabLayoutLevel2.newTab().setText(levelTwoClassifications.get(i).getName()).setTag(i));
                    }
                }
                if (size == 0) {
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
                int tag = (int)tab.getTag();
                // The tag indexes levelTwoClassifications, which the level-one listener replaces
                // before adding these tabs, so it matches the row now shown.
                code = levelTwoClassifications.get(tag).getCode();
                mSwipeRefreshLayout.setRefreshing(true);
                refresh(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue));
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, 170);
        // Pulling always reloads by code, so after a search a pull returns to the selected
        // classification.
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh(0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling to the end asks loadMore for the next page; refresh switches this off while a
        // first page is pending.
        mAdapter.setOnLoadMoreListener(this::loadMore);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Course course = (Course) adapter.getData().get(position);
            int courseId = course.getCourseId();
            String url = course.getUrl();
            String name = course.getName();
            String image = course.getImage();
            int courseExitTime = course.getCourseExitTime();
            int xingshi = course.getXingshi();
            // Types 1 and 2 open the player with the course details and resume time; any other
            // type opens the web page route with only the URL.
            if (xingshi == 1 || xingshi == 2){
                ARouter.getInstance()
                        .build("/app/CoursePlayer")
                        .withInt("courseId", courseId)
                        .withInt("type", xingshi)
                        .withString("url", url)
                        .withString("name", name)
                        .withString("image", image)
                        .withInt("courseExitTime", courseExitTime)
                        .navigation();
            }else {
                ARouter.getInstance()
                        .build("/app/H5")
                        .withString("url", url)
                        .navigation();
            }

        });
    }

    /**
     * Starts a new list: page 1, load-more off until the answer arrives, and refreshType recorded
     * so later pages follow the same source. Type 0 asks by code; any other value asks by the
     * current search term.
     */
    private void refresh(int type) {
        mNextRequestPage = 1;
        mAdapter.setEnableLoadMore(false);
        isLoadMore = false;
        refreshType = type;
        if (type == 0){
            mPresenter.getCoursesByCode(userId, mNextRequestPage, code);
        }else {
            mPresenter.getCoursesBySearch(userId, mNextRequestPage, search);
        }
    }

    /**
     * Asks for the next page of what the last refresh loaded: by code, or by the last search.
     */
    private void loadMore() {
        isLoadMore = true;
        if (refreshType == 0){
            mPresenter.getCoursesByCode(userId, mNextRequestPage, code);
        }else {
            mPresenter.getCoursesBySearch(userId, mNextRequestPage, search);
        }
    }

    /**
     * Applies one page and advances the page counter; null data counts as size 0. Example: a
     * refresh returning 10 items replaces the list, sets the page to 2 and keeps load-more open; a
     * later page of 4 is appended and ends load-more.
     */
    private void refreshData(boolean isRefresh, List data) {
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh){
            mAdapter.setNewData(data);
        }else {
            if (size > 0){
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            // isRefresh tells the adapter whether the short page was a first page or a later one.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // After the snackbar, settles whatever request is pending: a load-more is marked failed,
        // while a refresh gets load-more back on and its spinner stopped.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
        if (isLoadMore) {
            mAdapter.loadMoreFail();
        }else {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Reloads page 1 by the current code.
     */
    @Override
    public void onRefresh() {
        refresh(0);
    }

    @Override
    public void refreshCoursesByCode(CourseBean data) {
        // For a load-more answer the list is replaced only if the page counter is still 1, that is
        // when no first page has been applied yet; normally it is 2 or more and the page is
        // appended.
        if (isLoadMore){
            refreshData(mNextRequestPage == 1, data.getCourseList());
        }else {
            // A refresh answer replaces the list and undoes what refresh switched off: load-more
            // comes back on and the spinner stops.
            refreshData(true, data.getCourseList());
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void refreshCoursesBySearch(CourseBean data) {
        // A load-more page is applied like a code one. Search results replace the list; the box is
        // then emptied and unfocused, while the term stays in search for load-more.
        if (isLoadMore){
            refreshData(mNextRequestPage == 1, data.getCourseList());
            return;
        }
        refreshData(true, data.getCourseList());
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mEtSearch.setText("");
        mEtSearch.clearFocus();
        mEtSearch.setCursorVisible(false);
    }
}

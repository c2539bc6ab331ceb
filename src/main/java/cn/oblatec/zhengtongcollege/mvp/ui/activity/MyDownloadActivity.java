/*
 * Puts two fragments, downloaded and downloading courses, in one container and switches between
 * them with a two-tab TabLayout. initData either creates both fragments and loads them as roots
 * with index 0 shown, or looks them up again when the fragment manager still holds them. In the
 * second case mFragments then refers to the live instances. The tab listener shows the selected
 * fragment and hides the other.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportActivity;
import cn.oblatec.zhengtongcollege.di.component.DaggerMyDownloadComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadContract;
import cn.oblatec.zhengtongcollege.mvp.presenter.MyDownloadPresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.MyDownloadedFragment;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.MyDownloadingFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * My downloads: tab 0 the downloaded courses, tab 1 the running downloads.
 */
@Route(path = "/app/MyDownload")
public class MyDownloadActivity extends BaseSupportActivity<MyDownloadPresenter> implements MyDownloadContract.View {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Indexed by tab position.
     */
    private ISupportFragment[] mFragments = new ISupportFragment[2];

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyDownloadComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_download;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the downloaded fragment is checked because both are loaded together, so its
        // presence implies the downloading one.
        if (findFragment(MyDownloadedFragment.class) == null) {
            mFragments[0] = MyDownloadedFragment.newInstance();
            mFragments[1] = new MyDownloadingFragment();
            // Index 0 is shown at start, matching the first tab added below.
            loadMultipleRootFragment(R.id.fl_container, 0, mFragments);
        } else {
            mFragments[0] = findFragment(MyDownloadedFragment.class);
            mFragments[1] = findFragment(MyDownloadingFragment.class);
        }
        // The tab order must match the mFragments indexes, since the listener maps a tab position
        // straight to the array.
        mTabLayout.addTab(mTabLayout.newTab().setText("已下载"));
        mTabLayout.addTab(mTabLayout.newTab().setText("下载中"));
        // Added after the tabs, so selecting the first tab on add fires nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // With two tabs, 1 - position is the other index: position 0 hides index 1, and
                // position 1 hides index 0.
                showHideFragment(mFragments[position], mFragments[1 - position]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClick(View view) {
        killMyself();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws before any snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

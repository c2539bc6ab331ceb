/*
 * Fragment for the running-downloads tab. setupFragmentComponent injects its presenter with this
 * fragment as the view, and initView inflates fragment_my_downloading. initData then sets a
 * vertical LinearLayoutManager and a MyDownloadingQuickAdapter over a new list, with view_empty as
 * the empty view.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportFragment;
import cn.oblatec.zhengtongcollege.di.component.DaggerMyDownloadingComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadingContract;
import cn.oblatec.zhengtongcollege.mvp.presenter.MyDownloadingPresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.MyDownloadingQuickAdapter;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

/**
 * (下载中的课程) Downloads are stored only when they complete, so nothing feeds this list: it shows
 * its empty view.
 */
public class MyDownloadingFragment extends BaseSupportFragment<MyDownloadingPresenter> implements MyDownloadingContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MyDownloadingQuickAdapter mAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyDownloadingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_downloading, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here, not injected, over a fresh empty list.
        mAdapter = new MyDownloadingQuickAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // The empty view appears whenever the adapter holds no items, which is the state initData
        // leaves it in.
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null));
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws before the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}

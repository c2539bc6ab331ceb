/*
 * Lists the downloads whose database row is marked complete and lets the user play or delete them.
 * initData queries the download table, hands the result to the adapter and wires its listeners. A
 * row tap opens the course player route on the local file, and a tap on a row's child view passes
 * that row's position to the adapter's setState. The delete button later reads the adapter's
 * per-row map to remove the marked rows from disk, the database and the list. The presenter is set
 * by the Dagger component built in setupFragmentComponent.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.DataBaseHelper;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportFragment;
import cn.oblatec.zhengtongcollege.app.utils.FileUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerMyDownloadedComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadedContract;
import cn.oblatec.zhengtongcollege.mvp.model.entity.DownloadInfo;
import cn.oblatec.zhengtongcollege.mvp.model.entity.DownloadInfoDao;
import cn.oblatec.zhengtongcollege.mvp.presenter.MyDownloadedPresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.MyDownloadedQuickAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description: (已经下载的课程)
 */
public class MyDownloadedFragment extends BaseSupportFragment<MyDownloadedPresenter> implements MyDownloadedContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Completed downloads loaded in initData; the delete loop reads rows from it by adapter
     * position, so its order must stay the same as the adapter's rows.
     */
    private List<DownloadInfo> mDownloadInfos = new ArrayList<>();
    private MyDownloadedQuickAdapter mAdapter;

    public static MyDownloadedFragment newInstance() {
        return new MyDownloadedFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects this
        // fragment, which sets its presenter.
        DaggerMyDownloadedComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_downloaded, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only rows with IsComplete true are shown; downloads still in progress are left out of
        // this list.
        mDownloadInfos = DataBaseHelper.getDataBaseHelper().getDaoSession().getDownloadInfoDao().queryBuilder()
                .where(DownloadInfoDao.Properties.IsComplete.eq(true)).list();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyDownloadedQuickAdapter(mDownloadInfos);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Shown by the adapter when the query returns no rows.
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DownloadInfo downloadInfo = (DownloadInfo) adapter.getData().get(position);
            String localPath = downloadInfo.getLocalPath();
            int type = downloadInfo.getType();
            if (!TextUtils.isEmpty(localPath)){
                ARouter.getInstance()
                        .build("/app/CoursePlayer")
                        .withInt("type", type)
                        .withString("url", "file://" + localPath)
                        .withBoolean("isLocal", true)
                        .navigation();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the position is passed; the adapter keeps the marks in the map that getMaps
                // later returns to the delete branch.
                mAdapter.setState(position);
            }
        });
    }

    @OnClick({R.id.select_all, R.id.cancel_select_all, R.id.tv_delete})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.tv_delete:
                // From the last row up, each marked row loses its file, database row, check state
                // and list entry (the list is the adapter's own). The list is then redrawn.
                HashMap<Integer, Boolean> maps = mAdapter.getMaps();
                // Walking downward keeps the indexes still to be visited valid: with rows 1 and 3
                // of four marked, removing 3 first leaves row 1 still at index 1.
                for (int key = mDownloadInfos.size() - 1; key >= 0; key--) {
                    Boolean isCheck = maps.get(key);
                    if (isCheck) {
                        DownloadInfo deleteDownloadInfo = mDownloadInfos.get(key);
                        FileUtils.deleteFile(deleteDownloadInfo.getLocalPath());
                        DataBaseHelper.getDataBaseHelper().getDaoSession().getDownloadInfoDao().delete(deleteDownloadInfo);
                        mAdapter.deleteData(key);
                        mDownloadInfos.remove(key);
                        mAdapter.notifyDataSetChanged();

                    }
                }
                break;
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
        // A null message fails here before reaching the snackbar; the same check guards
        // launchActivity below.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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
}

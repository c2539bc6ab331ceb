/*
 * Lists a course's comments page by page. initData reads the course id from the intent and the
 * user id from preferences, wires the injected adapter to the recycler view and requests the first
 * page. Scrolling to the end calls loadMore, which sends the saved mPageTime. Results arrive
 * through refreshComments and failures through showMessage, and isLoadMore tells each answer
 * whether it replaces the list or appends to it.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.CustomLoadMoreView;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportActivity;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerCommentMoreComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.CommentMoreContract;
import cn.oblatec.zhengtongcollege.mvp.model.CommentMoreModel;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CommentBean;
import cn.oblatec.zhengtongcollege.mvp.presenter.CommentMorePresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CommentQuickAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import javax.inject.Inject;

/**
 * All comments of one course ("courseId"), paged by the pageTime of the last reply.
 */
@Route(path = "/app/CommentMore")
public class CommentMoreActivity extends BaseSupportActivity<CommentMorePresenter> implements CommentMoreContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Not private: CommentMoreActivity_MembersInjector assigns them directly.
     */
    @Inject
    List<Comment> comments;
    @Inject
    CommentQuickAdapter mAdapter;

    private int mCourseId;
    private int mUserId;
    /**
     * Sent with the next load-more request; "" asks for the first page.
     */
    private String mPageTime = "";
    /**
     * True only while a load-more request is pending; refreshComments and showMessage both reset
     * it.
     */
    private boolean isLoadMore;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommentMoreComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment_more;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives course id 0.
        mCourseId = getIntent().getIntExtra("courseId", 0);
        mUserId = (int) SpUtils.get(mContext, "user_id", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.view_empty, null));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter fires this at the list end and shows its loading footer until
        // loadMoreComplete, loadMoreEnd or loadMoreFail is called.
        mAdapter.setOnLoadMoreListener(this::loadMore);
        mPresenter.getComments(mUserId, mCourseId, "");
    }

    private void loadMore() {
        isLoadMore = true;
        mPresenter.getComments(mUserId, mCourseId, mPageTime);
    }

    @Override
    public void refreshComments(CommentBean commentBean) {
        List<Comment> list = commentBean.getEventList();
        int size = list == null ? 0 : list.size();
        // The cursor is taken from every reply, first page included, so the next loadMore
        // continues after it.
        mPageTime = commentBean.getPageTime();
        if (isLoadMore) {
            if (size > 0) {
                mAdapter.addData(list);
            }
        } else {
            // A first-page reply rebuilds the injected list and hands it to setNewData, discarding
            // earlier items; a load-more reply only appends through addData.
            comments.clear();
            if (size > 0) {
                comments.addAll(list);
            }
            mAdapter.setNewData(comments);
        }
        isLoadMore = false;
        // A short page is the last one.
        if (size < CommentMoreModel.PER_PAGE) {
            mAdapter.loadMoreEnd();
        } else {
            // A full page re-arms load-more, so the next scroll asks again. A shorter reply, or a
            // null list counted as 0, stops paging.
            mAdapter.loadMoreComplete();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClick(View view) {
        killMyself();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
        // Only a failed load-more switches the footer to its failure state; a failed first page
        // just shows the message.
        if (isLoadMore) {
            isLoadMore = false;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}

/*
 * Fills a CommentMoreActivity with its presenter, comment list and list adapter. injectMembers
 * asks each stored Provider for a value once per call. The presenter goes through
 * BaseActivity_MembersInjector.injectMPresenter because that field belongs to the base activity,
 * while the list and adapter are written straight into the activity's own fields.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;
import cn.oblatec.zhengtongcollege.mvp.presenter.CommentMorePresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CommentQuickAdapter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentMoreActivity_MembersInjector implements MembersInjector<CommentMoreActivity> {
  private final Provider<CommentMorePresenter> mPresenterProvider;

  private final Provider<List<Comment>> commentsProvider;

  private final Provider<CommentQuickAdapter> mAdapterProvider;

  public CommentMoreActivity_MembersInjector(
      Provider<CommentMorePresenter> mPresenterProvider,
      Provider<List<Comment>> commentsProvider,
      Provider<CommentQuickAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commentsProvider = commentsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CommentMoreActivity> create(
      Provider<CommentMorePresenter> mPresenterProvider,
      Provider<List<Comment>> commentsProvider,
      Provider<CommentQuickAdapter> mAdapterProvider) {
    return new CommentMoreActivity_MembersInjector(mPresenterProvider, commentsProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CommentMoreActivity instance) {
    // The presenter is set first, then the comment list, then the adapter; whether the adapter and
    // the activity share the same list depends on how the providers are bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectComments(instance, commentsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  // Assigns whatever reference it is given; a null from the provider would be stored as is.
  public static void injectComments(CommentMoreActivity instance, List<Comment> comments) {
    instance.comments = comments;
  }

  public static void injectMAdapter(CommentMoreActivity instance, CommentQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}

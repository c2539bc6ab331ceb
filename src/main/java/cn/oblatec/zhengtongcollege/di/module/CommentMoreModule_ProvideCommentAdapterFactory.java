/*
 * Builds a CommentQuickAdapter by resolving a List<Comment> from the held provider and passing it
 * to CommentMoreModule.provideCommentAdapter. create wraps a provider. get goes through
 * provideInstance, which calls proxyProvideCommentAdapter. That proxy throws if the module method
 * returns null. Each call runs the module method again, so each call yields a new adapter.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CommentQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CommentMoreModule_ProvideCommentAdapterFactory implements Factory<CommentQuickAdapter> {
  /**
   * Resolved on every get call rather than once at construction, so whatever instance the provider
   * hands out at that moment is used.
   */
  private final Provider<List<Comment>> listProvider;

  public CommentMoreModule_ProvideCommentAdapterFactory(Provider<List<Comment>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public CommentQuickAdapter get() {
    return provideInstance(listProvider);
  }

  public static CommentQuickAdapter provideInstance(Provider<List<Comment>> listProvider) {
    return proxyProvideCommentAdapter(listProvider.get());
  }

  public static CommentMoreModule_ProvideCommentAdapterFactory create(
      Provider<List<Comment>> listProvider) {
    return new CommentMoreModule_ProvideCommentAdapterFactory(listProvider);
  }

  /**
   * Takes an already resolved list, letting callers that hold one skip the provider;
   * Preconditions.checkNotNull throws NullPointerException with the given message on a null
   * result.
   */
  public static CommentQuickAdapter proxyProvideCommentAdapter(List<Comment> list) {
    return Preconditions.checkNotNull(
        CommentMoreModule.provideCommentAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies empty Comment lists from CommentMoreModule.provideCommentList. The factory holds no
 * state, so create returns the single shared INSTANCE. Every get, provideInstance or proxy call
 * makes a new ArrayList, checked against null.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CommentMoreModule_ProvideCommentListFactory implements Factory<List<Comment>> {
  /**
   * Stateless, so one eagerly built instance serves every create caller.
   */
  private static final CommentMoreModule_ProvideCommentListFactory INSTANCE =
      new CommentMoreModule_ProvideCommentListFactory();

  @Override
  public List<Comment> get() {
    return provideInstance();
  }

  public static List<Comment> provideInstance() {
    return proxyProvideCommentList();
  }

  public static CommentMoreModule_ProvideCommentListFactory create() {
    return INSTANCE;
  }

  public static List<Comment> proxyProvideCommentList() {
    return Preconditions.checkNotNull(CommentMoreModule.provideCommentList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

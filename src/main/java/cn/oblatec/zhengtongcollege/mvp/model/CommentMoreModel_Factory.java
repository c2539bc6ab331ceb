/*
 * Builds CommentMoreModel instances for Dagger. Each get call pulls a repository manager from its
 * provider for the constructor, then sets the Gson and Application fields through the members
 * injector. The factory keeps no instance, so every call returns a new, fully injected model.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentMoreModel_Factory implements Factory<CommentMoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentMoreModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommentMoreModel get() {
    // Delegates to the static path so that get and direct static callers build models the same
    // way.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommentMoreModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run first; both fields are still null while it runs, so the constructor
    // cannot use them.
    CommentMoreModel instance = new CommentMoreModel(repositoryManagerProvider.get());
    CommentMoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommentMoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommentMoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommentMoreModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the constructor argument alone; its Gson and Application fields stay null
   * unless they are injected afterward.
   */
  public static CommentMoreModel newCommentMoreModel(IRepositoryManager repositoryManager) {
    return new CommentMoreModel(repositoryManager);
  }
}

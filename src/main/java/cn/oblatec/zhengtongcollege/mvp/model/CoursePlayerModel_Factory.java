/*
 * Builds CoursePlayerModel instances for Dagger. Each get call takes a repository manager from its
 * provider for the constructor, then sets the Gson and Application fields through the members
 * injector. Nothing is cached here, so every call yields a new, fully injected model.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePlayerModel_Factory implements Factory<CoursePlayerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoursePlayerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CoursePlayerModel get() {
    // Routes through the static builder so instance and static callers produce identical models.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CoursePlayerModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be set, so the injected fields are null for the
    // whole constructor body.
    CoursePlayerModel instance = new CoursePlayerModel(repositoryManagerProvider.get());
    CoursePlayerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CoursePlayerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CoursePlayerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CoursePlayerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the constructor argument only, without field injection, so Gson and
   * Application stay null.
   */
  public static CoursePlayerModel newCoursePlayerModel(IRepositoryManager repositoryManager) {
    return new CoursePlayerModel(repositoryManager);
  }
}

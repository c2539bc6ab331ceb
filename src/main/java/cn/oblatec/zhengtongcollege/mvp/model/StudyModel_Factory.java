/*
 * Constructs StudyModel instances for Dagger. The three stored providers feed provideInstance,
 * which passes the IRepositoryManager to the constructor and then assigns Gson and Application
 * through the static setters in StudyModel_MembersInjector. get just calls it with the stored
 * providers, and no instance is kept between calls.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyModel_Factory implements Factory<StudyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StudyModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StudyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run before the setters can write to the object, which is why the
    // constructor dependency is drawn before the field dependencies.
    StudyModel instance = new StudyModel(repositoryManagerProvider.get());
    StudyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StudyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StudyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor dependency is supplied; callers must inject the two fields themselves if
   * the model needs them.
   */
  public static StudyModel newStudyModel(IRepositoryManager repositoryManager) {
    return new StudyModel(repositoryManager);
  }
}

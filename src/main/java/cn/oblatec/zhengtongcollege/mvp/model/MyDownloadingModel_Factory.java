/*
 * Produces MyDownloadingModel instances. The repository manager is passed to the constructor,
 * after which Gson and Application are written into the fields through the members injector's
 * static setters. The providers are held for the factory's lifetime, and get consults each exactly
 * once per new model. Whether models share a dependency therefore depends on the providers
 * supplied to create.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDownloadingModel_Factory implements Factory<MyDownloadingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyDownloadingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyDownloadingModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyDownloadingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model must be constructed before its fields can be assigned; the providers are called in
    // the order repository manager, Gson, Application.
    MyDownloadingModel instance = new MyDownloadingModel(repositoryManagerProvider.get());
    MyDownloadingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyDownloadingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyDownloadingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyDownloadingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs a model without field injection, so its Gson and Application fields stay null until
   * assigned.
   */
  public static MyDownloadingModel newMyDownloadingModel(IRepositoryManager repositoryManager) {
    return new MyDownloadingModel(repositoryManager);
  }
}

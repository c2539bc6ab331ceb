/*
 * Creates MyDownloadedModel instances in two steps. The constructor receives the repository
 * manager, then Gson and Application are assigned through the members injector's static setters.
 * The three providers are stored for the factory's lifetime and are each called once per get.
 * Whether models share these dependencies depends entirely on the providers supplied to create.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDownloadedModel_Factory implements Factory<MyDownloadedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyDownloadedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyDownloadedModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyDownloadedModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field setters need an existing object, so construction runs first; the providers are called
    // in the order repository manager, Gson, Application.
    MyDownloadedModel instance = new MyDownloadedModel(repositoryManagerProvider.get());
    MyDownloadedModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyDownloadedModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyDownloadedModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyDownloadedModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection: the returned model's mGson and mApplication are null.
   */
  public static MyDownloadedModel newMyDownloadedModel(IRepositoryManager repositoryManager) {
    return new MyDownloadedModel(repositoryManager);
  }
}

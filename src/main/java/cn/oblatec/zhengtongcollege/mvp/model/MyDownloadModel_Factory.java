/*
 * Assembles MyDownloadModel objects. The repository manager goes into the constructor, then Gson
 * and Application are written into the fields through the members injector's static setters. The
 * three providers are fixed at creation, and each is consulted once per get call. Sharing of these
 * dependencies across models is therefore set by the providers passed to create.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDownloadModel_Factory implements Factory<MyDownloadModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyDownloadModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyDownloadModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyDownloadModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model must exist before its fields can be written, so construction comes first; the
    // providers are called in the order repository manager, Gson, Application.
    MyDownloadModel instance = new MyDownloadModel(repositoryManagerProvider.get());
    MyDownloadModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyDownloadModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyDownloadModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyDownloadModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only the repository manager set, leaving mGson and mApplication null.
   */
  public static MyDownloadModel newMyDownloadModel(IRepositoryManager repositoryManager) {
    return new MyDownloadModel(repositoryManager);
  }
}

/*
 * Builds MyModel objects for Dagger. get passes the three stored providers to the static
 * provideInstance, which first constructs the model with an IRepositoryManager and then sets its
 * Gson and Application fields through MyModel_MembersInjector's static setters. Construction has
 * to come first because the fields can only be written on an object that already exists.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyModel_Factory implements Factory<MyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Each call creates a new MyModel and nothing here caches it; if a later provider throws, the
    // partly built model is simply never returned.
    MyModel instance = new MyModel(repositoryManagerProvider.get());
    MyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Supplies only the constructor dependency, so mGson and mApplication stay unset until a
   * MembersInjector or the static setters fill them.
   */
  public static MyModel newMyModel(IRepositoryManager repositoryManager) {
    return new MyModel(repositoryManager);
  }
}

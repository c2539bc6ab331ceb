/*
 * Fills the two field-injected dependencies of a MyDownloadingModel, a Gson and an Application,
 * under Dagger's MembersInjector contract. injectMembers takes one value from each stored Provider
 * and passes it to the matching static setter. Other code that has already built the model can
 * call those setters directly.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDownloadingModel_MembersInjector implements MembersInjector<MyDownloadingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyDownloadingModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyDownloadingModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyDownloadingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyDownloadingModel instance) {
    // Each call asks the providers again, so whether the same Gson object comes back depends on
    // how that provider is scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field access requires the field to be visible from this package; the argument replaces
   * any earlier value, null included.
   */
  public static void injectMGson(MyDownloadingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyDownloadingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

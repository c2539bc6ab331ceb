/*
 * Injects Gson and Application into a MyDownloadedModel that already exists. The static setters
 * assign the package-private fields directly, and the factory calls them too. injectMembers
 * fetches one value from each provider held since construction and hands it to those setters.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDownloadedModel_MembersInjector implements MembersInjector<MyDownloadedModel> {
  // Both provider fields are declared after this constructor but are final, so they must be and
  // are assigned here.
  public MyDownloadedModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public static MembersInjector<MyDownloadedModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyDownloadedModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyDownloadedModel instance) {
    // Gson is written first, then Application, each from its own provider call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyDownloadedModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyDownloadedModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

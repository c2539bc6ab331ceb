/*
 * Sets the Gson and Application fields of a MyDownloadModel after construction. The static setters
 * write the package-private fields directly and are shared with the factory. injectMembers
 * supplies each setter with a value freshly drawn from its stored provider.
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
public final class MyDownloadModel_MembersInjector implements MembersInjector<MyDownloadModel> {
  // The final provider fields below are still assigned in this constructor, since Java's field
  // order does not affect assignment.
  public MyDownloadModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public static MembersInjector<MyDownloadModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyDownloadModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyDownloadModel instance) {
    // Each injection draws one value per provider, with Gson written before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyDownloadModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyDownloadModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

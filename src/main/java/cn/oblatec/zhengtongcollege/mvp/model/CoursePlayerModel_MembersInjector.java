/*
 * Sets the Gson and Application fields of an existing CoursePlayerModel from stored providers. The
 * static setters assign package-private fields directly, so this class must stay in the model's
 * package.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePlayerModel_MembersInjector
    implements MembersInjector<CoursePlayerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CoursePlayerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CoursePlayerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CoursePlayerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CoursePlayerModel instance) {
    // Both providers are queried on every call; whether instances share objects depends on what
    // those providers return.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CoursePlayerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CoursePlayerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

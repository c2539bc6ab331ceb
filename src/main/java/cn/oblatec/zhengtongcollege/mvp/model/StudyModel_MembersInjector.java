/*
 * Assigns the Gson and Application fields of a StudyModel after it has been constructed.
 * injectMembers draws one value from each Provider and calls the static setters.
 * StudyModel_Factory invokes the same setters directly, so both paths write the fields
 * identically.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyModel_MembersInjector implements MembersInjector<StudyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StudyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write; a null Gson is stored as is, and a later call replaces the earlier value.
   */
  public static void injectMGson(StudyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

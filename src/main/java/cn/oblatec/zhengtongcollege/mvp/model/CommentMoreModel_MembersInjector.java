/*
 * Fills the two injectable fields of an existing CommentMoreModel from stored providers. The
 * static setters write the package-private fields directly, which works only because this class
 * shares the model's package.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentMoreModel_MembersInjector
    implements MembersInjector<CommentMoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentMoreModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommentMoreModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommentMoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommentMoreModel instance) {
    // Each call asks both providers again, so a provider that returns fresh objects gives each
    // injected instance its own copy.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommentMoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommentMoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

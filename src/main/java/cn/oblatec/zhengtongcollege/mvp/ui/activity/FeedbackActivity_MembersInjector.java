/*
 * Dagger members injector for FeedbackActivity that holds a provider of FeedbackPresenter. When
 * injectMembers is called, it gets a presenter from the provider and hands it to the base
 * activity's presenter injection. The static create method is a plain factory around the
 * constructor.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import cn.oblatec.zhengtongcollege.mvp.presenter.FeedbackPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

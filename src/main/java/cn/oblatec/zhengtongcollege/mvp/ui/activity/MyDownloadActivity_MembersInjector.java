package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import cn.oblatec.zhengtongcollege.mvp.presenter.MyDownloadPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into MyDownloadActivity through the shared BaseActivity presenter field.
 */
public final class MyDownloadActivity_MembersInjector implements MembersInjector<MyDownloadActivity> {
  private final Provider<MyDownloadPresenter> mPresenterProvider;

  public MyDownloadActivity_MembersInjector(Provider<MyDownloadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyDownloadActivity> create(
      Provider<MyDownloadPresenter> mPresenterProvider) {
    return new MyDownloadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyDownloadActivity instance) {
    // Takes a new presenter from the provider on every call and stores it in the inherited
    // mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

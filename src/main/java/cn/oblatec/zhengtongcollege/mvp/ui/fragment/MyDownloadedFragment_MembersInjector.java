/*
 * Dagger members injector for the downloaded-courses fragment: injectMembers asks the provider for
 * a presenter and stores it through the base fragment's injector.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.fragment;

import cn.oblatec.zhengtongcollege.mvp.presenter.MyDownloadedPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDownloadedFragment_MembersInjector
    implements MembersInjector<MyDownloadedFragment> {
  private final Provider<MyDownloadedPresenter> mPresenterProvider;

  public MyDownloadedFragment_MembersInjector(Provider<MyDownloadedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyDownloadedFragment> create(
      Provider<MyDownloadedPresenter> mPresenterProvider) {
    return new MyDownloadedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyDownloadedFragment instance) {
    // Calls get() on each injection; whether that yields a shared presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

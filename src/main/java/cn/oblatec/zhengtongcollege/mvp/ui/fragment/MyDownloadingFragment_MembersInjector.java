/*
 * Dagger members injector for the downloading fragment, built like the downloaded one: it holds a
 * presenter provider and, on injectMembers, hands the presenter it gets to the base fragment's
 * injector.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.fragment;

import cn.oblatec.zhengtongcollege.mvp.presenter.MyDownloadingPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDownloadingFragment_MembersInjector
    implements MembersInjector<MyDownloadingFragment> {
  private final Provider<MyDownloadingPresenter> mPresenterProvider;

  public MyDownloadingFragment_MembersInjector(
      Provider<MyDownloadingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the constructor, so both ways build an injector around the same provider.
   */
  public static MembersInjector<MyDownloadingFragment> create(
      Provider<MyDownloadingPresenter> mPresenterProvider) {
    return new MyDownloadingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyDownloadingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

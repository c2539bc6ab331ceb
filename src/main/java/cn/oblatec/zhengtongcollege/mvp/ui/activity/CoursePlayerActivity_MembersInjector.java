/*
 * Sets the presenter on a CoursePlayerActivity. Each injectMembers call asks the held Provider for
 * a presenter and hands it to BaseActivity_MembersInjector.injectMPresenter, and the static create
 * method only wraps the constructor.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import cn.oblatec.zhengtongcollege.mvp.presenter.CoursePlayerPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePlayerActivity_MembersInjector implements MembersInjector<CoursePlayerActivity> {
  private final Provider<CoursePlayerPresenter> mPresenterProvider;

  public CoursePlayerActivity_MembersInjector(Provider<CoursePlayerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoursePlayerActivity> create(
      Provider<CoursePlayerPresenter> mPresenterProvider) {
    return new CoursePlayerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoursePlayerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Fills the activity's injected fields from the providers it is given. injectMembers gets each
 * value from its provider once per call. The presenter goes through the base activity's injector,
 * and the other three go through static setters that assign the package-visible fields directly.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.presenter.StudyPresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CourseQuickAdapter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class StudyActivity_MembersInjector implements MembersInjector<StudyActivity> {
  private final Provider<StudyPresenter> mPresenterProvider;

  private final Provider<List<Course>> coursesProvider;

  private final Provider<CourseQuickAdapter> mAdapterProvider;

  private final Provider<Gson> gsonProvider;

  public StudyActivity_MembersInjector(
      Provider<StudyPresenter> mPresenterProvider,
      Provider<List<Course>> coursesProvider,
      Provider<CourseQuickAdapter> mAdapterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.coursesProvider = coursesProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Same as the constructor; it only keeps the four providers for later calls.
   */
  public static MembersInjector<StudyActivity> create(
      Provider<StudyPresenter> mPresenterProvider,
      Provider<List<Course>> coursesProvider,
      Provider<CourseQuickAdapter> mAdapterProvider,
      Provider<Gson> gsonProvider) {
    return new StudyActivity_MembersInjector(
        mPresenterProvider, coursesProvider, mAdapterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(StudyActivity instance) {
    // The presenter field belongs to the base activity, so its own injector assigns it; the course
    // list, adapter and Gson follow in that order.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCourses(instance, coursesProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Each static setter overwrites the field on every call and does no null check.
   */
  public static void injectCourses(StudyActivity instance, List<Course> courses) {
    instance.courses = courses;
  }

  public static void injectMAdapter(StudyActivity instance, CourseQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectGson(StudyActivity instance, Gson gson) {
    instance.gson = gson;
  }
}

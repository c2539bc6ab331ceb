/*
 * Dagger members injector for the course-list fragment. injectMembers takes one value from each of
 * four providers and stores it on the fragment: the presenter through the base fragment's
 * injector, and the course list, adapter and Gson straight into the package-visible @Inject
 * fields. The static inject methods each set a single field, for callers that already hold the
 * value.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.fragment;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.presenter.StudyPresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CourseQuickAdapter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class StudyFragment_MembersInjector implements MembersInjector<StudyFragment> {
  private final Provider<StudyPresenter> mPresenterProvider;

  private final Provider<List<Course>> coursesProvider;

  private final Provider<CourseQuickAdapter> mAdapterProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Providers are kept rather than values, so each injectMembers call asks them again.
   */
  public StudyFragment_MembersInjector(
      Provider<StudyPresenter> mPresenterProvider,
      Provider<List<Course>> coursesProvider,
      Provider<CourseQuickAdapter> mAdapterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.coursesProvider = coursesProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<StudyFragment> create(
      Provider<StudyPresenter> mPresenterProvider,
      Provider<List<Course>> coursesProvider,
      Provider<CourseQuickAdapter> mAdapterProvider,
      Provider<Gson> gsonProvider) {
    return new StudyFragment_MembersInjector(
        mPresenterProvider, coursesProvider, mAdapterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(StudyFragment instance) {
    // initData uses the adapter and Gson, so this injection has to happen before it runs.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    instance.courses = coursesProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Sets only courses, leaving the other fields as they are.
   */
  public static void injectCourses(StudyFragment instance, List<Course> courses) {
    instance.courses = courses;
  }

  public static void injectMAdapter(StudyFragment instance, CourseQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectGson(StudyFragment instance, Gson gson) {
    instance.gson = gson;
  }
}

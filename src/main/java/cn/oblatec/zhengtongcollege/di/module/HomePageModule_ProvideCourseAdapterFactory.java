/*
 * Builds a CourseQuickAdapter by resolving a List<Course> from the held provider and passing it to
 * HomePageModule.provideCourseAdapter. create wraps a provider. get goes through provideInstance,
 * which calls proxyProvideCourseAdapter. That proxy throws if the module method returns null. Each
 * call yields a new adapter.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CourseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HomePageModule_ProvideCourseAdapterFactory implements Factory<CourseQuickAdapter> {
  /**
   * Resolved on every get call, not at construction, so the provider's current instance is used.
   */
  private final Provider<List<Course>> coursesProvider;

  public HomePageModule_ProvideCourseAdapterFactory(Provider<List<Course>> coursesProvider) {
    this.coursesProvider = coursesProvider;
  }

  @Override
  public CourseQuickAdapter get() {
    return provideInstance(coursesProvider);
  }

  public static CourseQuickAdapter provideInstance(Provider<List<Course>> coursesProvider) {
    return proxyProvideCourseAdapter(coursesProvider.get());
  }

  public static HomePageModule_ProvideCourseAdapterFactory create(
      Provider<List<Course>> coursesProvider) {
    return new HomePageModule_ProvideCourseAdapterFactory(coursesProvider);
  }

  /**
   * Accepts a resolved list directly; Preconditions.checkNotNull throws NullPointerException with
   * the given message when the module method returns null.
   */
  public static CourseQuickAdapter proxyProvideCourseAdapter(List<Course> list) {
    return Preconditions.checkNotNull(
        HomePageModule.provideCourseAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a CourseQuickAdapter by resolving a List<Course> from the held provider and passing it to
 * StudyModule.provideCourseAdapter. create wraps a provider. get goes through provideInstance,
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

public final class StudyModule_ProvideCourseAdapterFactory implements Factory<CourseQuickAdapter> {
  /**
   * Resolved on every get call, not at construction, so the provider's current list instance is
   * used.
   */
  private final Provider<List<Course>> listProvider;

  public StudyModule_ProvideCourseAdapterFactory(Provider<List<Course>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public CourseQuickAdapter get() {
    return provideInstance(listProvider);
  }

  public static CourseQuickAdapter provideInstance(Provider<List<Course>> listProvider) {
    return proxyProvideCourseAdapter(listProvider.get());
  }

  public static StudyModule_ProvideCourseAdapterFactory create(Provider<List<Course>> listProvider) {
    return new StudyModule_ProvideCourseAdapterFactory(listProvider);
  }

  /**
   * Accepts a resolved list directly; a null result raises NullPointerException with the given
   * message.
   */
  public static CourseQuickAdapter proxyProvideCourseAdapter(List<Course> list) {
    return Preconditions.checkNotNull(
        StudyModule.provideCourseAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

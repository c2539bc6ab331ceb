/*
 * Supplies empty Course lists from StudyModule.provideCourseList. Being stateless, create returns
 * the shared INSTANCE, and each get or proxy call makes a new ArrayList checked against null.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StudyModule_ProvideCourseListFactory implements Factory<List<Course>> {
  /**
   * One eagerly built instance serves every create caller because nothing is stored per factory.
   */
  private static final StudyModule_ProvideCourseListFactory INSTANCE =
      new StudyModule_ProvideCourseListFactory();

  @Override
  public List<Course> get() {
    return provideInstance();
  }

  public static List<Course> provideInstance() {
    return proxyProvideCourseList();
  }

  public static StudyModule_ProvideCourseListFactory create() {
    return INSTANCE;
  }

  public static List<Course> proxyProvideCourseList() {
    return Preconditions.checkNotNull(StudyModule.provideCourseList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

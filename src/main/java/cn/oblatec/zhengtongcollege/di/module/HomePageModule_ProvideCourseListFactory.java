/*
 * Supplies empty Course lists from HomePageModule.provideCourseList. With no state, create returns
 * the single shared INSTANCE, while each get or proxy call makes a new ArrayList checked against
 * null.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HomePageModule_ProvideCourseListFactory implements Factory<List<Course>> {
  /**
   * Stateless, so one eagerly built instance serves every create caller.
   */
  private static final HomePageModule_ProvideCourseListFactory INSTANCE =
      new HomePageModule_ProvideCourseListFactory();

  @Override
  public List<Course> get() {
    return provideInstance();
  }

  public static List<Course> provideInstance() {
    return proxyProvideCourseList();
  }

  public static HomePageModule_ProvideCourseListFactory create() {
    return INSTANCE;
  }

  public static List<Course> proxyProvideCourseList() {
    return Preconditions.checkNotNull(HomePageModule.provideCourseList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

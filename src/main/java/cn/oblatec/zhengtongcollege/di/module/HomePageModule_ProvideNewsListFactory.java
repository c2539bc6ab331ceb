/*
 * Supplies empty News lists from HomePageModule.provideNewsList. Being stateless, create returns
 * the shared INSTANCE, and each get or proxy call makes a new ArrayList checked against null.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.model.entity.News;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HomePageModule_ProvideNewsListFactory implements Factory<List<News>> {
  /**
   * One eagerly built instance serves every create caller because nothing is stored per factory.
   */
  private static final HomePageModule_ProvideNewsListFactory INSTANCE =
      new HomePageModule_ProvideNewsListFactory();

  @Override
  public List<News> get() {
    return provideInstance();
  }

  public static List<News> provideInstance() {
    return proxyProvideNewsList();
  }

  public static HomePageModule_ProvideNewsListFactory create() {
    return INSTANCE;
  }

  public static List<News> proxyProvideNewsList() {
    return Preconditions.checkNotNull(HomePageModule.provideNewsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

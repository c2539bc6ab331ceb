/*
 * Supplies empty Menu lists from HomePageModule.provideMenuList. Being stateless, create returns
 * the shared INSTANCE, and each get or proxy call makes a new ArrayList checked against null.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HomePageModule_ProvideMenuListFactory implements Factory<List<Menu>> {
  /**
   * One eagerly built instance serves every create caller because nothing is stored per factory.
   */
  private static final HomePageModule_ProvideMenuListFactory INSTANCE =
      new HomePageModule_ProvideMenuListFactory();

  @Override
  public List<Menu> get() {
    return provideInstance();
  }

  public static List<Menu> provideInstance() {
    return proxyProvideMenuList();
  }

  public static HomePageModule_ProvideMenuListFactory create() {
    return INSTANCE;
  }

  public static List<Menu> proxyProvideMenuList() {
    return Preconditions.checkNotNull(HomePageModule.provideMenuList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

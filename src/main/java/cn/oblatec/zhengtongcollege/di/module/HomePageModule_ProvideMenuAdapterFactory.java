/*
 * Builds a MenuQuickAdapter from a List<Menu> taken from the held provider, via
 * HomePageModule.provideMenuAdapter. get calls provideInstance, which resolves the list and calls
 * proxyProvideMenuAdapter. That proxy rejects a null result. Each call builds a new adapter.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Menu;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.MenuQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HomePageModule_ProvideMenuAdapterFactory implements Factory<MenuQuickAdapter> {
  /**
   * Resolved on every get call, so the provider's current list instance is used.
   */
  private final Provider<List<Menu>> menusProvider;

  public HomePageModule_ProvideMenuAdapterFactory(Provider<List<Menu>> menusProvider) {
    this.menusProvider = menusProvider;
  }

  @Override
  public MenuQuickAdapter get() {
    return provideInstance(menusProvider);
  }

  public static MenuQuickAdapter provideInstance(Provider<List<Menu>> menusProvider) {
    return proxyProvideMenuAdapter(menusProvider.get());
  }

  public static HomePageModule_ProvideMenuAdapterFactory create(Provider<List<Menu>> menusProvider) {
    return new HomePageModule_ProvideMenuAdapterFactory(menusProvider);
  }

  /**
   * Accepts a resolved list directly; a null result from the module method raises
   * NullPointerException with the shown message.
   */
  public static MenuQuickAdapter proxyProvideMenuAdapter(List<Menu> list) {
    return Preconditions.checkNotNull(HomePageModule.provideMenuAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a NewsQuickAdapter by resolving a List<News> from the held provider and passing it to
 * HomePageModule.provideNewsAdapter. get calls provideInstance, which calls
 * proxyProvideNewsAdapter. That proxy throws on a null result. Each call builds a new adapter.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.model.entity.News;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.NewsQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HomePageModule_ProvideNewsAdapterFactory implements Factory<NewsQuickAdapter> {
  /**
   * Resolved on every get call rather than at construction, so the current list instance is used.
   */
  private final Provider<List<News>> newsesProvider;

  public HomePageModule_ProvideNewsAdapterFactory(Provider<List<News>> newsesProvider) {
    this.newsesProvider = newsesProvider;
  }

  @Override
  public NewsQuickAdapter get() {
    return provideInstance(newsesProvider);
  }

  public static NewsQuickAdapter provideInstance(Provider<List<News>> newsesProvider) {
    return proxyProvideNewsAdapter(newsesProvider.get());
  }

  public static HomePageModule_ProvideNewsAdapterFactory create(
      Provider<List<News>> newsesProvider) {
    return new HomePageModule_ProvideNewsAdapterFactory(newsesProvider);
  }

  /**
   * Accepts a resolved list directly; Preconditions.checkNotNull throws NullPointerException with
   * the given message on null.
   */
  public static NewsQuickAdapter proxyProvideNewsAdapter(List<News> list) {
    return Preconditions.checkNotNull(
        HomePageModule.provideNewsAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

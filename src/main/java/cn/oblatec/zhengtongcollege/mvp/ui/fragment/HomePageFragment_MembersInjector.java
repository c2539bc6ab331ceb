/*
 * Assigns every injected field of a HomePageFragment from its Provider. injectMembers takes one
 * value from each of the eight providers in a fixed order: the presenter goes through the base
 * fragment's injector, and the rest go through the static inject methods below. Each field gets
 * whatever its provider returns on that call, so the provider scoping decides whether a list and
 * its adapter share the same instance.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.fragment;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Menu;
import cn.oblatec.zhengtongcollege.mvp.model.entity.News;
import cn.oblatec.zhengtongcollege.mvp.presenter.HomePagePresenter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CourseQuickAdapter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.MenuQuickAdapter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.NewsQuickAdapter;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds nothing but the eight providers, so one injector can inject any number of fragments.
 */
public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<HomePagePresenter> mPresenterProvider;

  private final Provider<List<Menu>> menusProvider;

  private final Provider<MenuQuickAdapter> mMenuQuickAdapterProvider;

  private final Provider<List<Course>> coursesProvider;

  private final Provider<CourseQuickAdapter> mCourseQuickAdapterProvider;

  private final Provider<List<News>> newsesProvider;

  private final Provider<NewsQuickAdapter> mNewsQuickAdapterProvider;

  private final Provider<Gson> gsonProvider;

  public HomePageFragment_MembersInjector(
      Provider<HomePagePresenter> mPresenterProvider,
      Provider<List<Menu>> menusProvider,
      Provider<MenuQuickAdapter> mMenuQuickAdapterProvider,
      Provider<List<Course>> coursesProvider,
      Provider<CourseQuickAdapter> mCourseQuickAdapterProvider,
      Provider<List<News>> newsesProvider,
      Provider<NewsQuickAdapter> mNewsQuickAdapterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.menusProvider = menusProvider;
    this.mMenuQuickAdapterProvider = mMenuQuickAdapterProvider;
    this.coursesProvider = coursesProvider;
    this.mCourseQuickAdapterProvider = mCourseQuickAdapterProvider;
    this.newsesProvider = newsesProvider;
    this.mNewsQuickAdapterProvider = mNewsQuickAdapterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns a new injector over the given providers. The arguments are in the same order as the
   * constructor's, each list followed by its adapter.
   */
  public static MembersInjector<HomePageFragment> create(
      Provider<HomePagePresenter> mPresenterProvider,
      Provider<List<Menu>> menusProvider,
      Provider<MenuQuickAdapter> mMenuQuickAdapterProvider,
      Provider<List<Course>> coursesProvider,
      Provider<CourseQuickAdapter> mCourseQuickAdapterProvider,
      Provider<List<News>> newsesProvider,
      Provider<NewsQuickAdapter> mNewsQuickAdapterProvider,
      Provider<Gson> gsonProvider) {
    return new HomePageFragment_MembersInjector(
        mPresenterProvider,
        menusProvider,
        mMenuQuickAdapterProvider,
        coursesProvider,
        mCourseQuickAdapterProvider,
        newsesProvider,
        mNewsQuickAdapterProvider,
        gsonProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    // The presenter is set through the base fragment's injector because mPresenter is not declared
    // in HomePageFragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Each get() asks its provider for a value at this point, so calling injectMembers again
    // reassigns every field.
    injectMenus(instance, menusProvider.get());
    injectMMenuQuickAdapter(instance, mMenuQuickAdapterProvider.get());
    injectCourses(instance, coursesProvider.get());
    injectMCourseQuickAdapter(instance, mCourseQuickAdapterProvider.get());
    injectNewses(instance, newsesProvider.get());
    injectMNewsQuickAdapter(instance, mNewsQuickAdapterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * These static setters write the package-visible fields directly, so those fields in
   * HomePageFragment cannot be made private.
   */
  public static void injectMenus(HomePageFragment instance, List<Menu> menus) {
    instance.menus = menus;
  }

  public static void injectMMenuQuickAdapter(HomePageFragment instance,
      MenuQuickAdapter mMenuQuickAdapter) {
    instance.mMenuQuickAdapter = mMenuQuickAdapter;
  }

  public static void injectCourses(HomePageFragment instance, List<Course> courses) {
    instance.courses = courses;
  }

  public static void injectMCourseQuickAdapter(HomePageFragment instance,
      CourseQuickAdapter mCourseQuickAdapter) {
    instance.mCourseQuickAdapter = mCourseQuickAdapter;
  }

  public static void injectNewses(HomePageFragment instance, List<News> newses) {
    instance.newses = newses;
  }

  public static void injectMNewsQuickAdapter(HomePageFragment instance,
      NewsQuickAdapter mNewsQuickAdapter) {
    instance.mNewsQuickAdapter = mNewsQuickAdapter;
  }

  public static void injectGson(HomePageFragment instance, Gson gson) {
    instance.gson = gson;
  }
}

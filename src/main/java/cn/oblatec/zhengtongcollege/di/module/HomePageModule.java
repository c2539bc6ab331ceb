/*
 * Dagger module that binds HomePageContract.Model to HomePageModel. For each of Menu, Course and
 * News it provides an empty ArrayList and a quick adapter built on that list. All six provisions
 * are @FragmentScope, so within one scoped component each adapter receives the same list reference
 * as other injectees of its list type.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.HomePageContract;
import cn.oblatec.zhengtongcollege.mvp.model.HomePageModel;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Menu;
import cn.oblatec.zhengtongcollege.mvp.model.entity.News;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CourseQuickAdapter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.MenuQuickAdapter;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.NewsQuickAdapter;

import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class HomePageModule {

    @Binds
    abstract HomePageContract.Model bindHomePageModel(HomePageModel model);

    @FragmentScope
    @Provides
    static List<Menu> provideMenuList() {
        return new ArrayList<>();
    }

    /**
     * The list argument is matched by its type List<Menu>, so the adapter gets the scoped list
     * from provideMenuList.
     */
    @FragmentScope
    @Provides
    static MenuQuickAdapter provideMenuAdapter(List<Menu> list) {
        return new MenuQuickAdapter(list);
    }

    @FragmentScope
    @Provides
    static List<Course> provideCourseList() {
        return new ArrayList<>();
    }

    /**
     * Bindings are keyed by type: another List<Course> provision installed in the same component
     * would make Dagger report a duplicate binding.
     */
    @FragmentScope
    @Provides
    static CourseQuickAdapter provideCourseAdapter(List<Course> list) {
        return new CourseQuickAdapter(list);
    }

    @FragmentScope
    @Provides
    static List<News> provideNewsList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static NewsQuickAdapter provideNewsAdapter(List<News> list) {
        return new NewsQuickAdapter(list);
    }

}

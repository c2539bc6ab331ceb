/*
 * Builds the fragment-scoped Dagger graph for HomePageFragment from HomePageModule and
 * AppComponent's exposed objects; inject fills the fragment's injected fields.
 */
package cn.oblatec.zhengtongcollege.di.component;

import cn.oblatec.zhengtongcollege.di.module.HomePageModule;
import cn.oblatec.zhengtongcollege.mvp.contract.HomePageContract;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.HomePageFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomePageModule.class, dependencies = AppComponent.class)
public interface HomePageComponent {
    void inject(HomePageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph for the module's providers; build throws if view or
         * appComponent was not set.
         */
        @BindsInstance
        HomePageComponent.Builder view(HomePageContract.View view);

        HomePageComponent.Builder appComponent(AppComponent appComponent);

        HomePageComponent build();
    }
}

/*
 * Builds the activity-scoped Dagger graph for MainActivity from MainModule and AppComponent's
 * exposed objects; inject fills the activity's injected fields.
 */
package cn.oblatec.zhengtongcollege.di.component;

import cn.oblatec.zhengtongcollege.di.module.MainModule;
import cn.oblatec.zhengtongcollege.mvp.contract.MainContract;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.MainActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph for the module's providers; build throws if view or
         * appComponent was not set.
         */
        @BindsInstance
        MainComponent.Builder view(MainContract.View view);

        MainComponent.Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}

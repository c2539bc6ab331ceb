/*
 * Builds the fragment-scoped Dagger graph for MyFragment from MyModule and AppComponent's exposed
 * objects; inject fills the fragment's injected fields.
 */
package cn.oblatec.zhengtongcollege.di.component;

import cn.oblatec.zhengtongcollege.di.module.MyModule;
import cn.oblatec.zhengtongcollege.mvp.contract.MyContract;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.MyFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyModule.class, dependencies = AppComponent.class)
public interface MyComponent {
    void inject(MyFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph for the module's providers; build throws if view or
         * appComponent was not set.
         */
        @BindsInstance
        MyComponent.Builder view(MyContract.View view);

        MyComponent.Builder appComponent(AppComponent appComponent);

        MyComponent build();
    }
}

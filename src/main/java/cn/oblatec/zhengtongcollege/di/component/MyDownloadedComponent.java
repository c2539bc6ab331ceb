/*
 * Builds the fragment-scoped Dagger graph for MyDownloadedFragment from MyDownloadedModule and the
 * objects AppComponent exposes; inject fills the fragment's injected fields.
 */
package cn.oblatec.zhengtongcollege.di.component;

import cn.oblatec.zhengtongcollege.di.module.MyDownloadedModule;
import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadedContract;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.MyDownloadedFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyDownloadedModule.class, dependencies = AppComponent.class)
public interface MyDownloadedComponent {
    void inject(MyDownloadedFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph for the module's providers; build throws if view or
         * appComponent was not set.
         */
        @BindsInstance
        MyDownloadedComponent.Builder view(MyDownloadedContract.View view);

        MyDownloadedComponent.Builder appComponent(AppComponent appComponent);

        MyDownloadedComponent build();
    }
}

/*
 * Dagger component that injects MyDownloadingFragment from three sources: MyDownloadingModule, the
 * bindings AppComponent exposes, and the view handed to the builder. Build a fresh instance per
 * fragment so that FragmentScope bindings live exactly as long as that component.
 */
package cn.oblatec.zhengtongcollege.di.component;

import cn.oblatec.zhengtongcollege.di.module.MyDownloadingModule;
import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadingContract;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.MyDownloadingFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyDownloadingModule.class, dependencies = AppComponent.class)
public interface MyDownloadingComponent {
    void inject(MyDownloadingFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the passed object the MyDownloadingContract.View for any injected constructor that
         * asks for one.
         */
        @BindsInstance
        MyDownloadingComponent.Builder view(MyDownloadingContract.View view);

        MyDownloadingComponent.Builder appComponent(AppComponent appComponent);

        MyDownloadingComponent build();
    }
}

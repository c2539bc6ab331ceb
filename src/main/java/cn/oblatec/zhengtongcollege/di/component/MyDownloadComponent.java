/*
 * Builds the activity-scoped Dagger graph for MyDownloadActivity from MyDownloadModule and the
 * objects AppComponent exposes; inject fills the activity's injected fields.
 */
package cn.oblatec.zhengtongcollege.di.component;

import cn.oblatec.zhengtongcollege.di.module.MyDownloadModule;
import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadContract;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.MyDownloadActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyDownloadModule.class, dependencies = AppComponent.class)
public interface MyDownloadComponent {
    void inject(MyDownloadActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph for the module's providers; build throws if view or
         * appComponent was not set.
         */
        @BindsInstance
        MyDownloadComponent.Builder view(MyDownloadContract.View view);

        MyDownloadComponent.Builder appComponent(AppComponent appComponent);

        MyDownloadComponent build();
    }
}

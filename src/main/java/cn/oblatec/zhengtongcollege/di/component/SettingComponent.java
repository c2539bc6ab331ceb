/*
 * Activity-scoped Dagger component for SettingActivity. Its builder takes the contract view and
 * the AppComponent, and build() fails unless both have been set.
 */
package cn.oblatec.zhengtongcollege.di.component;

import cn.oblatec.zhengtongcollege.di.module.SettingModule;
import cn.oblatec.zhengtongcollege.mvp.contract.SettingContract;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.SettingActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    void inject(SettingActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Any injected constructor that needs SettingContract.View receives this exact object.
         */
        @BindsInstance
        SettingComponent.Builder view(SettingContract.View view);

        SettingComponent.Builder appComponent(AppComponent appComponent);

        SettingComponent build();
    }
}

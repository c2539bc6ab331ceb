/*
 * Builds SplashActivity's dependencies from SplashModule and the AppComponent bindings. Using one
 * component per activity instance keeps ActivityScope objects from outliving that activity.
 */
package cn.oblatec.zhengtongcollege.di.component;

import cn.oblatec.zhengtongcollege.di.module.SplashModule;
import cn.oblatec.zhengtongcollege.mvp.contract.SplashContract;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.SplashActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SplashComponent.Builder view(SplashContract.View view);

        /**
         * AppComponent is a component dependency, so SplashModule sees only what AppComponent
         * exposes through its provision methods.
         */
        SplashComponent.Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}

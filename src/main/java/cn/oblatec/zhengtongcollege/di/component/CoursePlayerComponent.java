/*
 * Builds the activity-scoped Dagger graph for CoursePlayerActivity from CoursePlayerModule and the
 * objects AppComponent exposes; inject fills the activity's injected fields.
 */
package cn.oblatec.zhengtongcollege.di.component;

import cn.oblatec.zhengtongcollege.di.module.CoursePlayerModule;
import cn.oblatec.zhengtongcollege.mvp.contract.CoursePlayerContract;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.CoursePlayerActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CoursePlayerModule.class, dependencies = AppComponent.class)
public interface CoursePlayerComponent {
    void inject(CoursePlayerActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph for the module's providers; build throws if view or
         * appComponent was not set.
         */
        @BindsInstance
        CoursePlayerComponent.Builder view(CoursePlayerContract.View view);

        CoursePlayerComponent.Builder appComponent(AppComponent appComponent);

        CoursePlayerComponent build();
    }
}

/*
 * Builds the activity-scoped Dagger graph for CommentMoreActivity from CommentMoreModule and the
 * objects AppComponent exposes; inject fills the activity's injected fields.
 */
package cn.oblatec.zhengtongcollege.di.component;

import cn.oblatec.zhengtongcollege.di.module.CommentMoreModule;
import cn.oblatec.zhengtongcollege.mvp.contract.CommentMoreContract;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.CommentMoreActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommentMoreModule.class, dependencies = AppComponent.class)
public interface CommentMoreComponent {
    void inject(CommentMoreActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph for the module's providers; build throws if view or
         * appComponent was not set.
         */
        @BindsInstance
        CommentMoreComponent.Builder view(CommentMoreContract.View view);

        CommentMoreComponent.Builder appComponent(AppComponent appComponent);

        CommentMoreComponent build();
    }
}

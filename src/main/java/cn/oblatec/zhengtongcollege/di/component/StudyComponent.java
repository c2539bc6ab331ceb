/*
 * Dagger component with two inject targets that share one module and one view binding. Whatever is
 * passed to view() must implement StudyContract.View, whichever target is injected.
 */
package cn.oblatec.zhengtongcollege.di.component;

import cn.oblatec.zhengtongcollege.di.module.StudyModule;
import cn.oblatec.zhengtongcollege.mvp.contract.StudyContract;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.StudyActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.fragment.StudyFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Serves both the course-type screen (StudyActivity) and the same list as a fragment.
 */
@FragmentScope
@Component(modules = StudyModule.class, dependencies = AppComponent.class)
public interface StudyComponent {
    /**
     * Each overload fills only its own target's fields. If one component instance injects both
     * targets, they share its scoped instances.
     */
    void inject(StudyActivity activity);

    void inject(StudyFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * This single binding feeds both targets, so an activity and a fragment cannot receive
         * different views from one component.
         */
        @BindsInstance
        StudyComponent.Builder view(StudyContract.View view);

        StudyComponent.Builder appComponent(AppComponent appComponent);

        StudyComponent build();
    }
}

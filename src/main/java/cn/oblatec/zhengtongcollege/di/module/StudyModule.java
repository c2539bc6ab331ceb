/*
 * Dagger module that binds StudyContract.Model to StudyModel and provides an empty Course list
 * plus a CourseQuickAdapter built on it. Both provisions are @FragmentScope, so within one scoped
 * component the adapter receives the same list reference as other List<Course> injectees.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.StudyContract;
import cn.oblatec.zhengtongcollege.mvp.model.StudyModel;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.ui.adapter.CourseQuickAdapter;

import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class StudyModule {

    @Binds
    abstract StudyContract.Model bindStudyModel(StudyModel model);

    @FragmentScope
    @Provides
    static List<Course> provideCourseList() {
        return new ArrayList<>();
    }

    /**
     * The list parameter is filled from provideCourseList by type, giving the adapter the scoped
     * list.
     */
    @FragmentScope
    @Provides
    static CourseQuickAdapter provideCourseAdapter(List<Course> list) {
        return new CourseQuickAdapter(list);
    }

}

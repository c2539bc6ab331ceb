/*
 * Dagger module whose @Binds method satisfies requests for CoursePlayerContract.Model with an
 * injected CoursePlayerModel, using no method body.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.CoursePlayerContract;
import cn.oblatec.zhengtongcollege.mvp.model.CoursePlayerModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoursePlayerModule {

    @Binds
    abstract CoursePlayerContract.Model bindCoursePlayerModel(CoursePlayerModel model);

}

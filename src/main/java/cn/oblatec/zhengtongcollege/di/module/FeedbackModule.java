/*
 * Dagger module that hands out FeedbackModel wherever FeedbackContract.Model is requested, through
 * an abstract @Binds alias.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.FeedbackContract;
import cn.oblatec.zhengtongcollege.mvp.model.FeedbackModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedbackModule {

    @Binds
    abstract FeedbackContract.Model bindFeedbackModel(FeedbackModel model);

}

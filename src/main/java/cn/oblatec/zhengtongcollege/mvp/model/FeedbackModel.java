/*
 * Sends feedback from the feedback screen as a Comment body through CommonService, which it
 * obtains from the repository manager. Gson and Application are set by field injection after
 * construction and cleared when the model is destroyed.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.FeedbackContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.CommonService;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, drops these references so the destroyed model no longer holds
        // them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> sendFeedback(Comment comment) {
        // Returns the service Observable as it is; no subscription or thread switching happens
        // here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendFeedback(comment);
    }
}

/*
 * Backs the comment list screen by turning a page request into a call on the Retrofit
 * CommentService and adding a fixed page size of ten. The repository manager passed to the
 * constructor supplies the service. Gson and Application are set by field injection after
 * construction and cleared on destroy.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.CommentMoreContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.CommentService;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CommentBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CommentMoreModel extends BaseModel implements CommentMoreContract.Model {
    /**
     * Page size appended to every comment request; changing it changes how many entries each
     * request asks the server for.
     */
    public static final int PER_PAGE = 10;
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommentMoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CommentBean>> getComments(int userId, int refId, String pageTime) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).getComments(userId,refId,pageTime,PER_PAGE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, drops the injected references so a destroyed model no longer
        // holds the Gson or the Application.
        this.mGson = null;
        this.mApplication = null;
    }
}

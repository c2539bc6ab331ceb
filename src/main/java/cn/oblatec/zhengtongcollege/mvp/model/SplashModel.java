/*
 * Model behind the splash screen, with a single call, getInitData, which requests initialization
 * data for a user and app version from CommonService via the repository manager. The Gson and
 * Application fields are injected after construction and set to null in onDestroy once the base
 * class has cleaned up.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.SplashContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.CommonService;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.InitializationBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<InitializationBean>> getInitData(int userId, String appVersion) {
        // The second service argument is always 0 here; only the user id and the app version come
        // from the caller, and the Observable is returned without added scheduling.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getInitData(userId, 0, appVersion);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

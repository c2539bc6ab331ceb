/*
 * Model layer for the settings screen with one network call, cancelAccount, which forwards a
 * CancelAccountRequest to the LoginService obtained from the repository manager and returns the
 * reply as an Observable. The Gson and Application fields are filled by field injection after the
 * constructor runs and are cleared again in onDestroy.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.SettingContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.LoginService;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CancelAccountRequest;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> cancelAccount(CancelAccountRequest request) {
        // No scheduling, retry or error mapping is added here; the caller gets the service's
        // Observable unchanged and must handle threading and failures itself.
        return mRepositoryManager.obtainRetrofitService(LoginService.class)
                .cancelAccount(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup; any access to mGson or mApplication after destruction sees
        // null.
        this.mGson = null;
        this.mApplication = null;
    }
}

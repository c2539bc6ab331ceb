/*
 * Data layer for the login screen. login passes the User object to the login service obtained from
 * the repository manager and returns that service's Observable unchanged, leaving subscription and
 * error handling to the caller.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.LoginContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.LoginService;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.User;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<User>> login(User user) {
        // The user object is handed over as is, with no checks on its fields at this layer.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).login(user);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped only after the base class finishes its own teardown.
        this.mGson = null;
        this.mApplication = null;
    }
}

/*
 * Data layer for the home page screen. Each request method fetches a Retrofit service interface
 * from the injected repository manager and returns that service's Observable directly, so
 * subscription, threading and error handling are left to the caller. The Gson and Application
 * fields are filled after construction and cleared in onDestroy.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.HomePageContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.CommonService;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.HomePageService;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Avatar;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.HomePageBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class HomePageModel extends BaseModel implements HomePageContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<HomePageBean>> getHomePage(int userId) {
        // The home page service is looked up on every call rather than kept in a field, and the
        // user id is passed through without any check.
        return mRepositoryManager.obtainRetrofitService(HomePageService.class).getHomePage(userId);
    }

    @Override
    public Observable<BaseResponse<Avatar>> uploadAvatar(Avatar avatar) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadAvatar(avatar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared only after the base class has torn down, so nothing called
        // after onDestroy may rely on them.
        this.mGson = null;
        this.mApplication = null;
    }
}

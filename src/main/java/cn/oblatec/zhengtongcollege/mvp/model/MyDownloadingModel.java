/*
 * Model for the in-progress downloads fragment. It holds only injected state and declares no
 * request methods, relying on the base class for the repository manager and clearing Gson and
 * Application in onDestroy after the base teardown.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadingContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class MyDownloadingModel extends BaseModel implements MyDownloadingContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyDownloadingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

/*
 * Model for the download screen that holds only injected state and declares no request methods of
 * its own. It keeps the base class's repository manager plus Gson and Application, and onDestroy
 * clears the latter two after the base teardown.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class MyDownloadModel extends BaseModel implements MyDownloadContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyDownloadModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}

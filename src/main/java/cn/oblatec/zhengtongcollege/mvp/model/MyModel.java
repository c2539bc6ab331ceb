/*
 * Model for the MyContract screen. It receives the repository manager through its constructor and
 * gets Gson and Application by field injection, which Dagger performs after the constructor, so
 * neither field can be used inside the constructor.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.MyContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class MyModel extends BaseModel implements MyContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base teardown, so the model holds no reference to the
        // Application once the screen is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}

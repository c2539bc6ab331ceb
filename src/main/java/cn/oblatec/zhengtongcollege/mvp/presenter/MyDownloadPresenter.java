/*
 * Presenter for the downloads screen that makes no requests of its own. It only binds the model
 * and view through the base class and holds the injected error handler, app manager, image loader
 * and application, which onDestroy clears after the base cleanup.
 */
package cn.oblatec.zhengtongcollege.mvp.presenter;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.MyDownloadContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyDownloadPresenter extends BasePresenter<MyDownloadContract.Model, MyDownloadContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Built by DaggerMyDownloadComponent, which MyDownloadActivity creates with itself as the
     * view.
     */
    @Inject
    public MyDownloadPresenter(MyDownloadContract.Model model, MyDownloadContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

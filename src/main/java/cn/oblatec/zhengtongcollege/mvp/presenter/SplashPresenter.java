/*
 * Drives the splash screen's startup request: getInitData asks the model for initialization data
 * with the user id and app version, runs the stream through RxUtils.applySchedulers bound to the
 * view, and routes the reply back to the view. Failures of the stream itself go to the shared
 * RxErrorHandler, while a reply that arrives with a non-success code is shown as a message.
 */
package cn.oblatec.zhengtongcollege.mvp.presenter;

import android.app.Application;

import cn.oblatec.zhengtongcollege.app.utils.RxUtils;
import cn.oblatec.zhengtongcollege.mvp.contract.SplashContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.Api;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.InitializationBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    public void getInitData(int userId, String appVersion) {
        mModel.getInitData(userId, appVersion).compose(RxUtils.<BaseResponse<InitializationBean>>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<InitializationBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<InitializationBean> response) {
                // Only a code equal to Api.REQUEST_SUCCESS counts as success; any other code shows
                // the server's message instead of passing data on.
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    mRootView.setInitData(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after the base cleanup; getInitData hands
        // mErrorHandler to its subscriber, so it should not be called after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

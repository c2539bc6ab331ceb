/*
 * Presenter for the login screen: login sends the User through the model and reports the reply to
 * the view. It uses the same scheduler wrapper and error-handling subscriber as the other
 * presenters. Network failures therefore go to the injected RxErrorHandler, and onNext only
 * branches on the reply code.
 */
package cn.oblatec.zhengtongcollege.mvp.presenter;

import android.app.Application;

import cn.oblatec.zhengtongcollege.app.utils.RxUtils;
import cn.oblatec.zhengtongcollege.mvp.contract.LoginContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.Api;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.User;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A reply with Api.REQUEST_SUCCESS passes the returned User to loginResult. Any other code
     * only shows the server message, so a failed login never reaches loginResult.
     */
    public void login(User user) {
        mModel.login(user).compose(RxUtils.<BaseResponse<User>>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<User>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<User> response) {
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    mRootView.loginResult(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

/*
 * Presenter for the main screen with two requests: continueLearning fetches the course to resume
 * for a user, and quitPlay reports where playback of a course session stopped. Both go through
 * RxUtils.applySchedulers with the root view and an ErrorHandleSubscriber on the injected
 * RxErrorHandler. Both treat only Api.REQUEST_SUCCESS as success.
 */
package cn.oblatec.zhengtongcollege.mvp.presenter;

import android.app.Application;

import cn.oblatec.zhengtongcollege.app.utils.RxUtils;
import cn.oblatec.zhengtongcollege.mvp.contract.MainContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.Api;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success the returned Course goes to canContinueLearning; otherwise the server message is
     * shown.
     */
    public void continueLearning(int userId) {
        mModel.continueLearning(userId).compose(RxUtils.<BaseResponse<Course>>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Course>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Course> response) {
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    mRootView.canContinueLearning(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Reports the study time when the player is left; success needs nothing on screen.
     */
    public void quitPlay(int userId, int courseId, String courseSession, int courseExitTime) {
        // The raw BaseResponse type fits because no data is read from this reply; a failing code
        // is the only thing that reaches the view, as a message.
        mModel.quitPlay(userId, courseId, courseSession, courseExitTime).compose(RxUtils.<BaseResponse>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() != Api.REQUEST_SUCCESS) {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the base class has cleaned up.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

/*
 * Drives the course player screen: course details, like, collect, sending a comment, and paging
 * comments. Each method calls one model request, composes the RxUtils transformer bound to the
 * view, and subscribes with ErrorHandleSubscriber, so failures go to mErrorHandler. A reply
 * reaches the view's matching callback only when its code equals Api.REQUEST_SUCCESS; otherwise
 * its msg is shown. The view must be ready for these callbacks after each request, since they
 * arrive later.
 */
package cn.oblatec.zhengtongcollege.mvp.presenter;

import android.app.Application;

import cn.oblatec.zhengtongcollege.app.utils.RxUtils;
import cn.oblatec.zhengtongcollege.mvp.contract.CoursePlayerContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.Api;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CommentBean;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseDetailBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped, so one instance serves the player screen for as long as its component lives.
 */
@ActivityScope
public class CoursePlayerPresenter extends BasePresenter<CoursePlayerContract.Model, CoursePlayerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CoursePlayerPresenter(CoursePlayerContract.Model model, CoursePlayerContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The argument order here is course then user, unlike the other methods, which take the user
     * first.
     */
    public void getCourseDetails(int courseId, int userId) {
        mModel.getCourseDetails(courseId, userId).compose(RxUtils.<BaseResponse<CourseDetailBean>>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<CourseDetailBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<CourseDetailBean> response) {
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    // getData() is handed to the view unchecked, so the view sees whatever the
                    // server placed in data, including null.
                    mRootView.refreshCourseDetails(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * The view passes (user, status, course); the model takes (user, course, status).
     */
    public void like(int userId, int status, int courseId) {
        mModel.like(userId, courseId, status).compose(RxUtils.<BaseResponse>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    // The whole reply goes to doLike, so the view decides from it what to show.
                    // The status sent is passed on unchanged and not checked here.
                    mRootView.doLike(response);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Reorders the arguments the same way like does before calling the model.
     */
    public void collect(int userId, int status, int courseId) {
        mModel.collect(userId, courseId, status).compose(RxUtils.<BaseResponse>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    // Called only on success; any other code shows the server message and leaves
                    // the collect state as the view had it.
                    mRootView.doCollect(response);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * The Comment goes to the model as given. userId, refId and content are its only settable
     * fields, so those are what a caller can fill.
     */
    public void sendComment(Comment comment) {
        mModel.sendComment(comment).compose(RxUtils.<BaseResponse>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    // Callback for a comment that was sent successfully. Showing the new comment
                    // in the list needs a separate getComment call.
                    mRootView.doSendComment(response);
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Paging follows the same pageTime rule as CommentMorePresenter.getComments, and the result
     * feeds refreshComments.
     */
    public void getComment(int userId, int courseId, String pageTime) {
        mModel.getComments(userId, courseId, pageTime).compose(RxUtils.<BaseResponse<CommentBean>>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<CommentBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<CommentBean> response) {
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    mRootView.refreshComments(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the injected fields are then nulled so the destroyed screen
        // holds no references through this presenter.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

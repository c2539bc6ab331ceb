/*
 * Loads course pages for the study fragment in two ways: by a code or by a search string. Both
 * methods pass the user id, page number and key to the model unchanged and apply
 * RxUtils.applySchedulers with the view. On a successful reply each hands the CourseBean to its
 * own view callback, so the view can tell which query a page belongs to. A non-success code shows
 * the reply's message, and stream errors go to the injected RxErrorHandler.
 */
package cn.oblatec.zhengtongcollege.mvp.presenter;

import android.app.Application;

import cn.oblatec.zhengtongcollege.app.utils.RxUtils;
import cn.oblatec.zhengtongcollege.mvp.contract.StudyContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.Api;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseBean;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class StudyPresenter extends BasePresenter<StudyContract.Model, StudyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public StudyPresenter(StudyContract.Model model, StudyContract.View rootView) {
        super(model, rootView);
    }


    /**
     * pageNo is neither checked nor changed here; paging rules belong to the model and the view.
     */
    public void getCoursesByCode(int userId, int pageNo, String code) {
        mModel.getCoursesByCode(userId, pageNo, code).compose(RxUtils.<BaseResponse<CourseBean>>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<CourseBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<CourseBean> response) {
                // Only Api.REQUEST_SUCCESS delivers data, and it goes to refreshCoursesByCode,
                // never to the search callback.
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    mRootView.refreshCoursesByCode(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }


    public void getCoursesBySearch(int userId, int pageNo, String search) {
        mModel.getCoursesBySearch(userId, pageNo, search).compose(RxUtils.<BaseResponse<CourseBean>>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<CourseBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<CourseBean> response) {
                // Same check as the code query, but success goes to refreshCoursesBySearch.
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    mRootView.refreshCoursesBySearch(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; neither query should run afterwards, since their
        // subscribers take mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

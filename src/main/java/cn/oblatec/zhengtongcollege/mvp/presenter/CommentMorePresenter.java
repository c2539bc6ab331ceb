/*
 * Loads a page of course comments and hands it to the view. getComments asks the model, composes
 * the RxUtils transformer bound to the view, and on a reply either passes the data to
 * refreshComments or shows the server message. Failed requests do not reach onNext;
 * ErrorHandleSubscriber sends them to mErrorHandler. onDestroy drops the injected references after
 * the base teardown.
 */
package cn.oblatec.zhengtongcollege.mvp.presenter;

import android.app.Application;

import cn.oblatec.zhengtongcollege.app.utils.RxUtils;
import cn.oblatec.zhengtongcollege.mvp.contract.CommentMoreContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.Api;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CommentBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CommentMorePresenter extends BasePresenter<CommentMoreContract.Model, CommentMoreContract.View> {
    /**
     * Receives the onError of each request started by this presenter, through
     * ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CommentMorePresenter(CommentMoreContract.Model model, CommentMoreContract.View rootView) {
        super(model, rootView);
    }

    /**
     * An empty pageTime asks for the first page; the next page passes the pageTime of the last reply.
     */
    public void getComments(int userId, int courseId, String pageTime) {
        // compose runs before subscribe so the transformer applies to this request. Each call
        // starts its own request, so two quick calls can deliver two pages, in whatever order the
        // replies arrive.
        mModel.getComments(userId, courseId, pageTime).compose(RxUtils.<BaseResponse<CommentBean>>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<CommentBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<CommentBean> response) {
                // A reply with any other code still arrives in onNext. Its msg is shown and the
                // comment list is left unchanged.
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
        super.onDestroy();
        // Cleared after the base teardown, so nothing here keeps the Application or the error
        // handler reachable from a destroyed screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

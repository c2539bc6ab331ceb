/*
 * Backs the course player screen by sending each request to one of three Retrofit services
 * obtained from the repository manager: CourseService for details, CommonService for like and
 * collect, and CommentService for listing and posting comments. No state is kept between calls;
 * the only constant is the comment page size of ten. Gson and Application are set by field
 * injection after construction and cleared on destroy.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.CoursePlayerContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.CommentService;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.CommonService;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.CourseService;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CommentBean;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseDetailBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CoursePlayerModel extends BaseModel implements CoursePlayerContract.Model {
    /**
     * Page size appended to every comment list request; CommentMoreModel uses the same value, so
     * both screens request comment pages of the same size.
     */
    public static final int PER_PAGE = 10;
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CoursePlayerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown so a destroyed model no longer
        // holds them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CourseDetailBean>> getCourseDetails(int courseId, int userId) {
        return mRepositoryManager.obtainRetrofitService(CourseService.class).getCourseDetails(courseId, userId);
    }

    @Override
    public Observable<BaseResponse> like(int userID, int courseID, int status) {
        // The service takes status before course id, so the arguments are reordered here; for
        // example, like(7, 42, 1) calls the service's like(7, 1, 42).
        return mRepositoryManager.obtainRetrofitService(CommonService.class).like(userID, status, courseID);
    }

    @Override
    public Observable<BaseResponse> collect(int userID, int courseID, int status) {
        // Uses the same reordering as like: the service receives user, status, course.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).collect(userID, status, courseID);
    }

    @Override
    public Observable<BaseResponse<CommentBean>> getComments(int userId, int refId, String pageTime) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).getComments(userId, refId, pageTime, PER_PAGE);
    }

    @Override
    public Observable<BaseResponse> sendComment(Comment comment) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).sendComment(comment);
    }
}

/*
 * Pairs the view and model of the course player screen. The model exposes five Observable
 * requests: course details, like, collect, comment list and comment sending. The view has one
 * callback per request; it gets the CourseDetailBean or CommentBean unwrapped, and the raw
 * BaseResponse for like, collect and sending a comment.
 */
package cn.oblatec.zhengtongcollege.mvp.contract;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CommentBean;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseDetailBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CoursePlayerContract {
    interface View extends IView {
        void refreshCourseDetails(CourseDetailBean courseDetailBean);
        void doCollect(BaseResponse baseResponse);
        void doSendComment(BaseResponse baseResponse);
        void doLike(BaseResponse baseResponse);
        void refreshComments(CommentBean commentBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<CourseDetailBean>> getCourseDetails(int courseId, int userId);
        /**
         * Takes user, course and status in that order, which need not match the order the backing
         * service expects; collect below follows the same order.
         */
        Observable<BaseResponse> like(int userID, int courseID, int status);
        Observable<BaseResponse> collect(int userID, int courseID, int status);
        Observable<BaseResponse<CommentBean>> getComments(int userId, int refId, String pageTime);
        Observable<BaseResponse> sendComment(Comment comment);
    }
}

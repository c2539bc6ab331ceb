/*
 * Pairs the view and model of the feedback screen: feedback is sent as a Comment entity, and the
 * view receives the untyped BaseResponse of that request.
 */
package cn.oblatec.zhengtongcollege.mvp.contract;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FeedbackContract {
    interface View extends IView {
        void doSendFeedback(BaseResponse baseResponse);
    }

    interface Model extends IModel {
        Observable<BaseResponse> sendFeedback(Comment comment);
    }
}

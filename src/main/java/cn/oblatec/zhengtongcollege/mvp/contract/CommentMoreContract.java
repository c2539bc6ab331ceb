/*
 * Pairs the view and model of the paged comment list: the model returns an Observable of a wrapped
 * CommentBean keyed by user, referenced item and page time, and the view receives the bare
 * CommentBean.
 */
package cn.oblatec.zhengtongcollege.mvp.contract;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CommentBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 评论
 */
public interface CommentMoreContract {
    interface View extends IView {
        void refreshComments(CommentBean commentBean);
    }

    interface Model extends IModel {
        /**
         * The implementing model adds the page size.
         */
        Observable<BaseResponse<CommentBean>> getComments(int userId, int refId, String pageTime);
    }
}

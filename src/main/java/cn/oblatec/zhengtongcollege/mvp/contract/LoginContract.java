/*
 * Pairs the login view and model: a User is sent as the request and a User comes back, wrapped in
 * BaseResponse for the model and bare for the view.
 */
package cn.oblatec.zhengtongcollege.mvp.contract;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends IView {
        void loginResult(User user);
    }

    interface Model extends IModel {
        Observable<BaseResponse<User>> login(User user);
    }
}

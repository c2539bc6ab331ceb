/*
 * Pairs the splash view and model: startup data is requested with a user id and the app version
 * string, and the view receives the unwrapped InitializationBean.
 */
package cn.oblatec.zhengtongcollege.mvp.contract;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.InitializationBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SplashContract {
    interface View extends IView {
       void setInitData(InitializationBean initializationBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<InitializationBean>> getInitData (int userId, String appVersion);
    }
}

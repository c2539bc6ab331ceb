/*
 * Pairs the settings view and model: account cancellation is sent as a CancelAccountRequest, and
 * the view callback takes no argument, so no response content is passed to the view.
 */
package cn.oblatec.zhengtongcollege.mvp.contract;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CancelAccountRequest;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SettingContract {
    interface View extends IView {
        void cancelAccountResult();
    }

    interface Model extends IModel {
        Observable<BaseResponse> cancelAccount(CancelAccountRequest cancelAccountRequest);
    }
}

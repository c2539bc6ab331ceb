/*
 * Pairs the view and model of the home page: the model loads a HomePageBean by user id and uploads
 * an Avatar, each wrapped in BaseResponse, while the view gets the unwrapped bean or the returned
 * Avatar.
 */
package cn.oblatec.zhengtongcollege.mvp.contract;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Avatar;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.HomePageBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HomePageContract {
    interface View extends IView {
        void refreshHomePage(HomePageBean homePageBean);
        void uploadAvatarSuccess(Avatar avatar);
    }

    interface Model extends IModel {
        Observable<BaseResponse<HomePageBean>> getHomePage(int userId);
        Observable<BaseResponse<Avatar>> uploadAvatar(Avatar avatar);
    }
}

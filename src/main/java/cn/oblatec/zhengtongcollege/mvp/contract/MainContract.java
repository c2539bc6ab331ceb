/*
 * Pairs the main screen's view and model: the model fetches a Course to resume for a user and
 * reports leaving playback with course, session and exit time, while the view only receives the
 * resume result.
 */
package cn.oblatec.zhengtongcollege.mvp.contract;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MainContract {
    interface View extends IView {
        void canContinueLearning(Course course);
    }

    interface Model extends IModel {
        Observable<BaseResponse<Course>> continueLearning(int userId);
        Observable<BaseResponse> quitPlay(int userId, int courseId, String courseSession, int courseExitTime);
    }
}

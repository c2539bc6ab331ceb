/*
 * Pairs the study list view and model: courses are paged by page number under either a code or a
 * search string, and each query has its own view callback that receives the unwrapped CourseBean.
 */
package cn.oblatec.zhengtongcollege.mvp.contract;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StudyContract {
    interface View extends IView {
        void refreshCoursesByCode(CourseBean courseBean);
        void refreshCoursesBySearch(CourseBean courseBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<CourseBean>> getCoursesByCode(int userId, int pageNo, String code);
        Observable<BaseResponse<CourseBean>> getCoursesBySearch(int userId, int pageNo, String search);
    }
}

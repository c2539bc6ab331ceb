package cn.oblatec.zhengtongcollege.mvp.contract;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Course lists, filtered either by code or by search text.
 */
public interface StudyContract {
    interface View extends IView {
        void refreshCoursesByCode(CourseBean courseBean);
        void refreshCoursesBySearch(CourseBean courseBean);
    }

    interface Model extends IModel {
        /**
         * Both queries page by offset and limit, not by page number as the comment lists do.
         */
        Observable<BaseResponse<CourseBean>> getCoursesByCode(int offset, int limit, String code);
        Observable<BaseResponse<CourseBean>> getCoursesBySearch(int offset,int limit, String search);
    }
}

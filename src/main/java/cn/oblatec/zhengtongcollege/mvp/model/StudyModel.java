/*
 * Model for the study screen that fetches paged course lists from CourseService, either by a code
 * or by a search string; each call returns the service's Observable of a course response. Both
 * queries use the fixed page size below. The injected Gson and Application are cleared in
 * onDestroy.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.StudyContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.CourseService;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StudyModel extends BaseModel implements StudyContract.Model {

    /**
     * Page size sent with every course query; for pageNo 3 the service is asked for page 3 with a
     * size of 10.
     */
    public static final int COURSES_PER_PAGE = 10;

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StudyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CourseBean>> getCoursesByCode(int userId, int pageNo, String code) {
        // userId, pageNo and code are passed through unchanged, while the size argument is always
        // COURSES_PER_PAGE, so callers cannot request a different page size.
        return mRepositoryManager.obtainRetrofitService(CourseService.class)
                .getCoursesByCode(userId, pageNo, COURSES_PER_PAGE, code);
    }

    @Override
    public Observable<BaseResponse<CourseBean>> getCoursesBySearch(int userId, int pageNo, String search) {
        // Same paging as the code query, with the search text in the code's place; an empty or
        // null search string is passed on without any check here.
        return mRepositoryManager.obtainRetrofitService(CourseService.class)
                .getCoursesBySearch(userId, pageNo, COURSES_PER_PAGE, search);
    }
}

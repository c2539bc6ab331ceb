/*
 * Data layer for the main screen's course requests. Both methods obtain the course service from
 * the repository manager and return its Observable unchanged. continueLearning sends only a user
 * id, while quitPlay forwards a user, a course, a session string and an exit time.
 */
package cn.oblatec.zhengtongcollege.mvp.model;

import android.app.Application;

import cn.oblatec.zhengtongcollege.mvp.contract.MainContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.service.CourseService;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Course>> continueLearning(int userId) {
        // The user id goes through unchecked, and the service is fetched again on every call.
        return mRepositoryManager.obtainRetrofitService(CourseService.class).continueLearning(userId);
    }

    @Override
    public Observable<BaseResponse> quitPlay(int userId, int courseId, String courseSession, int courseExitTime) {
        // Arguments are forwarded in the order received. The result is typed as a raw
        // BaseResponse, so callers get no typed payload from this call.
        return mRepositoryManager.obtainRetrofitService(CourseService.class).quitPlay(userId, courseId, courseSession, courseExitTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; the model should not serve requests after this point.
        this.mGson = null;
        this.mApplication = null;
    }
}

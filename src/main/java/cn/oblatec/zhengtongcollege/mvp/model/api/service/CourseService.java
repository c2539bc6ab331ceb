/*
 * Retrofit endpoints for courses: paged listing by search text or by category code, one course's
 * details with comments, the course to resume, and reporting where playback stopped. Each returns
 * an Observable whose BaseResponse wraps the typed payload.
 */
package cn.oblatec.zhengtongcollege.mvp.model.api.service;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Course;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseBean;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CourseDetailBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CourseService {

    /**
     * Both getCoursesBy methods hit the same path and differ only in sending search or code.
     * Retrofit leaves a null query value out of the URL.
     */
    @GET("/sinoview_pub_getCourses.do")
    Observable<BaseResponse<CourseBean>> getCoursesBySearch(@Query("userId")int userId,
                                                            @Query("pageNo")int pageNo,
                                                            @Query("pageSize")int pageSize,
                                                            @Query("search")String search);

    @GET("/sinoview_pub_getCourses.do")
    Observable<BaseResponse<CourseBean>> getCoursesByCode(@Query("userId")int userId,
                                                          @Query("pageNo")int pageNo,
                                                          @Query("pageSize")int pageSize,
                                                          @Query("code")String code);

    /**
     * Returns a CourseDetailBean, which holds the Course together with a comment list and a
     * pageTime.
     */
    @GET("/sinoview_stPub_coursePlay.do")
    Observable<BaseResponse<CourseDetailBean>> getCourseDetails(@Query("courseId")int courseId,@Query("userId")int userId);

    @GET("/sinoview_pub_checkStudyCourse.do")
    Observable<BaseResponse<Course>> continueLearning(@Query("userId")int userId);

    /**
     * Sends courseSession and courseExitTime, matching the Course fields of the same names that
     * have getters and setters. The reply is an untyped BaseResponse.
     */
    @GET("/sinoview_stPub_courseExit.do")
    Observable<BaseResponse> quitPlay(@Query("userId")int userId,
                                                         @Query("courseId")int courseId,
                                                         @Query("courseSession")String courseSession,
                                                         @Query("courseExitTime")int courseExitTime);


}

/*
 * Retrofit endpoints for app-wide actions: loading start-up data, setting like and collect state
 * on a referenced item, uploading an avatar and sending feedback. The two POST calls send their
 * body as JSON. The rest pass ints and strings as query parameters.
 */
package cn.oblatec.zhengtongcollege.mvp.model.api.service;

import cn.oblatec.zhengtongcollege.mvp.model.entity.Avatar;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;
import cn.oblatec.zhengtongcollege.mvp.model.entity.InitializationBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommonService {

    /**
     * 获取初始化数据
     * @param userId 用户ID
     */
    @GET("/sinoview_stPub_initData.do")
    Observable<BaseResponse<InitializationBean>> getInitData(@Query("userId") int userId,
                                                             @Query("type")int type,
                                                             @Query("appVersion")String appVersion);

    /**
     * Same query shape as collect below (userId, status, refId); only the path differs.
     */
    @GET("/sinoview_stPub_addPraise.do")
    Observable<BaseResponse> like(@Query("userId") int userId,
                                  @Query("status") int status,
                                  @Query("refId") int refId);

    @GET("/sinoview_stPub_addStore.do")
    Observable<BaseResponse> collect(@Query("userId") int userId,
                                     @Query("status") int status,
                                     @Query("refId") int refId);

    /**
     * The Avatar body goes out with userId, imgStream and imgType set through its setters. The
     * reply's Avatar exposes the stored photo through getPhoto.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/sinoview_stPub_uploadPhoto.do")
    Observable<BaseResponse<Avatar>> uploadAvatar(@Body Avatar avatar);

    /**
     * Feedback reuses the Comment entity as its JSON body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/sinoview_stPub_addSuggest.do")
    Observable<BaseResponse> sendFeedback(@Body Comment feedback);
}

/*
 * Retrofit endpoints for comments: fetching a page, posting a new one as JSON, and deleting one.
 * Each returns an Observable that sends the request when subscribed.
 */
package cn.oblatec.zhengtongcollege.mvp.model.api.service;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Comment;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CommentBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentService {

    /**
     * Sent as a GET with both ids as query parameters, for example ?eventId=5&userId=9.
     */
    @GET("/sinoview_stPub_delEvent.do")
    Observable<BaseResponse> deleteComment(@Query("eventId")int eventId, @Query("userId")int userId);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/sinoview_stPub_addEvent.do")
    Observable<BaseResponse> sendComment(@Body Comment comment);

    /**
     * Pages are chosen by the pageTime string plus pageSize, not by a page number. The CommentBean
     * reply carries its own pageTime beside the comment list.
     */
    @GET("/sinoview_pub_getComments.do")
    Observable<BaseResponse<CommentBean>> getComments(@Query("userId")int userId,
                                                      @Query("refId")int refId,
                                                      @Query("pageTime")String pageTime,
                                                      @Query("pageSize")int pageSize);
}

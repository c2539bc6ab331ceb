/*
 * Retrofit endpoints that post JSON bodies: a User to log in, returning the User, and a
 * CancelAccountRequest to cancel the account.
 */
package cn.oblatec.zhengtongcollege.mvp.model.api.service;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CancelAccountRequest;
import cn.oblatec.zhengtongcollege.mvp.model.entity.User;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginService {
    /**
     * 登录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/sinoview_stPub_login.do")
    Observable<BaseResponse<User>> login(@Body User user);

    /**
     * The body holds only the int userName set on CancelAccountRequest. The reply carries no typed
     * payload.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/sinoview_stPub_blackUser.do")
    Observable<BaseResponse> cancelAccount(@Body CancelAccountRequest request);
}

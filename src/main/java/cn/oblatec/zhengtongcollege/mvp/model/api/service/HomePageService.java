/*
 * Fetches a user's home screen in one call: banners, menus, courses, news and the module tree,
 * wrapped in BaseResponse.
 */
package cn.oblatec.zhengtongcollege.mvp.model.api.service;

import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.HomePageBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomePageService {

    @GET("/sinoview_stPub_getHomePage.do")
    Observable<BaseResponse<HomePageBean>> getHomePage(@Query("userId") int userId);
}

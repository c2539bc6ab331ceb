/*
 * Registers the routes of the "app" group by filling a shared route table that maps each path
 * string to a RouteMeta. The router supplies the map and calls loadInto, which adds all ten
 * entries; every one is an activity route in group "app" with priority -1.
 */
package com.alibaba.android.arouter.routes;

import cn.oblatec.zhengtongcollege.mvp.ui.activity.CommentMoreActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.CoursePlayerActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.FeedbackActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.H5Activity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.LoginActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.MainActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.MyDownloadActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.SettingActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.SplashActivity;
import cn.oblatec.zhengtongcollege.mvp.ui.activity.StudyActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Each route is put under a mixed-case key, while the path stored inside its RouteMeta is the
 * lowercase form of that key.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap holds the route's parameters by name, each with an integer type code
    // for the router to use; routes with null declare no parameters.
    atlas.put("/app/CommentMore", RouteMeta.build(RouteType.ACTIVITY, CommentMoreActivity.class, "/app/commentmore", "app", new java.util.HashMap<String, Integer>(){{put("courseId", 3); }}, -1, -2147483648));
    // Parameters that share a type share a code: image, name and url all use 8, and the four
    // int-coded ids and flags use 3.
    atlas.put("/app/CoursePlayer", RouteMeta.build(RouteType.ACTIVITY, CoursePlayerActivity.class, "/app/courseplayer", "app", new java.util.HashMap<String, Integer>(){{put("image", 8); put("name", 8); put("courseExitTime", 3); put("from", 3); put("type", 3); put("courseId", 3); put("url", 8); put("isLocal", 0); }}, -1, -2147483648));
    // The key names CourseType, but the route opens StudyActivity.
    atlas.put("/app/CourseType", RouteMeta.build(RouteType.ACTIVITY, StudyActivity.class, "/app/coursetype", "app", null, -1, -2147483648));
    atlas.put("/app/Feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feedback", "app", null, -1, -2147483648));
    atlas.put("/app/H5", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class, "/app/h5", "app", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, -2147483648));
    atlas.put("/app/Login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/MyDownload", RouteMeta.build(RouteType.ACTIVITY, MyDownloadActivity.class, "/app/mydownload", "app", null, -1, -2147483648));
    atlas.put("/app/Setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting", "app", null, -1, -2147483648));
    // Since Map.put overwrites, a later entry with the same key would replace an earlier one.
    atlas.put("/app/Splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", null, -1, -2147483648));
  }
}

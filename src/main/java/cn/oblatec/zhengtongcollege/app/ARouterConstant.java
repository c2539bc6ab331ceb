/*
 * Route path strings for ARouter, one per screen. JavascriptInterface passes them to ARouter.build
 * to open screens, so each path must match the route registered on its destination screen.
 */
package cn.oblatec.zhengtongcollege.app;

public interface ARouterConstant {


    //命令：/moduleName/ActivityName
    String ACTIVITY_URL_LOGIN = "/app/Login";
    String ACTIVITY_URL_MAIN = "/app/Main";
    String ACTIVITY_URL_SPLASH = "/app/Splash";
    String ACTIVITY_URL_H5 = "/app/H5";
    String ACTIVITY_URL_COURSE_PLAYER = "/app/CoursePlayer";
    String ACTIVITY_URL_MY_DOWNLOAD = "/app/MyDownload";
    String ACTIVITY_URL_COMMENT_MORE = "/app/CommentMore";
    String ACTIVITY_URL_SETTING = "/app/Setting";
    String ACTIVITY_URL_COURSE_TYPE = "/app/CourseType";
    String ACTIVITY_URL_FEEDBACK = "/app/Feedback";
}

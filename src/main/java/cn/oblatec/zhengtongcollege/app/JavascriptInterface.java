/*
 * Bridge object whose annotated methods JavaScript in a WebView can call. They open the H5 or
 * course player screens through ARouter, go back, or save and clear the signed-in user's fields in
 * SpUtils storage. The Activity given to the constructor is kept for two uses: posting work to the
 * UI thread and serving as the Context for storage.
 */
package cn.oblatec.zhengtongcollege.app;

import android.app.Activity;

import cn.oblatec.zhengtongcollege.app.utils.SpUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import static cn.oblatec.zhengtongcollege.app.AppConstant.User.COMPANY;
import static cn.oblatec.zhengtongcollege.app.AppConstant.User.DEPARTMENT;
import static cn.oblatec.zhengtongcollege.app.AppConstant.User.NAME;
import static cn.oblatec.zhengtongcollege.app.AppConstant.User.PHOTO;
import static cn.oblatec.zhengtongcollege.app.AppConstant.User.USER_ID;

public class JavascriptInterface {

    private Activity activity;

    public JavascriptInterface(Activity activity) {
        this.activity = activity;
    }

    @android.webkit.JavascriptInterface
    public void toH5(String url) {
        ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_H5).withString("url",url).navigation();
    }

    @android.webkit.JavascriptInterface
    public void toback(String str,String str2) {
        // Both arguments are ignored. Bridge calls arrive off the main thread, so the back press
        // is posted to the UI thread.
        activity.runOnUiThread(activity::onBackPressed);
    }
    @android.webkit.JavascriptInterface
    public void toCoursePlay(int id, int type, String url, String name, String image, int video_time) {
        // The page's video_time is passed on as courseExitTime, and from is always 1 for launches
        // made here.
        ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_COURSE_PLAYER).
                withInt("courseId",id).withInt("type",type).withString("url",url).withString("name",name)
                .withString("image",image).withInt("courseExitTime",video_time).withInt("from",1).navigation();
    }
    @android.webkit.JavascriptInterface
    public void storeUserInfo(int id, String name, String photo, String company,String department) {
        SpUtils.put(activity,USER_ID,id);
        SpUtils.put(activity,NAME,name);
        SpUtils.put(activity,PHOTO,photo);
        SpUtils.put(activity,COMPANY,company);
        SpUtils.put(activity,DEPARTMENT,department);
    }
    @android.webkit.JavascriptInterface
    public void toLogin() {
        // Every user field is reset to 0 or an empty string before the login screen opens, so no
        // earlier profile stays in storage.
        SpUtils.put(activity,USER_ID,0);
        SpUtils.put(activity,NAME,"");
        SpUtils.put(activity,PHOTO,"");
        SpUtils.put(activity,COMPANY,"");
        SpUtils.put(activity,DEPARTMENT,"");
        ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_LOGIN).navigation();
    }
}

/*
 * Presenter for the home page fragment, which loads the home-page data and uploads a new avatar.
 * Each request is wrapped by RxUtils.applySchedulers with the root view and subscribed with an
 * ErrorHandleSubscriber built on the injected RxErrorHandler. Transport errors go to that handler,
 * so onNext only checks the reply code against Api.REQUEST_SUCCESS. On success the reply data goes
 * to the view; on any other code the view shows the server's message.
 */
package cn.oblatec.zhengtongcollege.mvp.presenter;

import android.app.Application;
import android.util.Base64;

import cn.oblatec.zhengtongcollege.app.utils.RxUtils;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.mvp.contract.HomePageContract;
import cn.oblatec.zhengtongcollege.mvp.model.api.Api;
import cn.oblatec.zhengtongcollege.mvp.model.entity.Avatar;
import cn.oblatec.zhengtongcollege.mvp.model.entity.BaseResponse;
import cn.oblatec.zhengtongcollege.mvp.model.entity.HomePageBean;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class HomePagePresenter extends BasePresenter<HomePageContract.Model, HomePageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public HomePagePresenter(HomePageContract.Model model, HomePageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view is refreshed with the reply data only when the code equals Api.REQUEST_SUCCESS.
     */
    public void getHomePage(int userId) {
        mModel.getHomePage(userId).compose(RxUtils.<BaseResponse<HomePageBean>>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<HomePageBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<HomePageBean> response) {
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    mRootView.refreshHomePage(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Sends the image file as Base64 with the saved user id; the type is the file extension.
     */
    public void uploadAvatar(String imagePath) {
        File file = new File(imagePath);
        byte[] bytes;
        // The whole file is read into memory in 8 KB chunks, and try-with-resources closes the
        // stream even when a read fails.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            // A missing file also lands here, since FileNotFoundException is an IOException; the
            // user sees a message and nothing is sent.
            mRootView.showMessage("图片读取失败");
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The part after the last dot, lower-cased, or "jpg" when there is no dot or the name ends
        // with one. Examples: "IMG.PNG" gives "png"; "photo." and "photo" give "jpg".
        String imgType = dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1).toLowerCase() : "jpg";

        Avatar avatar = new Avatar();
        // With no stored entry the default 0 is sent; the cast needs the stored value to be an
        // Integer.
        avatar.setUserId((int) SpUtils.get(mApplication, "user_id", 0));
        // NO_WRAP keeps the Base64 text on a single line with no inserted line breaks.
        avatar.setImgStream(Base64.encodeToString(bytes, Base64.NO_WRAP));
        avatar.setImgType(imgType);
        mModel.uploadAvatar(avatar).compose(RxUtils.<BaseResponse<Avatar>>applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<Avatar>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<Avatar> response) {
                if (response.getCode() == Api.REQUEST_SUCCESS) {
                    mRootView.uploadAvatarSuccess(response.getData());
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base class has cleaned up.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

package cn.oblatec.zhengtongcollege.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import cn.oblatec.zhengtongcollege.BuildConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.AppLifecycles;
import com.kongzue.dialogx.DialogX;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mmkv.MMKV;

import timber.log.Timber;

/**
 * The app's part of the Application lifecycle, registered by GlobalConfiguration. onCreate sets up
 * what must exist before the user consents; initSDK starts the SDKs that wait for consent.
 */
public class AppLifecyclesImpl implements AppLifecycles {
    private static final AppLifecyclesImpl INSTANCE = new AppLifecyclesImpl();

    /**
     * The Application of the latest onCreate (a new one replaces it, e.g. one per Robolectric test).
     */
    private Application mApplication;

    public static AppLifecyclesImpl getInstance() {
        return INSTANCE;
    }

    private AppLifecyclesImpl() {
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        mApplication = application;
        MMKV.initialize(application);
        DialogX.init(application);
        DataBaseHelper.init(application);
        if (BuildConfig.LOG_DEBUG && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // The consent dialog's links navigate through ARouter before the user agrees.
        if (BuildConfig.LOG_DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
        // Consent given on an earlier launch: start the SDKs now; otherwise SplashActivity does it
        // when the user agrees.
        if (PrivacyManager.getInstance().getInitProtocolAgreed()) {
            initSDK();
        }
    }

    /**
     * Initialises the SDKs that may only start after the user agreed to the privacy terms.
     */
    public void initSDK() {
        FileDownloader.setup(mApplication);
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}

// Stand-in for MVPArms (com.jess.arms): small working replacement, only the members this app calls.
package com.jess.arms.di.component;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// The application-wide singletons, built once per Application by BaseApplication.
public final class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final AppManager mAppManager;
    private final Gson mGson;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;

    public AppComponentImpl(@NonNull Application application, @NonNull GlobalConfigModule config) {
        this.mApplication = application;
        this.mAppManager = AppManager.init(application);
        // A plain Gson with default settings; MVPArms builds its Gson from a GsonBuilder that the
        // ConfigModules can configure.
        this.mGson = new Gson();
        this.mRepositoryManager = new RepositoryManager(config.getBaseUrl(), mGson);
        this.mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.getResponseErrorListener())
                .build();
        this.mImageLoader = new ImageLoader();
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }
}

// Stand-in for MVPArms (com.jess.arms): small working replacement, only the members this app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {}

    // A short Snackbar on the current activity's content view (posted to the main thread when needed).
    public static void snackbarText(String text) {
        AppManager manager = AppManager.getAppManager();
        if (manager != null) manager.showSnackbar(text, false);
    }

    public static void startActivity(Intent intent) {
        AppManager manager = AppManager.getAppManager();
        if (manager == null) throw new IllegalStateException("AppManager is not initialised (BaseApplication.onCreate)");
        manager.startActivity(intent);
    }

    // Finishes every activity; never System.exit.
    public static void exitApp() {
        AppManager manager = AppManager.getAppManager();
        if (manager != null) manager.appExit();
    }

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @NonNull
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "context == null");
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException(app + " does not implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }
}

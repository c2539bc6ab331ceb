// Stand-in for MVPArms (com.jess.arms): small working replacement, only the members this app calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

// Tracks the application's activities; the list's last entry is the most recently created/started/resumed one.
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static volatile AppManager sAppManager;

    private final Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager(Application application) {
        this.mApplication = application;
    }

    // Called by BaseApplication.onCreate: replaces the manager of any earlier Application (e.g. a previous test's).
    @NonNull
    public static synchronized AppManager init(@NonNull Application application) {
        if (sAppManager != null) sAppManager.release();
        AppManager manager = new AppManager(application);
        application.registerActivityLifecycleCallbacks(manager);
        sAppManager = manager;
        return manager;
    }

    /**
     * Gives null until init has run, whereas MVPArms creates its singleton on the first call.
     */
    public static AppManager getAppManager() {
        return sAppManager;
    }

    public void release() {
        mApplication.unregisterActivityLifecycleCallbacks(this);
        synchronized (mActivities) {
            mActivities.clear();
        }
    }

    @Nullable
    public Activity getCurrentActivity() {
        synchronized (mActivities) {
            for (int i = mActivities.size() - 1; i >= 0; i--) {
                Activity activity = mActivities.get(i);
                if (!activity.isFinishing()) return activity;
            }
        }
        return null;
    }

    public void startActivity(Intent intent) {
        Activity current = getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    public void killAll() {
        List<Activity> copy;
        synchronized (mActivities) {
            copy = new ArrayList<>(mActivities);
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) activity.finish();
        }
    }

    // Finishes every activity; the process is left alone (never System.exit).
    public void appExit() {
        killAll();
    }

    public void showSnackbar(String message, boolean isLong) {
        Runnable show = () -> {
            Activity activity = getCurrentActivity();
            if (activity == null) return;
            View content = activity.findViewById(android.R.id.content);
            if (content == null) return;
            Snackbar.make(content, message, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }

    private void moveToTop(Activity activity) {
        synchronized (mActivities) {
            mActivities.remove(activity);
            mActivities.add(activity);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        moveToTop(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        synchronized (mActivities) {
            mActivities.remove(activity);
        }
    }
}

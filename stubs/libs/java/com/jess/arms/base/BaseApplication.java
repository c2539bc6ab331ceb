// Stand-in for MVPArms (com.jess.arms): small working replacement, only the members this app calls.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

// The manifest's application class: reads the ConfigModules named in the manifest meta-data,
// builds the AppComponent and forwards the application callbacks to the modules' AppLifecycles.
public class BaseApplication extends Application implements App {
    private static final String CONFIG_MODULE = "ConfigModule";

    private List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // A meta-data read failure is only logged here and retried in onCreate, so modules loaded
        // that late never see attachBaseContext; the MVPArms manifest parser throws a
        // RuntimeException instead.
        try {
            loadModules(base);
        } catch (RuntimeException e) {
            Log.w("BaseApplication", "ConfigModules not readable yet, retrying in onCreate", e);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadModules(this);
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) module.applyOptions(this, builder);
        // Replaces the AppManager of any earlier Application (Robolectric makes one per test).
        mAppComponent = new AppComponentImpl(this, builder.build());
        for (AppLifecycles lifecycle : mAppLifecycles) lifecycle.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) lifecycle.onTerminate(this);
        if (mAppComponent != null) mAppComponent.appManager().release();
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(mAppComponent, "AppComponent is created in BaseApplication.onCreate");
        return mAppComponent;
    }

    private void loadModules(Context context) {
        if (mModules != null) return;
        List<ConfigModule> modules = new ArrayList<>();
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Cannot read the manifest meta-data", e);
        }
        if (metaData != null) {
            for (String key : metaData.keySet()) {
                if (CONFIG_MODULE.equals(metaData.getString(key))) modules.add(newModule(key));
            }
        }
        List<AppLifecycles> lifecycles = new ArrayList<>();
        for (ConfigModule module : modules) module.injectAppLifecycle(context, lifecycles);
        mAppLifecycles.addAll(lifecycles);
        mModules = modules;
    }

    private static ConfigModule newModule(String className) {
        Object module;
        try {
            module = Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate ConfigModule " + className, e);
        }
        if (!(module instanceof ConfigModule)) {
            throw new IllegalStateException(className + " does not implement ConfigModule");
        }
        return (ConfigModule) module;
    }
}

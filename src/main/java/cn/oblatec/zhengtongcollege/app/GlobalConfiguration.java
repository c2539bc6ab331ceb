/*
 * Configures MVPArms with the base URL for requests, a global listener that turns request failures
 * into a short Chinese snackbar text, and the app's lifecycle callbacks. errorMessage maps the
 * failure's exception class to that text.
 */
package cn.oblatec.zhengtongcollege.app;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.oblatec.zhengtongcollege.mvp.model.api.Api;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;
import timber.log.Timber;

/**
 * The MVPArms configuration named in the manifest: base URL, the response error listener and the
 * app's lifecycle callbacks.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // The system property lets tests and the start launcher point the app at a local server.
        builder.baseurl(System.getProperty("api.domain", Api.APP_DOMAIN))
                .responseErrorListener((ctx, t) -> {
                    // Logs the full throwable under the "Catch-Error" tag; the user sees only the
                    // short text.
                    Timber.tag("Catch-Error").w(t);
                    ArmsUtils.snackbarText(errorMessage(t));
                });
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        // The registered object is the shared singleton, so MVPArms runs onCreate on the same
        // instance whose initSDK is called after consent.
        lifecycles.add(AppLifecyclesImpl.getInstance());
    }

    private static String errorMessage(Throwable t) {
        // Checked in order and the first match wins. For example, an HttpException with status 404
        // gives "服务器错误(404)". Only the throwable itself is tested, not its cause, so a wrapped
        // failure falls through to "未知错误".
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            return "连接超时";
        } else if (t instanceof HttpException) {
            return "服务器错误(" + ((HttpException) t).code() + ")";
        } else if (t instanceof JsonParseException || t instanceof JsonIOException
                || t instanceof JSONException || t instanceof android.net.ParseException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}

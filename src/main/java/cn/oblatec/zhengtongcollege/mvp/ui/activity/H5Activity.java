/*
 * Hosts a WebView built in code inside the fl_web frame, with JavaScript on and a
 * JavascriptInterface holding this activity. After setup the activity registers with the EventBus
 * so that REFRESH_H5 events reload the page. onDestroy undoes this in reverse: it unregisters
 * first, then detaches and destroys the WebView before the base class finishes.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.EventBusTags;
import cn.oblatec.zhengtongcollege.app.JavascriptInterface;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Shows the page passed as "url" with the JS bridge ("android"). Back goes back in the page's
 * history first, then closes.
 */
@Route(path = "/app/H5")
public class H5Activity extends BaseSupportActivity<IPresenter> {

    @BindView(R.id.fl_web)
    FrameLayout mFlWeb;

    private WebView mWebView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // No presenter: nothing to inject.
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_h5;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created in code and added to mFlWeb, so onDestroy has to remove it from the frame before
        // destroying it.
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new JavascriptInterface(this), "android");
        mFlWeb.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClick(View view) {
        // The back icon takes the same path as the system back key, so it also steps back through
        // page history first.
        onBackPressedSupport();
    }

    @Override
    public void onBackPressedSupport() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Subscriber(tag = EventBusTags.Course.REFRESH_H5)
    private void refresh(int i) {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            mFlWeb.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}

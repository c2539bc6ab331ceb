/*
 * Embeds a WebView built in code into fl_web, with JavaScript on and a JavascriptInterface on the
 * host activity, and loads the URL stored under "myself_url" in preferences. After setup it
 * registers with the EventBus so that REFRESH_H5 events reload the page. onDestroyView unregisters
 * and destroys the WebView before the base class tears the view down. The settings icon opens the
 * "/app/Setting" route.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.EventBusTags;
import cn.oblatec.zhengtongcollege.app.JavascriptInterface;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportFragment;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerMyComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.MyContract;
import cn.oblatec.zhengtongcollege.mvp.presenter.MyPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The "my" tab: the user-centre page (myself_url) with the JS bridge, and the settings entry.
 */
public class MyFragment extends BaseSupportFragment<MyPresenter> implements MyContract.View {

    @BindView(R.id.fl_web)
    FrameLayout mFlWeb;

    private WebView mWebView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A new WebView is made each time the view is created. onDestroyView removes and destroys
        // it, so the two stay balanced when the fragment's view is recreated.
        mWebView = new WebView(mContext);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // The bridge gets the host activity, not the fragment's context.
        mWebView.addJavascriptInterface(new JavascriptInterface(getActivity()), "android");
        mFlWeb.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = (String) SpUtils.get(mContext, "myself_url", "");
        // An empty or missing stored url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.iv_setting)
    public void onViewClick(View view) {
        ARouter.getInstance().build("/app/Setting").navigation();
    }

    @Subscriber(tag = EventBusTags.Course.REFRESH_H5)
    private void refresh(int i) {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here mirrors the register in initData, so a recreated view registers again
        // without a second, duplicate subscription.
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            mFlWeb.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}

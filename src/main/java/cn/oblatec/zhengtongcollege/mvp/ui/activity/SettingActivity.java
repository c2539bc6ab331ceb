/*
 * Settings screen at /app/Setting with a toolbar and rows for downloads, cache clearing, feedback,
 * help, logout and account cancellation. Row taps arrive in onViewClicked, which routes to another
 * screen, clears Glide's disk cache in the background, or asks for confirmation in a dialog.
 * Logout locally clears the stored user fields, web view cookies and web storage, then returns to
 * login. Cancellation instead sends the stored user_id to the presenter, and cancelAccountResult
 * then performs the same local clearing.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportActivity;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerSettingComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.SettingContract;
import cn.oblatec.zhengtongcollege.mvp.model.entity.CancelAccountRequest;
import cn.oblatec.zhengtongcollege.mvp.presenter.SettingPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebStorage;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/app/Setting")
public class SettingActivity extends BaseSupportActivity<SettingPresenter> implements SettingContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar becomes the action bar, so a tap on its up button is delivered to
        // onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        setTitle("设置");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, which closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The call to super still follows, so the default handling also runs for every item,
        // including home.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void cancelAccountResult() {
        // These are the keys LoginActivity writes, reset to 0 or empty so that later reads of
        // user_id get 0.
        SpUtils.put(mContext, "user_id", 0);
        SpUtils.put(mContext, "name", "");
        SpUtils.put(mContext, "photo", "");
        SpUtils.put(mContext, "company", "");
        SpUtils.put(mContext, "department", "");

        //清除X5内核端的cookie
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        // From Lollipop on, removeAllCookies and flush are used; older devices use removeAllCookie
        // plus a CookieSyncManager sync, which depends on createInstance having been called above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // Local web storage is cleared as well, so web pages opened later do not keep data from
        // the previous account.
        WebStorage.getInstance().deleteAllData();
        ARouter.getInstance().build("/app/Login").navigation();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @BindView(R.id.rl_my_download)
    RelativeLayout mRlMyDownload;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout mRlClearCache;
    @BindView(R.id.rl_feedback)
    RelativeLayout mRlFeedback;
    @BindView(R.id.rl_common_problem)
    RelativeLayout mRlCommonProblem;
    @BindView(R.id.rl_exit_account)
    RelativeLayout mRlExitAccount;

    @OnClick({R.id.rl_my_download,
            R.id.rl_clear_cache,
            R.id.rl_feedback,
            R.id.rl_common_problem,
            R.id.rl_exit_account,
            R.id.rl_cancel_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_download:
                ARouter.getInstance().build("/app/MyDownload").navigation();
                break;
            case R.id.rl_clear_cache:
                // Glide's clearDiskCache must not run on the main thread, so it is wrapped in a
                // Completable on the io scheduler; the snackbar is posted right after subscribing.
                Completable.fromAction(() -> {
                    Glide.get(mContext).clearDiskCache();
                }).subscribeOn(Schedulers.io())
                        .subscribe();
                ArmsUtils.snackbarText("清理成功");
                break;
            case R.id.rl_feedback:
                ARouter.getInstance().build("/app/Feedback").navigation();
                break;
            case R.id.rl_common_problem:
                // The help page address is read from shared preferences under help_url and opened
                // in the H5 screen.
                String helpUrl = (String) SpUtils.get(mContext, "help_url", "");
                ARouter.getInstance().build("/app/H5").withString("url", helpUrl).navigation();
                break;
            case R.id.rl_exit_account:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定退出当前帐号？");
                // On confirmation this runs the same local clearing as cancelAccountResult,
                // without any presenter call.
                builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    //用户名、账号、头像，去掉用户缓存
                    SpUtils.put(mContext, "user_id", 0);
                    SpUtils.put(mContext, "name", "");
                    SpUtils.put(mContext, "photo", "");
                    SpUtils.put(mContext, "company", "");
                    SpUtils.put(mContext, "department", "");

                    //清除X5内核端的cookie
                    CookieSyncManager.createInstance(mContext);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    cookieManager.removeSessionCookie();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cookieManager.removeAllCookies(null);
                        CookieManager.getInstance().flush();
                    } else {
                        cookieManager.removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                    }
                    WebStorage.getInstance().deleteAllData();
                    ARouter.getInstance().build("/app/Login").navigation();
                });
                builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                builder.create().show();
                break;
            case R.id.rl_cancel_account:
                AlertDialog.Builder cancelBuilder = new AlertDialog.Builder(this);
                cancelBuilder.setTitle("提示");
                cancelBuilder.setMessage("确定注销当前帐号？");
                cancelBuilder.setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    CancelAccountRequest cancelAccountRequest = new CancelAccountRequest();
                    // The stored user_id, or 0 if none is stored, is sent in the request's
                    // userName field.
                    cancelAccountRequest.setUserName((Integer) SpUtils.get(mContext, "user_id", 0));
                    // When no presenter was injected, the confirmation does nothing beyond closing
                    // the dialog.
                    if (mPresenter != null) {
                        mPresenter.cancelAccount(cancelAccountRequest);
                    }
                });
                cancelBuilder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                cancelBuilder.create().show();
        }
    }
}

/*
 * Runs the launch screen: it settles privacy consent first, and only after consent asks the
 * presenter for initialization data before routing onward. handlePrivacy chooses the first-time
 * consent dialog, the updated-terms dialog, or a direct call to initData. Declining either dialog
 * opens a confirm dialog whose stay button loops back into handlePrivacy. initData seeds default
 * URLs in SpUtils and calls mPresenter.getInitData, and setInitData overwrites those URLs with the
 * server's values and starts an update check. hideLoading leads through requestPermissions to
 * enterHomeActivity, which picks Login or Main from the stored user id and finishes this screen.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.AppLifecyclesImpl;
import cn.oblatec.zhengtongcollege.app.MMKVUtils;
import cn.oblatec.zhengtongcollege.app.PrivacyManager;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportActivity;
import cn.oblatec.zhengtongcollege.app.utils.PermissionUtils;
import cn.oblatec.zhengtongcollege.app.utils.ProgressDialogUtils;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerSplashComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.SplashContract;
import cn.oblatec.zhengtongcollege.mvp.model.entity.AppVersion;
import cn.oblatec.zhengtongcollege.mvp.model.entity.InitializationBean;
import cn.oblatec.zhengtongcollege.mvp.presenter.SplashPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.util.TextInfo;
import com.pgyer.pgyersdk.PgyerSDKManager;

import java.util.Timer;

/**
 * 启动介绍类
 */
public class SplashActivity extends BaseSupportActivity<SplashPresenter> implements SplashContract.View {
    private int recLen = 6;
    /**
     * java.util.Timer starts its own background thread when constructed, so onDestroy cancels it
     * to end that thread with the activity.
     */
    private Timer timer = new Timer();
    private Runnable runnable;
    private Handler handler = new Handler();
    /**
     * Created lazily on the first initData call and reused on later calls, so its message is set
     * only once.
     */
    private ProgressDialogUtils progressDialogUtils;

    /**
     * Builds the Dagger component from the app-wide component with this activity as the view, and
     * injects the fields; mPresenter, which initData uses, is filled by this injection.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource id for this screen rather than inflating it here.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    /**
     * The Bundle overload does no setup of its own; it only starts the consent check, and the
     * no-argument initData runs once consent is known.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        handlePrivacy();
    }

    /**
     * This sets up the app after consent: default URLs, then the init request, whose end (reply or
     * error) navigates in hideLoading. It runs only from handlePrivacy or from an agree button.
     */
    public void initData() {
        // Guarded so a second call, such as the agree button after a re-shown dialog, does not
        // fetch another instance.
        if (progressDialogUtils == null) {
            progressDialogUtils = ProgressDialogUtils.getInstance(mContext);
            progressDialogUtils.setMessage("正在下载");
        }
        // 未保存过地址时写入默认地址
        if (TextUtils.isEmpty((String) SpUtils.get(mContext, "myself_url", ""))) {
            // These defaults only fill empty keys, so a URL stored earlier, for example by
            // setInitData, is kept until the next init reply replaces it.
            SpUtils.put(mContext, "myself_url", "http://portal.example/sinoview_stPub_userCenter.do");
        }
        if (TextUtils.isEmpty((String) SpUtils.get(mContext, "help_url", ""))) {
            SpUtils.put(mContext, "help_url", "http://portal.example/sinoview_pub_getHelp.do");
        }
        // The cast expects the stored value to be an Integer; the default 0 is the value that
        // enterHomeActivity treats as no logged-in user.
        int userId = (int) SpUtils.get(mContext, "user_id", 0);
        PackageManager packageManager = this.getPackageManager();
        String versionName = "";
        // If the package lookup fails, versionName stays the empty string and is still sent to the
        // presenter.
        try {
            versionName = packageManager.getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // The reply and the navigation come back asynchronously through setInitData and
        // hideLoading; nothing after this call waits for them.
        mPresenter.getInitData(userId, versionName);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The init request has ended, so the next screen opens; not when it ends because this
        // splash is being destroyed.
        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            requestPermissions();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * checkNotNull throws on a null intent before any start is attempted.
     */
    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the timer thread even if the base class teardown
        // fails.
        timer.cancel();
        super.onDestroy();
    }

    private boolean PERMISSION_WRITE_EXTERNAL_STORAGE;
    private boolean PERMISSION_READ_EXTERNAL_STORAGE;
    private boolean PERMISSION_READ_PHONE_STATE;
    private boolean PERMISSION_CAMERA;

    /**
     * This starts navigation straight away, and the splash screen finishes.
     */
    private void requestPermissions() {
        enterHomeActivity();
    }

    /**
     * Routing depends only on the stored user id: 0 goes to /app/Login, any other value to
     * /app/Main. Both branches finish the splash right after navigation.
     */
    private void enterHomeActivity() {
        int userId = (int) SpUtils.get(mContext, "user_id", 0);
        if (userId == 0) {
            ARouter.getInstance()
                    .build("/app/Login")
                    .navigation();
            killMyself();
        } else {
            ARouter.getInstance()
                    .build("/app/Main")
                    .navigation();
            killMyself();
        }
    }

    /**
     * Explains the required access in a dialog. The settings button opens the permission screen
     * through PermissionUtils and then finishes; the exit button only finishes.
     */
    private void gotoSetting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("权限设置");
        builder.setMessage("需要允许“正通学院”访问您设备上的照片、媒体内容和文件、获取设备信息和拍摄照片和录制视频才能使用");
        //设置确定按钮
        builder.setPositiveButton("去设置", (dialog, which) -> {
            PermissionUtils.gotoPermission(mContext);
            killMyself();
        });
        //设置取消按钮
        builder.setNegativeButton("退出", (dialog, which) -> {
            killMyself();
        });
        //显示出该对话框
        builder.show();
    }

    @Override
    public void setInitData(InitializationBean initializationBean) {
        String myUrl = initializationBean.getMyselfUrl();
        String helpUrl = initializationBean.getHelpUrl();
        String sysTel = initializationBean.getSysTel();
        SpUtils.put(mContext, "myself_url", myUrl);
        SpUtils.put(mContext, "help_url", helpUrl);
        SpUtils.put(mContext, "sys_tel", sysTel);
        pgyVersionValidate(initializationBean.getAppVersion());
    }

    private void pgyVersionValidate(AppVersion appVersion) {
        if (appVersion != null) {
            appVersion.getState();
        }

        // The update check runs whether or not the reply carried an AppVersion.
        PgyerSDKManager.checkSoftwareUpdate(this);
    }

    /**
     * Three cases: first launch shows the initial consent dialog. A logged-in user whose login
     * protocol needs updating and is not yet agreed sees the updated dialog on every launch until
     * they agree. Otherwise initData runs, but only if the first consent is recorded as agreed.
     */
    private void handlePrivacy() {
        if (!PrivacyManager.getInstance().getInitProtocolShowed()) {
            //未展示过弹框
            showInitialPrivacyDlg();
        } else {
            String key = PrivacyManager.ProtocolType.USER_LOGIN_PROTOCOL.getKey();
            if (MMKVUtils.getUser() != null && PrivacyManager.getInstance().getProtocolNeedUpdate(key) && !PrivacyManager.getInstance().getUpdatedProtocolAgreed(key)) {
                //同意前每次启动都会弹框提醒
                showUpdatedPrivacyDlg();
            } else {
                //获取设置信息
                if (PrivacyManager.getInstance().getInitProtocolAgreed()) {
                    initData();
                }
            }
        }
    }

    /**
     * 弹框授权
     */
    private void showInitialPrivacyDlg() {
        // Non-cancelable, full screen, so the user must press one of the two buttons to move on.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.login_dlg_privacy) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView sureView = v.findViewById(R.id.tv_sure);
                TextView cancelView = v.findViewById(R.id.tv_cancel);

                TextView infoView = v.findViewById(R.id.tv_content);

                // The agree handler records agreement and shown in PrivacyManager before initSDK,
                // so SDKs start only after consent and the next launch skips this dialog.
                sureView.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    //用户同意协议，初始化SDK
                    PrivacyManager.getInstance().setInitProtocolAgreed(true);
                    PrivacyManager.getInstance().setInitProtocolShowed(true);
                    AppLifecyclesImpl.getInstance().initSDK();
                    //获取设置信息
                    initData();
                });

                // Declining records nothing, so handlePrivacy from the confirm dialog lands back
                // in this same first-time case.
                cancelView.setOnClickListener(v2 -> {
                    dialog.dismiss();
                    showConfirmDlg();
                });

                SpannableStringBuilder spannable = new SpannableStringBuilder();
                spannable.append(getResources().getString(R.string.login_privacy_content));
                // Each span opens the /app/H5 route with a page URL as the "url" extra, and draws
                // its text red without an underline.
                ClickableSpan clickUserAgreement = new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/app/H5")
                                .withString("url", "http://portal.example/web/agreement.html")
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff0000"));
                        ds.setUnderlineText(false);
                    }
                };
                ClickableSpan clickPrivacyPolicy = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ARouter.getInstance()
                                .build("/app/H5")
                                .withString("url", "http://portal.example/web/privacy.html")
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff0000"));
                        ds.setUnderlineText(false);
                    }
                };


                // The offsets are character positions in login_privacy_content and must be changed
                // if that string changes; setSpan throws IndexOutOfBoundsException when an end
                // passes the text length.
                spannable.setSpan(clickUserAgreement, 26, 32, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(clickPrivacyPolicy, 33, 39, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                infoView.setText(spannable);

                // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it
                // the red text does nothing.
                infoView.setMovementMethod(LinkMovementMethod.getInstance());
                infoView.setText(spannable);
            }
        })
                .setCancelable(false)
                .setFullScreen(true)
                .setMaskColor(getResources().getColor(R.color.black50));
    }

    private void showUpdatedPrivacyDlg() {
        // Shown only from handlePrivacy's update branch. Unlike the first dialog it is not full
        // screen, but it is still non-cancelable.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.login_dlg_updated_privacy) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView sureView = v.findViewById(R.id.tv_sure);
                TextView cancelView = v.findViewById(R.id.tv_cancel);
                TextView infoView = v.findViewById(R.id.tv_content);

                // Agreement is stored only under the login protocol key, which is the key
                // handlePrivacy checks, so this dialog stops appearing once it is set.
                sureView.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    //用户同意协议
                    PrivacyManager.getInstance().setUpdatedProtocolAgreed(PrivacyManager.ProtocolType.USER_LOGIN_PROTOCOL.getKey(), true);

                    //获取设置信息
                    initData();
                });
                cancelView.setOnClickListener(v2 -> {
                    dialog.dismiss();
                    showConfirmDlg();
                });
                // The updated text carries two links to each document, so four span objects are
                // made; one span object can hold only one range in a Spannable.
                ClickableSpan clickUserAgreementSub = new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/app/H5")
                                .withString("url", "http://portal.example/web/agreement.html")
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff0000"));
                        ds.setUnderlineText(false);
                    }
                };
                ClickableSpan clickPrivacyPolicySub = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ARouter.getInstance()
                                .build("/app/H5")
                                .withString("url", "http://portal.example/web/privacy.html")
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff0000"));
                        ds.setUnderlineText(false);
                    }
                };

                SpannableStringBuilder spannableSub = new SpannableStringBuilder();

                spannableSub.append(getResources().getString(R.string.login_dlg_updated_privacy_content));
                ClickableSpan clickUserAgreement = new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/app/H5")
                                .withString("url", "http://portal.example/web/agreement.html")
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff0000"));
                        ds.setUnderlineText(false);
                    }
                };
                ClickableSpan clickPrivacyPolicy = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ARouter.getInstance()
                                .build("/app/H5")
                                .withString("url", "http://portal.example/web/privacy.html")
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#ff0000"));
                        ds.setUnderlineText(false);
                    }
                };


                // The first pair of offsets uses exclusive ends and the second pair inclusive
                // starts. All four must match login_dlg_updated_privacy_content, or setSpan throws
                // if they run past its length.
                spannableSub.setSpan(clickUserAgreementSub, 80, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableSub.setSpan(clickPrivacyPolicySub, 87, 94, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableSub.setSpan(clickUserAgreement, 141, 147, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableSub.setSpan(clickPrivacyPolicy, 148, 155, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                infoView.setText(spannableSub);

                infoView.setMovementMethod(LinkMovementMethod.getInstance());
                infoView.setText(spannableSub);
            }
        })
                .setCancelable(false)
                .setMaskColor(getResources().getColor(R.color.black50));
    }

    /**
     * Reached by declining either consent dialog; nothing about consent is saved here.
     */
    private void showConfirmDlg() {

        TextInfo cancelInfo = new TextInfo();
        cancelInfo.setBold(false);
        cancelInfo.setFontSize(16);

        TextInfo okInfo = new TextInfo();
        okInfo.setBold(false);
        okInfo.setFontSize(16);

        TextInfo titleInfo = new TextInfo();
        titleInfo.setBold(true).setFontSize(16);


        // Arguments follow MessageDialog.show's order of title, message, OK text, cancel text, so
        // OK is the think-twice choice and cancel is the exit choice.
        MessageDialog.show(
                getResources().getString(R.string.login_notice),
                getApplication().getString(R.string.login_hint_exit),
                getResources().getString(R.string.login_think_twice),
                getResources().getString(R.string.login_exit_app)
        )
                .setTitleTextInfo(titleInfo)
                .setCancelTextInfo(cancelInfo)
                .setOkTextInfo(okInfo)
                .setOkButton((baseDialog, v) -> {
                    baseDialog.dismiss();
                    // Re-running handlePrivacy re-shows whichever consent dialog applies, since
                    // declining stored no decision.
                    handlePrivacy();
                    return false;
                })
                .setCancelButtonClickListener((dialog, v1) -> {
                    dialog.dismiss();
                    //退出应用
                    ArmsUtils.exitApp();
                    return false;
                })
                .setCancelable(false)
                .setMaskColor(getResources().getColor(R.color.black50));
    }
}

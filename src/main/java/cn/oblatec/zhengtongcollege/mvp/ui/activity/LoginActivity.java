/*
 * Login screen reached through the router path /app/Login. initData puts icons on the two text
 * fields, and a tap on the login button runs attemptLogin, which checks the inputs, shows a
 * progress dialog and passes a User to the presenter. When the result arrives through loginResult,
 * the user is stored in MMKV and in shared preferences under keys that MainActivity and
 * SettingActivity read or reset, and the app routes to the main screen.
 */
package cn.oblatec.zhengtongcollege.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.oblatec.zhengtongcollege.R;
import cn.oblatec.zhengtongcollege.app.MMKVUtils;
import cn.oblatec.zhengtongcollege.app.base.BaseSupportActivity;
import cn.oblatec.zhengtongcollege.app.utils.ProgressDialogUtils;
import cn.oblatec.zhengtongcollege.app.utils.SpUtils;
import cn.oblatec.zhengtongcollege.di.component.DaggerLoginComponent;
import cn.oblatec.zhengtongcollege.mvp.contract.LoginContract;
import cn.oblatec.zhengtongcollege.mvp.model.entity.User;
import cn.oblatec.zhengtongcollege.mvp.presenter.LoginPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import timber.log.Timber;

@Route(path = "/app/Login")
public class LoginActivity extends BaseSupportActivity<LoginPresenter> implements LoginContract.View {


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Drawable usernameDrawable = getResources().getDrawable(R.mipmap.ic_username);
        Drawable passwordDrawable = getResources().getDrawable(R.mipmap.ic_password);
        // setCompoundDrawables draws each drawable at the bounds it already has, so the bounds
        // must be set first or the icons would not appear; each icon is a fixed 40 by 40 pixel
        // square.
        usernameDrawable.setBounds(0, 0, 40, 40);
        passwordDrawable.setBounds(0, 0, 40, 40);
        mEtUsername.setCompoundDrawables(usernameDrawable, null, null, null);
        mEtPassword.setCompoundDrawables(passwordDrawable, null, null, null);
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_login) {
            attemptLogin();
        }
    }

    /**
     * Checks run in order: a non-empty password of four characters or fewer, such as "abcd", stops
     * with a message, and then an empty username does; an empty password is not stopped here. Only
     * after both checks pass does the dialog show and the login request go to the presenter, and
     * only if a presenter was injected.
     */
    private void attemptLogin() {
        String username = mEtUsername.getText().toString();
        String password = mEtPassword.getText().toString();

        // 检查密码，如果密码不为空，且无效
        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            showMessage("密码不能为空/不可用");
            return;
        } else if (TextUtils.isEmpty(username)) {
            showMessage("账号不能为空");
            return;
        }
        showProgress(true);

        User user = new User();
        user.setUserName(username);
        user.setPassword(password);

        if (mPresenter != null) {
            mPresenter.login(user);
        }

    }

    /**
     * 密码是否合法
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @Nullable
    private ProgressDialogUtils progressDialogUtils;

    /**
     * The first call creates the dialog and sets its message; every call shows or dismisses it.
     */
    private void showProgress(boolean isShow) {
        if (progressDialogUtils == null) {
            progressDialogUtils = ProgressDialogUtils.getInstance(mContext);
            progressDialogUtils.setMessage("登录中");
        }
        if (isShow) {
            progressDialogUtils.show();
        } else {
            progressDialogUtils.dismiss();
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog that attemptLogin opened through showProgress(true), reusing the same
        // dialog instance.
        showProgress(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void loginResult(User user) {

        // The user_id saved here is read back with default 0 by MainActivity, and SettingActivity
        // writes these same keys back to 0 or empty on logout.
        MMKVUtils.saveUser(user);
        SpUtils.put(mContext, "user_id", user.getUserId());
        SpUtils.put(mContext, "name", user.getName());
        SpUtils.put(mContext, "photo", user.getPhoto());
        SpUtils.put(mContext, "company", user.getCompany());
        SpUtils.put(mContext, "department", user.getDepartment());
        Timber.e("%s", SpUtils.get(mContext, "user_id", 0));
        // finish follows the navigation so that Back from the main screen does not return to this
        // login page.
        ARouter.getInstance().build("/app/Main").navigation();
        finish();
    }


}

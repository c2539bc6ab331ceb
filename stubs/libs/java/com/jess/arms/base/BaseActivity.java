// Stand-in for MVPArms (com.jess.arms): small working replacement, only the members this app calls.
package com.jess.arms.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

// Dagger generates BaseActivity_MembersInjector from the mPresenter field.
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    @Inject
    @Nullable
    protected P mPresenter;
    private Unbinder mUnbinder;

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls setupActivityComponent itself, right after super.onCreate; in MVPArms the activity
        // lifecycle delegate makes this call, not BaseActivity.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) mUnbinder.unbind();
        mUnbinder = null;
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
    }
}

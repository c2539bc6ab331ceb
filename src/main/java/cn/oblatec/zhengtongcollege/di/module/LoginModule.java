/*
 * Dagger module that satisfies LoginContract.Model requests with an injected LoginModel through an
 * abstract @Binds alias.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.LoginContract;
import cn.oblatec.zhengtongcollege.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);

}

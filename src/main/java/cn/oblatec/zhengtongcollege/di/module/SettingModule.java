/*
 * Dagger module that hands out an injected SettingModel wherever SettingContract.Model is
 * requested, via @Binds.
 */
package cn.oblatec.zhengtongcollege.di.module;

import cn.oblatec.zhengtongcollege.mvp.contract.SettingContract;
import cn.oblatec.zhengtongcollege.mvp.model.SettingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SettingModule {

    @Binds
    abstract SettingContract.Model bindSettingModel(SettingModel model);

}

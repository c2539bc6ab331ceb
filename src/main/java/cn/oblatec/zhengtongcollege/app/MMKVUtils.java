/*
 * Saves and loads the signed-in User as a Parcelable in the default MMKV store. getUser returns
 * null when nothing has been saved.
 */
package cn.oblatec.zhengtongcollege.app;

import cn.oblatec.zhengtongcollege.mvp.model.entity.User;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {
  public static void saveUser(User userInfo) {
    MMKV.defaultMMKV().encode(BusinessConstantUtils.USER_INFO, userInfo);
  }

  public static User getUser() {
    return MMKV.defaultMMKV().decodeParcelable(BusinessConstantUtils.USER_INFO, User.class);
  }
}

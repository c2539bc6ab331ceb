/*
 * Holds the MMKV key under which MMKVUtils stores the signed-in User.
 */
package cn.oblatec.zhengtongcollege.app;

public class BusinessConstantUtils {
  public static final String USER_INFO = "user_info";
}

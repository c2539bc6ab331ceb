/*
 * Reads and writes two privacy consent values in the default MMKV store: a string flag under
 * PRIVACY and a boolean under UPDATED_PRIVACY. decodeBool reports the boolean as false when it was
 * never set.
 */
package cn.oblatec.zhengtongcollege.app;

import com.tencent.mmkv.MMKV;

public class BaseMMKVUtils {
    public static String getPrivacy() {
        return MMKV.defaultMMKV().decodeString(BaseConstantUtils.PRIVACY);
    }

    public static void setPrivacy(String privacy) {
        MMKV.defaultMMKV().encode(BaseConstantUtils.PRIVACY, privacy);
    }

    public static boolean getUpdatedPrivacy() {
        return MMKV.defaultMMKV().decodeBool(BaseConstantUtils.UPDATED_PRIVACY);
    }

    public static void setUpdatedPrivacy(boolean isAgree) {
        MMKV.defaultMMKV().encode(BaseConstantUtils.UPDATED_PRIVACY, isAgree);
    }
}

/*
 * Storage key names shared by the app. PRIVACY and UPDATED_PRIVACY are the keys that BaseMMKVUtils
 * reads and writes.
 */
package cn.oblatec.zhengtongcollege.app;

public class BaseConstantUtils {
    public static final String NETWORKLOG = "networkLog";
    public static final String TOKEN = "token";
    public static final String PRIVACY = "agreementstate";
    public static final String UPDATED_PRIVACY = "UPDATED_PRIVACY";
}

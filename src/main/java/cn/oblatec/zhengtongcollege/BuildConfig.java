package cn.oblatec.zhengtongcollege;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.oblatec.zhengtongcollege";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.5";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
}

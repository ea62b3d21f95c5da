package com.brimerio.jktc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brimerio.jktc";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1102;
  public static final String VERSION_NAME = "1.10.2";
  public static final String HEAD_VERSION = "1.6.0";
  public static final String PWD_SECRET_KEY = "PWD_SECRET_KEY_PLACEHOLDER";
  public static final String URL_H5 = "https://h5.app.example/v2.0/";
}

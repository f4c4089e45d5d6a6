package com.wellerex.randomadventureroguelike;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wellerex.randomadventureroguelike";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lite";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "1.0";
}

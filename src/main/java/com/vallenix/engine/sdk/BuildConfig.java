package com.vallenix.engine.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.vallenix.engine.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "withClogWithBeautyWithLibsWithoutPlayerOnly";
  public static final String FLAVOR_clog = "withClog";
  public static final boolean USE_COMMON_LOG = true;
  public static final String FLAVOR_libs = "withLibs";
  public static final String FLAVOR_beauty = "withBeauty";
  public static final boolean BUILD_WITH_BEAUTY = true;
  public static final String FLAVOR_playerOnly = "withoutPlayerOnly";
  public static final boolean BUILD_PLAYER_ONLY = false;
}

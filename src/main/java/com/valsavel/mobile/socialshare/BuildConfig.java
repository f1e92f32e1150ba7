package com.valsavel.mobile.socialshare;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sylaria.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 1080500;
  public static final String VERSION_NAME = "1.8.5.0";
  public static final String APP_CONFIG_BASE_URL = "https://config.app.example";
  public static final String LOGIN_BASE_URL = "https://login.app.example";
  public static final String PUBLISHER_BASE_URL = "https://publisher.app.example";
  public static final String SETTINGS_BASE_URL = "https://settings.app.example";
  public static final String ANALYTICS_BASE_URL = "https://social-share-api.app.example";
  public static final String CLIENT_ID = "CLIENT_ID_PLACEHOLDER";
  public static final String CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER";
  public static final String SENTRY_DSN = "https://SENTRY_KEY_PLACEHOLDER@events.app.example/95";
}

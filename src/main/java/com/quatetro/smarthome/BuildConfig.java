package com.quatetro.smarthome;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.quatetro.smarthome";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "quatetro";

  public static final int VERSION_CODE = 281;

  public static final String VERSION_NAME = "2.64.1";

  public static final String AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY";

  public static final String[] AVAILABLE_DEVICES = new String[]{
    "PEACG01", "PEJIR", "PEIFC01", "PEIRC01", "PECSS01", "PECLS01", "PECWS01", "PECMS01", "PEHPL0", "FGWPEF102", "PEHPL1", "PECPP01", "PETRA01", "PETRATV", "PETRAAC", "PETRAAC", "PEJPH", "PEFTH02", "PEHWE01"
  };

  public static final Boolean DUBLICATE_TAGS = false;

  public static final Boolean NEW_LINE_MESSAGE = false;

  public static final Boolean NEW_LINE_OBJECT = true;

  public static final Boolean PRETTIFY_OBJECTS = true;

  public static final Boolean REMOTE_LOGS_ENABLED = false;

  public static final String TENANT_ID = "quatetro";

  public static final String DEFAULT_LOG_TAG = "QuatetroAppLog";
}

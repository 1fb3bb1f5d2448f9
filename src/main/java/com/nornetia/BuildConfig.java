package com.nornetia;

import com.nornetia.network.cache.BitmapCacheType;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  // Fields from the variant
  public static final int LOGGER_METHOD_COUNT = 0;

  public static final int INTRO_SCREENS_COUNT = 4;

  public static final int DATABASE_VERSION = 7;

  public static final String VERSION_NAME = "26.2.1";

  public static final int VERSION_CODE = 249201;

  public static final String SSO_URL = "";

  public static final String WEB_VERSION_URL = "https://client.vendor.example";

  public static final boolean SIGNUP_ENABLED = true;

  public static final boolean SIGNUP_VALIDATION_ENABLED = false;

  public static final String WEBSITE_URL = "https://vendor.example";

  public static final String FLAVOR_sdk = "sdk26";

  public static final String FLAVOR_server = "leclubfitness_production";

  public static final boolean FEATURE_GALLERY_ENABLED = true;

  public static final boolean FEATURE_ADD_TRAINING_POST_ENABLED = true;

  public static final boolean FEATURE_INVITE_FRIENDS_ENABLED = false;

  public static final boolean PREMIUM_FEATURES_ENABLED = false;

  public static final boolean FEATURE_PREMIUM_PLUS_ENABLED = true;

  public static final boolean FEATURE_WITHOUT_PREMIUM_NORNETIA_CONTENT_ENABLED = true;

  public static final boolean FEATURE_CALENDAR_ENABLED = true;

  public static final boolean FEATURE_UPDATE_TRAINING_ENABLED = true;

  public static final boolean FEATURE_WITHOUT_PREMIUM_STATS_6_MONTHS_ENABLED = false;

  public static final boolean FEATURE_WITHOUT_PREMIUM_STATS_YEAR_ENABLED = false;

  public static final boolean FEATURE_WITHOUT_PREMIUM_STATS_ALL_ENABLED = false;

  public static final boolean FEATURE_WITHOUT_PREMIUM_FAVORITE_TRAININGS_ENABLED = false;

  public static final boolean FEATURE_WITHOUT_PREMIUM_ALTERNATIVES_EXERCISES_ENABLED = false;

  public static final boolean FEATURE_WITHOUT_PREMIUM_EQUIPMENT_FILTERS_ENABLED = false;

  public static final boolean FEATURE_PREMIUM_DASHBOARD_ENABLED = true;

  public static final boolean FEATURE_BODY_DATA_ENABLED = true;

  public static final boolean FEATURE_BODY_DATA_STRESS_ENABLED = true;

  public static final boolean FEATURE_BODY_DATA_SLEEP_ENABLED = true;

  public static final boolean FEATURE_STEPS_COUNT_ENABLED = true;

  public static final boolean FEATURE_RANKING_ENABLED = true;

  public static final boolean FEATURE_ESHOP_ENABLED = false;

  public static final boolean FEATURE_MY_PURCHASE_ENABLED = true;

  public static final boolean FEATURE_PROGRAMS_ENABLED = true;

  public static final boolean FEATURE_EXERCISES_ENABLED = true;

  public static final boolean FEATURE_WORKOUTS_ENABLED = true;

  public static final boolean FEATURE_NEWSFEED_ENABLED = true;

  public static final boolean FEATURE_ADD_ACTIVITY_ENABLED = true;

  public static final boolean FEATURE_BARCODE_READER_FOOD_ENABLED = true;

  public static final boolean FEATURE_VIDEO_CLASSES_ENABLED = true;

  public static final boolean FEATURE_DIET_SETTINGS_GOAL_NUTRIENTS_ENABLED = true;

  public static final boolean FEATURE_DIET_SETTINGS_GOAL_ENERGY_DAY_ENABLED = true;

  public static final boolean FEATURE_DIET_SETTINGS_GOAL_ENERGY_MEAL_ENABLED = true;

  public static final boolean FEATURE_BOOKING_ENABLED = true;

  public static final boolean FEATURE_CREATE_PROGRAMS_DISABLED = false;

  public static final boolean FEATURE_CREATE_EXERCISES_DISABLED = false;

  public static final boolean FEATURE_WITHOUT_PREMIUM_CREATE_EXERCISES_ENABLED = false;

  public static final boolean FEATURE_CREATE_WORKOUTS_DISABLED = false;

  public static final boolean FEATURE_CREATE_VIDEO_CLASSES_DISABLED = false;

  public static final boolean FEATURE_ADD_FREE_TRAINING_ENABLED = true;

  public static final boolean FEATURE_WITHOUT_PREMIUM_UPDATE_TRAINING_REPORT_ENABLED = false;

  public static final boolean FEATURE_CLUBS_LIST_ENABLED = false;

  public static final boolean FEATURE_CLUBS_LIST_AROUND_ME_ENABLED = false;

  public static final boolean FEATURE_SETTINGS_PRIVACY_ENABLED = true;

  public static final boolean FEATURE_DIARY_TRAINING_ENABLED = true;

  public static final boolean FEATURE_DIARY_DIET_ENABLED = true;

  public static final boolean FEATURE_STATS_ENABLED = true;

  public static final boolean FEATURE_COMMUNITY_ENABLED = true;

  public static final boolean FEATURE_STATS_EXERCISES_ENABLED = true;

  public static final boolean FEATURE_BADGES_ENABLED = true;

  public static final boolean FEATURE_NORNETIA_CONTENT_ENABLED = false;

  public static final boolean IS_WHITE_LABEL = true;

  public static final String BUILD_TYPE = "release";

  public static final String REST_LIB = "retrofit";

  public static final String APPLICATION_ID = "com.leclubfitness.programs";

  public static final String FEATURE_PREMIUM_EXTERNAL_PURCHASE_URL = "";

  public static final boolean PREMIUM_PURCHASE_ENABLED = false;

  /**
   * @see com.nornetia.network.cache.BitmapCacheType#DISK
   */
  public static final BitmapCacheType REST_BITMAP_CACHE_TYPE = BitmapCacheType.DISK;

  public static final String TERMS_OF_USE = "/pages/termsofuse";

  public static final String PRIVACY_POLICY = "/pages/privacy";

  public static final String COPYRIGHTS = "/pages/copyrights";

  public static final String UPDATE_PASSWORD_PATH = "";

  public static final String CONTACT_EMAIL = "support@vendor.example";

  public static final String GPLAY_URL = "https://play.google.com/store/apps/details?id=";

  public static final String POST_LINK_URL = "https://vendor.example";

  public static final String EXTERNAL_APP = "";

  public static final boolean SSO_FACEBOOK_ENABLED = false;

  public static final boolean SSO_CONNECTION_ENABLED = false;

  public static final String LOGGER_TAG_NAME = "VENDOR_";

  public static final String NORNETIA_URL = "https://vendor.example";

  public static final String WHITE_LABEL_NAME = "leclubfitness";

  public static final boolean DARK_MODE_ENABLED = true;

  public static final String FLAVOR = "leclubfitness_productionSdk26";

  public static final String VIDEO_EXTENSION_TYPE = ".mp4";

  public static final String SERVER_URL = "https://api-client.vendor.example/v1";

  public static final String VIDEO_FORMAT_MIME_TYPE = "video/mp4";
}

package de.velnenia.scaffolding;

/**
 * Автоматически генерируемый файл. НЕ МОДИФИЦИРОВАТЬ.
 * <p>
 * Этот класс генерируется во время компиляции и включает в себя констаны-настройки
 * основывающиеся на текущем применяемом продукте/типе сборки.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.scaffolding.app";
  public static final String AppName = "ScaffOrga";
  public static final String ACCOUNT_TYPE = "de.scaffolding.app";
  public static final String ACCOUNT = "ScaffOrga Account";
  public static final String CONTENT_AUTHORITY = "de.scaffolding.app.provider";
  public static final String DEEP_LINK_SCHEME = "scafforga";
  public static final String WEB_URL = "https://web.sitecrew.example/index.php";
  public static final String API_URL = "https://api.sitecrew.example/index.php";
  public static final boolean SHOW_LANDING_PAGE_INFO = true;
  public static final boolean SHOW_TERMS_AND_CONDITIONS = true;
  public static final boolean SUPPORTS_OIDC = false;
  public static final boolean LOG_API_CALLS = false;
  public static final boolean SHOW_LOGIN_PDFS = false;
  public static final String OIDC_SCHEME = "de.scaffolding.app.oidc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "scafforga";
  public static final int VERSION_CODE = 405020000;
  public static final String VERSION_NAME = "4.5.2 (0)";
  public static final String BUILD_DATE = "Jan 25, 2022, 11:28:47 AM";
  public static final String GitBranch = "4.5.2";
  public static final String GitHeadId = "14bfd89054c3a3c3b91f2ef8adfeaeb2bc8ba505";
  public static final int SYNC_INTERVAL_MINUTES = 30;
  public static final String HOMEPAGE_URL = "www.sitecrew.example";
  public static final boolean SHOULD_POST_LOGGING = true;
  public static final boolean SHOW_POST_FEEDBACK_BUTTON = true;
  public static final boolean ALLOW_REALM_ON_UI = true;
  public static final boolean HAS_REGISTER_BUTTON = true;
  public static final boolean EnableCrashlytics = true;
  public static final boolean SHOW_TEAMVIEWER_SUPPORT = true;
  public static final int READ_TIMEOUT_MS = 90000;
  public static final int WRITE_TIMEOUT_MS = 180000;
  public static final boolean HAS_WO_SWIPE_ACTIONS = false;
  public static final int WORKER_PERMITS = 99;
  public static final String[] DETAIL_VIEWS_ORDER = new String[] {};
  public static final boolean IS_DEUTSCHEBAHN = false;
  public static final boolean USER_ONLY_IN_DAY_OVERVIEW = false;
  public static final boolean HAS_INVITATION_BUTTON = true;
  public static final boolean IS_SWIPE_ENABLED_ON_MAIN_LISTS = true;
  public static final boolean ALWAYS_SHOW_UPDATE_NOTES = true;
  public static final String[] URL_WHITELIST = new String[] {};
}

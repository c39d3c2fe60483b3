/*
 * Holds the app's shared constants (preference keys, JSON and bundle keys, app-scheme prefixes and
 * API base addresses) and acts as a static front for region-specific behaviour supplied by a
 * LocalConfiguration. setCurrentConfiguration must run before any method that calls
 * getCurrentConfiguration, because the stored configuration starts as null and the delegating
 * methods use it without a null check. WebView URL handling runs through shouldOverrideUrlLoading,
 * which asks the configuration first, then the browser allow-check, then caller-given scheme
 * prefixes, and hands matches to openBrowser or openExternalAppSchema. Other helpers read package
 * version data, resolve localized strings from a configured typed-array resource with platform
 * fallbacks, and build file paths for local databases.
 */
package com.dorritor.global;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.story.StoryManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.List;
import java.util.Locale;

/**
 * アプリケーション固有の定数類
 * 設定画面・地域固有オブジェクトに関するローカル設定値をここで設定している。
 */
public class GlobalConfig {
	/** ロケーション取得クラス */
	public static UQLocationHandler defaultLocation;

	/** SharedPreferences：ユーザ設定名 */
	public static final String PREF_USER_CONFIG = "uniqlo-app-v3";
	/** SharedPreferences：デバイスID */
	public static final String PREF_KEY_DEVICE_ID = "device_id";
	/** SharedPreferences：デバイス情報ハッシュ値 */
	public static final String PREF_KEY_DEVICE_INFO_HASH = "device_info_hash";
	/** SharedPreferences：ユーザID */
	public static final String PREF_KEY_USER_ID = "user_id";
	/** SharedPreferences：表示用ユーザID */
	public static final String PREF_KEY_DISPLAY_USER_ID = "disp_user_id";
	/** SharedPreferences：EC会員ID */
	public static final String PREF_KEY_EC_MEMBER_ID = "ec_member_id";
	/** SharedPreferences：SESSION-ID */
	public static final String PREF_KEY_SESSION_ID = "session_id";
	/** SharedPreferences：緯度 */
	public static final String PREF_KEY_LATITUDE = "user_latitude";
	/** SharedPreferences：経度 */
	public static final String PREF_KEY_LONGITUDE = "user_longitude";
	/** SharedPreferences：初期化状態 */
	public static final String PREF_KEY_INIT_STATE = "init_state";
	/** SharedPreferences：ユーザーステータス */
	public static final String PREF_KEY_USER_STATUS = "user_status";
	/** SharedPreferences：ユーザ登録が完了したか */
	public static final String PREF_KEY_USER_REGISTRATION_FINISHED = "user_registration_finished";
	/** SharedPreferences：内部保存用ログID */
	public static final String PREF_KEY_LOG_INDEX = "log_index";
	/** SharedPreferences：利用規約の最終agreeバージョン */
	public static final String PREF_KEY_TERMS_OF_SERVICE_VERSION_CODE = "terms_of_service_version_code";
	/** SharedPreferences：チュートリアルの既読フラグ */
	public static final String PREF_KEY_TUTORIAL_SEEN = "tutorial_seen";
	/** SharedPreferences：BarcodeTutorialの既読フラグ */
	public static final String PREF_KEY_BARCODE_TUTORIAL_SEEN = "barcode_tutorial_seen";
	/** SharedPreferences：起動時のメッセージキーID */
	public static final String PREF_KEY_START_UP_MESSAGE_ID = "start_up_message_id";
	/** SharedPreferences：user_secret */
	public static final String PREF_KEY_USER_SECRET = "user_secret";
	/** SharedPreferences：ユーザー情報(countryコード) */
	public static final String PREF_KEY_COUNTRY = "country";
	/** SharedPreferences：ユーザー情報(郵便番号) */
	public static final String PREF_KEY_ZIP_CODE = "zip_code";
	/** SharedPreferences：ユーザー情報(性別) */
	public static final String PREF_KEY_SEX = "sex";
	/** SharedPreferences：ユーザー情報(生年月日) */
	public static final String PREF_KEY_BIRTHDAY = "birthday";
	/** SharedPreferences：ユーザー情報(地域情報1) */
	public static final String PREF_KEY_AREA1_CODE = "area1_code";
	/** SharedPreferences：ユーザー情報(地域情報2) */
	public static final String PREF_KEY_AREA2_CODE = "area2_code";
	/** SharedPreferences：ユーザのメールアドレス */
	public static final String PREF_KEY_EMAIL = "email";
	/** SharedPreferences：アプリ説明 */
	public static final String PREF_KEY_APP_DESCRIPTION = "app_description";
	/** SharedPreferences：GPS有効フラグ */
	public static final String PREF_KEY_GPS_ENABLED = "gps_enabled";
	/** SharedPreferences：GPS測位を一度許可したか */
	public static final String PREF_KEY_GPS_ALLOWED_ONCE = "gps_allowed_once";
	/** SharedPreferences：GPSダイアログ既読フラグ */
	public static final String PREF_KEY_GPS_DIALOG_SEEN = "gps_dialog_seen";

	/** SharedPreferences：最後に受信したPushのIDを記録 */
	public static final String PREF_PUSH_LASY_PUSH_ID = "last_push_id";

	/** SharedPreferences：チラシ関連 */
	public static final String PREF_KEY_CHIRASHI_LASTID_NORMAL = "chirashi_lastid_normal";
	/** SharedPreferences：チラシ関連 */
	public static final String PREF_KEY_CHIRASHI_LASTID_LARGE = "chirashi_lastid_large";
	/** SharedPreferences：チラシ関連 */
	public static final String PREF_KEY_CHIRASHI_UPDATE_TIMESTAMP = "chirashi_update_timestamp";
	/** SharedPreferences：チラシ関連 */
	public static final String PREF_KEY_CHIRASHI_XML_UPDATED = "chirashi_xml_updated";
	/** SharedPreferences：チラシ関連 */
	public static final String PREF_KEY_CHIRASHI_START_TIMESTAMP = "chirashi_start_timestamp";

	/** SharedPreferences：証明書関連 */
	public static final String PREF_KEY_CERTIFICATE_ID = "certificate_id";
	/** SharedPreferences：証明書関連 */
	public static final String PREF_KEY_CERTIFICATE_IMAGE_BINARY = "certificate_image_binary";

	/** SharedPreferences：UniqloNewsの最終ニュースID格納key */
	public static final String PREF_KEY_IS_UNIQLO_NEWS_NEW_LAST_NEWS_ID= "is_uniqlo_news_new_last_news_id";
	/** SharedPreferences：UniqloNewsの新着フラグ格納key */
	public static final String PREF_KEY_IS_UNIQLO_NEWS_NEW= "is_uniqlo_news_new";
	/** SharedPreferences：クーポンの新着フラグ格納key */
	public static final String PREF_KEY_IS_COUPON_NEW = "is_coupon_new";
	/** SharedPreferences：チラシの新着フラグ格納key */
	public static final String PREF_KEY_IS_CHIRASHI_NEW = "is_chirashi_new";
	/** SharedPreferences：MyStoreNewsの新着データ格納key */
	public static final String PREF_KEY_MYSTORE_NEWS_NEW_DATA = "mystore_news_new_data";
	/** SharedPreferences：MyStoreNewsの最終ニュースID格納key */
	public static final String PREF_KEY_MYSTORE_NEWS_LAST_NEWS_ID = "mystore_news_last_news_id";
	/** SharedPreferences：MyStoreNewsのポップアップ設定情報 */
	public static final String PREF_KEY_MYSTORE_NEWS_POPUP_SETTINGS = "mystore_news_popup_settings";

	/**
	 * Unlike the lowercase keys above, these three store their own constant name as the preference
	 * key. Changing the string value would leave data saved under the old key unreadable.
	 */
	public static final String PREF_KEY_MY_STORE_BADGE_STATE = "PREF_KEY_MY_STORE_BADGE_STATE";
	public static final String PREF_KEY_MY_STORE_POP_UP_STATE = "PREF_KEY_MY_STORE_POP_UP_STATE";
	public static final String PREF_KEY_MY_STORE_LAST_NEWS_ID = "PREF_KEY_MY_STORE_LAST_NEWS_ID";

	/** SharedPreferences：UpdateAlertの更新チェック最終日付 */
	public static final String PREF_KEY_MANUAL_UPDATE_LAST_CHECKED = "manual_update_last_checked";
	/** SharedPreferences：UpdateAlertの更新ダイアログ最終表示日付 */
	public static final String PREF_KEY_MANUAL_UPDATE_DIALOG_DISPLAYED = "manual_update_dialog_displayed";
	/** SharedPreferences：UpdateAlertの更新が最終的に確認されているバージョンコード */
	public static final String PREF_KEY_MANUAL_UPDATE_LAST_CHECKED_VERSION_CODE = "manual_update_last_checked_version_code";

	/** SharedPreferences：ARCameraのブラウズフラグ */
	public static final String PREF_KEY_ARCAMERA_BROWSE_FLAG = "browse_flag";

	/** SharedPreferences：UqWakeUpAPI最終リクエスト時間 */
	public static final String PREF_KEY_UQWAKEUP_API_LAST_REQUEST_DATETIME = "uqwakeup_api_last_request_datetime";
	/** SharedPreferences：UqWakeUpAPI最終天気ID */
	public static final String PREF_KEY_UQWAKEUP_API_LAST_WEATHER_ID = "uqwakeup_api_last_weather";


	/** ユーザー登録時の入力情報郵便番号 */
	public static final String ZIP_CODE = "ZIP_CODE";
	/** ユーザー登録時の入力情報性別 */
	public static final String SEX = "SEX";
	/** ユーザー登録時の入力情報誕生日 */
	public static final String BIRTHDAY = "BIRTHDAY";

	/** ユーザー情報のバースデーデフォルト値 */
	public static final int BIRTHDAY_DEFAULT_YEAR = 1990;
	/** ユーザー情報のバースデーデフォルト値 */
	public static final int BIRTHDAY_DEFAULT_MONTH_OF_YEAR = 0;
	/** ユーザー情報のバースデーデフォルト値 */
	public static final int BIRTHDAY_DEFAULT_DAY_OF_MONTH = 1;



	/** API結果のキー */
	public static final String JSON_KEY_RESULT = "result";
	/** API通信でのエラーメッセージはこのキーから取得する */
	public static final String JSON_KEY_MESSAGE = "message";
	/** JSONキー */
	public static final String JSON_KEY_API = "api";
	/** JSONキー */
	public static final String JSON_KEY_USED_DATETIME = "used_datetime";
	/** JSONキー */
	public static final String JSON_KEY_API_ID = "api_id";
	/** JSONキー */
	public static final String JSON_KEY_LOG_ID = "log_id";
	/** JSONキー */
	public static final String JSON_KEY_DATA_HASH = "data_hash";
	/** JSONキー */
	public static final String JSON_KEY_ACCESS_TOKEN = "access_token";
	/** JSONキー */
	public static final String JSON_KEY_DEVICE_HASH = "device_hash";
	/** JSONキー */
	public static final String JSON_KEY_COMMON_HEADER = "common_header";
	/** JSONキー */
	public static final String JSON_KEY_LIMIT = "limit";
	/** JSONキー(メールアドレス) */
	public static final String JSON_KEY_EMAIL = "email";
	/** JSONキー(EC会員ID) */
	public static final String JSON_KEY_EC_MEMBER_ID = "ec_member_id";
	/** 店舗番号 */
	public static final String JSON_KEY_STORE_NO = "store_no";
	/** API応答 */
	public static final String JSON_KEY_API_RESPONSE = "api_response";
	/** API応答コード01 */
	public static final int API_RESPONSE_CODE_01 = 1;
	/** バーコード */
	public static final String JSON_KEY_BARCODE = "barcode";
	/** 新リリースのURL */
	public static final String JSON_KEY_NEW_RELEASE_URL ="new_release_url";
	/** クーポン配信イベントID */
	public static final String JSON_KEY_COUPON_DELIVER_EVENT_ID = "coupon_deliver_event_id";
	/** ARカメラ */
	public static final String JSON_KEY_ARCAMERA = "arcamera";
	/** ステータスコードが来るもの(業務系エラーかどうかの判断に使う) */
	public static final String JSON_KEY_CODE = "code";

	// ユーザー情報のJSONキー
	/** 郵便番号 */
	public static final String JSON_KEY_ZIP_CODE = "zip_code";
	/** 国 */
	public static final String JSON_KEY_COUNTRY = "country";
	/** 性別 */
	public static final String JSON_KEY_SEX = "sex";
	/** 生年月日 */
	public static final String JSON_KEY_BIRTHDAY = "birthday";

	// Bundleキー
	/** ユーザー登録が必要か */
	public static final String BUNDLE_KEY_NEED_USER_REGISTRATION = "needUserRegistration";
	/** バーコード画像URL */
	public static final String BUNDLE_KEY_BARCODE_IMAGE_URL = "barcode_image_url";
	/** 結果 */
	public static final String BUNDLE_KEY_OUT_RESULT = "out_result";


	// Store Locator関連の定数
	/** ストアロケータ検索チェック項目 */
	public static final String BUNDLE_KEY_STORE_LOCATOR_SEARCH_CHECKLIST = "checklist";
	/** ストアロケータ検索都道府県項目 */
	public static final String BUNDLE_KEY_STORE_LOCATOR_SEARCH_PREFECTURE = "prefecture";
	/** ストアロケータ検索フリーワード項目 */
	public static final String BUNDLE_KEY_STORE_LOCATOR_SEARCH_FREETEXT = "freetext";


	// Store Locator Detail
	/** 都道府県アイテム */
	public static final String BUNDLE_KEY_STORE_LOCATOR_PREFECTURE_ITEM = "PrefectureItem";
	/** StoreMasterのdetailItem */
	public static final String BUNDLE_KEY_STORE_MASTER_ITEM = "StoreMasterItem";
	/** StoreMasterのListItem */
	public static final String BUNDLE_KEY_STORE_MASTER_ITEM_LIST = "BUNDLE_KEY_STORE_MASTER_ITEM_LIST";
	/** タグフラグ */
	public static final String BUNDLE_KEY_TAG_FLAG = "tag_frag";
	/** ARマーカーアイテム */
	public static final String BUNDLE_KEY_ARCAMERA_MARKER = "armarker_item";

	public static String getApiHost(){
		return "";
	};
	public static String getApiPort(){
		return "";
	};
	/**
	 * Reads the integer resource through ModuleManager's application context on every call, with
	 * no caching. ModuleManager must already hold a context, or this call fails before any
	 * resource lookup.
	 */
	public static int getApiTimeoutInSeconds() {
		return ModuleManager.getInstance().getApplicationContext().getResources()
				.getInteger(R.integer.api_timeout_in_seconds);
	}
    /**
     * Delegates to the installed LocalConfiguration, passing the Start model so the region
     * implementation can build the URL from it. It throws NullPointerException if no configuration
     * has been set yet.
     */
    public static final String API_GET_CHIRASHI(Start start){
    	return getCurrentConfiguration().getChirashiApiUrl(start);
    }
    public static File getStoreLocatorDatabaseFile(Context context) {
    	// getExternalCacheDir returns null when external storage is not available, so the code
    	// falls back to the internal cache directory. The database path can therefore differ
    	// between runs, depending on storage state.
    	File appcache_dir = context.getExternalCacheDir();
    	if(appcache_dir == null){
    		appcache_dir = context.getCacheDir();
    	}
		// Only builds the path; the file name comes from a string resource, and nothing is created
		// or checked on disk here.
		return new File(appcache_dir, context.getString(R.string.db_file_name_store_locator));
	}
	public static final String MOBILE_APP_REMOTE_HOST = "api.store.example";

	/**
	 * This field is not final, and it is declared before the MOBILE_API_* constants at the end of
	 * the class. Those constants copy its value once, during class initialization. Assigning a new
	 * value here later changes only code that reads API_URL_BASE directly.
	 */
	public static String API_URL_BASE = "https://api.store.example:443/jp/api/200/";

	public static final String X_UNQ_APP_TYPE = "1";
	public static final String X_UNQ_OS_TYPE = "1";

	public static final String FACEBOOK_SHARE_URL = "https://www.facebook.com/dialog/feed?app_id=YOUR_FACEBOOK_APP_ID&link=http://www.store.example/app/";
	public static final String TWITTER_SHARE_URL = "http://twitter.com/intent/tweet?hashtags=uniqlo_app&text=";

	/**
	 * This single configuration is shared by every delegating method in the class. It stays null
	 * until setCurrentConfiguration is called.
	 */
	private static LocalConfiguration currentConfiguration_;

	public static LocalConfiguration getCurrentConfiguration() {
		return currentConfiguration_;
	}

	/**
	 * 各種値を得るために、基本設定を行う。
	 * @param conf
	 */
	public static void setCurrentConfiguration(LocalConfiguration conf) {
		// Replaces the configuration for all callers at once, with no synchronization. Set it
		// during startup, before other threads call the delegating methods, so they do not see a
		// stale or null value.
		currentConfiguration_ = conf;
	}

	public static String getWeatherApiHost(){
		// The weather host and port come from the region configuration, unlike getApiHost and
		// getApiPort, which return fixed values from this class.
		return getCurrentConfiguration().getWeatherApiHost();
	}
	public static String getWeatherApiPort(){
		return getCurrentConfiguration().getWeatherApiPort();
	}

	/**
	 * UT-Camera パッケージ名を返す
	 */
	public static String getUtCameraPakage() {
		// Returns whatever the region configuration supplies. The value is used together with
		// getUtCameraClassName to name one target component.
		return getCurrentConfiguration().getUtCameraPakage();
	}

	/**
	 * UT-Camera クラス名を返す
	 */
	public static String getUtCameraClassName() {
		return getCurrentConfiguration().getUtCameraClassName();
	}


	// 該当画面の既読フラグのキー(Sanjiku)
    public static String getPrefKeySanjikuTutorial(int page) { return String.format(Locale.US, "sanjiku-%d", page); }
	// チュートリアル用のUserSetting
    public static SharedPreferences getTutorialUserSetting(Context context) {
    	// The preference file name embeds the locale string from ModelManager, so each locale
    	// keeps separate tutorial flags. For example, the locale string "en" yields the file
    	// "local-en-tutorial-v1". If the locale changes, later calls open a different file and
    	// earlier flags are not visible.
    	String preference_name = "local-" + ModelManager.getInstance().getLocaleString() + "-tutorial-v1";
        return context.getSharedPreferences(preference_name, Context.MODE_PRIVATE);
    }
    /** Push用のUserSetting */
    public static SharedPreferences getPushUserSetting(Context context) {
    	// Uses the same per-locale naming as the tutorial settings with a "-push-v1" suffix, so
    	// push state is also kept separately per locale string.
    	String preference_name = "local-" + ModelManager.getInstance().getLocaleString() + "-push-v1";
        return context.getSharedPreferences(preference_name, Context.MODE_PRIVATE);
    }

	/**
	 * UQLink内処理時のOnlineStore URL
	 * @param start
	 * @throws UnsupportedEncodingException
	 */
    public static final String APP_SCHEMA_UQLinkOnlineStore(Start start) throws UnsupportedEncodingException {
		// Each APP_SCHEMA_UQLink* method pairs a title and URL taken from the Start model and
		// passes them to the URI overload of APP_SCHEMA_WebSchema. URI.create throws
		// IllegalArgumentException for a malformed URL string and NullPointerException for null,
		// before the configuration is ever reached.
		return GlobalConfig.APP_SCHEMA_WebSchema(start.getOnlineStoreTitle(), URI.create(start.getOnlineStoreUrl()));
	}
	/** UQLink内処理時のOnlineStore URL 男性 */
    public static final String APP_SCHEMA_UQLinkOnlineStoreMen(Start start) throws UnsupportedEncodingException {
		return GlobalConfig.APP_SCHEMA_WebSchema(start.getEcMenTitle(), URI.create(start.getEcMenUrl()));
	}
	/** UQLink内処理時のOnlineStore URL 女性 */
    public static final String APP_SCHEMA_UQLinkOnlineStoreWomen(Start start) throws UnsupportedEncodingException {
    	// Same construction as the men's variant, using the women's title and URL fields of Start.
    	return APP_SCHEMA_WebSchema(start.getEcWomenTitle(), URI.create(start.getEcWomenUrl()));
	}
	/** UQLink内処理時のOnlineStore URL キッズ */
    public static final String APP_SCHEMA_UQLinkOnlineStoreKids(Start start) throws UnsupportedEncodingException {
		return APP_SCHEMA_WebSchema(start.getEcKidsTitle(), URI.create(start.getEcKidsUrl()));
	}
	/** UQLink内処理時のOnlineStore URL ベビー */
    public static final String APP_SCHEMA_UQLinkOnlineStoreBaby(Start start) throws UnsupportedEncodingException {
    	return APP_SCHEMA_WebSchema(start.getEcBabyTitle(), URI.create(start.getEcBabyUrl()));
	}
    /** UQLink内処理時のStyleDictionary */
    public static final String APP_SCHEMA_UQLinkStyleDictionary(Start start) throws UnsupportedEncodingException {
		// The title and URL both come from Start, so the result depends on the Start data loaded
		// at call time.
		return APP_SCHEMA_WebSchema(start.getStyleDictionaryTitle(), URI.create(start.getStyleDictionaryUrl()));
	}
	/** UQLink内処理時のUniqloCalendar */
    public static final String APP_SCHEMA_UQLinkUniqloCalendar(Start start) throws UnsupportedEncodingException {
		return APP_SCHEMA_WebSchema(start.getUniqloCalendarTitle(), URI.create(start.getUniqloCalendarUrl()));
	}
	/** UQLink内処理時のUniqlock */
    public static final String APP_SCHEMA_UQLinkUniqlock(Start start) throws UnsupportedEncodingException {
		return APP_SCHEMA_WebSchema(start.getUniqlockTitle(), URI.create(start.getUniqlockUrl()));
	}

	/** UQLink内処理時のUniqloScan URLに使う */
    public static final String APP_SCHEMA_UQLinkUniqloScan = "uniqloapp://uniqlo_scan";
    /**
	 * UQLink内処理時のCommunity画面呼び出しのURL
	 * @param start
	 * @throws UnsupportedEncodingException
	 */
    public static final String APP_SCHEMA_UQLinkCommunity(Start start) throws UnsupportedEncodingException {
		// The community link uses the SNS-list title and URL from Start; there is no separate
		// community field.
		return APP_SCHEMA_WebSchema(start.getUniqloSnsListTitle(), URI.create(start.getUniqloSnsListUrl()));
	}
	/** UQLink内処理時のLifeTools画面呼び出しのURL */
    public static String APP_SCHEMA_UQLinkLifeTools(Start start) throws UnsupportedEncodingException {
		// This one is not declared final, unlike its siblings; as a static method it is called the
		// same way.
		return APP_SCHEMA_WebSchema(start.getLifeToolsTitle(), URI.create(start.getLifeToolsUrl()));
	}

	/** app利用画面へのURL */
    public static final String APP_SCHEMA_APP_USE(Start start) throws UnsupportedEncodingException {
		// The help, privacy, Q&A and terms pages below all follow the same Start-to-app-scheme
		// pattern and share its exceptions.
		return APP_SCHEMA_WebSchema(start.getAppUseTitle(), URI.create(start.getAppUseUrl()));
	}
	/** PrivacyPolicy(個人情報保護方針)画面へのURL */
    public static final String APP_SCHEMA_PRIVACY_POLICY(Start start) throws UnsupportedEncodingException {
		return APP_SCHEMA_WebSchema(start.getPrivacyPolicyTitle(), URI.create(start.getPrivacyPolicyUrl()));
	}
	/** QA画面へのURL */
    public static final String APP_SCHEMA_QA(Start start) throws UnsupportedEncodingException {
		return APP_SCHEMA_WebSchema(start.getQaTitle(), URI.create(start.getQaUrl()));
	}
	/** 利用規約画面へのURL */
    public static final String APP_SCHEMA_CONDITIONS(Start start) throws UnsupportedEncodingException {
		return APP_SCHEMA_WebSchema(start.getConditionsTitle(), URI.create(start.getConditionsUrl()));
	}


	///////////////////////////////////////////
	///////////////////////////////////////////
	//// WebView用AppSchema定義 ////
	///////////////////////////////////////////
	///////////////////////////////////////////
	public static String APP_SCHEMA_WebSchema(String url_title, URI uri) throws UnsupportedEncodingException {
		// The URI overload passes on the UnsupportedEncodingException declared by
		// LocalConfiguration. The String overload below declares none, so its callers need no try
		// block.
		return GlobalConfig.getCurrentConfiguration().APP_SCHEMA_WebSchema(url_title, uri);
	}
	public static String APP_SCHEMA_WebSchema(String url_title, String url) {
		return GlobalConfig.getCurrentConfiguration().APP_SCHEMA_WebSchema(url_title, url);
	}

	/**
	 * Does the reverse of APP_SCHEMA_WebSchema: it extracts a loadable URL from an app-scheme
	 * string, using the format the region configuration defines.
	 */
	public static String getUrlFromScheme(String webview_url) {
		return GlobalConfig.getCurrentConfiguration().getUrlFromScheme(webview_url);
	}
	public static boolean shouldOverrideUrlLoading(WebView webview, String webview_url, List<String> appScheme) {
		// The order of checks decides where a URL goes. The region configuration gets the first
		// chance. Browser-allowed URLs come second, and caller-given schemes come last. A URL
		// accepted by both the browser check and a scheme prefix opens in the browser. Returning
		// true tells the WebView not to load the URL itself.
		if (getCurrentConfiguration().shouldOverrideUrlLoading(webview, webview_url)) {
			return true;
		}
		if (GlobalConfig.checkLaunchBrowser(webview_url)) {
			openBrowser(webview_url);
			return true;
		}
		// 追加スキーマに一致するURLは外部アプリで開く
		for (String scheme : appScheme) {
			if (webview_url.startsWith(scheme)) {
				openExternalAppSchema(webview_url);
				return true;
			}
		}
		return false;
	}

	/**
	 * 外部App連携が許容されたURLかを判断する。
	 * @param webview_url
	 */
	public static boolean checkExternalAppUrl(String webview_url) {
		return getCurrentConfiguration().checkExternalAppUrl(webview_url);
	}
	/**
	 * 外部アプリのスキーマを開く
	 * @param webview_url
	 */
	public static void openExternalAppSchema(String webview_url) {
            Intent intent;
            try {
                // The action string is the same as Intent.ACTION_VIEW. setFlags replaces any
                // existing flags, leaving only NEW_TASK so the activity can start from outside an
                // activity stack.
                intent = new Intent("android.intent.action.VIEW", Uri.parse(webview_url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // StoryManager performs the actual launch. If no app handles the URL, the
                // ActivityNotFoundException is printed and swallowed, so the caller still sees
                // true from shouldOverrideUrlLoading.
                StoryManager.getInstance().openExternalApp(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
	}
	/**
	 * ブラウザ利用が許可されたURLかを判断する
	 * @param webview_url
	 */
	public static boolean checkLaunchBrowser(String webview_url) {
		// This answer decides whether shouldOverrideUrlLoading opens the URL with openBrowser
		// instead of the WebView.
		return getCurrentConfiguration().checkLaunchBrowser(webview_url);
	}

	/**
	 * バージョン情報を返す。
	 * @param context
	 */
	public static String getAppliVersion(Context context) {
		// Stays null when the package lookup fails, so callers must handle a null version string.
		String result = null;
    	try {
    	    // パッケージマネージャからPackageInfoを取得
	        PackageInfo packageInfo  = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	        // versionを取得
	        result = String.format(Locale.US, "%s(%d)", packageInfo.versionName, packageInfo.versionCode);
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	    }
    	return result;
	}
  //ユーザ表示用Version
    public static String getAppliVersionForUser(Context context) throws PackageManager.NameNotFoundException {
        String version = null;
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        version = packageInfo.versionName;
        return version;
    }
	/** installされたバージョンコードを使う(manifestの番号) */
	public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        // Stays 0 when the lookup fails, so a version comparison treats the install as older than
        // any real version code.
        int versionNumber = 0;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionNumber = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionNumber;
	}

	/*
	 * 文字列は、StringsのArrayを作って、そこに格納しておく
	 * そのArrayのIDは地域設定から取得する
	 */
	/** MessageOK  */
	public static String getStringOK(Context context) {
		// Each of these four helpers first looks up a fixed key in the region string array. If the
		// key is not found, it falls back to the platform's own localized button text.
		return getString(context, "ok", context.getString(android.R.string.ok));
	}
	public static String getStringCancel(Context context) {
		return getString(context, "cancel", context.getString(android.R.string.cancel));
	}
	public static String getStringYes(Context context) {
		return getString(context, "yes", context.getString(android.R.string.yes));
	}
	public static String getStringNo(Context context) {
		return getString(context, "no", context.getString(android.R.string.no));
	}

	public static String getString(Context context, String key, String defValue) {
		// Starts with the default, so it is returned when the array id is 0, when no entry
		// matches, or when an exception stops the search.
		String ret = defValue;
		// The resource is expected to be an array whose items are themselves string arrays of the
		// form [key, value]. For example, if an item is {"ok", "Done"}, getString(ctx, "ok", "OK")
		// returns "Done".
		int array = getCurrentConfiguration().getStringArrayId();
		if (array != 0) {
			TypedArray text = null;
			try {
				text = context.getResources().obtainTypedArray(array);
			    // The search is linear and the first matching key wins, so a later duplicate key
			    // is never reached.
			    for (int i = 0; i < text.length(); i++) {
			        // Casting the CharSequence to String fails for styled text, and an item with
			        // fewer than two elements throws an index error. In both cases the catch below
			        // returns the default, and any entries after the failing one are not searched.
			        final String strKey = (String) (text.getTextArray(i)[0]);
			        if (key.equals(strKey)) {
			            ret = (String) (text.getTextArray(i)[1]);
			            break;
			        }
			    }
			} catch (Exception e) {
				// XXX: i18n(key-> string mapping) fails
				e.printStackTrace();
			} finally {
				if (text != null) {
					// recycle must run exactly once after use, so it sits in finally and is
					// skipped when obtainTypedArray itself failed and text is still null.
					text.recycle();
				}
			}
		}

		return ret;
	}

	/**
	 * HW情報を吸い上げる
	 */
	public static String getDeviceModel() {
		// Joins brand, model and manufacturer with single spaces. For example, BRAND "acme", MODEL
		// "X1" and MANUFACTURER "Acme" give "acme X1 Acme".
		StringBuilder hw_info = new StringBuilder(Build.BRAND);
        hw_info.append(" ");
        hw_info.append(Build.MODEL);
        hw_info.append(" ");
        hw_info.append(Build.MANUFACTURER);
        return hw_info.toString();
	}

	/**
	 * バーコードDBファイルパスを返す(ベースDB)
	 * @param context getApplicationContext
	 */
	public static File getDatabaseFileBarcode(Context context) {
		// getDir creates the private "barcode" directory if needed, so the returned parent always
		// exists, although the database file itself may not.
		File database_dir = context.getDir("barcode", Context.MODE_PRIVATE);
		return new File(database_dir, context.getString(R.string.db_file_name_barcode));
	}
	/**
	 * ARCamera DBファイルパスを返す
	 * @param context getApplicationContext
	 */
	public static File getDatabaseFileArcamera(Context context) {
		// Prefers the external "arcamera" files directory and falls back to an internal private
		// directory when external storage is unavailable. A database written in one location is
		// not found in the other if storage availability changes between runs.
		File appcache_dir = context.getExternalFilesDir("arcamera");
		if(appcache_dir == null){
			appcache_dir = context.getDir("arcamera", Context.MODE_PRIVATE);
		}
		return new File(appcache_dir, context.getString(R.string.db_file_name_ar_camera));
	}

	/** クーポンデータベースパスを設定(ベースDB) */
    public static File getDatabaseFileCoupon(Context context) {
        // Both the directory name and the file name come from string resources, so changing either
        // resource moves the database path.
        File database_dir = context.getDir(context.getString(R.string.db_name_coupon), Context.MODE_PRIVATE);
        return new File(database_dir, context.getString(R.string.db_file_name_coupon));
    }


    /**
     * BarcodeAPIの履歴の最大件数
     */
    public static int getBarcodeHistoryCount() {
    	// The history limits below come from the region configuration, so different regions can
    	// keep different numbers of entries.
    	return getCurrentConfiguration().getBarcodeHistoryCount();
    }
    /**
     * ARCameraAPIの履歴の最大件数
     */
    public static int getARCameraHistoryCount() {
    	return getCurrentConfiguration().getARCameraHistoryCount();
    }

    /**
     * Push通知ログの保持件数
     */
    public static int getPushDeviceLogHoldCount() {
    	return getCurrentConfiguration().getPushDeviceLogHoldCount();
    }
    /** PushデバイスLogの登録有効状態 */
    public static boolean isPushDeviceLogEnable() {
    	return getCurrentConfiguration().isPushDeviceLogEnable();
    }

    public static boolean isGoogleAnalyticsEnable() {
    	return getCurrentConfiguration().isGoogleAnalyticsEnable();
    }

    /**
     * ルートファインダー画面起動
     * @param latitude 目的地の緯度
     * @param longitude 目的地の経度
     */
    public static void openRouteFinder(UserSettingsModel preferences, float latitude, float longitude) {
		// Launching the route display is left entirely to the region configuration, which also
		// receives the user settings model.
		getCurrentConfiguration().openRouteFinder(preferences, latitude, longitude);
	}
	    /**
	     * ブラウザを起動させる
	     * @param url
	     */
	    public static void openBrowser(String url) {
	        try {
	            // A null url makes Uri.parse throw NullPointerException, and so does a missing
	            // application context. Both cases are caught below together with a missing
	            // browser, so failures show up only in the log.
	            Uri uri = Uri.parse(url);
	            Intent intent = new Intent("android.intent.action.VIEW", uri);
	            // NEW_TASK is needed because the activity is started from the application context,
	            // not from an activity.
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            ModuleManager.getInstance().getApplicationContext().startActivity(intent);
	        } catch (NullPointerException e) {
	            e.printStackTrace();
	        } catch (ActivityNotFoundException e) {
	            e.printStackTrace();
	        }
	    }

	//外部アプリ起動時のダイアログ表示
    /** 外部アプリを使うかの判断するためのメッセージ */
    public static String getExternalAppNavDialogText() { return getCurrentConfiguration().getExternalAppNavDialogText(); }

    /** 外部アプリを使うかの判断するためのOKボタン */
    public static String getExternalAppNavDialogOk() { return getCurrentConfiguration().getExternalAppNavDialogOk(); }

    /** 外部アプリを使うかの判断するためのキャンセルボタン */
    public static String getExternalAppNavDialogCancel() { return getCurrentConfiguration().getExternalAppNavDialogCancel(); }

    /** ロケーションデータのDistanceフォーマット表示型 */
    public static String getDistanceDisplayType() { return getCurrentConfiguration().getDistanceDisplayType(); }

    /** locale 文字列 */
    public static String getLocaleCode() { return getCurrentConfiguration().getLocaleCode(); }
	/** 店舗検索の最大値 */
	public static int getStoreLocatorSearchLimit() { return ModuleManager.getInstance().getApplicationContext().getResources().getInteger(R.integer.store_locator_search_limit);
	}
	// ////////////////////////////////////
	/**
	 * 地域固有設定群 <br>
	 * setCurrentConfigurationを使って設定する<br>
	 *
	 */
	public interface LocalConfiguration {
	    // Chirashi API url. start:Startモデルインスタンス.
	    String getChirashiApiUrl(Start start);

	    /** 文字列定義Arrayのリソースid */
	    int getStringArrayId();
	    /**
	     * Two overloads build the same app-scheme string. Only the URI form may throw
	     * UnsupportedEncodingException.
	     */
	    String APP_SCHEMA_WebSchema(String url_title, URI uri)throws UnsupportedEncodingException;
		String APP_SCHEMA_WebSchema(String url_title, String url);
	    /** スキーマからURLを得る */
		String getUrlFromScheme(String webview_url);

		/**
		 * WebView内でシェーマの処理を行うメソッド
		 * @param webview 対象のWebView
		 * @param webview_url ロードされるURL
		 */
	    boolean shouldOverrideUrlLoading (WebView webview, String webview_url);

	    /**
	     * 外部App連携が許容されたURLかを判断する。
	     * @param webview_url
	     */
	    boolean checkExternalAppUrl(String webview_url);

	    /**
	     * ブラウザ利用が許可されたURLかを判断する
	     * @param webview_url
	     */
	    boolean checkLaunchBrowser(String webview_url);

	    /** UT-Camera パッケージ名を返す */
	    String getUtCameraPakage();

	    /** UT-Camera クラス名を返す */
	    String getUtCameraClassName();


	    /**
	     * Maximum history counts, passed through by getBarcodeHistoryCount and
	     * getARCameraHistoryCount.
	     */
	    int getBarcodeHistoryCount();
	    int getARCameraHistoryCount();

	    /**
	     * Implementations decide how the route is shown for the given latitude and longitude.
	     */
	    void openRouteFinder(UserSettingsModel preferences, float latitude, float longitude);

	    /**
	     * Returned as-is by getPushDeviceLogHoldCount.
	     */
	    int getPushDeviceLogHoldCount();

		String getWeatherApiHost();

		String getWeatherApiPort();

		/** 外部アプリを使うかの判断するためのメッセージ */
	    String getExternalAppNavDialogText();
	    /** 外部アプリを使うかの判断するためのOKボタン */
	    String getExternalAppNavDialogOk();
	    /** 外部アプリを使うかの判断するためのキャンセルボタン */
	    String getExternalAppNavDialogCancel();

	    /** ロケーションデータのDistanceフォーマット表示型 */
	    String getDistanceDisplayType();

	    /**
	     * The flags below are passed through unchanged by the matching static methods on
	     * GlobalConfig.
	     */
	    boolean isGpsPermissionRequired();

	    boolean isStoreNewsAvailable();

	    boolean isMyStoreRegistrationCampaignEnable();

	    /** PushデバイスLogの登録有効状態 */
	    boolean isPushDeviceLogEnable();
	    /**
	     * Read by isGoogleAnalyticsEnable; nothing in this class caches the answer.
	     */
	    boolean isGoogleAnalyticsEnable();

	    /** locale 文字列 */
	    String getLocaleCode();


		/** WebViewに設定するuserAgentの設定を行うかどうか */
		boolean isUserAgentForWebViewEnabled();
	}

    /**
     * Like every delegating method, this throws NullPointerException until setCurrentConfiguration
     * has been called.
     */
    public static boolean isGpsPermissionRequired() {
    	return getCurrentConfiguration().isGpsPermissionRequired();
    }

    public static boolean isStoreNewsAvailable() {
    	return getCurrentConfiguration().isStoreNewsAvailable();
    }

    public static boolean isMyStoreRegistrationCampaignEnable() {
    	return getCurrentConfiguration().isMyStoreRegistrationCampaignEnable();
    }

	/**
	 * Each call asks the current configuration, so replacing the configuration changes the answer
	 * straight away.
	 */
	public static boolean isUserAgentForWebViewEnabled() {
		return getCurrentConfiguration().isUserAgentForWebViewEnabled();
	}

	// ////////////////////////////////////
	// ////////////////////////////////////
	// ////////////////////////////////////

    public interface UQLocationHandler {
		/** Latitudeを得る */
    	float getLatitude();
		/** Longitudeを得る */
    	float getLongitude();
    }

	/** WebViewで使うアプリスキーマ */
    public static final String APP_SCHEMA_ARCAMERA = "uniqloapp://arcamera";
	/** WebViewで使うアプリスキーマ */
    public static final String APP_SCHEMA_STYLE_DICTINARY = "uniqloapp://style_dictionary";
	/** WebViewで使うアプリスキーマ */
    public static final String APP_SCHEMA_ONLINESTORE = "uniqloapp://onlinestore";
	/** WebViewで使うアプリスキーマ */
    public static final String APP_SCHEMA_ONLINESTORE_MEN = "uniqloapp://onlinestore_men";
	/** WebViewで使うアプリスキーマ */
    public static final String APP_SCHEMA_ONLINESTORE_WOMEN = "uniqloapp://onlinestore_women";
	/** WebViewで使うアプリスキーマ */
    public static final String APP_SCHEMA_ONLINESTORE_KIDS = "uniqloapp://onlinestore_kids";
	/** WebViewで使うアプリスキーマ */
    public static final String APP_SCHEMA_ONLINESTORE_BABY = "uniqloapp://onlinestore_baby";
	/** WebViewで使うアプリスキーマ */
    public static final String APP_SCHEMA_MYSTORE_NEWS = "uniqloapp://mystore_news";
	/** WebViewで使うアプリスキーマ */
	public static final String APP_SCHEMA_BARCODE = "uniqloapp://barcodescan";
	/** WebViewで使うアプリスキーマ(EnewsLetter) */
	public static final String APP_SCHEMA_ENEWS_LETTER = "uniqloapp://enewsletter";
	/** WebViewで使うアプリスキーマ(テストモード) */
	public static final String APP_SCHEMA_TEST_DEVICE = "uniqloapp://test_mode";
	/** WebViewで使うアプリスキーマ */
	public static final String APP_SCHEMA_UNIQLO_NEWS = "uniqloapp://uniqlo_news";
	/** WebViewで使うアプリスキーマ */
	public static final String APP_SCHEMA_UNIQLO_COMMUNITY = "uniqloapp://community";
	/** WebViewで使うアプリスキーマ */
	public static final String APP_SCHEMA_THREE_AXIS_STORES = "uniqloapp://stores";
	/** WebViewで使うアプリスキーマ */
	public static final String APP_SCHEMA_THREE_AXIS_UNIQLO = "uniqloapp://uniqlo";
	/** WebViewで使うアプリスキーマ */
	public static final String APP_SCHEMA_THREE_AXIS_LIFETOOLS = "uniqloapp://lifetools";
	/** WebViewで使うアプリスキーマ */
	public static final String APP_SCHEMA_SHOP_LOCATOR_ITEM = "uniqloapp://store-locator-item";
	/** WebViewで使うアプリスキーマ */
	public static final String APP_SCHEMA_MY_STORE_LIST = "uniqloapp://mystore";
	/** Membershipのスキーマ */
	public static final String APP_SCHEMA_MEMBERSHIP = "uniqloapp://membership";
	/** UniqloScanのスキーマ */
	public static final String APP_SCHEMA_UNIQLO_SCAN= "uniqloapp://uniqlo_scan";
	/** AppSeriesのスキーマ */
	public static final String APP_SCHEMA_UNIQLO_APPSERIES= "uniqloapp://app_series";

	/**
	 * --------UQLink内のURLSchemeまとめ--------------
	 */
	public static final String APP_SCHEMA_UQLinkNews = "uniqloapp://news";
	/** uniqloapp://arcameraと同じもの。*/
	public static final String APP_SCHEMA_UQLinkArCamera = "uniqloapp://arcamera";
	public static final String APP_SCHEMA_UQLinkUniqlooks = "uniqlooks:";
	public static final String APP_SCHEMA_UQLinkCoupon = "uniqloapp://coupon";
	public static final String APP_SCHEMA_UQLinkUniqloWakeUp = "uniqlowakeup:";
	public static final String APP_SCHEMA_UQLinkSettings = "uniqloapp://settings";
	/** barcodeのディープリンク。*/
	public static final String APP_SCHEMA_UQLinkBarcode = "uniqloapp://barcodescan";
	/** UT-Cameraのエントリを表す。*/
	public static final String APP_SCHEMA_UQLinkUTCamera = "utcamera:";

	/** ユニクロカレンダーのエントリを表す。*/
	public static final String APP_SCHEMA_UQLinkUniqloCalendar = "uniqlocalendar:";

	// Deeplink 定義
	public static final String APP_SCHEMA_UQLinkStoreLocator = "uniqloapp://storelocator";
	/**
	 * These deep-link prefixes are fixed strings, independent of the region configuration.
	 */
	public static final String APP_SCHEMA_UQLinkChirashi = "uniqloapp://chirashi";
	public static final String APP_SCHEMA_UQLinkUniqlock = "uniqlock:";
	public static final String APP_SCHEMA_UQLinkCoupons = "uniqloapp://coupons";
	public static final String APP_SCHEMA_UQLinkApps = "uniqloapp://apps";
	public static final String APP_SCHEMA_UQLinkUserRegistration = "uniqloapp://user_registration";

	// Bundle 引数
	/** リンクデータ */
	public static final String BUNDLE_KEY_LINK_DATA = "link-data";
	/** メッセージ */
	public static final String BUNDLE_KEY_MESSAGE = "message";
	/** ポップアップタイトル */
	public static final String BUNDLE_KEY_POP_UP_TITLE = "pop_up_title";
	/** PushID ブリッジ用の引数*/
	public static final String BUNDLE_KEY_PUSH_ID = "push_id";
	/** pushMessageをバンドル引数におく場所 ブリッジ用の引数*/
	public static final String BUNDLE_KEY_PUSH_MESSAGE = "push_message";
	/** PushTransitionURLを保存しておく場所 ブリッジ用の引数*/
	public static final String BUNDLE_KEY_PUSH_TRANSITION_URL = "transition_url";
	/** PushTransitionタイプを保存しておく場所 ブリッジ用の引数*/
	public static final String BUNDLE_KEY_TRANSITION_TYPE = "transition_type";
	/** タイトル */
	public static final String BUNDLE_KEY_TITLE = "title";
	/** クーポンアイテム */
	public static final String BUNDLE_KEY_STORE_COUPON_ITEM = "coupon_item";
	/** クーポン配信イベントID */
	public static final String BUNDLE_KEY_COUPON_DELIVER_EVENT_ID = "coupon_deliver_event_id";
	/** バナーID */
	public static final String BUNDLE_KEY_BANNER_ID = "banner_id";
	/** 店舗番号 */
	public static final String BUNDLE_KEY_STORE_NO = "store_no";
	/** 選択されたニュース種別 */
	public static final String BUNDLE_KEY_SELECTED_NEWS_TYPE = "news_type";

	/**
	 * The value equals the constant's name, like the map-state and store-list bundle keys.
	 */
	public static final String BUNDLE_KEY_MAP_STATE = "BUNDLE_KEY_MAP_STATE";


	/**
	 * All seven constants hold the same value, copied from API_URL_BASE when the class is
	 * initialized. Since API_URL_BASE is not final, these are not compile-time constants, and none
	 * of them is affected by a later change to API_URL_BASE.
	 */
	public static final String MOBILE_API_GET_USER_INFO = GlobalConfig.API_URL_BASE;
	public static final String MOBILE_API_LOGIN = GlobalConfig.API_URL_BASE;
	public static final String MOBILE_API_INIT_APP = GlobalConfig.API_URL_BASE;
	public static final String MOBILE_API_GET_SESSION_ID = GlobalConfig.API_URL_BASE;
	public static final String MOBILE_API_START = GlobalConfig.API_URL_BASE;
	public static final String MOBILE_API_GET_ICON_INFO = GlobalConfig.API_URL_BASE;
	public static final String MOBILE_API_GET_LAYOUT_INFO = GlobalConfig.API_URL_BASE;
}

/*
 * Shared constants for the push SDK, declared in an interface so classes such as PushManager can
 * import them statically. The groups cover manifest metadata names, SharedPreferences file and key
 * names, ResultReceiver result codes, broadcast actions, error messages, Bundle and push-message
 * keys, HTTP header names, feedback codes and response body codes. Changing a storage key string
 * would leave values already saved under the old key unread.
 */
package com.galnotra.ja.push;

/**
 * PushSdkで内部利用する各種定数
 * 
 */
public interface PushSdkConstants {

	// ========== for Manifest ==========

    /**
     * for Manifest
     */
    public static interface ManifestMetadata {
        /**
         * Names of manifest meta-data entries holding the service id, API host and GCM sender id.
         */
        String SERVICE_ID = "PUSH_SERVICE_ID";
        String API_HOST = "PUSH_API_HOST";
        String GCM_SENDER_ID = "PUSH_SENDER_ID";
        String GCM_SENDER_ID_PREFIX = "sender:";
    }

    // ========== Storage ==========

    String SHARED_PREF_FILE = "push-sdk";

    /**
     * Holds the GCM registration token, which PushManager stores and reads as the device token.
     */
    String SHARED_PREF_KEY_REGISTRATION_ID = "device_token";
    String SHARED_PREF_KEY_DEVICE_SETTING = "device_setting";
    String SHARED_PREF_KEY_PENDING_DEVICE_SETTING = "device_setting_pending";
    String SHARED_PREF_KEY_PENDING_ANALYZE = "analyze_pending";
    String SHARED_PREF_KEY_PENDING_USER_ID = "user_id_pending";
    String SHARED_PREF_KEY_ANALYZE_PUSH_ID = "analyze_push_id";
    String SHARED_PREF_KEY_USER_ID = "user_id";
    String SHARED_PREF_KEY_STRING_USER_ID = "string_user_id";
    /**
     * device_id, secret_token and transition_base_url are also the field names PushManager.start
     * reads from the start response before storing each value.
     */
    String SHARED_PREF_KEY_DEVICE_ID = "device_id";
    String SHARED_PREF_KEY_SECRET_TOKEN = "secret_token";
    String SHARED_PREF_KEY_TRANSITION_BASE_URL = "transition_base_url";
    String SHARED_PREF_KEY_LAST_DEVICE_SETTING_DOWNLOADED = "last_device_setting_downloaded";

    /**
     * Specifies the default value of push message notification setting.
     */
    boolean DEFAULT_PUSH_NORTIFICATION_STATE = true;

    // ========== Error Code ==========

    int RESULT_CODE_SUCCESS = 0;
    
    /** API通信に伴うエラー */
    int RESULT_CODE_ERROR = -1;
    
    /** 内部エラー (API通信なしに生じるエラー全般) */
    int RESULT_CODE_EXCEPTION = -2;
    
    // ========== SDK Info and Constants ==========
    
    String USER_AGENT = "push-sdk 1.0.0";
    String SDK_VERSION = "1.0.0";
    
    // ========== Broadcast ==========
    
    String ACTION_FEEDBACK_GET_TRANSITION_SUCCESS = "com.galnotra.ja.push.action.FEEDBACK_GET_TRANSITION_SUCCESS";
    String ACTION_FEEDBACK_GET_TRANSITION_FAILURE = "com.galnotra.ja.push.action.FEEDBACK_GET_TRANSITION_FAILURE";
    String ACTION_FEEDBACK_ERROR = "com.galnotra.ja.push.action.FEEDBACK_ERROR";
    String ACTION_FEEDBACK_SETTING_SUCCESS = "com.galnotra.ja.push.action.FEEDBACK_SETTING_SUCCESS";
    String ACTION_FEEDBACK_SETTING_FAILURE = "com.galnotra.ja.push.action.FEEDBACK_SETTING_FAILURE";
    
    // ========== Message/Error ==========

    String EMSG_0001 = "Must call PushManager#initialize() before getInstance() is called. (E0001)";
    String EMSG_0002 = "Initialization failed. (E0002)";
    String EMSG_9999 = "Internal error. (E9999)";

    // ========== Constants ==========
    
    String INTENT_CATEGORY_API = "jp.co.galnotra.push.android.api";
    /**
     * request carries the parcelable API request in the Intent sent to PushSdkService, and
     * response carries the parsed reply in the ResultReceiver Bundle.
     */
    String BUNDLE_KEY_RESPONSE = "response";
    String BUNDLE_KEY_REQUEST = "request";
    String BUNDLE_KEY_EXCEPTION = "exception";
    String BUNDLE_KEY_STATUS_CODE = "http_status_code";
    /**
     * Also the key under which getTransition reads the URL from a transition response.
     */
    String BUNDLE_KEY_TRANSITION = "transition";
    
    /**
     * Keys of data fields in an incoming push message Intent; push_id is parsed as a decimal
     * string and transition is true only for "1".
     */
    String MESSAGE_KEY_PUSH_ID = "push_id";
    String MESSAGE_KEY_TRANSITION = "transition";
    String MESSAGE_KEY_BADGE = "badge";
    String MESSAGE_KEY_MESSAGE = "message";
    
    String API_COMMON_HEADER_VALUE_DEVICE_TYPE = "1";
    String API_COMMON_HEADER_VALUE_OS_TYPE = "1";
    
    String INTENT_SERVICE_THREAD_NAME = "push-sdk-intent-service";
    String INTENT_SERVICE_THREAD_NAME_2 = "push-sdk-intent-service-2";
    
    /**
     * HTTP header names attached to API calls.
     */
    static interface CommonHeaderKey {
        String SERVICE_ID       = "X-SERVICE-ID";
        String DEVICE_ID        = "X-DEVICE-ID";
        String SDK_VERSION      = "X-SDK-VERSION";
        String DEVICE_TYPE      = "X-DEVICE-TYPE";
        String DEVICE_NAME      = "X-DEVICE-NAME";
        String OS_TYPE          = "X-OS-TYPE";
        String OS_VERSION       = "X-OS-VERSION";
        String APP_PACKAGE_NAME = "X-APP-PACKAGE-NAME";
        String AUTH_TIMESTAMP   = "X-AUTH-TIMESTAMP";
        String AUTH_NONCE       = "X-AUTH-NONCE";
        String AUTH_KEY         = "X-AUTH-KEY";
    }
    
    // ========== Feedback Codes ==========
    
    interface SdkFeedbackCode {
        /**
         * Feedback codes are five-digit numbers; CONNECTION_FAILURE equals the NETWORK_CONNECTION
         * offset below.
         */
        int CONNECTION_FAILURE = 30000;
        int API_PARSE_ERROR = 50900;
        int STORAGE_READ_ERROR = 90400;
        int STORAGE_WRITE_ERROR = 90500;
        int UNKNOWN_ERROR = 90900;
    }
    
    interface SdkFeedbackCodeOffset {
        int NETWORK_CONNECTION = 30000;
        int USER_RESPONSIBLE = 40000;
        int PROVIDER_RESPONSIBLE = 50000;
        int ENDUSER_RESPONSIBLE = 50000;
    }
    
    interface SdkFeedbackMessage {
    	String STORAGE_WRITING = "端末内のデータ保存を正常に処理できませんでした";
    	String HTTP_RESPONSE_OTHER = "サーバとの通信に失敗しました";
    	String RESPONSE_PARSE = "サーバからの応答を正常に処理できませんでした";
    }
    
    /**
     * Values of the numeric code field in API response bodies; GcmRegistrationTask compares the
     * reply against SUCCESS in its string form "0".
     */
    interface ApiBodyCode {
    	int SUCCESS = 0;
    	int UNCATEGORIZED = 90;
    	int VALIDATION_ERROR = 60;
    	int DB_ERROR = 10;
    	int MAINTENANCE = 20;
    	int AUTH_ERROR = 30;
    	int API_DEPRICATED = 40;
    	int ACCESS_BLOCKED = 80;
    	int DEVICE_MISMATCH = 70;
    	int SDK_DEPRICATED = 50;
    }
    
	/**
	 * Device request type for push setting APIs.
	 * 
	 * <ul>
	 * <li>ON : Turns device push on
	 * <li>OFF : Turns device push off
	 * </ul>
	 */
    public static enum UpdatePushSetting {

    	/**
    	 * apiValue returns the string sent to the server for each state, "1" for ON and "2" for
    	 * OFF.
    	 */
    	ON("1"),
    	OFF("2");
    	
    	private final String apiValue_;
    	
    	UpdatePushSetting(String x) {
    		apiValue_ = x;
    	}
    	
    	public String apiValue() {
    		return apiValue_;
    	}
    }
}

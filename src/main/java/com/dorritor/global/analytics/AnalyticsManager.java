/*
 * Records user actions as tab-separated lines with a seconds timestamp, appends them through
 * native methods to a log file in the app's files directory, and passes each action to the Google
 * Analytics helper. A single instance is created by initialize and returned by getInstance, and
 * the static ALOG, ALOGS and ATSN helpers forward to it. When the native entry count reaches the
 * configured hold count, sendToServer renames the log and index to ".sending" names, builds a
 * request, and starts an AsyncTask that posts the batch. The task deletes those files only when
 * the response code is 0. A busy flag is set before the task starts and cleared when it finishes
 * or is cancelled, so only one upload runs at a time. The last screen set as the transition is
 * kept in a field and added to certain actions.
 */
package com.dorritor.global.analytics;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.fragments.TransitionContext;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.JniHelper;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager {
    /**
     * Base name inside the files directory; the constructor derives the ".index", ".sending" and
     * ".index.sending" names from it.
     */
    public static final String ANALYTICS_ACTION_EVENT_FILE_NAME = "uniqlo_action.dat";

    /**
     * Used both as the "api" value in the request JSON and as the API name passed when the
     * HttpPost is built.
     */
    private static final String API_NAME = "pushDeviceLog";

    /**
     * Non-static inner class so its callbacks can clear the enclosing manager's busy flag; each
     * instance posts one batch that was read from the ".sending" file pair.
     */
    public class AnalyticsSenderTask extends AsyncTask<Void, Void, Void> {
        
        private final DebugLogger logger_ =
                new DebugLogger(getClass(), "AnalyticsSenderTask");
        
        /**
         * The ".sending" log and index. They are deleted only on success, so after a failure they
         * remain, and the next sendToServer sends them again instead of renaming the current log.
         */
        private final File logFile_;
        private final File indexFile_;
        private final String body_;
        private final HttpPost request_;
        private final String requestParams_;
        
        public AnalyticsSenderTask(File logFile, File indexFile,
                String body, HttpPost request, String requestParams) {
            logFile_ = logFile;
            indexFile_ = indexFile;
            body_ = body;
            request_ = request;
            requestParams_ = requestParams;
        }
        
        @Override
        protected Void doInBackground(Void... params) {
            final DefaultHttpClient client = new DefaultHttpClient();
            try {
                // The body is form-encoded with two fields: request_params carries the JSON array
                // string, and log_params carries the text returned by nativeGetLog.
                final ArrayList<NameValuePair> parameters =
                        new ArrayList<NameValuePair>();
                parameters.add(
                        new BasicNameValuePair("request_params", requestParams_));
                parameters.add(
                        new BasicNameValuePair("log_params", body_));
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(parameters);
                request_.setEntity(entity);
                // This is a blocking network call, which is allowed here because doInBackground
                // runs off the main thread.
                HttpResponse response = client.execute(request_);
                String responseString = EntityUtils.toString(response.getEntity());
                logger_.log("------------------------------------");
                logger_.log("request_params=" + requestParams_);
                logger_.log("------------- log_params -----------\n" + body_);
                logger_.log("------------- RESPONSE -------------");
                logger_.log(responseString);
                logger_.log("------------------------------------");
                // The response must be a JSON object containing common_header.code; a missing key
                // or non-JSON text throws JSONException, which is caught below and leaves the
                // files in place.
                final JSONObject responseObject = new JSONObject(responseString);
                int responseCode = responseObject
                        .getJSONObject("common_header")
                        .getInt("code");
                
                // Only code 0 counts as accepted; any other code keeps both files so the same
                // batch is retried.
                if (responseCode == 0) {
                    // delete files
                    logFile_.delete();
                    indexFile_.delete();
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
        
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after the upload attempt, whatever its result, and lets the
            // next sendToServer start a new task.
            setBusy(false);
        }
        
        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled task never reaches onPostExecute, so the busy flag is also cleared here;
            // otherwise uploads would stay blocked.
            setBusy(false);
        }
        
    }

    /**
     * Pairs a Google Analytics custom-dimension index with the parameter key it applies to.
     */
    public static class GACustomDimensionTypes {
        private int index;
        private String matchKey;

        public GACustomDimensionTypes(int index, String matchKey) {
            this.index = index;
            this.matchKey = matchKey;
        }

        public int getIndex() {
            return index;
        }

        public String getMatchKey() {
            return matchKey;
        }
    }

    private static final String GA_CATEGORY_DEFAULT = "GA";

    private static final String GA_CATEGORY_PUSH_START = "APP_UI";

    /**
     * The qualified references to constants declared further down are allowed in this initializer
     * because they are compile-time String constants that get inlined.
     */
    private static final String GA_CATEGORY_EVENT[] = {
        AnalyticsManager.A_ACTION_USER_SKIP,
        AnalyticsManager.A_ACTION_DEVICE_UPDATE,
        "/uniqlo/url/",
        "/life_tools/url/",
        "/stores/url/",
        AnalyticsManager.A_ACTION_STOREDETAIL_CALL,
        AnalyticsManager.A_ACTION_STOREDETAIL_ROUTE,
        "/store_detail/url/",
        "/banner/url/",
        AnalyticsManager.A_ACTION_STORENEWS_EVALUATE,
        AnalyticsManager.A_ACTION_UNIQLONEWS_EVALUATE,
        AnalyticsManager.A_ACTION_COUPON_USE,
        AnalyticsManager.A_ACTION_BARCODE_SCAN,
        AnalyticsManager.A_ACTION_FAVORITESTORE_INSERT,
        AnalyticsManager.A_ACTION_FAVORITESTORE_DELETE,
        "/sidemenu/url/",
        "/settings/url/",
        AnalyticsManager.A_ACTION_SETTINGS_INFO,
        AnalyticsManager.A_ACTION_SETTINGS_PUSH,
        AnalyticsManager.A_ACTION_PUSH
    };

    /**
     * The default table maps eleven parameter keys to indexes 1 through 11. It is static, so it is
     * shared by all users of the class.
     */
    private static GACustomDimensionTypes[] customDimensions = {
        new GACustomDimensionTypes(1, "device_hash"),
        new GACustomDimensionTypes(2, "transition"),
        new GACustomDimensionTypes(3, "store_no"),
        new GACustomDimensionTypes(4, "info"),
        new GACustomDimensionTypes(5, "id"),
        new GACustomDimensionTypes(6, "type"),
        new GACustomDimensionTypes(7, "url"),
        new GACustomDimensionTypes(8, "gadget_id"),
        new GACustomDimensionTypes(9, "vote_type"),
        new GACustomDimensionTypes(10, "status"),
        new GACustomDimensionTypes(11, "push_id")
    };

    /**
     * Replaces the static table for the whole process, not just for this instance.
     */
    public void setCustomDimensions(GACustomDimensionTypes[] customDimensions) {
        AnalyticsManager.customDimensions = customDimensions;
    }

    /**
     * Linear search that returns the index of the first entry whose key equals name, or -1 when
     * none matches; for example "store_no" gives 3, and null or an unknown key gives -1.
     */
    private int customDimensionNamed(String name){
        int index = -1;

        for (GACustomDimensionTypes d : customDimensions) {
            if (d.getMatchKey().equals(name)) {
                index = d.getIndex();
                break;
            }
        }

        return index;
    }

    private static final String TAG = "AnalyticsManager";
    
    /**
     * Stays null until initialize or setInstanceForTesting runs; getInstance throws until then.
     */
    private static AnalyticsManager inst_ = null;
    
    private final JniHelper helper_ = new JniHelper();
    private final Context context_;
    private final Handler handler_;
    /**
     * True while an AnalyticsSenderTask is outstanding; sendToServer and doSendToServer return
     * early while it is set.
     */
    private boolean isBusy_ = false;
    private AnalyticsSenderTask task_;

    /**
     * These four paths are fixed in the constructor, so every append and send in the process uses
     * the same files.
     */
    private final File BEHAVIOUR_LOGGING_FILENAME;
    private final File BEHAVIOUR_LOGGING_INDEX;
    private final File BEHAVIOUR_LOGGING_FILENAME_SENDING;
    private final File BEHAVIOUR_LOGGING_INDEX_SENDING;
    
    /**
     * The last transition set. setAction uses it as a fallback action and as the "transition"
     * parameter; it starts empty, and setTransition never sets it to null.
     */
    private String transitionFrom_ = "";
    
    // action -------------------------------------

    // start/stop
    public static final String A_ACTION_START               = "/start/";                // App起動/復帰
    public static final String A_ACTION_INIT                = "/init/";                 // App起動時に実行

    // login
    public static final String A_ACTION_LOGIN               = "/login/";                // 初回ログイン

    // general
    public static final String A_ACTION_STORES              = "/stores/";               // 店舗一覧画面
    public static final String A_ACTION_UNIQLO              = "/uniqlo/";               // UNIQLO ライン選択画面
    public static final String A_ACTION_UNIQLO_SCAN         = "/uniqlo_scan/";          // UNIQLO SCAN コーディネート詳細画面
    public static final String A_ACTION_UNIQLO_SCAN_TUTORIAL= "/uniqlo_scan/tutorial/"; // UNIQLO SCAN チュートリアル画面
    public static final String A_ACTION_UNIQLO_SCAN_HISTORY = "/uniqlo_scan/history/";  // UNIQLO SCAN 読み取り履歴一覧画面
    public static final String A_ACTION_UNIQLONEWS          = "/uniqlo_news/";          // ニュース画面
    public static final String A_ACTION_STORENEWS           = "/store_news/";           // お得なお知らせ画面
    public static final String A_ACTION_COUPON              = "/coupon/";               // マイクーポン一覧画面
    public static final String A_ACTION_STORELOCATOR        = "/store_locator/";        // GPS検索画面
    public static final String A_ACTION_BARCODE_CAMERA      = "/barcode/camera/";       // バーコードカメラ画面
    public static final String A_ACTION_BARCODE_SCAN        = "/barcode/scan/";         // スキャン成功
    public static final String A_ACTION_BARCODE_INPUT       = "/barcode/input/";
    public static final String A_ACTION_LEFTTOOLS           = "/life_tools/";           // 生活のお役立ちサービス画面
    public static final String A_ACTION_ENEWS_LETTER        = "/enewsletter/";          // enews letter画面
    public static final String A_ACTION_AR                  = "/ar/";                   // AR単体画面
    public static final String A_ACTION_ARCAMERA_DETAIL     = "/ar/tracked/";           // ARカメラ画面からの詳細画面
    public static final String A_ACTION_QRCODE_CAMERA       = "/qrcode/camera/";        // QRcodeカメラ画面
    public static final String A_ACTION_QRCODE_SCAN         = "/qrcode/scan/";          // QRcode読み取り成功時
    public static final String A_ACTION_QRCODE_HISTORY      = "/qrcode/history/";       // QRcode読み取り履歴一覧画面
    public static final String A_ACTION_MEMBERSHIP          = "/membership/";           // 会員情報一覧画面
    /**
     * This equals the path setAction produces when A_ACTION_COUPON is logged with a URL that has a
     * "url" query parameter.
     */
    public static final String A_ACTION_COUPON_URL          = "/coupon/url/";           // マイクーポン利用用URLで開く
    public static final String A_ACTION_COUPON_USE          = "/coupon/user/";          // マイクーポンボタン押下時

    public static final String A_ACTION_SIDEMENU            = "/sidemenu/";             // サイドメニュー画面
    public static final String A_ACTION_FAVORITESTORE_LIST  = "/favorite_store/list/";  // 就業店舗一覧画面
    public static final String A_ACTION_FAVORITESTORE_EDIT  = "/favorite_store/edit/";  // 就業店舗編集画面
    public static final String A_ACTION_FAVORITESTORE_INSERT= "/favorite_store/insert/";// 就業店舗追加
    public static final String A_ACTION_FAVORITESTORE_DELETE= "/favorite_store/delete/";// 就業店舗削除
    public static final String A_ACTION_SETTINGS            = "/settings/";             // 設定

    // state change
    public static final String A_ACTION_CHIRASHI            = "/chirashi/";             // チラシ
    
    public static final String A_ACTION_STORELOCATOR_SEARCH = "/store_locator/search/"; // GPS検索実行

    // click
    public static final String A_ACTION_STOREDETAIL         = "/store_detail/";         // 店舗詳細画面
    public static final String A_ACTION_STOREDETAIL_CALL    = "/store_detail/call/";    // 店舗詳細-電話ボタン
    public static final String A_ACTION_STOREDETAIL_ROUTE   = "/store_detail/route/";   // 店舗詳細-経路ボタン

    public static final String A_ACTION_POPUP_STORE_NEWS_UPDATE = "/popup/store_news_update/";      // app起動時のPOP UP(お得なお知らせ更新通知)
    
    public static final String A_ACTION_BANNER              = "/banner/";               // バナータップ
    
    public static final String A_CHIRASHI_TYPE_FRONT        = "front";
    public static final String A_CHIRASHI_TYPE_BACK         = "back";
    public static final String A_CHIRASHI_INFO_NORMAL       = "normal";
    public static final String A_CHIRASHI_INFO_SHOP         = "shop";
    public static final String A_CHIRASHI_INFO_BIG          = "big";
    
    /**
     * This equals the path setAction produces from A_ACTION_CHIRASHI plus the appended "url/".
     */
    public static final String A_ACTION_CHIRASHI_URL        = "/chirashi/url/";         // チラシ(リンク)
    
    public static final String A_ACTION_PUSH                = "/push/";                 // プッシュ
    
    public static final String A_ACTION_SETTINGS_INFO       = "/settings/info/";        // 設定 info
    public static final String A_ACTION_SETTINGS_PUSH       = "/settings/push/";        // 設定 Push ON OFF
    
    public static final String A_ACTION_USER_SKIP           = "/user/skip/";            // 起動後、ユーザ情報を登録せずにすぐに終了する
    public static final String A_ACTION_USER_UPDATE         = "/user/update/";
    public static final String A_ACTION_USER_EDIT           = "/user/edit/";
    public static final String A_ACTION_USER_INSERT         = "/user/insert/";
    public static final String A_ACTION_DEVICE_UPDATE       = "/device/update";
    
    public static final String A_ACTION_STORENEWS_EVALUATE  = "/store_news/evaluate/";  // お得なお知らせ-良かった/悪かった
    public static final String A_ACTION_UNIQLONEWS_EVALUATE = "/uniqlo_news/evaluate/"; // ニュース-良かった/悪かった
    
    public static final String A_ACTION_EC_KEYWORD                  = "/ec_keyword/";                   // ECキーワード検索
    public static final String A_ACTION_EC_KEYWORD_SEARCH           = "/ec_keyword/search/";            // 検索(キーワード、バーコード)
    public static final String A_ACTION_EC_KEYWORD_HISTORY_SEARCH   = "/ec_keyword/history/search/";    // 検索(検索履歴から)
    
    // transition -------------------------------------
    public static final String A_TRANSITION_CHIRASHI                = "chirashi";
    /**
     * Transition values are bare words. When setAction receives an empty action, it wraps the
     * transition in slashes, so "stores" becomes "/stores/", the same as A_ACTION_STORES.
     */
    public static final String A_TRANSITION_SIDEMENU                = "sidemenu";
    public static final String A_TRANSITION_STORES                  = "stores";
    public static final String A_TRANSITION_UNIQLO                  = "uniqlo";
    public static final String A_TRANSITION_STORELOCATOR            = "store_locator";
    public static final String A_TRANSITION_STOREDETAIL             = "store_detail";
    public static final String A_TRANSITION_UNIQLONEWS              = "news";
    public static final String A_TRANSITION_LEFTTOOLS               = "life_tools";
    public static final String A_TRANSITION_POPUP_STORE_NEWS_UPDATE = "popup_store_news_update";
    public static final String A_TRANSITION_MEMBERSHIP              = "membership";     // 会員登録
    public static final String A_TRANSITION_FAVORITELIST            = "favorite_store_list"; // 就業店舗一覧
    
    
    
    /**
     * Updates the transition from the context's vertical axis only when both the context and that
     * value are non-null, then logs the action with a URL. It throws IllegalStateException before
     * initialize.
     */
    public static final void ALOGS(String action, AnalyticsParams param, String custom, TransitionContext tc) {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        
        // transition
        if (tc != null) {
            String from = tc.getVerticalAxis();
            if (from != null) {
                manager.setTransition(tc.getVerticalAxis());
            }
        }
        
        // log
        AnalyticsManager.getInstance().setAction(action, param, custom);
    }
    
    
    /**
     * Same as the four-argument ALOGS but without a URL, so no "url/" suffix can be added.
     */
    public static final void ALOG(String action, AnalyticsParams param, TransitionContext tc) {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        
        // transition
        if (tc != null) {
            String from = tc.getVerticalAxis();
            if (from != null) {
                manager.setTransition(tc.getVerticalAxis());
            }
        }
        
        // log
        AnalyticsManager.getInstance().setAction(action, param);
    }
    
    /**
     * Logs with a URL and leaves the current transition unchanged.
     */
    public static final void ALOGS(String action, AnalyticsParams param, String custom) {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        manager.setAction(action, param, custom);
    }
    
    /**
     * Logs using only the stored transition; there is no context and no URL.
     */
    public static final void ALOG(String action, AnalyticsParams param) {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        manager.setAction(action, param);
    }
    
    // transition set
    public static final void ATSN(String transition) {
        // Only records the transition; nothing is written to the log until the next action.
        AnalyticsManager manager = AnalyticsManager.getInstance();
        manager.setTransition(transition);
    }
    
    
    
    
    /**
     * Throws instead of creating lazily because construction needs a Context, which only
     * initialize receives.
     */
    public static AnalyticsManager getInstance() {
        if (inst_ == null) {
            throw new IllegalStateException();
        }
        return inst_;
    }
    
    
    /**
     * Overwrites the singleton unconditionally, replacing any instance initialize created.
     */
    public static void setInstanceForTesting(AnalyticsManager am) {
        inst_ = am;
    }
    
    /**
     * The first call wins; later calls, even with another Context, keep the existing instance.
     */
    public static void initialize(Context context) {
        if (inst_ == null) {
            inst_ = new AnalyticsManager(context);
        }
    }

    public static AnalyticsGAUtility getGoogleAnalyticsUtil() {
        return googleAnalyticsUtil_;
    }

    /**
     * The constructor also assigns this field, so a value set before initialize is replaced by a
     * new AnalyticsGAUtility.
     */
    public static void setGoogleAnalyticsUtil(AnalyticsGAUtility googleAnalyticsUtil) {
        googleAnalyticsUtil_ = googleAnalyticsUtil;
    }

    private static AnalyticsGAUtility googleAnalyticsUtil_;

    private AnalyticsManager(Context context) {
        // Keeps the application context, which lives as long as the process, rather than the
        // caller's context; the files directory is read from it.
        context_ = context.getApplicationContext();
        handler_ = new Handler(context_.getMainLooper());
        googleAnalyticsUtil_ = new AnalyticsGAUtility();
        final File analyticsDir = getAnalyticsLogDir();
        // The active log and index receive every append; the ".sending" pair holds a batch taken
        // out for upload.
        BEHAVIOUR_LOGGING_FILENAME = new File(analyticsDir, ANALYTICS_ACTION_EVENT_FILE_NAME);
        BEHAVIOUR_LOGGING_INDEX = new File(analyticsDir, ANALYTICS_ACTION_EVENT_FILE_NAME + ".index");
        BEHAVIOUR_LOGGING_FILENAME_SENDING = new File(analyticsDir, ANALYTICS_ACTION_EVENT_FILE_NAME + ".sending");
        BEHAVIOUR_LOGGING_INDEX_SENDING = new File(analyticsDir, ANALYTICS_ACTION_EVENT_FILE_NAME + ".index.sending");
    }
    
    public void setAction(String action, AnalyticsParams param) {
        setAction(action, param, null);
    }
    
    /**
     * Builds one log line and writes it. The steps are: replace a null param; fill in an empty
     * action from the transition; append "url/" when the URL carries a url query value; add the
     * transition for listed screens; then write the line and forward it to Google Analytics.
     */
    public void setAction(String action, AnalyticsParams param, String url) {
        
        if (param == null) {
            param = AnalyticsParams.create();
        }
        
        // With no action, the transition stands in. For example, transition "stores" gives
        // "/stores/". If both are empty, nothing is logged and nothing goes to Google Analytics.
        if (action == null || action.length() == 0) {
            if (transitionFrom_ == null || transitionFrom_.length() == 0) {
                Log.d(TAG, "[setAction] action not found.");
                return;
            } else {
                action = "/" + transitionFrom_ + "/";
            }
        }

        // Only the "url" query parameter of the given URL is used. For example, action
        // "/chirashi/" with a URL whose query has url=p becomes "/chirashi/url/" with param url=p.
        // Without that parameter the action is unchanged.
        if (url != null && url.length() > 0) {
            Uri uri = Uri.parse(url);
            String urlPath = uri.getQueryParameter("url");
            if (urlPath != null && urlPath.length() > 0) {
                action += "url/";
                param.add("url", urlPath);
            }
        }

        //to check if transitionFrom_ needs to be append
        if (isSetTransition(action)) {
            // The check runs on the possibly suffixed action, so "/chirashi/url/" gets no
            // transition. The current value is added even when it is empty, because add drops only
            // null.
            param.add("transition", transitionFrom_);
        }
        
        // ------------------------------------------------------------------------
        // format : <unix time> +"\t"+ <action> +"\t"+ <url encoded params>
        // ------------------------------------------------------------------------

        // 現在時刻
        final long currentSeconds = System.currentTimeMillis() / 1000L; // 秒に

        // パラメータ作成
        final StringBuilder buffer = new StringBuilder();
        String param_str;
        if (param != null) {
            // Produces form encoding joined by "&" in insertion order, so spaces become "+"; for
            // example, url then transition gives "url=a+b&transition=stores".
            param_str = URLEncodedUtils.format(param.get(), "UTF-8");
        } else {
            param_str = "";
        }
        // The resulting line is seconds, tab, action, tab, params; for example
        // "100\t/stores/\ttransition=sidemenu".
        buffer.append(currentSeconds);
        buffer.append('\t');
        buffer.append(action);
        buffer.append('\t');
        buffer.append(param_str);
        final String fullAction = buffer.toString();

        // 指定のパスに書き込み。この中で送信も行う。
        final boolean isAppended = appendAction(fullAction);
        if (!isAppended) {
            Log.d(TAG, "[setAction] Failed append Log");
        }

        // Google Analytics receives the final action, including any "url/" suffix, even when
        // device logging is disabled and nothing was written to the file.
        googleAnalyticsUtil_.sendGoogleAnalytics(action, param, param_str);
    }

    /**
     * Writes the action exactly as given: there is no fallback to the transition, no URL handling
     * and no transition parameter. Otherwise the line format and the Google Analytics forwarding
     * match setAction.
     */
    public void setSimpleAction(String action, AnalyticsParams param) {
        if (param == null) {
            param = AnalyticsParams.create();
        }
        String param_str;
        param_str = URLEncodedUtils.format(param.get(), "UTF-8");

        // パラメータ作成
        final long currentSeconds = System.currentTimeMillis() / 1000L; // 秒に
        final StringBuilder buffer = new StringBuilder();
        buffer.append(currentSeconds);
        buffer.append('\t');
        buffer.append(action);
        buffer.append('\t');
        buffer.append(param_str);
        final String fullAction = buffer.toString();

        // 指定のパスに書き込み。この中で送信も行う。
        final boolean isAppended = appendAction(fullAction);
        if (!isAppended) {
            Log.d(TAG, "[setAction] Failed append Log");
        }

        googleAnalyticsUtil_.sendGoogleAnalytics(action, param, param_str);
    }

    /**
     * Null is ignored, so the previous transition stays in effect.
     */
    public void setTransition(String action) {
        if (action != null) {
            transitionFrom_ = action;
        }
    }
    
    public String getTransition() {
        return transitionFrom_;
    }

    /**
     * アプリのデータディレクトリのFileを取得する。
     *
     * @return Fileオブジェクト
     */
    private File getAnalyticsLogDir() {
        // The app's internal files directory, so the log files are private to the app.
        return context_.getFilesDir();
    }

    /*
     * 取得ファイル名を取得
     */
    private File getBehaviourLoggingFilename() {
        return BEHAVIOUR_LOGGING_FILENAME;
    }

    /*
     * インデックスファイル
     */
    private File getIndexFilename() {
        return BEHAVIOUR_LOGGING_INDEX;
    }

    /*
     * 送信用ファイル
     */
    private File getBehaviourLoggingSendingFilename() {
        return BEHAVIOUR_LOGGING_FILENAME_SENDING;
    }

    /*
     * 送信用インデックスファイル
     */
    private File getIndexSendingFilename() {
        return BEHAVIOUR_LOGGING_INDEX_SENDING;
    }

    /*
     * 送信
     */
    public void sendToServer() throws IllegalStateException, JSONException, IOException {
        // When device logging is disabled, nothing is renamed or sent.
        if (!GlobalConfig.isPushDeviceLogEnable()) {
            return;
        }
        
        // 送信中のはアップロードしない
        if (isBusy()) {
            return;
        }
    
        File sendLogFilename = getBehaviourLoggingSendingFilename();
        File sendIndexFilename = getIndexSendingFilename();
        
        // An existing ".sending" file means an earlier batch was never confirmed, so that batch is
        // sent first and the current log keeps growing until it has been deleted.
        if (!sendLogFilename.exists()) {
        
            File logFilename = getBehaviourLoggingFilename();
            
            if (!logFilename.exists()) {
                return;
            }
            
            // An empty log is not sent, so no log_id is used up on an empty batch.
            if (logFilename.length() == 0) {
                return;
            }
            
            File indexFilename = getIndexFilename();
            // Moving both files away means later appends target the original paths rather than the
            // batch being sent.
            logFilename.renameTo(sendLogFilename);
            indexFilename.renameTo(sendIndexFilename);
        }
        
        // リクエスト作成 & 送信

        UserSettingsModel userSettingsModel = ModelManager.getInstance().getUserPreferences();
        int logIndex = userSettingsModel.getLogIndex();
        // A stored index of 0 is treated as 1. The stored value becomes one more than the index
        // used before the request is made, so failed uploads still use up ids. For example, stored
        // 0 sends "<userId>-1" and stores 2, while stored 5 sends "-5" and stores 6.
        if (logIndex == 0) {
            logIndex = 1;
        }
        String device_hash = userSettingsModel.getUserId();
        String log_id = device_hash + "-" + logIndex;
        UserSettingsModel.Editor edit = userSettingsModel.edit();
        userSettingsModel.setLogIndex(logIndex + 1, edit);
        edit.commit();

        JSONObject requestObj = new JSONObject();
        requestObj.put("api", API_NAME);
        // A new random UUID is generated on each call, while log_id follows the persisted counter.
        requestObj.put("api_id", UUID.randomUUID().toString());
        requestObj.put("log_id", String.valueOf(log_id));
        
        // request_paramsはjsonオブジェクトを持つjsonArray
        JSONArray requestParameters = new JSONArray();
        // The server expects request_params to be a JSON array holding this one object.
        requestParameters.put(requestObj);
        String requestParameterString = requestParameters.toString();
        
        Context applicationContext = ModelManager.getInstance().getApplicationContext();
        // requestObj is passed along when building the request, and the same data also goes as the
        // request_params form field in the task.
        HttpPost request = ModelUtils.getMobileAppApiRequest(
                applicationContext, API_NAME, null, userSettingsModel, requestObj);

        // Always uses the ".sending" pair, whether it was just renamed or left over from an
        // earlier attempt.
        doSendToServer(sendLogFilename, sendIndexFilename, request, requestParameterString);
    }
    
    /**
     * Synchronized and rechecking busy, so two callers cannot both start a task; the flag is set
     * before execute, while the lock is still held.
     */
    private synchronized void doSendToServer(
            File logFilename, File indexFilename, HttpPost request, String requestParameterString) {
        if (isBusy()) {
            return;
        }
        // When nativeGetLog returns null, no task starts, the busy flag stays false, and the files
        // remain for a later attempt.
        final String body = nativeGetLog(logFilename.getAbsolutePath(), indexFilename.getAbsolutePath());
        if (body != null) {
            setBusy(true);
            task_ = new AnalyticsSenderTask(logFilename, indexFilename, body, request, requestParameterString);
            // AsyncTask runs doInBackground off the main thread and delivers onPostExecute or
            // onCancelled back on the main thread.
            task_.execute();
        }
    }
    
    /**
     * Each native method takes the absolute paths of a log file and its index file.
     */
    private native void nativeAppendAction(String filename, String indexFilename, String action);
    private native long nativeGetCount(String filename, String indexFilename);
    private native String nativeGetLog(String filename, String indexFilename);
    
    /**
     * Uses exact matches, so "/store_detail/" gets the transition but "/store_detail/call/" or any
     * "url/"-suffixed path does not.
     */
    private static boolean isSetTransition(String param) {
        return
                (   param.equals(A_ACTION_STORELOCATOR)         // GPS 一覧検索
                ||  param.equals(A_ACTION_UNIQLONEWS)           // UNIQLO ニュース画面
                ||  param.equals(A_ACTION_STORENEWS)            // 店舗お得なお知らせ画面
                ||  param.equals(A_ACTION_STOREDETAIL)          // 店舗詳細画面
                ||  param.equals(A_ACTION_MEMBERSHIP)           // 会員情報画面
                ||  param.equals(A_ACTION_CHIRASHI)
                ||  param.equals(A_ACTION_COUPON)               // マイクーポン一覧画面
                ||  param.equals(A_ACTION_BARCODE_CAMERA)       // バーコードカメラ画面
                ||  param.equals(A_ACTION_FAVORITESTORE_LIST)   // 就業店舗一覧画面
                ||  param.equals(A_ACTION_FAVORITESTORE_INSERT) // 就業店舗追加
                ||  param.equals(A_ACTION_FAVORITESTORE_DELETE) // 就業店舗削除
                ||  param.equals(A_ACTION_SETTINGS)             // 設定
                ||  param.equals(A_ACTION_AR)                   // ARカメラ画面
                ||  param.equals(A_ACTION_UNIQLO_SCAN)          // コーデ詳細
                ||  param.equals(A_ACTION_ENEWS_LETTER)         // enews letter画面
                );
    }
    
    // ログファイルに追記し、件数が上限に達したら送信する

    private boolean appendAction(String actions) {
        // When device logging is disabled, nothing is written and true is still returned.
        if (!GlobalConfig.isPushDeviceLogEnable()) {
            return true;
        }
        
        final File logFilename = getBehaviourLoggingFilename();
        final File indexFilename = getIndexFilename();
        nativeAppendAction(logFilename.getAbsolutePath(), indexFilename.getAbsolutePath(), actions);

        // The count is taken after appending, so it includes the line just added.
        final long count = nativeGetCount(logFilename.getAbsolutePath(), indexFilename.getAbsolutePath());
        
        // The send is triggered once the count reaches the hold count; for example, with a hold
        // count of 50, the 50th entry triggers it. If sendToServer returns early while busy, each
        // later append checks again.
        if (count >= GlobalConfig.getPushDeviceLogHoldCount()) {
            try {
                sendToServer();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public boolean isBusy() {
        return isBusy_;
    }

    /**
     * This method is public; the sender task calls it to clear the flag, and doSendToServer sets
     * it just before starting a task.
     */
    public void setBusy(boolean isBusy) {
        isBusy_ = isBusy;
    }

}

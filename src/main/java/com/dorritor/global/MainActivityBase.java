/*
 * Base activity that drives app start-up and forwards lifecycle events to its collaborators.
 * onCreate shows the splash screen through StoryManager, sets the START sequence state, and starts
 * the start-up service with a StartUpResultReceiver. When the service reports code 0, the receiver
 * marks the activity initialized, requests the mobile API and moves on to the tutorial or the main
 * screen. Negative codes show a retry dialog that restarts the service. Lifecycle callbacks go to
 * the geolocation controller and the plugin list, and intents carrying a push id or a link are
 * checked and queued as a FutureStory. Back presses go first to the top of a listener stack and
 * then to the default handling.
 */
package com.dorritor.global;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;

import com.dorritor.global.activities.ActivityPlugin;
import com.dorritor.global.activities.ActivityPluginFactory;
import com.dorritor.global.activities.ActivityPluginList;
import com.dorritor.global.analytics.AnalyticsGAUtility;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.DisplayAttributes;
import com.dorritor.global.geolocation.GeolocationController;
import com.dorritor.global.models.IoThread;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.UniqloAppliStartUpService;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.user_registration.UserRegistrationModel;
import com.dorritor.global.story.AppStartUpEventListenerHub;
import com.dorritor.global.story.FutureStory;
import com.dorritor.global.story.StoryManager;
import com.galnotra.ja.push.PushManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Stack;

import org.json.JSONException;

/**
 * <p>
 * アプリの一連の動作のベースとなるActivity.
 * <p>
 * 本Activityでは次のことを実現しています。<br>
 * ・イベントハンドラの設定
 * ・初期動作フローの起動
 * ・起動API完了後の処理
 * ・各イベントに対応したハンドラへのディスパッチ
 */
public class MainActivityBase extends FragmentActivity {
    private DebugLogger logger_ = new DebugLogger(getClass(), "MainActivityBase");
    /**
     * Set only by the start-up receiver on success; requestMobileApi does nothing while it is
     * false.
     */
    private boolean initialized_ = false;
    /**
     * True between onResume and onPause and read through isActivityResumed.
     */
    private boolean isActivityResumed_ = false;
    /**
     * Filled in onCreate from ActivityPluginFactory; each lifecycle callback of this activity is
     * forwarded to the whole list.
     */
    private final ActivityPluginList activityPlugin_ = new ActivityPluginList();
    private final AppStartUpEventListenerHub appStartUpEventListenerHub_ = new AppStartUpEventListenerHub();
    /**
     * Back-press listeners; only the top one is consulted, and it stays on the stack after
     * handling an event.
     */
    private final Stack<OnBackPressedListener> onBackPressedListeners_ = new Stack<OnBackPressedListener>();
    /**
     * Built in the constructor, so it exists before onCreate passes it the saved state.
     */
    private final GeolocationController geolocationController_;

    final static protected int CODE_ACTIVITY_GPS = 256;

    /**
     * Runs when the framework creates the activity, which is after Application.onCreate has set up
     * ModelManager and the model store; if the user-registration entry is missing or of another
     * type, the controller gets null instead.
     */
    public MainActivityBase() {
        UserRegistrationModel myStoreAutoRegistrationModel = null;
        Object obj = ModelStore.get(ModelKey.USER_REGISTRATION);
        if (obj instanceof UserRegistrationModel) {
            myStoreAutoRegistrationModel = (UserRegistrationModel) obj;
        }

        geolocationController_ = new GeolocationController(this, ModelManager.getInstance().getUserPreferences(), myStoreAutoRegistrationModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        logger_.log("onCreate savedInstanceState=" + savedInstanceState);
        super.onCreate(savedInstanceState);
        ////////////////////////////////////////////////////////////
        // クッキーの保存を有効化します。
        //ウェブビューにログイン情報などを保存させるためにこのAPIの呼び出しが必要です。
        //アプリが起動している最中のみ書き込み処理が行われます。
        CookieSyncManager.createInstance(this);
        FragmentManager.enableDebugLogging(false);

        // Caches display attributes for the current window; onWindowAttributesChanged recomputes
        // them.
        DisplayAttributes.getInstance().resetAttributes(getWindowManager());

        setContentView(R.layout.main);

        // Starts the shared IO thread, which onDestroy stops.
        IoThread.getInstance().run();

        // StoryManagerを準備

        final StoryManager sm = StoryManager.getInstance();
        // Each call returns a new handler bound to this activity, so a recreated activity installs
        // its own.
        sm.setGlobalApplicationEventHandler(getGlobalApplicationEventHandler());
        sm.setMainFragmentCreated(false);// モジュールマネージャの画面構成が、初期化されていないようにする。
        // The splash stays until the start-up receiver calls nextSequence, which replaces it with
        // the main fragment or the tutorial.
        sm.replaceSplashScreen();

        // アプリケーション起動シーケンスを進めるための情報をセット
        sm.setSequenceState(FutureStory.SequenceState.START);

        // The service reports back through the ResultReceiver in the "result" extra; because the
        // receiver's Handler is created here on the main thread, its callbacks run on that thread.
        Intent intent = new Intent(getApplicationContext(), UniqloAppliStartUpService.class);
        intent.putExtra("result", getStartUpResultReceiver());
        startService(intent);

        // モジュールに onCreate を通知
        ModuleManager.getInstance().dispatchOnCreate(savedInstanceState);

        // Push通知を有効化
        PushManager.getInstance().start();

        // PUSHからの起動等の場合に最初に行う処理
        handleIntentReceived(getIntent());

        // プラグインの設定
        for (ActivityPluginFactory.Creator plugin : ActivityPluginFactory.getInstance().getCreators()) {
            // A creator may return null to opt out for this activity; such results are skipped.
            ActivityPlugin newPlugin = plugin.create(this);
            if (newPlugin != null) {
                activityPlugin_.getActivityPlugins().add(newPlugin);
            }
        }

        // The controller and plugins get onCreate last, after the launch intent has been handled.
        geolocationController_.onCreate(savedInstanceState);
        activityPlugin_.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        logger_.log("onSaveInstanceState");
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when the running activity receives another intent; it is handled the same way as
        // the launch intent in onCreate, before the plugins see it.
        logger_.log("onNewIntent intent=" + intent.toUri(0));
        super.onNewIntent(intent);
        Log.d("NewIntent", "onNewIntent data : " + intent.getData());

        handleIntentReceived(intent);
        activityPlugin_.onNewIntent(intent);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        // A window change can alter the usable area, so the cached display attributes are
        // refreshed.
        DisplayAttributes.getInstance().resetAttributes(getWindowManager());
    }

    @Override
    protected void onStart() {
        logger_.log("onStart");

        // Exceptions from the superclass onStart are printed and swallowed, so the rest of the
        // start processing still runs.
        try {
            super.onStart();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        final ModelManager mm = ModelManager.getInstance();
        // On the first launch the init state is not yet DONE, and the request is left to the
        // start-up receiver; on later starts it is issued here. requestMobileApi still checks the
        // initialized flag itself.
        if (mm.getUserPreferences().getInitState() == UniqloAppliStartUpService.InitState.DONE) {
            requestMobileApi();
        }
        // ApplicationVisibilityEventを通知する。
        final StoryManager sm = StoryManager.getInstance();
        sm.setApplicationState(FutureStory.ApplicationState.ACTIVE);

        // PUSH通知設定情報のダウンロード及び反映
        PushManager.getInstance().downloadPushSetting();

        activityPlugin_.onStart();
        geolocationController_.onStart();
    }

    ////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onResume() {
        logger_.log("onResume");
        super.onResume();
        //CookieSyncManagerを有効にする
        isActivityResumed_ = true;
        CookieSyncManager.getInstance().startSync();

        // アプリ強制更新の表示フラグの削除
        deleteOldUpdateInfo();

        activityPlugin_.onResume();
    }

    //////////////////////////////////////////////////////////////////////////////// 
    @Override
    protected void onPause() {
        logger_.log("onPause");
        // Cleared before the plugins are paused, so the plugins already see the activity as not
        // resumed.
        isActivityResumed_ = false;

        activityPlugin_.onPause();

        //CookieSyncManagerを停止する
        CookieSyncManager.getInstance().stopSync();
        super.onPause();
    }

    @Override
    protected void onStop() {
        logger_.log("onStop");
        super.onStop();

        // Geolocation is stopped before the plugins, and both stop before the inactive state is
        // reported to StoryManager.
        geolocationController_.onStop();
        activityPlugin_.onStop();
        // ApplicationVisibilityイベントを通知する。
        final StoryManager sm = StoryManager.getInstance();
        sm.setApplicationState(FutureStory.ApplicationState.INACTIVE);

        // ImageManagerのキャッシュを掃除する
        ImageManager imgMan = (ImageManager) ModelManager.getInstance().get(
                ModelKey.IMAGE_MANAGER);
        // The cast and clear require an ImageManager registered under IMAGE_MANAGER.
        imgMan.clear();

        // 分析データ送信
        try {
            // Failures while sending analytics are printed and ignored, so onStop always finishes
            // its work.
            AnalyticsManager.getInstance().sendToServer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        logger_.log("onDestroy");

        geolocationController_.onDestroy();
        activityPlugin_.onDestroy();
        try {
            // Stops the IO thread started in onCreate; an InterruptedException is printed and
            // ignored, so super.onDestroy still runs.
            IoThread.getInstance().stop();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        logger_.log("onBackPressed");
        // Back presses are ignored while finishing. Plugins are notified first, even when a
        // listener then consumes the event.
        if (!isFinishing()) {
            activityPlugin_.onBackPressed();

            // トップのリスナがバックボタンイベントを処理したかを確認する。
            if (!onBackPressedListeners_.empty()) {
                OnBackPressedListener onBackPressedListener = onBackPressedListeners_.peek();
                if (onBackPressedListener.onBackPressed()) {
                    // トップのリスナがイベントを処理した時は何もしない。
                    return;
                }
            }

            try {
                // Exceptions from the default back handling are printed and swallowed.
                super.onBackPressed();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /*
     * バックボタンイベントリスナを登録します。
     * 本クラスでは、登録されている最後のリスナ(スタックのトップのリスナ)のみを処理します。 リスナは処理時にはスタックから削除されません。
     * すべてのリスナはActivityに対してバインドされるため、Fragmentの終了時などに確実にpopしてください。
     */
    public void pushOnBackPressedListener(OnBackPressedListener listener) {
        // Stack.add places the listener on top, the same end that peek and pop use.
        onBackPressedListeners_.add(listener);
    }

    public void popOnBackPressedListener() {
        // Throws EmptyStackException if nothing was pushed, so each call must pair with an earlier
        // pushOnBackPressedListener.
        onBackPressedListeners_.pop();
    }

    ////////////////////////////////////////////////////////////////////////////////
    // イベントハブ

    public AppStartUpEventListenerHub getAppStartUpEventListenerHub() {
        return appStartUpEventListenerHub_;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // プラグイン
    public ActivityPluginList getActivityPlugin() {
        return activityPlugin_;
    }

    ////////////////////////////////////////////////////////////////////////////////
    // API クライアント
    public final void requestMobileApi() {
        // Skipped until the start-up receiver has set the initialized flag, and while finishing.
        // The order is: subclass hook, the /start/ analytics event, flushing analytics, then the
        // hub's request.
        if (isInitialized() && !isFinishing()) {
            final ModelManager mm = ModelManager.getInstance();
            requestMobileApiLocalModel(mm);
            // アプリ起動時分析(/start/)
            AnalyticsManager.ALOG("/start/", null);

            // 分析データ送信
            try {
                AnalyticsManager.getInstance().sendToServer();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // MobileAPIリクエスト実行
            getAppStartUpEventListenerHub().requestMobileApiLocalModel();
        }
    }

    /**
     * Empty hook that requestMobileApi calls with the model manager.
     */
    protected void requestMobileApiLocalModel(ModelManager mm) {
        // Mobile APIをリクエストする。
        // 派生クラスでのオーバライドを想定
    }

    protected void handleIntentReceived(Intent intent) {
        if (intent != null) {
            // A missing push_id reads as 0, so only positive ids count as push launches; for
            // example, push_id 42 checks the conversion and sends /push/ with push_id=42.
            final int pushId = intent.getIntExtra("push_id", 0);
            if (0 < pushId) {
                PushManager.getInstance().checkPushConversion(pushId);
                // 解析タグを送信
                final AnalyticsParams aParamsObj = new AnalyticsParams();
                aParamsObj.add("push_id", pushId);
                new AnalyticsGAUtility().sendGoogleAnalytics("/push/", aParamsObj);
            }
        }

        // An http or https link must have an allowed host. A "url" query parameter, if present,
        // must itself be http or https with an allowed host; otherwise the method returns without
        // a story. Links with other schemes skip the first check.
        if (intent != null && intent.getDataString() != null) {
            String schema = intent.getDataString();
            if (checkHttp(schema)) {
                String host = Uri.parse(schema).getHost();
                if (host == null || !checkHost(host)) {
                    // https、httpで、host部が無いか無効ドメインの場合
                    return;
                }
            }

            Uri uri = Uri.parse(intent.getDataString());
            // getQueryParameter throws on opaque URIs such as mailto:, so only hierarchical ones
            // get the url check.
            if (uri.isHierarchical()) {
                String argUrl = uri.getQueryParameter("url");
                if (argUrl != null) {
                    if (!checkHttp(argUrl)) {
                        // http、https以外の場合は何もしない
                        return;
                    }
                    String host = Uri.parse(argUrl).getHost();
                    if (host == null || !checkHost(host)) {
                        // host部が無いか無効ドメインの場合
                        return;
                    }
                }
            }
            // Modules get the first chance; only links no module claims become a FutureStory.
            if (ModuleManager.getInstance().dispatchOnNewIntent(intent)) {
                // モジュールで処理された場合には、何もしない
                return;
            }

            // The link is queued on StoryManager with ACTIVE and COMPLETE states instead of being
            // opened here.
            FutureStory futureStory = new FutureStory(intent.getDataString(),
                    FutureStory.ApplicationState.ACTIVE, FutureStory.SequenceState.COMPLETE, true);
            StoryManager.getInstance().setFutureStory(futureStory);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //ジオフェンシング
    public GeolocationController getGeolocationController() {
        return geolocationController_;
    }

    ////////////////////////////////////////////////////////////////////////////////

    public static boolean checkHttp(String schema) {
        return schema.startsWith("http://")
                || schema.startsWith("https://");
    }

    /**
     * matches needs the whole host to fit the pattern: the bare domain or any name ending in a dot
     * plus the domain passes, while a host that only ends with the domain's text, with no dot
     * before it, fails.
     */
    public static boolean checkHost(String host) {
        // host部に入っていい有効ドメインとそのサブドメインのみ許可する
        return host.matches("^(.*\\.)?retailer.example$");
    }

    /**
     * アプリ強制更新の表示済みフラグを立てます。<br>
     * trueの場合:すでに更新を促すアラートが出ており、日付が変わるまで出さない。<br>
     * falseの場合:まだ起動して初めての場合,または日付が変わっている場合
     */
    protected static void setManualUpdateInfo() {
        UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
        UserSettingsModel.Editor editor = pref.edit();
        // The flag is set through the editor and only saved by commit.
        pref.setManualUpdateDialogDisplayed(true, editor);
        editor.commit();
    }

    /**
     * アプリ強制更新の最終チェック日が今日でなければ、表示済みフラグを削除します。<br>
     */
    protected static void deleteOldUpdateInfo() {
        UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
        // 最終アプリ強制アップチェック日時を取得
        long milliseconds = pref.getManualUpdateLastChecked();
        // Compares calendar dates in the default time zone, not elapsed time; a check at 23:59 and
        // a resume at 00:01 count as different days and clear the flag.
        Calendar date = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        date.setTimeInMillis(milliseconds);
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int preDay = date.get(Calendar.DATE);
        // 最終アップチェック日が今日と異なる場合、アップデート情報を削除する
        if (!(year == now.get(Calendar.YEAR)
                && month == now.get(Calendar.MONTH)
                && preDay == now.get(Calendar.DATE))) {
            UserSettingsModel.Editor editor = pref.edit();
            pref.setManualUpdateDialogDisplayed(false, editor);
            editor.commit();
        }

    }

    public boolean isInitialized() {
        return initialized_;
    }

    /**
     * Called with true by StartUpResultReceiver once start-up succeeds.
     */
    public void setInitialized(boolean initialized) {
        initialized_ = initialized;
    }

    public boolean isActivityResumed() {
        return isActivityResumed_;
    }

    /**
     * Returns a new handler on every call; onCreate installs one into StoryManager.
     */
    public StoryManager.GlobalApplicationEventHandler getGlobalApplicationEventHandler() {
        return new GlobalApplicationEventHandlerImpl(this);
    }

    /**
     * Each call makes a new receiver whose Handler posts to the calling thread's looper.
     */
    public AbstractStartUpResultReceiver getStartUpResultReceiver() {
        return new StartUpResultReceiver(new Handler(), this);
    }

    ////////////////////////////////////////////////////////////////////////////////

    protected abstract static class AbstractStartUpResultReceiver extends ResultReceiver {
        /**
         * The activity argument is not stored here; subclasses keep their own reference.
         */
        public AbstractStartUpResultReceiver(Handler handler, MainActivityBase activity) {
            super(handler);
        }

        /**
         * Called for result code 0.
         */
        protected abstract void proceedRegularStep(MainActivityBase activity);

        /**
         * Called for negative result codes, with the message from the result or the network error
         * text.
         */
        protected abstract void proceedIrregularStep(MainActivityBase activity, int code,
                String message);

        /**
         * Chooses the screen shown after start-up from the next sequence state.
         */
        protected abstract void nextSequence(FutureStory.SequenceState nextSeq,
                UserSettingsModel userSettings);
    }

    protected static class StartUpResultReceiver extends AbstractStartUpResultReceiver {
        /**
         * Held weakly, so a pending start-up result does not keep a destroyed activity alive.
         */
        private final WeakReference<MainActivityBase> activityRef_;

        public StartUpResultReceiver(Handler handler, MainActivityBase activity) {
            super(handler, activity);
            activityRef_ = new WeakReference<MainActivityBase>(activity);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            final MainActivityBase activity = activityRef_.get();

            // アプリ終了処理実行中の場合
            if (null == activity || activity.isFinishing()) {
                return;
            }

            // A missing code reads as -1 and takes the error path. A missing or empty message is
            // replaced by the network error text formatted with the code. Positive codes are
            // ignored.
            final int code = resultData.getInt("code", -1);
            String message = resultData.getString("message");
            if (null == message || "".equals(message)) {
                message = activity.getString(R.string.error_network,
                        Integer.valueOf(code));
            }

            if (code == 0) {
                proceedRegularStep(activity);
            } else if (code < 0) {
                proceedIrregularStep(activity, code, message);
            }
        }

        @Override
        protected void proceedRegularStep(final MainActivityBase activity) {
            // Must be set before requestMobileApi, which checks it.
            activity.setInitialized(true);

            Log.i("MainActivity", "StartUpResultReceiver: OK");

            // 初回起動の時に、起動APIコール処理を行う。
            activity.requestMobileApi();

            // The cast requires a UserRegistrationModel in the store under USER_REGISTRATION.
            UserRegistrationModel urm = (UserRegistrationModel) ModelStore.get(ModelKey.USER_REGISTRATION);
            urm.finishInitSequence();

            // チュートリアルを表示するのか決定
            final UserSettingsModel userSettings = ModelManager.getInstance().getUserPreferences();
            FutureStory.SequenceState nextSq;
            // A user who has seen the tutorial goes straight to COMPLETE; otherwise the state
            // becomes TUTORIAL_ENDED and nextSequence opens the tutorial.
            if (userSettings.isTutorialSeen()) {
                // チュートリアルを閲覧済みの場合
                nextSq = FutureStory.SequenceState.COMPLETE;
            } else {
                // チュートリアル未表示の場合
                nextSq = FutureStory.SequenceState.TUTORIAL_ENDED;
            }
            final StoryManager sm = StoryManager.getInstance();
            sm.setSequenceState(nextSq);

            nextSequence(nextSq, userSettings);
        }

        @Override
        protected void proceedIrregularStep(final MainActivityBase activity, int code, String message) {
            Log.i("MainActivity", "StartUpResultReceiver: ERROR");

            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            b.setMessage(code <= 0 ? activity.getString(R.string.error_network) : message);
            String buttonText = GlobalConfig.getStringOK(activity.getApplicationContext());
            AlertDialog a = b.create();
            // The dialog cannot be cancelled, so its button is the only way out. The button
            // restarts the start-up service with this same receiver, so the next result comes back
            // here.
            a.setCancelable(false);
            a.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    Intent intent = new Intent(activity.getApplicationContext(), UniqloAppliStartUpService.class);
                    intent.putExtra("result", StartUpResultReceiver.this);
                    activity.startService(intent);
                }
            });
            a.show();
        }

        @Override
        protected void nextSequence(final FutureStory.SequenceState nextSq, final UserSettingsModel userSettings) {
            // COMPLETE replaces the splash with the main fragment. Any other state opens the
            // tutorial, passing whether user registration is still unfinished.
            if (nextSq == FutureStory.SequenceState.COMPLETE) {//続きからの場合の処理
                StoryManager.getInstance().replaceSanjikuFragment();

            } else {//チュートリアルを表示する処理
                StoryManager.getInstance().openTutorialFragment(!userSettings.isUserRegistrationFinished());
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
}

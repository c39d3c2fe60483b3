/*
 * Application base that sets up the app-wide singletons before any activity runs and keeps the
 * application context in a static field. onCreate initializes analytics, tiles, fonts and fragment
 * creation. It then creates ModelManager with the subclass's user settings, followed by the
 * module, story and story-hook managers, and installs an analytics handler on StoryManager. Next
 * it applies the shared API timeout and initializes the push SDK. An observer on the settings
 * keeps the push user id in step with the device id. Last, it registers the session, login and
 * init-app models with ModelManager.
 */
package com.dorritor.global;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.FontManager;
import com.dorritor.global.common.TextPaintUtil;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.TransitionContext;
import com.dorritor.global.googleanalytics.GoogleAnalyticsManager;
import com.dorritor.global.models.AggregateApiRequestManager;
import com.dorritor.global.models.AsyncApiClient;
import com.dorritor.global.models.AsyncChirashiApiClient;
import com.dorritor.global.models.AsyncWeatherApiClient;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.LinkData;
import com.dorritor.global.models.global.GetSessionIdModel;
import com.dorritor.global.models.global.InitAppModel;
import com.dorritor.global.models.global.LoginModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.story.StoryHookManager;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.TileFactory;
import com.galnotra.ja.push.PushManager;
import com.galnotra.ja.push.PushSdkStorage;
import com.galnotra.ja.push.implementation_detail.PushSdkStoragePreference;

import java.util.Observable;
import java.util.Observer;

public abstract class UniqloApplicationBase extends Application {
    /**
     * Last device id passed to the push SDK; 0 until one has been sent.
     */
    private static long prevPushUserId = 0;
    // ContextはApplicationでも良い
    private static Context context;

    /**
     * Supplies the settings model passed to ModelManager.newInstance.
     */
    protected abstract UserSettingsModel getUserPreferences();

    @Override
    public void onCreate() {
        super.onCreate();
        // アプリケーションの直接のコンテキストを取得
        context = getApplicationContext();

        AnalyticsManager.initialize(getApplicationContext());
        // 解析初期化
        GoogleAnalyticsManager.initialize(getApplicationContext());

        // タイルの参照を一元管理する
        TileFactory.newInstance();

        // フォントの初期化
        FontManager.initialize();

        // フラグメントをタグから生成するためFragmentFactoryを設定
        FragmentFactory.setInstance(new FragmentFactory());

        // ModelManagerのインスタンス化と、Modelの登録を行う。
        final ModelManager mm = ModelManager.newInstance(getMainLooper(),
                getApplicationContext(), getUserPreferences());

        // ModuleManagerのインスタンス化
        ModuleManager.newInstance(getApplicationContext());

        // StoryManagerのインスタンス化
        StoryManager.newInstance();

        // StoryHookManagerのインスタンス化
        StoryHookManager.newInstance();

        // StoryManager.getInstance relies on StoryManager.newInstance having run just above.
        final StoryManager sm = StoryManager.getInstance();
        sm.setAnalyticsEventHandler(new StoryManager.AnalyticsEventHandler() {
            /*
             * スキーマアクション時の解析タグを送信します。
             */
            @Override
            public void writeExternalAppUrlActionLog(LinkData ld, TransitionContext tc) {
                // Logs the link's scheme and full URI, plus the gadget id and contents type when
                // the transition came from a layout item.
                final Uri uri = Uri.parse(ld.getLinkSchema());
                final AnalyticsParams aparams = AnalyticsParams.create();
                if (tc != null && tc.getLayoutItem() != null) {
                    aparams.add("gadget_id", tc.getLayoutItem().getGadgetId());
                    aparams.add("id", tc.getLayoutItem().getContentsType());
                }
                AnalyticsManager.ALOGS(null, aparams,
                        GlobalConfig.APP_SCHEMA_WebSchema(uri.getScheme(), uri.toString()), tc);
            }

            /*
             * 任意の遷移スキーマアクション時の解析タグを送信します。
             */
            @Override
            public void writeGadgetWithUrlActionLog(LinkData ld, TransitionContext tc) {
                if (tc != null && tc.getLayoutItem() != null) {
                    // Only gadget ids 5 and 8 are logged, in the same format as external app
                    // links; other gadgets and a null context log nothing.
                    switch (tc.getLayoutItem().getGadgetId()) {
                        case 5:
                        case 8:
                            writeExternalAppUrlActionLog(ld, tc);
                            break;
                    }
                }
            }
        });

        // バッチAPIリクエスト登録用のメソッドを登録
        AggregateApiRequestManager.newInstance(getMainLooper());


        // 共通のタイムアウト設定を反映
        AsyncApiClient.setDefaultTimeoutInSeconds(GlobalConfig.getApiTimeoutInSeconds());
        // Each client class keeps its own default, so each is set from the same config value.
        AsyncChirashiApiClient.setDefaultTimeoutInSeconds(GlobalConfig.getApiTimeoutInSeconds());
        AsyncWeatherApiClient.setDefaultTimeoutInSeconds(GlobalConfig.getApiTimeoutInSeconds());

        // TextPaintUtilの初期化
        TextPaintUtil.initialize(getApplicationContext());

        // PUSH
        String pushLicenseKey = "YOUR_PUSH_LICENSE_KEY";
        String[] gcmProjectIdList = {
            "YOUR_GCM_SENDER_ID"
        };
        final String receiverUrlPrefix = "mobileapp.retailer.example/jp/push";
        final boolean useLogger = true; // android.util.Log への出力を行うか否か。
        final boolean effectiveInStage = false; // ステージングサーバを使用するか否か。
        PushSdkStorage picker = new PushSdkStoragePreference(getApplicationContext());
        // The push SDK stores its data through a preference-backed storage; logging and stage use
        // are fixed by the flags above.
        PushManager.initialize(getApplicationContext(), pushLicenseKey, gcmProjectIdList, receiverUrlPrefix, useLogger, effectiveInStage, picker);
        // PUSH 端末IDの共有
        mm.getUserPreferences().addObserver(new Observer() {
            public void update(Observable observable, Object data) {
                final UserSettingsModel usm = (UserSettingsModel) observable;
                // Forwards the device id only when it is positive and differs from the last id
                // sent; for example, ids 0, 12, 12, 15 and then 0 forward 12 and 15 only.
                if (((prevPushUserId != usm.getDeviceId()) && 0 < usm.getDeviceId())
                        || (0 == prevPushUserId && 0 < usm.getDeviceId())) {
                    final long userId = usm.getDeviceId();
                    PushManager.getInstance().updateUserId(userId, null);
                    prevPushUserId = userId;
                }
            }
        });

        // プラットフォームのセッションID取得
        mm.register(ModelKey.GET_SESSION_ID, new GetSessionIdModel());
        // プラットフォームの基盤認証用ログイン処理
        mm.register(ModelKey.LOGIN, new LoginModel());
        // プラットフォームのアプリ初期化
        mm.register(ModelKey.INIT_APP, new InitAppModel());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes the low-memory signal on to the models through ModelManager.
        ModelManager.getInstance().dispatchOnLowMemory();
    }
    
    // Applicationコンテキストを返す
    public static Context getAppContext() {
        // Null until onCreate has run.
        return UniqloApplicationBase.context;
    }    

}

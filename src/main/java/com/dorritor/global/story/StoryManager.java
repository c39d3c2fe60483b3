/*
 * Routes screen navigation requests from fragments to pluggable handlers through one process-wide
 * instance. URL requests are first rewritten by StoryHookManager. Each registered UrlLookupHandler
 * is then asked in turn for a UQFragment, and the NavigationHandler shows it as a push, modal,
 * swap or plain window. Dialogs and app-level screens go to the GlobalApplicationEventHandler, and
 * link logging goes to the AnalyticsEventHandler; every handler is optional, and a request whose
 * handler is unset is dropped without error. Transitions can also be deferred as FutureStory
 * objects, which run once the application state, sequence state and main-fragment flag all match
 * the story's expected values.
 */
package com.dorritor.global.story;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.Toast;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.fragments.TransitionContext;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.AsyncApiClient;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.gen.LinkData;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.Header;

/**
 * このクラスは各Fragment内の遷移メソッドの集約先になります。
 * Fragment間の遷移情報（つながり）を自ら保持しません。
 * 各Fragmentから直接Context#startActivity相当の呼び出しを可能にさせ
 * Fragmentどうしの結合度を疎結合にすることができます。
 */
public class StoryManager {

    /**
     * Receives every window operation StoryManager performs; the pending flag is passed through
     * unchanged, and most StoryManager entry points pass true, while deferred FutureStory
     * execution passes false.
     */
    public interface NavigationHandler {

        /**
         * UQFragmentをプッシュして表示させます
         * @param f　表示したFragment
         * @param pending 実行を保留するかどうか
         */
        public void openPushWindow(UQFragment f, boolean pending);

        /**
         * ポップアップとして表示させます
         * @param f 表示したいfragment
         */
        public void openPopUpWindow(UQFragment f);

        /**
         * モーダルウィンドウとして表示させます
         * @param f　Fragment
         */
        public void openModalWindow(UQFragment f);

        /**
         * pendingするかどうかが指定できる。
         * @param f
         * @param pending
         */
        public void openWindow(UQFragment f, boolean pending);

        /**
         * かぶせるように表示
         * @param f
         * @param pending
         */
        public void swapWindow(UQFragment f, boolean pending);

        /**
         * モーダルウィンドウ（fragment）を消す
         * 成功したらtrueを返す（モーダルウィンドウがなかったらfalseを返す)
         * @return 成功したかどうか
         */
        public boolean closeWindow();

    }

    /**
     * Application-wide side channel for dialogs, fatal errors, root-screen replacement, external
     * apps and API response interception; StoryManager only forwards to it and keeps no state of
     * its own about these calls.
     */
    public interface GlobalApplicationEventHandler {

        /**
         * API通信から返ってきた時のレスポンス内容を
         * 必要な処理に横取りします。
         *
         * @return このメソッド内で処理をした場合はtrue、それ以外はfalse
         * */
        public boolean hookApiResponseReceived(AsyncApiClient client, int code, String message, String newReleaseUrl,
                                               Object response0, String host, String port, String method, String path,
                                               String cachePath, Header[] headers, String postData, Object extraParam, AsyncRequestHandler handler);

        /**
         * StoryManager経由で行ったダイアログ表示のリクエストを
         * 必要な処理に横取りします。
         * */
        public void openDialog(Dialog d);

        /**
         * 致命的なエラーを
         * 必要な処理に横取りします。
         * */
        public void showFatalError(String message, String randomCode);

        /**
         * 位置情報設定画面を開く。
         */
        public void openLocationSourceSettings();

        /**
         * アプリの最前段（スプラッシュ画面）を表示します
         */
        public void replaceSplashScreen();

        /**
         * ユーザー登録画面を表示します
         */
        public void replaceUserRegistrationForm();

        /**
         * メンテナンス中画面を表示します
         */
        @Deprecated
        public void replaceMentenace();

        /**
         * Sanjiku画面を表示します
         */
        public void replaceSanjikuFragment();

        /**
         * チュートリアル画面を開きます。
         */
        public void openTutorialFragment(boolean isRemove);

        /**
         * 外部アプリを開きます
         * @param intent 開くアプリの情報を持つIntent
         */
        public void openExternalApp(Intent intent);

        /**
         * DialogFragmentを開く。
         * @see StoryManager.setGlobalApplicationEventHandler
         *
         */
        public void openDialogFragment(DialogFragment dialogFragment, String tag);
    }

    /**
     * Receives analytics for links opened through the LinkData-with-TransitionContext modal path;
     * gadget URLs and external-app URLs are reported through separate methods.
     */
    public interface AnalyticsEventHandler {
        /**
         * 外部アプリの表示先ログを送信
         * @param link リンク
         * @param transitionContext 遷移情報
         */
        public void writeExternalAppUrlActionLog(LinkData link, TransitionContext transitionContext);

        /**
         * ガジェット表示先ログを送信
         * @param link リンク
         * @param transitionContext 遷移情報
         */
        public void writeGadgetWithUrlActionLog(LinkData link, TransitionContext transitionContext);
    }

    /**
     * urlに対応するUQFragmentを検索します
     */
    public interface UrlLookupHandler {

        /**
         * Returning null means this handler does not recognise the URL, and StoryManager then asks
         * the next handler in registration order; the first non-null result wins.
         */
        public UQFragment queryUrl(StoryManager manager, String title, String url);

    }

    /**
     * Private so that instances come only from newInstance, or from setInstanceForTesting with an
     * instance made elsewhere.
     */
    private StoryManager() {

    }

    /**
     * インスタンスの生成をします。
     */
    public static void newInstance() {
        // Creates the instance only on the first call, so repeated calls keep the existing
        // handlers, state and queued stories.
        if (inst_ == null) {
            inst_ = new StoryManager();
        }
    }

    /**
     * 既存のインスタンスの取得をします。
     */
    public static StoryManager getInstance() {
        // getInstance never creates lazily: calling it before newInstance, or after a null was set
        // for testing, throws IllegalStateException.
        if (inst_ == null) {
            throw new IllegalStateException();
        }

        return inst_;
    }

    /**
     * テスト用のStoryManagerを指定します。
     *
     * @param storyManager
     */
    public static void setInstanceForTesting(StoryManager storyManager) {
        // Replaces the shared instance unconditionally, including with null, which makes
        // getInstance throw until newInstance runs again.
        inst_ = storyManager;
    }

    /**
     * LinkDataを元にモーダルウィンドウを表示させます
     *
     * @param link LinkData
     */
    public void openModalWindow(LinkData link) {
        logger_.log("void openModalWindow(LinkData link)");

        // External-app URLs are ignored here without logging; only in-app URLs open a modal, with
        // no TransitionContext attached.
        if (link != null && !GlobalConfig.checkExternalAppUrl(link.getLinkSchema())) {
            openModalWindow(link.getWebViewTitle(), link.getLinkSchema(), null);
        }
    }

    /**
     * LinkDataを元にモーダルウィンドウを表示させます
     * @param link LinkData
     */
    public void openModalWindow(LinkData link, TransitionContext transitionContext) {
        logger_.log("void openModalWindow(LinkData link, TransitionContext transitionContext)");

        if (link != null) {
            // In-app links are logged as gadget views and then opened; external-app links are only
            // logged, and nothing is opened for them by this method.
            if (!GlobalConfig.checkExternalAppUrl(link.getLinkSchema())) {
                writeGadgetWithUrlActionLog(link, transitionContext);
                openModalWindow(link.getWebViewTitle(), link.getLinkSchema(), transitionContext);
            } else {
                writeExternalAppUrlActionLog(link, transitionContext);
            }
        }
    }


    /**
     * 外部アプリの表示先ログを送信.
     * @param link リンク
     * @param transitionContext 遷移情報
     */
    private void writeExternalAppUrlActionLog(LinkData link, TransitionContext transitionContext) {
        // Analytics is optional; with no handler the log call is skipped and navigation still
        // proceeds.
        if (analyticsEventHandler_ != null) {
            analyticsEventHandler_.writeExternalAppUrlActionLog(link, transitionContext);
        }
    }

    /**
     * ガジェット表示先ログを送信.
     * @param link リンク
     * @param transitionContext 遷移情報
     */
    private void writeGadgetWithUrlActionLog(LinkData link, TransitionContext transitionContext) {
        if (analyticsEventHandler_ != null) {
            analyticsEventHandler_.writeGadgetWithUrlActionLog(link, transitionContext);
        }
    }

    /**
     * urlを元にモーダルウィンドウを表示させます。
     * @param url リンク先url
     */
    public void openModalWindow(String url) {
        logger_.log("void openModalWindow(String url)");
        // A null title is passed down to the lookup handlers, so any title they show must come
        // from elsewhere.
        openModalWindow(null, url, null);
    }

    /**
     * urlを元にモーダルウィンドウを表示させます。
     * @param url リンク先url
     * @param transitionContext 遷移情報
     */
    public void openModalWindow(String url, TransitionContext transitionContext) {
        logger_.log("void openModalWindow(String url, TransitionContext transitionContext)");
        openModalWindow(null, url, transitionContext);
    }

    public void openModalWindow(String title, String url) {
        openModalWindow(title, url, null);
    }

    /**
     * urlを元にモーダルウィンドウを表示させます
     * @param url リンク先url
     * @param transitionContext 遷移情報
     */
    public void openModalWindow(String title, String url, TransitionContext transitionContext) {
        logger_.log("void openModalWindow(String title, String url, TransitionContext transitionContext)");
        // A null URL is rejected before the hook is applied; the push, swap and plain-window paths
        // go through queryUrl and have no such guard.
        if (url == null) {
            return;
        }

        // The hook may rewrite the URL, and the rewritten value is what the lookup handlers see
        // and what is stored as the destination URL below.
        url = StoryHookManager.getInstance().interceptStory(url);

        UQFragment f = null;
        // Same first-match lookup as queryUrl; with no registered handlers the loop leaves f null
        // and the request ends in the not-found log.
        for(UrlLookupHandler handler : getUrlLookupHandlers()) {
            f = handler.queryUrl(this, title, url);
            if (f != null) {
                break;
            }
        }
        if (f == null) {
            Log.e("StoryManager", "Not found: " + url);
            return;
        }

        // The caller's TransitionContext is mutated in place with the title and the post-hook URL,
        // then attached to the fragment, so the same object must not be reused for another
        // transition expecting its old values.
        if (transitionContext != null) {
            transitionContext.setDestinationTitle(title);
            transitionContext.setDestinationUrl(url);
            f.setTransitionContext(transitionContext);
        }

        // The fragment has already been built at this point; without a navigation handler it is
        // simply discarded.
        if (navigationHandler_ != null) {
            navigationHandler_.openModalWindow(f);
        }
    }

    /**
     * 引数 f のUQFragmentをかぶせるように表示します。
     * @param f
     */
    public void openSwapWindow(UQFragment f) {
        // Always pending; use swapModalWindow(f, false) to swap immediately.
        if (navigationHandler_ != null) {
            navigationHandler_.swapWindow(f, true);
        }
    }

    /**
     * urlを元にFragment遷移をします。
     * @param url querySchemaで見られるスキーマのurl
     */
    public void openPushWindow(String url) {
        logger_.log("void openPushWindow(String url)");
        openPushWindow(null, url);
    }

    public void openPushWindow(LinkData linkData) {
        logger_.log("void openPushWindow(LinkData linkData)");
        // linkData is dereferenced without a null check, so a null argument throws
        // NullPointerException, unlike the LinkData modal variants.
        openPushWindow(linkData.getWebViewTitle(), linkData.getLinkSchema());
    }

    /**
     * urlを元にFragment遷移をします。
     *
     *
     * @param url urlスキーマから解釈できるURL
     */
    public void openPushWindow(String title, String url) {
        openPushWindow(title, url, null);
    }

    /**
     * urlを元にFragment遷移をします。
     *
     *
     * @param url urlスキーマから解釈できるURL
     */
    public void openPushWindow(String title, String url, TransitionContext transitionContext) {
        logger_.log("void openPushWindow(String title, String url)");
        // Resolution goes through queryUrl, so the StoryHookManager rewrite applies, but the
        // destination URL written into the TransitionContext below is the caller's original URL
        // rather than the rewritten one.
        UQFragment f = queryUrl(title, url);
        if (f == null) {
            Log.e("StoryManager", "Not found: " + url);
            return;
        }

        if (transitionContext != null) {
            transitionContext.setDestinationTitle(title);
            transitionContext.setDestinationUrl(url);
            f.setTransitionContext(transitionContext);
        }

        if (navigationHandler_ != null) {
            // Push transitions from URLs are always requested as pending.
            navigationHandler_.openPushWindow(f, true);
        }
    }

    /**
     * SwapWindow で別の画面に遷移します。
     * @param url urlスキーマから解釈できるURL
     */
    public void openSwapWindow(String url) {
        logger_.log("void openSwapWindow(String url)");
        openSwapWindow(url, true);
    }

    /**
     * SwapWindow で別の画面に遷移します。pendingするかどうかも指定可能。
     * @param url urlスキーマから解釈できるURL
     */
    public void openSwapWindow(String url, boolean pending) {
        logger_.log("void openSwapWindow(String url, boolean isExecutePending)");
        // No title is passed, so lookup handlers receive null for it.
        UQFragment f = queryUrl(url);
        if (f == null) {
            Log.e("StoryManager", "Not found: " + url);
            return;
        }

        if (navigationHandler_ != null) {
            // FutureStory execution reaches this line with pending false, while
            // openSwapWindow(String) passes true.
            navigationHandler_.swapWindow(f, pending);
        }
    }

    /**
     * URL から Fragment 遷移をします。
     *
     * URLに対応するページが見つからない場合はエラーログを出力して遷移しません。
     *
     * @param urlString urlスキームから判定できるURL
     */
    public void openWindow(String urlString) {
        logger_.log("void openWindow(String url)");

        UQFragment f = queryUrl(urlString);
        if (f == null) {
            Log.e("StoryManager", "Not found: " + urlString);
            return;
        }

        if (navigationHandler_ != null) {
            // Plain windows from URLs are always requested as pending.
            navigationHandler_.openWindow(f, true);
        }
    }

    /***************************************************************************
     * Query
     ****************************************************************************/

    /**
     * urlにあわすUQFragmentを生成します
     *
     * @param urlString
     *            urlスキーマから推測できるurl
     * @return UQFragment
     */
    public UQFragment queryUrl(String urlString) {
        logger_.log("UQFragment queryUrl(String url)");
        return queryUrl(null, urlString);
    }

    /**
     * urlに合わせUQFragmentを生成します（title付）
     *
     * @param title タイトル（ガジェットのみ）
     * @param urlString  urlスキーマから推測できるurl
     * @return UQFragment
     */
    public UQFragment queryUrl(String title, String urlString) {
        // Returns null when no handler matches or none is registered; callers here log "Not found"
        // and skip navigation in that case.
        logger_.log("UQFragment queryUrl(String title, String url)");

        // HookUrlに対して処理を行う
        urlString = StoryHookManager.getInstance().interceptStory(urlString);

        UQFragment f = null;
        for(UrlLookupHandler handler : getUrlLookupHandlers()) {
            // Handlers receive this manager so a handler can build fragments that call back into
            // it.
            f = handler.queryUrl(this, title, urlString);
            if (f != null) {
                break;
            }
        }
        return f;
    }

    /**
     * ダイアログを開きます。
     *
     * @param d ダイアログ
     */
    public void openDialog(Dialog d) {
        logger_.log("void openDialog(Dialog d)");
        // While popups are disabled, dialogs are dropped rather than queued, so they do not
        // reappear when popups are re-enabled.
        if (popupDisabled_) {
            return;
        }

        if (globalApplicationEventHandler_ != null) {
            globalApplicationEventHandler_.openDialog(d);
        }
    }

    /**
     * ダイアログフラグメントを開きます。
     * @see {@link com.dorritor.global.story.StoryManager.GlobalApplicationEventHandler#openDialogFragment}
     *
     */
    public void openDialogFragment(DialogFragment dialogFragment, String tag) {
        logger_.log("void openDialogFragment(DialogFragment d)");
        // Uses the same popup gate as openDialog; window methods such as openModalWindow are not
        // affected by popupDisabled_.
        if (popupDisabled_) {
            return;
        }

        if (globalApplicationEventHandler_ != null) {
            globalApplicationEventHandler_.openDialogFragment(dialogFragment, tag);
        }
    }

    /**
     * モーダルウィンドウを表示させます。
     *
     * @param f 　表示させたい Fragment
     */
    public void openModalWindow(UQFragment f) {
        logger_.log("void openModalWindow(UQFragment f)");
        // The fragment overloads below skip URL lookup, the hook and TransitionContext handling
        // and forward the given fragment directly.
        if (navigationHandler_ != null) {
            navigationHandler_.openModalWindow(f);
        }
    }

    /**
     * プッシュウィンドウを表示させます。
     *
     * @param f
     */
    public void openPushWindow(UQFragment f) {
        logger_.log("void openPushWindow(UQFragment f)");
        if (navigationHandler_ != null) {
            // Defaults to pending true, matching the URL-based push.
            navigationHandler_.openPushWindow(f, true);
        }
    }

    /**
     * プッシュウィンドウを表示させます。
     * @param pending 実行を保留するかどうか
     */
    public void openPushWindow(UQFragment f, boolean pending) {
        logger_.log("void openPushWindow(UQFragment f, boolean isExecutePending)");
        if (navigationHandler_ != null) {
            navigationHandler_.openPushWindow(f, pending);
        }
    }

    /**
     * ポップアップウィンドウを表示させます。
     * @param f
     */
    public void openPopUpWindow(UQFragment f) {
        logger_.log("void openPopUpWindow(UQFragment f)");
        if (navigationHandler_ != null) {
            navigationHandler_.openPopUpWindow(f);
        }
    }

    /**
     * かぶせるように表示します。
     * ペンディングする。
     * @param f
     */
    public void swapModalWindow(UQFragment f) {
        logger_.log("void swapModalWindow(UQFragment f)");
        if (navigationHandler_ != null) {
            // Same operation as openSwapWindow(UQFragment) but with logging.
            navigationHandler_.swapWindow(f, true);
        }
    }

    /**
     * かぶせるように表示します。
     * ペンディングする or しないを指定。
     * @param f
     */
    public void swapModalWindow(UQFragment f, boolean pending) {
        logger_.log("void swapModalWindow(UQFragment f, boolean isExecutePending)");
        if (navigationHandler_ != null) {
            navigationHandler_.swapWindow(f, pending);
        }
    }

    /**
     * モーダルウィンドウ（fragment）を消す
     * @return 成功したかどうか(モーダルウィンドウがなかったらfalse)
     */
    public boolean closeModalWindowIfExists() {
        logger_.log("boolean closeModalWindowIfExists()");
        // With no navigation handler there is nothing to close, so false is returned, as if no
        // modal existed.
        if (navigationHandler_ != null) {
            return navigationHandler_.closeWindow();
        }
        return false;
    }


    public void showToast(Context context, String message) {
        // Shows a long-duration toast directly rather than through any handler, so it is
        // unaffected by popupDisabled_.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public NavigationHandler getNavigationHandler() {
        return navigationHandler_;
    }

    public void setNavigationHandler(NavigationHandler navigationHandler) {
        navigationHandler_ = navigationHandler;
    }

    public ArrayList<UrlLookupHandler> getUrlLookupHandlers() {
        // Returns the live list, not a copy; handlers are registered by adding to it, and their
        // order here is the lookup priority.
        return urlLookupHandlers_;
    }

    private GlobalApplicationEventHandler getGlobalApplicationEventHandler() {
        return globalApplicationEventHandler_;
    }

    public void setGlobalApplicationEventHandler(GlobalApplicationEventHandler globalApplicationEventHandler) {
        this.globalApplicationEventHandler_ = globalApplicationEventHandler;
    }

    /**
     * 位置情報設定画面を開く。
     */
    public void openLocationSourceSettings() {
        // The application-level methods below all forward only when a
        // GlobalApplicationEventHandler is set and otherwise do nothing.
        if (globalApplicationEventHandler_ != null) {
            globalApplicationEventHandler_.openLocationSourceSettings();
        }
    }

    /**
     * アプリの最前段（スプラッシュ画面）を表示させます
     */
    public void replaceSplashScreen() {
        if (globalApplicationEventHandler_ != null) {
            getGlobalApplicationEventHandler().replaceSplashScreen();
        }
    }

    /**
     * ユーザー登録画面を表示させます
     */
    public void replaceUserRegistrationForm() {
        if (globalApplicationEventHandler_ != null) {
            getGlobalApplicationEventHandler().replaceUserRegistrationForm();
        }
    }

    /** メンテナンス中画面を表示させます。非推奨。 */
    @Deprecated
    public void replaceMentenace() {
        if (globalApplicationEventHandler_ != null) {
            getGlobalApplicationEventHandler().replaceMentenace();
        }
    }

    /** Sanjiku画面を表示させます。 */
    public void replaceSanjikuFragment() {
        if (globalApplicationEventHandler_ != null) {
            getGlobalApplicationEventHandler().replaceSanjikuFragment();
        }
    }

    /**
     * チュートリアル画面を開きます。
     */
    public void openTutorialFragment(boolean needUserRegistration) {
        if (globalApplicationEventHandler_ != null) {
            getGlobalApplicationEventHandler().openTutorialFragment(needUserRegistration);
        }
    }

    /**
     * 外部アプリを開きます
     * @param intent 開くアプリの情報を持つIntent
     */
    public void openExternalApp(Intent intent) throws ActivityNotFoundException {
        // ActivityNotFoundException is unchecked; a handler that starts the intent directly lets
        // it propagate to the caller of this method.
        if (globalApplicationEventHandler_ != null) {
            getGlobalApplicationEventHandler().openExternalApp(intent);
        }
    }

    public boolean hookApiResponseReceived(AsyncApiClient client, int code, String message, String newReleaseUrl,
            Object response0, String host, String port, String method, String path, String cachePath, Header[] headers,
            String postData, Object extraParam, AsyncRequestHandler handler) {
        // With no handler, false is returned, so the response is reported as not intercepted and
        // the caller continues its own handling.
        if (globalApplicationEventHandler_ != null) {
            return getGlobalApplicationEventHandler().hookApiResponseReceived(client, code, message, newReleaseUrl,
                    response0, host, port, method, path, cachePath, headers, postData, extraParam, handler);
        }
        return false;
    }

    /**
     * 遷移を予約する
     * @param futureStory 予約された遷移
     */
    public void setFutureStory(FutureStory futureStory) {
        // A null story is ignored without logging.
        if (futureStory != null) {
            logger_.log("setFutureStory " + futureStory.getLoadURLString()
                    + " appState : " + futureStory.getApplicationState()
                    + " sequence : " + futureStory.getSequenceState()
                    + " mainFragmentCreated : " + futureStory.getMainFragmentCreated());

            // 期待する ApplicationState, SequenceState,mainFragmentCreated と、新たに追加された FutureStory の値の比較をする
            if ((applicationState_ == futureStory.getApplicationState())
                  &&(sequenceState_ == futureStory.getSequenceState())
                  &&(mainFragmentCreated_ == futureStory.getMainFragmentCreated())){

                // 期待する ApplicationState, SequenceState, mainFragmentCreated と、予定されている FutureStory の内容が一致する場合は画面遷移を実行する
                boolean delete = exeStoryWithFutureStory(futureStory);
                // The matching branch never adds the story to the queue, because it runs at once.
                if (delete) {
                    willExeStoryArray_.remove(futureStory);
                }
            } else {
                // 期待する ApplicationState, SequenceState, mainFragmentCreated と、予定されている FutureStory の内容が一致しない場合は画面遷移待ちとして格納する
                willExeStoryArray_.add(futureStory);
            }
        }
    }

    /**
     * Called after each state setter; it tries every queued story against the new state and drops
     * each one that ran, while stories that still do not match stay queued.
     */
    private void exeStory() {
        logger_.log("exeStory");

        if (willExeStoryArray_ != null) {
            Iterator<FutureStory> iterator = willExeStoryArray_.iterator();

            // The iterator is used so executed entries can be removed during the same pass;
            // several stories that match the same state all run, in the order they were added.
            while (iterator.hasNext()) {
                FutureStory futureStory = iterator.next();
                // 画面遷移を行う
                boolean delete = exeStoryWithFutureStory(futureStory);
                if (delete) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 引数 FutureStory の実行
     * @param futureStory
     * @return 変更が実行されたか、しなかったか（true -> 実行した、false -> まだ applicationState_, sequenceState_ や mainFragmentCreated_ とfutureStoryの中身が一致していないため実行していない)
     */
    private boolean exeStoryWithFutureStory(FutureStory futureStory) {
        boolean result = false;
        // Worked example: the initial state is INACTIVE, INCOMPLETE and false. A story expecting
        // INACTIVE, INCOMPLETE and true fails this check and is queued; once
        // setMainFragmentCreated(true) runs, exeStory re-checks it, this condition holds, the swap
        // runs, and the story is removed.
        if (((applicationState_ == futureStory.getApplicationState())
                && (sequenceState_ == futureStory.getSequenceState())
                && (mainFragmentCreated_ == futureStory.getMainFragmentCreated()))) {
            logger_.log("exeStoryWithFutureStory " + futureStory.getLoadURLString()
                    + " appState : " + futureStory.getApplicationState()
                    + " sequence : " + futureStory.getSequenceState()
                    + " mainFragmentCreated : " + futureStory.getMainFragmentCreated());
            // Deferred stories always use a non-pending swap; if the URL resolves to no fragment,
            // the swap only logs "Not found", yet the story still counts as executed and is
            // dropped.
            openSwapWindow(futureStory.getLoadURLString(), false);
            result = true;
        }
        return result;
    }

    /**
     * アプリケーションの状態を指定します。
     * @param state
     */
    public void setApplicationState(FutureStory.ApplicationState state) {
        logger_.log("setApplicationState state" + state);
        // The field is updated before exeStory so queued stories are matched against the new
        // value.
        applicationState_ = state;
        exeStory();
    }

    /**
     * シーケンス・状態遷移の状態等を指定します。
     * @param enumSequenceState
     */
    public void setSequenceState(FutureStory.SequenceState enumSequenceState) {
        logger_.log("setSequenceState state=" + enumSequenceState);
        sequenceState_ = enumSequenceState;
        // Any state change, even to the value already held, triggers a fresh pass over the queue.
        exeStory();
    }

    /**
     * シーケンス状態を取得します。
     * @return SequenceState
     */
    public FutureStory.SequenceState getSequenceState() {
        return sequenceState_;
    }

    /**
     * MainFragmentが表示されたかどうかを指定します。
     * true: 表示された状態
     * @param created
     */
    public void setMainFragmentCreated(boolean created) {
        logger_.log("setMainFragmentCreated created=" + created);
        // Setting this to true is what releases stories that wait for the main fragment.
        mainFragmentCreated_ = created;
        exeStory();
    }

    /**
     * ポップアップが抑止されているかどうか。
     * @return popupDisabled_
     */
    public boolean isPopupDisabled() {
        return popupDisabled_;
    }

    /**
     * ポップアップを抑止するかどうかの設定
     * @param popupDisabled
     */
    public void setPopupDisabled(boolean popupDisabled) {
        logger_.log("setPopupDisabled popupDisabled=" + popupDisabled);
        // Affects only later dialog requests; dialogs already shown stay open.
        this.popupDisabled_ = popupDisabled;
    }

    public AnalyticsEventHandler getAnalyticsEventHandler() {
        return analyticsEventHandler_;
    }

    public void setAnalyticsEventHandler(AnalyticsEventHandler analyticsEventHandler) {
        // May be set to null, which turns off link logging without affecting navigation.
        analyticsEventHandler_ = analyticsEventHandler;
    }

    /**
     * The single shared instance, set only by newInstance or setInstanceForTesting.
     */
    private static StoryManager inst_;

    /**
     * Target of all window operations; while null, every window request is silently dropped.
     */
    private NavigationHandler navigationHandler_;

    /* DebugLogger */
    private DebugLogger logger_ = new DebugLogger(getClass(), "StoryManager");

    /**
     * Optional handler for dialogs and app-level screens; while null, those requests are skipped
     * and hookApiResponseReceived returns false.
     */
    private GlobalApplicationEventHandler globalApplicationEventHandler_;

    private AnalyticsEventHandler analyticsEventHandler_;

    /**
     * Final, so the list object is fixed for the instance's life, although its contents may change
     * through getUrlLookupHandlers.
     */
    private final ArrayList<UrlLookupHandler> urlLookupHandlers_ = new ArrayList<UrlLookupHandler>();

    /** 現在のアプリケーションの状態を表現します。 */
    private FutureStory.ApplicationState applicationState_ = FutureStory.ApplicationState.INACTIVE;

    /** アプリ起動シーケンスの初めから終わりまでの状態を管理します。 */
    private FutureStory.SequenceState sequenceState_ = FutureStory.SequenceState.INCOMPLETE;

    /** MainFragmentが表示されているかいないかの状態を管理します */
    private boolean mainFragmentCreated_ = false;

    /** 遷移待ちの storyの配列です。複数の待ち storyが格納されるため、配列で管理しています。 */
    private ArrayList<FutureStory> willExeStoryArray_ = new ArrayList<FutureStory>();

    /** 設定によりpopupを抑止させる */
    private boolean popupDisabled_ = false;
}

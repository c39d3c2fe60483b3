/*
 * Runs the app's start-up sequence as a persisted state machine that resumes each time the service
 * receives a new intent. onHandleIntent loads the last saved InitState and processEvent steps
 * through InitState.doWork until a step returns null, saving every state before its work runs. A
 * step that starts an asynchronous operation returns null, and the callback built by
 * createApiCallback starts this service again with an Action naming that callback, so the saved
 * state picks up where it stopped. Two paths lead to DONE: a cache path and a network path that
 * starts at LOGIN. Each cache step falls back to its matching network step. DONE and ERROR report
 * to the ResultReceiver passed in the "result" extra, which is forwarded on every follow-up
 * intent.
 */
package com.dorritor.global.models;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.models.start_up_sequences.UniqloAppliStartUpSequenceActions;
import com.dorritor.global.models.start_up_sequences.UniqloAppliStartUpSequenceActionsImpl;

public class UniqloAppliStartUpService extends IntentService {

    /**
     * Extra key for the result Bundle; error callbacks fill it, and DONE or ERROR finally sends
     * it.
     */
    private static final String BUNDLE_OUT = "BUNDLE_OUT";

    private ResultReceiver resultReceiver_;
    private UniqloAppliStartUpSequenceActions actions_;

    public UniqloAppliStartUpService() {
        super("UniqloAppliStartUpService");
    }

    /**
     * Called at the start of every onHandleIntent, so each intent gets a new actions object built
     * from the application context. It is protected, so a subclass can override it.
     */
    protected void initActions(Context context) {
        setActions(new UniqloAppliStartUpSequenceActionsImpl(context));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        initActions(getApplicationContext());
        // The receiver has to be read from every intent, since each follow-up intent built in
        // createApiCallback carries it forward under the same "result" key.
        setResultReceiver((ResultReceiver) intent.getParcelableExtra("result"));
        Action action = null;
        if (intent.getAction() != null) {
            // The action string must exactly match an Action constant name, or valueOf throws
            // IllegalArgumentException.
            action = Action.valueOf(intent.getAction());
        }
        // Only an intent with no action reaches this, which is how the first launch enters the
        // sequence.
        if (action == null) {
            action = Action.START_UP_APP;
        }

        // 起動シーケンスの進捗状況取得
        UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
        // A state left from a finished or failed run counts as a fresh start, so a new run always
        // begins at INITIAL rather than ending at once.
        InitState state = pref.getInitState();
        if (state == null) {
            state = InitState.INITIAL;
        } else if (state == InitState.ERROR || state == InitState.DONE) {
            // 正常/異常終了時にはリセット
            state = InitState.INITIAL;
        }

        // 起動シーケンス実行
        processEvent(
                state,
                action,
                pref,
                (intent.hasExtra(BUNDLE_OUT)) ? intent.getBundleExtra(BUNDLE_OUT) : new Bundle());
    }

    /**
     * Runs the chain of states for one intent on the service's worker thread. The same action is
     * passed to every state in the chain. For example, LOGIN_CALLBACK makes LOGIN return
     * GET_USER_INFO, and GET_USER_INFO then sees a callback that is not its own, so it starts its
     * own request and returns null.
     */
    private void processEvent(InitState state, Action action, UserSettingsModel pref, Bundle bundleOut) {
        InitState nextState = state;
        while (nextState != null) {
            Log.d("Start-Up", "[" + nextState.name() + "] " + action);

            // ステータスを永続化
            UserSettingsModel.Editor editor = pref.edit();
            // The state is saved before doWork runs, so that when an async callback restarts the
            // service, onHandleIntent resumes at the state that issued the request.
            pref.setInitState(nextState, editor);
            editor.commit();

            // A null return ends the loop, either because an async request is pending or because
            // DONE or ERROR has sent the result.
            nextState = nextState.doWork(this, action, pref, bundleOut);
        }
    }

    /**
     * These names are used as intent action strings. START_UP_APP starts or restarts work in a
     * state, NOTIFY_ERROR reports a failed callback, and each other constant marks the completion
     * of one particular step.
     */
    enum Action {
        NOTIFY_ERROR,
        START_UP_APP,
        START_CACHE_CALLBACK,
        GET_LAYOUT_INFO_CACHE_CALLBACK,
        GET_ICON_INFO_CACHE_CALLBACK,
        START_API_CALLBACK,
        GET_LAYOUT_INFO_CALLBACK,
        GET_ICON_INFO_CALLBACK,
        GET_SESSION_ID_API_CALLBACK,
        LOGIN_CALLBACK,
        GET_USER_INFO_CALLBACK,
        INIT_APP_CALLBACK,
    }

    /**
     * The handler never continues the sequence itself. It always starts a new intent for this
     * service, so the next step runs through onHandleIntent with the persisted state.
     */
    private AsyncRequestHandler createApiCallback(Action action) {
        return new AsyncRequestHandler() {
            @Override
            public void onComplete(int code, String message, String newReleaseUrl, Object response) {
                Intent intent = new Intent(getApplicationContext(), UniqloAppliStartUpService.class);

                // Code 0 means success. Any other code takes the error path.
                if (code == 0) {
                    // 正常終了
                    intent.setAction(action.name());

                } else {
                    // 異常終了
                    Bundle bundleOut = new Bundle();
                    // The failure details go into BUNDLE_OUT so that ERROR can send them
                    // unchanged; a null message is stored as an empty string.
                    bundleOut.putInt("code", code);
                    bundleOut.putString("message", (message == null) ? "" : message);
                    if (newReleaseUrl != null) {
                        bundleOut.putString("new_release_url", newReleaseUrl);
                    }
                    intent.setAction(Action.NOTIFY_ERROR.name());
                    intent.putExtra(BUNDLE_OUT, bundleOut);
                }

                // 次のシーケンス開始
                intent.putExtra("result", getResultReceiver());
                // The new intent is queued for this service and handled after the current one
                // finishes.
                startService(intent);
            }
        };
    }

    public ResultReceiver getResultReceiver() {
        return resultReceiver_;
    }

    public void setResultReceiver(ResultReceiver resultReceiver) {
        this.resultReceiver_ = resultReceiver;
    }

    public UniqloAppliStartUpSequenceActions getActions() {
        return actions_;
    }

    public void setActions(UniqloAppliStartUpSequenceActions actions) {
        this.actions_ = actions;
    }

    /**
     * A shared signature that lets each InitState constant hold its own step logic.
     */
    private interface StartUpWork {
        public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut);
    }

    /**
     * Most states follow one pattern. Their own callback action returns the next state,
     * NOTIFY_ERROR returns ERROR, and any other action starts their async operation and returns
     * null. The network path runs LOGIN, then optionally INIT_APP, then GET_USER_INFO,
     * GET_SESSION_ID, START, GET_LAYOUT_INFO, GET_ICON_INFO and DONE.
     */
    public enum InitState implements StartUpWork {
        /**
         * 初期状態
         */
        INITIAL {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                // Picks either the network path starting at login or the cache path.
                if (self.getActions().isStartUpSequenceRequired(pref)) {
                    // ログインからシーケンスを実行する必要ある
                    return LOGIN;
                } else {
                    // キャッシュからシーケンスを実行する
                    return LOAD_START_CACHE;
                }
            }
        },

        /**
         * 起動APIをキャッシュから読み込み
         */
        LOAD_START_CACHE {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                // A completed cache load is only accepted if the loaded start data is available;
                // otherwise the sequence moves to the network START step.
                if (action == Action.START_CACHE_CALLBACK) {
                    if (self.getActions().isStartApiDataAvailable()) {
                        // キャッシュが正常に読み込めた
                        return LOAD_GET_LAYOUT_INFO_CACHE;
                    } else {
                        // キャッシュが読み込めなかった
                        return START;
                    }
                } else if (action == Action.NOTIFY_ERROR) {
                    // キャッシュが読み込めなかった
                    self.processEvent(START, Action.START_UP_APP, pref, new Bundle());
                    // The nested processEvent has already driven the sequence until its own stop,
                    // so the outer loop must end here.
                    return null;
                } else {
                    // An exception thrown while starting the load falls back to START at once
                    // within the same loop instead of failing the sequence.
                    try {
                        // キャッシュから読み込み開始
                        self.getActions().loadStartCache(self.createApiCallback(Action.START_CACHE_CALLBACK));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return START;
                    }
                    return null;
                }
            }
        },

        /**
         * レイアウト情報をキャッシュから読み込み
         */
        LOAD_GET_LAYOUT_INFO_CACHE {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                // Same pattern as LOAD_START_CACHE, but it falls back to the network
                // GET_LAYOUT_INFO step.
                if (action == Action.GET_LAYOUT_INFO_CACHE_CALLBACK) {
                    if (self.getActions().isLayoutInfoAvailable()) {
                        // キャッシュが正常に読み込めた
                        return LOAD_GET_ICON_INFO_CACHE;
                    } else {
                        // キャッシュが読み込めなかった
                        return GET_LAYOUT_INFO;
                    }
                } else if (action == Action.NOTIFY_ERROR) {
                    // キャッシュが読み込めなかった
                    self.processEvent(GET_LAYOUT_INFO, Action.START_UP_APP, pref, new Bundle());
                    return null;
                } else {
                    try {
                        // キャッシュから読み込み開始
                        self.getActions().loadLayoutCache(self.createApiCallback(Action.GET_LAYOUT_INFO_CACHE_CALLBACK));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return GET_LAYOUT_INFO;
                    }
                    return null;
                }
            }
        },

        /**
         * アイコン情報をキャッシュから読み込み
         */
        LOAD_GET_ICON_INFO_CACHE {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                // The last cache step; success here ends the whole sequence at DONE without any
                // network calls.
                if (action == Action.GET_ICON_INFO_CACHE_CALLBACK) {
                    if (self.getActions().isIconInfoAvailable()) {
                        // キャッシュが正常に読み込めた
                        return DONE;
                    } else {
                        // キャッシュが読み込めなかった
                        return GET_ICON_INFO;
                    }
                } else if (action == Action.NOTIFY_ERROR) {
                    // キャッシュが読み込めなかった
                    self.processEvent(GET_ICON_INFO, Action.START_UP_APP, pref, new Bundle());
                    return null;
                } else {
                    try {
                        // キャッシュから読み込み開始
                        self.getActions().loadIconCache(self.createApiCallback(Action.GET_ICON_INFO_CACHE_CALLBACK));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return GET_ICON_INFO;
                    }
                    return null;
                }
            }
        },

        /**
         * ログイン
         */
        LOGIN {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                // The try also covers isInitAppRequired and the analytics call, so any exception
                // they throw ends the run in ERROR.
                try {
                    if (action == Action.LOGIN_CALLBACK) {
                        // INIT_APP runs before GET_USER_INFO only when required; both branches
                        // then reach GET_USER_INFO.
                        if (self.getActions().isInitAppRequired(pref)) {
                            // アプリ初期化が必要
                            return INIT_APP;
                        } else {
                            // ユーザ情報取得へ遷移
                            return GET_USER_INFO;
                        }
                    } else if (action == Action.NOTIFY_ERROR) {
                        return ERROR;
                    } else {
                        // 実行
                        String deviceHash = ModelUtils.getDeviceHash(self.getApplicationContext());
                        // The login event is logged before the request is made, so it is recorded
                        // even if login then throws.
                        AnalyticsManager.ALOG("/login/", AnalyticsParams.create().add("device_hash", deviceHash));
                        self.getActions().login(self.createApiCallback(Action.LOGIN_CALLBACK));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return ERROR;
                }
                return null;
            }
        },

        /**
         * ユーザ情報取得
         */
        GET_USER_INFO {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                try {
                    // The state moves on without inspecting the callback response.
                    if (action == Action.GET_USER_INFO_CALLBACK) {
                        return GET_SESSION_ID;
                    } else if (action == Action.NOTIFY_ERROR) {
                        return ERROR;
                    } else {
                        // 実行
                        self.getActions().getUserInfo(self.createApiCallback(Action.GET_USER_INFO_CALLBACK));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return ERROR;
                }
                return null;
            }
        },

        /**
         * アプリの初期化
         */
        INIT_APP {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                try {
                    if (action == Action.INIT_APP_CALLBACK) {
                        // ユーザ情報取得へ遷移
                        return GET_USER_INFO;
                    } else if (action == Action.NOTIFY_ERROR) {
                        return ERROR;
                    } else {
                        // 実行
                        self.getActions().initApp(self.createApiCallback(Action.INIT_APP_CALLBACK));
                        // Runs after initApp has been called, so it is skipped if initApp throws.
                        String deviceHash = ModelUtils.getDeviceHash(self.getApplicationContext());
                        AnalyticsManager.ALOG("/init/", AnalyticsParams.create().add("device_hash", deviceHash));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return ERROR;
                }
                return null;
            }
        },

        /**
         * セッションID取得
         */
        GET_SESSION_ID {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                if (action == Action.GET_SESSION_ID_API_CALLBACK) {
                    // After the session ID the network path joins the start API step, which the
                    // cache path also falls back to.
                    return START;
                } else if (action == Action.NOTIFY_ERROR) {
                    return ERROR;
                } else {
                    try {
                        // 実行
                        self.getActions().getSessionId(self.createApiCallback(Action.GET_SESSION_ID_API_CALLBACK));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return ERROR;
                    }
                }
                return null;
            }
        },

        /**
         * 起動
         */
        START {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                if (action == Action.START_API_CALLBACK) {
                    // GET_LAYOUT_INFO is reached here after START, or directly from a failed
                    // layout cache load.
                    return GET_LAYOUT_INFO;
                } else if (action == Action.NOTIFY_ERROR) {
                    return ERROR;
                } else {
                    try {
                        // 実行
                        self.getActions().start(self.createApiCallback(Action.START_API_CALLBACK));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return ERROR;
                    }
                    return null;
                }
            }
        },

        /**
         * レイアウト情報取得
         */
        GET_LAYOUT_INFO {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                if (action == Action.GET_LAYOUT_INFO_CALLBACK) {
                    return GET_ICON_INFO;
                } else if (action == Action.NOTIFY_ERROR) {
                    return ERROR;
                } else {
                    try {
                        // 実行
                        self.getActions().getLayoutInfo(self.createApiCallback(Action.GET_LAYOUT_INFO_CALLBACK));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return ERROR;
                    }
                    return null;
                }
            }
        },

        /**
         * アイコン情報取得
         */
        GET_ICON_INFO {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                if (action == Action.GET_ICON_INFO_CALLBACK) {
                    // Reaching DONE here completes the network path.
                    return DONE;
                } else if (action == Action.NOTIFY_ERROR) {
                    return ERROR;
                } else {
                    try {
                        // 実行
                        self.getActions().getIconInfo(self.createApiCallback(Action.GET_ICON_INFO_CALLBACK));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return ERROR;
                    }
                    return null;
                }
            }
        },

        DONE {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                // A successful run reports code 0 and an empty message in the bundle, together
                // with result code 0.
                bundleOut.putInt("code", 0);
                bundleOut.putString("message", "");
                self.getResultReceiver().send(0, bundleOut);
                return null;
            }
        },

        ERROR {
            @Override
            public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
                // A bundle without a code means the failure came from an exception in a state
                // rather than from a failed callback. For example, if LOGIN throws, the bundle is
                // empty and the code is set to -1.
                if (!bundleOut.containsKey("code")) {
                    bundleOut.putInt("code", -1);
                }
                // The result code is 0 here too, so a receiver can tell success from failure only
                // by the "code" entry in the bundle.
                self.getResultReceiver().send(0, bundleOut);
                return null;
            }
        };

        /**
         * The enum-level implementation; every constant above overrides it.
         */
        @Override
        public InitState doWork(UniqloAppliStartUpService self, Action action, UserSettingsModel pref, Bundle bundleOut) {
            return null;
        }
    }

}

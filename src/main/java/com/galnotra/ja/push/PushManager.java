/*
 * A process-wide singleton that keeps this device's GCM registration token in step with the push
 * API server and forwards app settings to that server. initialize must run before getInstance, and
 * later initialize calls keep the first instance. Most setters first write the new value and a
 * pending flag into PushSdkStorage, then send a request. They do so either by starting
 * PushSdkService with the request in an Intent extra or, on the GCM and getTransition paths, by
 * calling PushApiClient directly. Replies reach ResultReceivers bound to a main-looper Handler,
 * and these clear pending flags on success. start's receiver also saves server-issued values and
 * resends whatever is still flagged, while GcmRegistrationTask runs the blocking GCM registration
 * off the UI thread.
 */
package com.galnotra.ja.push;

import static com.galnotra.ja.push.PushSdkConstants.*;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.galnotra.ja.push.implementation_detail.ManifestReader;
import com.galnotra.ja.push.implementation_detail.PushApiClient;
import com.galnotra.ja.push.implementation_detail.PushSdkStoragePreference;
import com.galnotra.ja.push.implementation_detail.PushSettingAction;
import com.galnotra.ja.push.implementation_detail.PushSettingStateMachine;
import com.galnotra.ja.push.implementation_detail.request.PushSdkApiRequestAnalyze;
import com.galnotra.ja.push.implementation_detail.request.PushSdkApiRequestDeleteDeviceToken;
import com.galnotra.ja.push.implementation_detail.request.PushSdkApiRequestGetTransition;
import com.galnotra.ja.push.implementation_detail.request.PushSdkApiRequestInsertDeviceToken;
import com.galnotra.ja.push.implementation_detail.request.PushSdkApiRequestStart;
import com.galnotra.ja.push.implementation_detail.request.PushSdkApiRequestUpdateDeviceToken;
import com.galnotra.ja.push.implementation_detail.request.PushSdkApiRequestUpdateUserId;
import com.galnotra.ja.push.implementation_detail.response.PushSdkApiResponse;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * PushManagerは、<IntentServiceを利用して>サーバーとの通信を一部非<UI>スレッドから実行するようになっています。
 * 
 */
public class PushManager {
    private static final String TAG = "PushManager";
    
    /** AsyncTaskへの参照 */
    private AsyncTask<Void, Void, String> task_ = null;
    /**
     * Set by the first initialize call and never replaced afterwards; getInstance throws
     * PushSdkException until it is set.
     */
    private static PushManager mInstance = null;
    /**
     * Handed to GoogleCloudMessaging.register when a registration task runs, so a value replaced
     * through setSenderId takes effect at the next start that launches a task.
     */
    private String[] mSenderId;
    private final Context mContext;
    private final PushSdkStorage mStorage;
    private final String mLicenceId;
    private final String mApiHost;
    private final GoogleCloudMessaging mGcm;
    /**
     * Bound to the main looper, so every ResultReceiver created here delivers onReceiveResult on
     * the UI thread whichever thread sent the request; the same Handler is also given to
     * PushSettingAction.
     */
    private final Handler mHandler;
    /**
     * Upload and download of the push setting go through this machine, fed PUSH_REQUEST by
     * sendDeviceSetting and PULL_REQUEST by downloadPushSetting.
     */
    private final PushSettingStateMachine mPushSettingStateMachine_;
    private final boolean mIsDebug;
    private final boolean mUsesSSL;
    /**
     * True while a GcmRegistrationTask is running; set in start and cleared in the task's
     * onPostExecute or onCancelled, so start does not launch a second registration while one is in
     * flight.
     */
    private boolean mGcmBusy;

    /**
     * Only builds long-lived collaborators; no request is sent here, that waits for start and the
     * other public calls.
     */
    private PushManager(Context appContext_, String licenceId_, String[] senderId_,
            String apiHost_, boolean usesSSL_, boolean debug_, PushSdkStorage storage_) {
        // Uses the main looper of the application context whatever thread initialize is called on.
        mHandler = new Handler(appContext_.getApplicationContext().getMainLooper());
        mLicenceId = licenceId_;
        mSenderId = senderId_;
        mApiHost = apiHost_;
        mContext = appContext_;
        mUsesSSL = usesSSL_;
        mIsDebug = debug_;
        mStorage = storage_;
        mGcm = GoogleCloudMessaging.getInstance(appContext_.getApplicationContext());
        PushSettingAction action = new PushSettingAction(mContext, mHandler, mStorage);
        mPushSettingStateMachine_ = new PushSettingStateMachine(action);
    }

    /**
     * Reads the service id, GCM sender id and API host from manifest metadata and delegates with
     * SSL on and the build's DEBUG flag. Any failure, including the NullPointerException the full
     * overload throws for a missing value, is rethrown as PushSdkException carrying EMSG_0002.
     */
    public static void initialize(Context context_) {
        try {
        	// AppicationContextの参照だけを担いでいられるようにするため、ここでcontextを
        	// 一本化する。
        	final Context appContext = context_.getApplicationContext();
        	
            String licenceId = ManifestReader.getServiceId(context_);
            // The single manifest sender id is wrapped in an array because the sender id is kept
            // as String[] and passed to register that way.
            String[] senderId = { ManifestReader.getGcmSenderId(context_) };
            String apiHost = ManifestReader.getApiHost(context_);
            PushSdkStorage storage = new PushSdkStoragePreference(appContext);
            initialize(appContext, licenceId, senderId, apiHost, true, BuildConfig.DEBUG, storage);
        
        } catch (Exception ex) {
            throw new PushSdkException(EMSG_0002, ex);
        }
    }

    /**
     * Initializes PushManager
     * 
     * @param context_
     *            application context
     * @param licenceId_
     *            licence id
     * @param senderId_
     *            sender id (GCM sender ID)
     * @param apiHost_
     *            api host (DNS name or IP address)
     * @param usesSSL_
     *            'true' if api call should use SSL
     * @param debug_
     *            'true' if debug mode.
     * @param storage_
     *            storage object (must not be null)
     * @throws NullPointerException
     *             if (one of them) is null: context_, licenceId_, senderId_, apiHost_.
     */
    public static void initialize(Context context_, String licenceId_, String[] senderId_,
            String apiHost_, boolean usesSSL_, boolean debug_, PushSdkStorage storage_) {

        if (context_ == null) {
            throw new NullPointerException("context is null");
        }

        if (licenceId_ == null) {
            throw new NullPointerException("licenceId is null");
        }

        if (senderId_ == null) {
            throw new NullPointerException("senderId is null");
        }

        if (apiHost_ == null) {
            throw new NullPointerException("apiHost is null");
        }

        // A repeated call with different arguments is ignored; the instance and settings from the
        // first call remain.
        if (mInstance == null) {
            mInstance = new PushManager(context_, licenceId_, senderId_, apiHost_, usesSSL_, debug_,
                    storage_);
        }
    }

    /**
     * Returns an instance.
     * You must call PushManager#initialize() before you call getInstance().
     * 
     * @return an instance
     * @throws PushSdkException
     *             if PushManager#initialize() have not been called.
     */
    public static PushManager getInstance() {
        if (mInstance == null) {
            throw new PushSdkException(EMSG_0001);
        }

        return mInstance;
    }

    /**
     * Starts register to gcm,GCM REGISTER IDの作成またはRegistaration
     * IDの有効性の確認を行う。
     * また、REGISTER IDが存在しない場合、新規に作成しサーバーへ送信する。
     * このメソッドの実行にはINTERNETパーミッションが必要 このメソッドの呼び出しはサービスのonCreate
     * のタイミングに適しているが、ネットワークの状態を確認しない点に留意。
     */
    public void start() {
        // Only RESULT_CODE_SUCCESS is handled; any other result code is dropped without logging or
        // retry.
        ResultReceiver handler = new ResultReceiver(mHandler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                switch (resultCode) {
                case RESULT_CODE_SUCCESS:
                    // Each of device_id, secret_token and transition_base_url is stored only when
                    // present, so a response lacking a key keeps the previously stored value.
                    PushSdkApiResponse response = resultData.getParcelable(BUNDLE_KEY_RESPONSE);
                    
                    if (response != null) {
                        // device_id
                        String deviceId = response.get(SHARED_PREF_KEY_DEVICE_ID);
                        
                        if (deviceId != null) {
                            mStorage.setDeviceId(deviceId);
                        }
                        
                        // secret_token
                        String secretToken = response.get(SHARED_PREF_KEY_SECRET_TOKEN);
                        
                        if (secretToken != null) {
                            mStorage.setSecretToken(secretToken);
                        }
                        
                        // transition_base_url
                        String transitionBaseUrl = response.get(SHARED_PREF_KEY_TRANSITION_BASE_URL);
                        
                        if (transitionBaseUrl != null) {
                            mStorage.setTransitionBaseUrl(transitionBaseUrl);
                        }
                    }
                    
                    // Pending sends are retried only after a successful start, once any new device
                    // id, secret token and base URL have been saved.
                    retryPendingRequest();
                    break;
                }
            }
        };
        
        // May be null on a first run; the start request is sent anyway, and the GCM task below
        // obtains a token.
        String deviceToken = mStorage.getDeviceToken();
        Intent itt = new Intent(mContext, PushSdkService.class);
        PushSdkApiRequestStart request = new PushSdkApiRequestStart(deviceToken, handler);
        itt.putExtra(BUNDLE_KEY_REQUEST, request);
        mContext.startService(itt);
        
        // The start request goes out on every call, but a GCM task is launched only when none is
        // running; a call made during a registration skips that step.
        if (!mGcmBusy) {
	        mGcmBusy = true;
            task_ = new GcmRegistrationTask();
            task_.execute();
        }
    }

    /**
     * 未送信のリクエストがあれば再送信する。
     * 
     * <h3>注意</h3>
     * 
     * <p>
     * 送信されるとは限らない。
     * </p>
     */
    private void retryPendingRequest() {
        // 端末通知（GCMによる）
        if (mStorage.getDeviceSettingPending()) {
            // Each pending flag is checked on its own. sendUserId and sendAnalyze clear their
            // flags only when their request succeeds, so a failed send is tried again the next
            // time this runs.
            sendDeviceSetting();
        }
        
        // ユーザID
        if (mStorage.getUserIdPending()) {
            // With no stored device token sendUserId sends nothing and the flag stays set.
            sendUserId();
        }
        
        // プッシュ通知コンバージョン
        if (mStorage.getAnalyzePending()) {
            // sendAnalyze also needs a positive stored push id and a device token, otherwise the
            // flag stays set.
            sendAnalyze();
        }
    }

    /**
     * GCM REGISTER IDを処理する。
     * 
     * <ul>
     * <li>GCM REGISTER ID取得時は、
     * サーバーへREGISTER IDの登録・更新を行う。</li>
     * <li>GCM UNREGISTERED時は、
     * サーバーへREGISTER IDの削除を行う。</li>
     * <li>GCM ERROR時は、ログ出力のみ行う。</li>
     * </ul>
     * 
     * @param intent_
     *            GCMからの結果が入ったIntent
     */
    public void handleGcmRegistration(Intent intent_, ResultReceiver handler) {
        // The three extras are read independently, so one intent carrying several of them runs
        // every matching branch in the order below.
        Context ctx = mContext;
        String registration_id = intent_.getStringExtra("registration_id");
        String error = intent_.getStringExtra("error");
        String unregistered = intent_.getStringExtra("unregistered");

        if (registration_id != null) {
            if (mIsDebug) {
                Log.d(TAG, registration_id);
            }
            
            // The stored token selects the call: with one, the server is asked to replace the old
            // token with the new one; without one, a new record is inserted.
            String oldDeviceToken = mStorage.getDeviceToken();
            PushApiClient client = new PushApiClient(ctx, ctx.getPackageName(), USER_AGENT,
                    getApiHost(), getLicenceId(), new PushSdkStoragePreference(ctx), isUsesSSL());
            
            if (oldDeviceToken != null) {
                // 更新
                PushSdkApiRequestUpdateDeviceToken apiRequest =
                        new PushSdkApiRequestUpdateDeviceToken(registration_id, oldDeviceToken,
                                handler);
                // The caller's handler travels inside the request object, and the call is made
                // through PushApiClient on the current thread rather than through PushSdkService.
                client.request(apiRequest);
                
            } else {
                // 初回登録
                PushSdkApiRequestInsertDeviceToken apiRequest =
                        new PushSdkApiRequestInsertDeviceToken(registration_id, handler);
                client.request(apiRequest);
            }
            
            // The new token is stored once request returns, whatever the server answered, so later
            // registrations compare against this value.
            mStorage.setDeviceToken(registration_id);
        }
        
        if (unregistered != null) {
            // Delete is sent only when a token is stored; afterwards only the secret token is
            // cleared, and the stored device token is left in place.
            String oldDeviceToken = mStorage.getDeviceToken();
            if (oldDeviceToken != null) {
                PushApiClient client = new PushApiClient(ctx, ctx.getPackageName(), USER_AGENT,
                        getApiHost(), getLicenceId(), new PushSdkStoragePreference(ctx),
                        isUsesSSL());
                PushSdkApiRequestDeleteDeviceToken apiRequest =
                        new PushSdkApiRequestDeleteDeviceToken(oldDeviceToken, handler);
                client.request(apiRequest);
                mStorage.setSecretToken(null);
            }
        }

        if (error != null) {
            // SERVICE_NOT_AVAILABLE is not logged; any other error string is logged at info level,
            // and no other action is taken for errors.
            if (!"SERVICE_NOT_AVAILABLE".equals(error)) {
                Log.i(TAG, "Received error: " + error);
            }
        }
    }

    /**
     * プッシュ通知の設定状態を返す。
     * 
     * @return プッシュ通知設定の設定状態
     */
    public boolean getPushSetting() {
        return mStorage.getDeviceSetting();
    }
    
    public String getDeviceToken() {
    	return mStorage.getDeviceToken();
    }
    
    /**
     * Requests the push setting to be pulled from the server.
     */
    public void downloadPushSetting() {
    	// Only posts PULL_REQUEST; whether and how the setting is fetched is decided inside the
    	// state machine.
    	mPushSettingStateMachine_.processEvent(PushSettingStateMachine.Event.PULL_REQUEST);
    }

    /**
     * プッシュ通知の設定を更新する。
     * 
     * @param status
     *            プッシュ通知を利用するかどうか (true：利用する／false：利用しない)
     */
    public void updatePushSetting(boolean status) {
        // Value and pending flag are saved before sending, so if the send does not complete,
        // retryPendingRequest resends after the next successful start or a changed GCM token.
        mStorage.setDeviceSetting(status);
        mStorage.setDeviceSettingPending(true);
        sendDeviceSetting();
    }

    private void sendDeviceSetting() {
    	mPushSettingStateMachine_.processEvent(PushSettingStateMachine.Event.PUSH_REQUEST);
    }

    /**
     * プッシュ通知コンバージョンをチェックする。
     * 
     * @param pushId
     *            チェックするpush_id（0以下の場合は何もしない）
     */
    public void checkPushConversion(int pushId) {
        // Zero and negative ids are ignored, which matches getPushId returning 0 for a missing or
        // unparsable push_id.
        if (pushId > 0) {
            mStorage.setAnalyzePushId(pushId);
            mStorage.setAnalyzePending(true);
            sendAnalyze();
        }
    }

    private void sendAnalyze() {
        // The id is read back from storage rather than taken as a parameter, so a retry sends the
        // id last recorded by checkPushConversion.
        int pushId = mStorage.getAnalyzePushId();
        if (pushId > 0) {
            String deviceToken = mStorage.getDeviceToken();
            if (deviceToken != null) {
                ResultReceiver handler = new ResultReceiver(mHandler) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        // Only success clears the flag; error results leave it for the next
                        // retryPendingRequest.
                        if (resultCode == RESULT_CODE_SUCCESS) {
                            mStorage.setAnalyzePending(false);
                        }
                    }
                };
                PushSdkApiRequestAnalyze request =
                        new PushSdkApiRequestAnalyze(deviceToken, pushId, handler);
                Intent itt = new Intent(mContext, PushSdkService.class);
                itt.putExtra(BUNDLE_KEY_REQUEST, request);
                mContext.startService(itt);
            }
        }
    }

    /**
     * アプリ側のユーザIDを更新する。
     * 
     * @param userId
     *            アプリ側のユーザID。0以上の数値を指定できる。IDの更新で使う必要がなければ0を指定すればよい。
     * @param stringUserId
     *            アプリ側の文字形式のユーザID。IDの更新で使う必要がなければnullを指定すればよい。
     * @throws IllegalArgumentException
     *             userIdが0未満だった場合。
     */
    public void updateUserId(long userId, String stringUserId) {
        // Zero is accepted as the numeric id; only negative values throw.
        if (userId < 0) {
            throw new IllegalArgumentException("UserId must be greater than zero");
        }

        // Nothing is stored or sent when both ids equal the stored ones, and two nulls count as
        // equal. Example: with (5, null) stored, a call with (5, null) is skipped, while a call
        // with (5, "a") stores, flags and sends.
        if (mStorage.getUserId() != userId
                || (stringUserId == null ? mStorage.getStringUserId() != null : !stringUserId
                        .equals(mStorage.getStringUserId()))) {
            mStorage.setUserId(userId);
            mStorage.setStringUserId(stringUserId);
            mStorage.setUserIdPending(true);
            sendUserId();
        }
    }

    private void sendUserId() {
        // Without a device token the request is skipped and userIdPending stays true, so the
        // change goes out on a later retryPendingRequest.
        String deviceToken = mStorage.getDeviceToken();
        if (deviceToken != null) {
            // Both ids come from storage, not from updateUserId's arguments, so a retry sends the
            // latest stored pair.
            long userId = mStorage.getUserId();
            String userSid = mStorage.getStringUserId();
            ResultReceiver handler = new ResultReceiver(mHandler) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    if (resultCode == RESULT_CODE_SUCCESS) {
                        mStorage.setUserIdPending(false);
                    }
                }
            };
            Intent itt = new Intent(mContext, PushSdkService.class);
            PushSdkApiRequestUpdateUserId request =
                    new PushSdkApiRequestUpdateUserId(deviceToken, userId, userSid, handler);
            itt.putExtra(BUNDLE_KEY_REQUEST, request);
            mContext.startService(itt);
        }
    }

    /**
     * 遷移ページのURLを取得する。
     * 
     * <p><strong>
     * NOTE: ネットワークアクセスを伴う処理であるため、非UIスレッドから呼び出すこと。
     * サーバーへ接続後のレスポンスの解析結果を
     * 戻り値として、遷移ページのURL（文字列形式）を返す。
     * </strong></p>
     * 
     * 
     * @param pushId 取得する対象をを絞るためのpush_id
     * 
     * @return 遷移ページのURL文字列 取得に失敗した場合はnull
     * 
     * @throws IllegalArgumentException
     *             pushId < 0 の場合
     */
    public String getTransition(int pushId) {
    	// Zero passes this check, while negative ids throw.
    	if (pushId < 0) { 
    		throw new IllegalArgumentException("pushId < 0 (pushId=" + pushId + ")");
    	}
    	
    	// The base URL is saved by start from its response; until then no request is made and null
    	// is returned.
    	final String transitionBaseUrl = mStorage.getTransitionBaseUrl();
    	
    	if (transitionBaseUrl == null) {
            return null;
        } else {
        	final PushApiClient client = new PushApiClient(mContext, mContext.getPackageName(), USER_AGENT,
        			getApiHost(), getLicenceId(),
            		new PushSdkStoragePreference(mContext), isUsesSSL());
        	// No ResultReceiver is attached; the reply is taken from the value client.request
        	// returns.
        	final PushSdkApiRequestGetTransition apiRequest = new PushSdkApiRequestGetTransition(pushId, transitionBaseUrl, null);
        	final PushSdkApiResponse result = client.request(apiRequest);
        	// Null unless a response came back with HTTP 200; the URL is then read under the
        	// transition key, which can itself be absent and give null.
        	return (result != null) && (result.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK)
        			? result.get(BUNDLE_KEY_TRANSITION) : null;
        }
    }

    /**
     * @return 保持しているライセンスID
     */
    public String getLicenceId() {
        return mLicenceId;
    }

    /**
     * @return 保持しているsender ID
     */
    public String[] getSenderId() {
        return mSenderId;
    }

    /**
     * @param senderId GCM sender ID
     */
    public void setSenderId(String... senderId) {
        // Takes effect at the next GcmRegistrationTask, which reads mSenderId when it runs.
        mSenderId = senderId;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public int getPushId(Intent messageIntent) {
        int pushId = 0;
        String pushIdString = messageIntent.getStringExtra(MESSAGE_KEY_PUSH_ID);

        if (pushIdString != null) {
            // push_id arrives as a string extra: "12" gives 12, while a missing or non-numeric
            // value such as "abc" gives 0.
            try {
                pushId = Integer.parseInt(pushIdString);
            } catch (Exception ex) {
                pushId = 0;
            }
        }

        return pushId;
    }

    public String getPushMessage(Intent messageIntent) {
        String pushMessage = null;
        pushMessage = messageIntent.getStringExtra(MESSAGE_KEY_MESSAGE);
        return pushMessage;
    }

    public boolean getTransitionFlag(Intent messageIntent) {
        // Only the exact string "1" counts as true; a missing extra or any other value gives
        // false.
        return "1".equals(messageIntent.getStringExtra(MESSAGE_KEY_TRANSITION));
    }

    public String getApiHost() {
        return mApiHost;
    }

    public boolean isUsesSSL() {
        return mUsesSSL;
    }
    
    /**
     * Registers with GCM in the background and reports the token to the API server; onPostExecute
     * receives the new token only when the server replied with code "0", otherwise null.
     */
    private class GcmRegistrationTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... arg0) {
            String result = null;

    		try {
                String newDeviceToken;
                String oldDeviceToken;
                
                // register gcm
                newDeviceToken = mGcm.register(mSenderId);
                oldDeviceToken = mStorage.getDeviceToken();

                // update API server
                PushSdkApiResponse response = null;
                
                PushApiClient client =
                        new PushApiClient(
                                mContext,
                                mContext.getPackageName(),
                                USER_AGENT,
                                getApiHost(),
                                getLicenceId(),
                                new PushSdkStoragePreference(mContext),
                                isUsesSSL());
                // When the stored token equals the new one nothing is sent, response stays null
                // and so does result, so onPostExecute changes nothing.
                if (oldDeviceToken != null) {
                    // 以前のトークンと今回取得したトークンが一致しない場合のみ更新
                    if (!oldDeviceToken.equals(newDeviceToken)) {
                        // Update registration ID on server
                        PushSdkApiRequestUpdateDeviceToken request =
                                new PushSdkApiRequestUpdateDeviceToken(newDeviceToken,
                                        oldDeviceToken, null);
                        response = client.request(request);
                    }
                } else {
                    // 以前に一度も Push を有効化したことのない端末の場合は新規に Register
                    PushSdkApiRequestInsertDeviceToken request =
                            new PushSdkApiRequestInsertDeviceToken(newDeviceToken, null);
                    response = client.request(request);
                }

                // Success is a body field "code" equal to "0", the text form of
                // ApiBodyCode.SUCCESS; any other code or a null response yields null.
                if (response != null && String.valueOf(0).equals(response.get("code"))) {
                    result = newDeviceToken;
                }
    		} catch (IOException e) {
                result = null;
                e.printStackTrace();
    		}

            return result;
		}
		
        @Override
        protected void onPostExecute(String result) {
            // Cleared before checking the result, so a later start can launch another task even
            // when the token is unchanged.
            mGcmBusy = false;
            // Storage is updated and pending requests resent only when the token differs from the
            // stored one, as on a first registration, where sends that lacked a token can now go
            // out.
            if (result != null && !result.equals(mStorage.getDeviceToken())) {
                mStorage.setDeviceToken(result);
                PushManager.this.retryPendingRequest();
            }
        }
        
        @Override
        protected void onCancelled() {
            mGcmBusy = false;
        }
		
	}
}

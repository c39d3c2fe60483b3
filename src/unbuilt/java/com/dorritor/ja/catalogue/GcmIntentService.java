package com.dorritor.ja.catalogue;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dorritor.global.common.DebugLogger;
import com.galnotra.ja.push.PushManager;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * When the service is finished, it calls
 * {@code GcmBroadcastReceiver.completeWakefulIntent()} to release the wake lock.
 */
public class GcmIntentService extends IntentService {

  private static final String TAG = "Push-GcmIntentService";
  /**
   * Field initializer runs before the constructor body, so getClass() already gives the runtime
   * class here.
   */
  private DebugLogger logger_ = new DebugLogger(getClass(), TAG);
  private NotificationManager mNotificationManager;
  private NotificationCompat.Builder builder;

  public GcmIntentService() {
    super("GcmIntentService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    logger_.log("onHandleIntent", intent.toURI());
    Bundle extras = intent.getExtras();
    GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

    String messageType = gcm.getMessageType(intent);

    // isEmpty() also unparcels the Bundle. An intent with no extras skips all handling but still
    // reaches completeWakefulIntent below.
    if (!extras.isEmpty()) { // has effect of unparcelling Bundle
      /*
       * Filter messages based on message type; send errors and deleted
       * messages are ignored.
       */
      if("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
        // Registration replies are only logged; the id is not stored here.
        String registrationId = intent.getStringExtra("registration_id");
        if(registrationId != null) {
          Log.d(TAG, "[registration_id] " + registrationId);
        }
      }else if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
              .equals(messageType)) {
        // ignored
      } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
              .equals(messageType)) {
        // ignored
      } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
        PushManager pushMan = PushManager.getInstance();
        // A pushId of 0 is treated as "no id" and never produces a notification.
        int pushId = pushMan.getPushId(intent);
        String message = pushMan.getPushMessage(intent);
        // This returns before completeWakefulIntent, so the wake lock is not released on this
        // path.
        if (message == null)
          return;

        SharedPreferences pref = LocalJpConfig.getPushUserSetting(getApplicationContext());
        // Duplicate guard: a message whose id equals the last stored id is dropped. The stored id
        // is committed before notifying, so a redelivered message is shown at most once.
        if (pushId != 0 && pushId != pref.getInt(
                LocalJpConfig.PREF_PUSH_LASY_PUSH_ID, 0)) {
          pref.edit()
                  .putInt(LocalJpConfig.PREF_PUSH_LASY_PUSH_ID, pushId)
                  .commit();

          String url = null;
          // The link is looked up only when the push carries the transition flag; otherwise url
          // stays null and no data URI is set.
          if (pushMan.getTransitionFlag(intent)) {
            url = PushManager.getInstance().getTransition(pushId);
          }
          sendNotification(pushId, message, url);
        }
      }

    }
    // Release the wake lock provided by the WakefulBroadcastReceiver.
    GcmBroadcastReceiver.completeWakefulIntent(intent);
  }

  /**
   * プッシュ通知発行
   * @param pushId PushAPI から返されるID
   * @param msg プッシュ本文
   * @param url JOINTプッシュの場合、リンク先
   */
  private void sendNotification(int pushId, String msg, String url) {

    logger_.log("sendNotification", "pushId=" + pushId + " msg=" + msg + " url=" + url);
    mNotificationManager = (NotificationManager) this
        .getSystemService(Context.NOTIFICATION_SERVICE);

    Intent intent = new Intent(this, MainActivity.class);
    intent.putExtra(LocalJpConfig.BUNDLE_KEY_PUSH_ID, pushId);
    intent.putExtra(LocalJpConfig.BUNDLE_KEY_PUSH_MESSAGE, msg);
    // MULTIPLE_TASK with NEW_TASK opens MainActivity in a new task even if one is already running.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    if(url != null){
      intent.setData(Uri.parse(url));
    }

    String appName = getString(R.string.app_name);
    // The request code is the pushId, so each notification keeps its own PendingIntent and
    // opens with its own pushId and message.
    PendingIntent contentIntent = PendingIntent.getActivity(this, pushId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    //通知に使用するアイコンと通知時バーにスクロールしてくる文字列
    Notification noti =
            new Notification(
                    R.drawable.icon_notification, //　通過時のバーに表示されるアイコン
                    appName,                            //　通過時のバーに表示される文字
                    java.lang.System.currentTimeMillis());  // 通知の時刻

    //　開いた時に消える
    noti.flags = Notification.FLAG_AUTO_CANCEL;

    //カスタムビューを設定
    //通知領域に表示されるビューの内、メインのアイテム(文字列とアイコン)となる
    //カスタムViewを割り当てたタイミングでnew Notification()で指定したテキストは表示されなくなる
    //その為、指定の文字列はカスタムViewに設定する
    RemoteViews contentView = null;
    // SDK 14 is Ice Cream Sandwich, and it gets the separate layout.
    if(Build.VERSION.SDK_INT >= 14) {
      contentView = new RemoteViews(getPackageName(), R.layout.custom_notification_jb);
    }else{
      contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);
    }
    contentView.setImageViewResource(R.id.image, R.drawable.icon);

    contentView.setTextViewText(R.id.text, msg);

    //各プロパティーの設定
    noti.contentIntent = contentIntent;
    // Once contentView is set, the title given to the Notification constructor is not shown, which
    // is why msg goes into the custom view.
    noti.contentView = contentView;         //通知領域に表示されるビュー

    //通知の実行
    mNotificationManager.notify(pushId, noti);
  }
}

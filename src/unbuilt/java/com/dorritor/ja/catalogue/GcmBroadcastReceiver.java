/*
 * Points each received intent at GcmIntentService in this app's own package and starts that
 * service while holding a wake lock. It then answers the broadcast with RESULT_OK.
 */
package com.dorritor.ja.catalogue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * GCMのメッセージを受け取り、ウェイクロックを保持したまま{@link GcmIntentService}へ渡すレシーバー.
 * ロックはGcmIntentServiceがcompleteWakefulIntentで解放する.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    ComponentName comp = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
    // setComponent changes the received intent itself rather than a copy, so the service gets the
    // message's extras unchanged.
    startWakefulService(context, intent.setComponent(comp));
    setResultCode(Activity.RESULT_OK);
  }
}

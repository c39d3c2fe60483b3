/*
 * Performs the work of the setting state machine: pulling the push on/off setting from the server
 * and pushing the local value back. A pull sends a get-device-setting request to PushSdkService
 * and maps status "1" or "2" to on or off, and savePushSettingFromRemote later stores that value
 * with today's date. A push sends the stored setting and clears the pending flag when it succeeds.
 * Both replies come through a ResultReceiver on the given Handler, which feeds PULL_DONE,
 * PULL_ERROR or PUSH_DONE back into the machine. A pull is due at most once per calendar day, and
 * only when there is a device token and no unsent local change.
 */
package com.galnotra.ja.push.implementation_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.galnotra.ja.push.PushSdkConstants;
import com.galnotra.ja.push.PushSdkService;
import com.galnotra.ja.push.PushSdkStorage;
import com.galnotra.ja.push.implementation_detail.request.PushSdkApiRequestGetDeviceSetting;
import com.galnotra.ja.push.implementation_detail.request.PushSdkApiRequestUpdateDeviceSetting;
import com.galnotra.ja.push.implementation_detail.response.PushSdkApiResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PushSettingAction implements PushSettingStateMachine.Action {
	
	protected static final String BUNDLE_KEY_STATUS = "status";
	
	private final PushSdkStorage mStorage;
	private final Handler mHandler;
	private final Context mContext;
	/**
	 * Holds the pulled value between PULL_DONE and savePushSettingFromRemote; it starts as true.
	 */
	private boolean mPushSettingsFromRemote = true;
	
	public PushSettingAction(Context context, Handler handler, PushSdkStorage storage) {
		if(context == null) throw new NullPointerException("context is null");
		if(handler == null) throw new NullPointerException("handler is null");
		if(storage == null) throw new NullPointerException("storage is null");
		
		mContext = context;
		mHandler = handler;
		mStorage = storage;
	}

	@Override
	public void startPullRequest(final PushSettingStateMachine sm) {
		final String deviceToken = mStorage.getDeviceToken();
		if(deviceToken == null) {
			// The machine only enters PULL after checkPullRequestRequired passes, and that check
			// already requires a token.
			throw new IllegalStateException("deviceToken is null. Add guard condition into checkPullRequestRequired");
		}
		final ResultReceiver handler = new ResultReceiver(mHandler) {

			@Override
			protected void onReceiveResult(int resultCode, Bundle resultData) {
				// Result code 0 means success. Any other code skips the parsing and ends in
				// PULL_ERROR.
				if(resultCode == 0) {
					try {
						final PushSdkApiResponse res = (PushSdkApiResponse) resultData.get("response");
						final String status = res.get(BUNDLE_KEY_STATUS);
						// Status "1" means on and "2" means off. Any other status, a missing
						// response or a failed cast ends in PULL_ERROR. For example, status "2"
						// sets the field to false, and after PULL_DONE the save step stores false.
						if("1".equals(status)) {
							mPushSettingsFromRemote = true;
							sm.processEvent(PushSettingStateMachine.Event.PULL_DONE);
							return;
						} else if("2".equals(status)) {
							mPushSettingsFromRemote = false;
							sm.processEvent(PushSettingStateMachine.Event.PULL_DONE);
							return;
						}
					} catch(Exception ex) {
						ex.printStackTrace();
					}
				}
				sm.processEvent(PushSettingStateMachine.Event.PULL_ERROR);
			}
		};
		final Intent itt = new Intent(mContext, PushSdkService.class);
		final PushSdkApiRequestGetDeviceSetting apiRequest = new PushSdkApiRequestGetDeviceSetting(handler, deviceToken);
		itt.putExtra("request", apiRequest);
		// The request is Parcelable so it can ride in the Intent; the service runs it and reports
		// through the receiver.
		mContext.startService(itt);
	}

	@Override
	public void cancelPullRequest(PushSettingStateMachine sm) {
		// NOP
	}

	@Override
	public void startPushRequest(final PushSettingStateMachine sm) {
		final String deviceToken = mStorage.getDeviceToken();
		// With no token nothing is sent; PUSH_DONE fires at once so the machine returns to IDLE, and the
		// pending setting is sent again once a token is stored.
		if(deviceToken != null) {
			final boolean status = mStorage.getDeviceSetting();
			final ResultReceiver handler = new ResultReceiver(mHandler) {
				@Override
				protected void onReceiveResult(int resultCode, Bundle resultData) {
					// The pending flag is cleared only on code 0. After a failure it stays true,
					// which makes checkPullRequestRequired refuse daily pulls until a later push
					// succeeds. PUSH_DONE fires in either case.
					if(resultCode == 0) {
						mStorage.setDeviceSettingPending(false);
					}
					sm.processEvent(PushSettingStateMachine.Event.PUSH_DONE);
					return;
				}
			};
			final Intent itt = new Intent(mContext, PushSdkService.class);
			// The stored boolean is sent as ON or OFF.
			final PushSdkApiRequestUpdateDeviceSetting apiRequest = new PushSdkApiRequestUpdateDeviceSetting(handler, deviceToken, status ? PushSdkConstants.UpdatePushSetting.ON : PushSdkConstants.UpdatePushSetting.OFF);
			itt.putExtra("request", apiRequest);
			mContext.startService(itt);
		} else {
			sm.processEvent(PushSettingStateMachine.Event.PUSH_DONE);
		}
	}

	/**
	 * The format has day granularity, so one pull per calendar day; Locale.US keeps the digits in
	 * the same form regardless of the device locale.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	
	private String getToday() {
		final Date now = Calendar.getInstance().getTime();
		final String today = sdf.format(now);
		return today;
	}
	
	@Override
	public boolean checkPullRequestRequired() {
		final String deviceToken = mStorage.getDeviceToken();
		// A pull is refused while a local change is still pending, so it cannot overwrite that
		// change. When the stored date differs from today, or is null, the check returns true;
		// when it equals today, it returns false.
		if(deviceToken != null && !mStorage.getDeviceSettingPending()) {
			final String today = getToday();
			final String lastPullRequestDate = mStorage.getLastDeviceSettingDownloaded();
			if(!today.equals(lastPullRequestDate)) return true;
		}
		return false;
	}

	@Override
	public void savePushSettingFromRemote() {
		final String today = getToday();
		mStorage.setLastDeviceSettingDownloaded(today);
		// Stores today's date before the value, which marks today's pull as done.
		mStorage.setDeviceSetting(mPushSettingsFromRemote);
	}
}

/*
 * Runs as an unbound service that scans for Bluetooth LE beacons in ten-second cycles. Each
 * advertisement is matched against the UUIDs passed in the start intent and the registered beacons
 * from IBDLManager. A match whose signal reaches the registered RSSI counts as entering: the
 * beacon is recorded in enterBeacon, and on its first entry a Parse cloud function is asked for
 * its content, which reaches onPushResult. A much weaker reading soon after a strong one counts as
 * leaving and calls onExitResult. Subclasses override those two empty hooks to act on the results.
 */
package com.seldevex.library.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.seldevex.library.manager.IBDLManager;
import com.seldevex.library.model.BeaconInfoItem;
import com.seldevex.library.model.BeaconItem;
import com.seldevex.library.model.ContentInfoItem;
import com.seldevex.library.model.StoreInfoItem;
import com.seldevex.library.util.IBDLDataUtil;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * iBeacon Push通知の為のService<br>
 * ビーコンを感知した際に、Push情報を取得し、onPushResultからCallbackを返します
 */
public class IBDLPushService extends Service {
	/**
	 * Length of one scan window in milliseconds. While scanning is true, scanTask restarts the
	 * scan at this interval.
	 */
	private final static long SCAN_PERIOD = 10000;
	public final static String KEY_UUID_LIST = "uuidList";
	public final static int REQUEST_SUCCESS = 200;

	private BluetoothAdapter mAdapter;
	private Handler mHandler;

	private Runnable scanTask = null;

	private List<BeaconInfoItem> items;
	private String[] mServiceUUIDs;
	private List<BeaconInfoItem> enterBeacon;

	private boolean hasContent;
	private boolean scanning;

	@Override
	public void onCreate() {
		super.onCreate();
		BluetoothManager btManager = (BluetoothManager)getSystemService(Context.BLUETOOTH_SERVICE);
		if(btManager != null){
			mAdapter = btManager.getAdapter();
		}
		mHandler = new Handler();

		// Without an adapter no scan starts and enterBeacon stays null. The scan callback can then
		// never run, so nothing reads that null.
		if (mAdapter != null) {
			hasContent = false;
			scanning = false;

			enterBeacon = new ArrayList<BeaconInfoItem>();

			// Each period stops the scan and starts a fresh one. Once onDestroy clears scanning,
			// the task neither restarts nor reposts itself, which ends the loop.
			scanTask = new Runnable() {
				@Override
				public void run() {
					stopScan();
					if (scanning) {
						startScan();
						mHandler.postDelayed(scanTask, SCAN_PERIOD);
					}
				}
			};
			scanning = true;
			startScan();
			mHandler.postDelayed(scanTask, SCAN_PERIOD);
		}
		items = IBDLManager.getBeaconList();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart can deliver a null intent, and the check then keeps the UUID list as it
		// was. For a fresh instance that list is null, so every scan result is ignored.
		if (intent != null) {
			mServiceUUIDs = intent.getStringArrayExtra(KEY_UUID_LIST);
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		scanning = false;
		if (scanTask != null) {
			mHandler.removeCallbacks(scanTask);
		}
		if (mAdapter != null) {
			mAdapter.stopLeScan(scanCallback);
		}
		if (enterBeacon != null && !enterBeacon.isEmpty()) {
			enterBeacon.clear();
			enterBeacon = null;
		}
	}

	private void startScan() {
		if (mAdapter != null) {
			mAdapter.startLeScan(scanCallback);
		}
	}

	private void stopScan() {
		if (mAdapter != null) {
			mAdapter.stopLeScan(scanCallback);
		}
	}

	private BluetoothAdapter.LeScanCallback scanCallback =
			new BluetoothAdapter.LeScanCallback() {

				@Override
				public void onLeScan(BluetoothDevice device, final int rssi, byte[] scanRecord) {
					final BeaconItem beacon = IBDLDataUtil.parseBeaconInfo(scanRecord, rssi);

					if (mServiceUUIDs == null) {
						return;
					}
					for (String uuid : mServiceUUIDs) {
						if (uuid.equalsIgnoreCase(beacon.getUuid().toString())) {
							// A registered beacon must match the UUID, ignoring case, and have
							// exactly the same major and minor values.
							for (BeaconInfoItem item : items) {
								if (item.getUuid().toString().equalsIgnoreCase(beacon.getUuid().toString())) { // Major／Minor検索
									if (item.getMajor() == beacon.getMajor() && item.getMinor() == beacon.getMinor()) {
										// RSSI is negative dBm, so this holds when the signal is
										// at least as strong as the registered level. For a level
										// of -70, a reading of -65 enters.
										if (item.getRssi() <= beacon.getRssi()) { // Push情報を取得
											// cnt starts at -1 and is incremented before each
											// comparison, so on a match it holds that entry's
											// index for the set call below.
											int cnt = -1;
											boolean isEnter = false;
											for (BeaconInfoItem tmpItem : enterBeacon) {
												cnt++;
												if (tmpItem.getUuid().toString().equalsIgnoreCase(item.getUuid().toString())
														&& tmpItem.getMajor() == item.getMajor()
														&& tmpItem.getMinor() == item.getMinor()) {
													isEnter = true;
													break;
												}
											}
											if (isEnter) {
												item.setLastScanTime(System.currentTimeMillis());
												// A beacon that has already entered only gets its
												// entry replaced with a fresh scan time. No new
												// request is made.
												enterBeacon.set(cnt, item);
											} else {
												item.setLastScanTime(System.currentTimeMillis());
												enterBeacon.add(item);

												hasContent = true;
												// The request sends the UUID in upper case, the
												// major value and the installation from
												// IBDLDataUtil. The minor value is not sent.
												Map<String, Object> params = new HashMap<String, Object>();
												params.put("UUID", item.getUuid().toString().toUpperCase());
												params.put("MAJOR", item.getMajor());
												params.put("INSTALLATION", IBDLDataUtil.getInstallation(getApplicationContext()));
												ParseCloud.callFunctionInBackground("getContentFromRegion", params, new FunctionCallback<Object>() {
													@Override
													public void done(Object object, ParseException e) {

														if (e == null) {
															final ContentInfoItem infoItem = new ContentInfoItem();
															// A null result or an empty map produces no
															// onPushResult call at all.
															if (object == null) {
																// Request Success, but no content
															} else {
																HashMap result = (HashMap)object;
																if (!result.isEmpty()) {
																	ParseObject pObject = (ParseObject)result.get("OBJECT");
																	// Going through String.valueOf turns a missing FLAG
																	// into the text null, which parses as false. Any
																	// text other than true, in any case, also gives
																	// false.
																	boolean flg = Boolean.parseBoolean(String.valueOf(result.get("FLAG")));
																	infoItem.setObjectId(pObject.getObjectId());
																	infoItem.setTitle(pObject.getString("TITLE"));
																	infoItem.setMessage(pObject.getString("MESSAGE"));
																	infoItem.setContentType(pObject.getString("CONTENT_TYPE"));
																	infoItem.setContentTitle(pObject.getString("CONTENT_TITLE"));
																	infoItem.setContentUrl(pObject.getString("CONTENT_URL"));
																	infoItem.setLinkTitle(pObject.getString("LINK_TITLE"));
																	infoItem.setLinkUrl(pObject.getString("LINK_URL"));
																	infoItem.setPublished_at(pObject.getDate("PUBLISHED_AT"));
																	infoItem.setStarted_at(pObject.getDate("STARTTED_AT"));
																	infoItem.setEnded_at(pObject.getDate("ENDTED_AT"));
																	infoItem.setCount(pObject.getInt("COUNT"));
																	infoItem.setDeleteFlg(pObject.getBoolean("DELETE_FLAG"));
																	infoItem.setImage(pObject.getParseFile("IMAGE"));

																	ParseObject tempObj = pObject.getParseObject("STORE");
																	StoreInfoItem sItem = new StoreInfoItem();
																	sItem.setName(tempObj.getString("NAME"));
																	sItem.setStoreId(tempObj.getString("STOREID"));
																	infoItem.setStoreInfoItem(sItem);

																	infoItem.setShowFlg(flg);

																	onPushResult(infoItem, REQUEST_SUCCESS, "");
																}
															}

														} else {
															// On failure the hook gets a null item along with
															// the Parse error code and message.
															onPushResult(null, e.getCode(), e.getMessage());
														}
													}
												});
											}
										} else {
											// Exit needs a reading at least 10 below the
											// registered level: for -70 that means -80 or weaker.
											// Readings between -80 and -70 neither enter nor exit.
											if (item.getRssi() - 10 >= beacon.getRssi()) {

												for (BeaconInfoItem tmpItem : enterBeacon) {
													if (tmpItem.getUuid().toString().equalsIgnoreCase(item.getUuid().toString())
															&& tmpItem.getMajor() == item.getMajor()
															&& tmpItem.getMinor() == item.getMinor()) {
														long currentTime = System.currentTimeMillis();
														// A last scan time of -1 counts as unset. Otherwise
														// the exit counts only if the last strong reading
														// was less than 10 seconds ago.
														if (tmpItem.getLastScanTime() != -1 && (currentTime - tmpItem.getLastScanTime()) < TimeUnit.SECONDS.toMillis(10)) {
															enterBeacon.remove(item);
															onExitResult();
															break;
														}
													}
												}
											}
										}
										// only the first matching registered beacon is handled per UUID
										break;
									}
								}
							}
						}
					}
				}
			};

	/**
	 * 範囲内に入った際にCallbackされます
	 * @param contentInfoItem Push情報
	 * @param code ステータスコード
	 * @param message ステータスメッセージ
	 */
	protected void onPushResult(ContentInfoItem contentInfoItem, int code, String message){}

	/**
	 * 範囲外に出た際にCallbackされます
	 */
	protected void onExitResult(){}
}

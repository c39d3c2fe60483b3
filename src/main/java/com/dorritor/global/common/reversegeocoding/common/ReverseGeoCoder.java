/*
 * Finds the postal address of the device's current position. It first checks that the network
 * location provider is enabled, then asks for location updates on a dedicated HandlerThread. On
 * the first fix it reverse-geocodes with a Japanese-locale Geocoder and hands one Address, or
 * null, to the caller's listener. The inner listener stops updates and quits its looper after that
 * fix, or when the provider is disabled, so each request reports at most once.
 */
package com.dorritor.global.common.reversegeocoding.common;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 逆ジオコーディング処理を提供します。
 * 
 */
@SuppressWarnings("deprecation")
public class ReverseGeoCoder {

	/* 逆引きに使用するプロバイダ。 */
	private static final String LOCATION_PROVIDER = LocationManager.NETWORK_PROVIDER;

	/**
	 * Application context, passed on to each GpsListener, so a listener that outlives the call
	 * keeps no reference to the caller's own context.
	 */
	private Context mAppContext;
	/**
	 * Null if the service lookup fails; checkSensorStatus then reports false, so
	 * getFromCurrentLocation never uses it.
	 */
	private LocationManager mLocationManager;

	public ReverseGeoCoder(Context context) {
		mAppContext = context.getApplicationContext();
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * GPSのステータスをチェックします。
	 * 
	 * @return 有効な場合はtrue。それ以外はfalse。
	 */
	public boolean checkSensorStatus() {
		if (mLocationManager == null) {
			return false;
		}

		// Checks the provider in LOCATION_PROVIDER, the network provider, not GPS.
		if (!mLocationManager.isProviderEnabled(LOCATION_PROVIDER)) {
			return false;
		}

		return true;
	}

	/**
	 * 現在位置から都道府県名を取得します。
	 * 
	 * @param listener
	 *            リスナー。
	 */
	public void getFromCurrentLocation(ReverseGeoCoderListener listener) {
		// Rejected up front because every outcome, including failure, is reported through the
		// listener.
		if (listener == null) {
			throw new IllegalArgumentException();
		}

		/* GPSセンサーが有効かのチェックします。 */
		if (!checkSensorStatus()) {
			// With the provider off, the null result is delivered synchronously on the calling
			// thread, before this method returns.
			listener.onReverseGeoCoded(null);
			return;
		}

		// A new GpsListener per call keeps the one-shot mListener state separate between requests.
		GpsListener gpsListener = new GpsListener(mAppContext, listener);
		// Zero time and zero distance ask for the first fix at once; the listener unregisters
		// itself after that single fix. The fix is delivered on a thread of its own, so the
		// network lookup never runs on the caller's (UI) thread.
		HandlerThread thread = new HandlerThread("ReverseGeoCoder");
		thread.start();
		mLocationManager.requestLocationUpdates(LOCATION_PROVIDER, 0, 0, gpsListener, thread.getLooper());
	}

	/**
	 * ロケーションアップデートのリスナーです。
	 * 
	 */
	private static class GpsListener implements LocationListener {
		private Context mAppContext;
		private LocationManager mLocationManager;
		private Geocoder mGeoCoder;
		private ReverseGeoCoderListener mListener;

		/**
		 * インスタンスを生成します。
		 * 
		 * @param context
		 *            コンテキスト。
		 * @param listener
		 *            リスナー。
		 */
		public GpsListener(Context context, ReverseGeoCoderListener listener) {
			mAppContext = context;
			mLocationManager = (LocationManager) mAppContext
					.getSystemService(Context.LOCATION_SERVICE);
			mGeoCoder = new Geocoder(mAppContext, Locale.JAPAN);
			mListener = listener;
		}

		@Override
		public void onLocationChanged(Location location) {
			// Stopping first means no second fix arrives; the geocoding below still finishes
			// inside this callback before the looper ends.
			stopListen();

			if (mListener != null) {
				// Cleared before the lookup, so any later callback on this listener reports
				// nothing.
				ReverseGeoCoderListener listener = mListener;
				mListener = null;
				try {
					// Blocking lookup, run here on the HandlerThread, asking for up to 10
					// candidates.
					List<Address> addresses = mGeoCoder.getFromLocation(location.getLatitude(),
							location.getLongitude(), 10);

					if (addresses != null && !addresses.isEmpty()) {
						Address address = null;
						// The first candidate with a non-empty admin area wins and ends the loop;
						// otherwise the last one with at least three address lines (max index >=
						// 2) is kept, else null. Example: [A: 3 lines, no area; B: area set] gives
						// B; [A: 4 lines; C: 5 lines; neither has an area] gives C.
						for (Address each : addresses) {
							if (!TextUtils.isEmpty(each.getAdminArea())) {
								address = each;
								break;
							} else if (each.getMaxAddressLineIndex() >= 2) {
								address = each;
							}
						}
						listener.onReverseGeoCoded(address);
					} else {
						listener.onReverseGeoCoded(null);
					}

				} catch (IOException e) {
					// A failed lookup is reported as null, like an empty result.
					listener.onReverseGeoCoded(null);
				}
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
			// Losing the provider while waiting ends the request with null.
			stopListen();
			if (mListener != null) {
				ReverseGeoCoderListener listener = mListener;
				mListener = null;
				listener.onReverseGeoCoded(null);
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		private void stopListen() {
			if (mLocationManager != null) {
				mLocationManager.removeUpdates(this);
			}
			// Called only on the listener's own thread; it ends once the current callback returns.
			Looper.myLooper().quitSafely();
		}
	}

	/**
	 * 逆引きのリスナーです。
	 * 
	 */
	public interface ReverseGeoCoderListener {

		/**
		 * 逆引きが終了した際に呼び出されます。
		 * 
		 * @param address
		 *            住所情報。
		 */
		public void onReverseGeoCoded(Address address);
	}
}

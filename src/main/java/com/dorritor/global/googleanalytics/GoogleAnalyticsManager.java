/*
 * Sends Google Analytics v3 hits, either app views or events, through one static tracker.
 * initialize must run before any send method, because every sender uses mTracker, which stays null
 * until then. The custom-dimension methods first store dimension values on that shared tracker
 * with set, then send an app view or event. Values stored this way stay on the tracker, so they
 * also go with later hits until overwritten. Each sender logs its arguments through logger_ before
 * sending.
 */
package com.dorritor.global.googleanalytics;

import android.content.Context;
import android.util.SparseArray;

import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.dorritor.global.common.DebugLogger;

public class GoogleAnalyticsManager {
	/**
	 * Seconds between local batched dispatches, handed to GAServiceManager in initialize.
	 */
	private static final int GA_DISPATCH_PERIOD = 30;// バックグラウンドの分散送信期間
	private static final String GA_PROPERTY_ID = "UA-XXXXXX-XX";
	private static final String TAG = "GAV3";
	private static final DebugLogger logger_ = new DebugLogger(GoogleAnalyticsManager.class, TAG + " gam"); // ログ出力用

	/**
	 * The library's logger prints only messages at this level or above.
	 */
	private static final Logger.LogLevel GA_LOG_VERBOSITY = Logger.LogLevel.ERROR; // ログレベル

	private static GoogleAnalytics mGa = null;
	private static Tracker mTracker = null;

	/**
	 * 開始画面を指定
	 */
	@Deprecated
	public static final String GA_SCREEN_START = "/start/";

	/**
	 * GAV3の初期化
	 */
	public static void initialize(Context ctx) {
		// Builds the tracker for the fixed property id; calling initialize again replaces both
		// static fields.
		mGa = GoogleAnalytics.getInstance(ctx);

		mTracker = mGa.getTracker(GA_PROPERTY_ID);
		GAServiceManager.getInstance().setLocalDispatchPeriod(GA_DISPATCH_PERIOD);
		mGa.getLogger().setLogLevel(GA_LOG_VERBOSITY);

	}

	/**
	 * GAV3スクリーン送信
	 */
	public static void sendScreen(String screen) {
		logger_.log("sendScreen >> screen:" + screen);
		mTracker.send(MapBuilder.createAppView().set(Fields.SCREEN_NAME, screen).build());
	}

	/**
	 * GAV3イベント送信
	 */
	public static void sendEvent(String category, String action, String label, Long value) {
		logger_.log("sendEvent >> category:" + category + " action:" + action + " label:" + label + " value:" + value);
		mTracker.send(MapBuilder.createEvent(category, action, label, value).build());
	}

	/**
	 * GAV3カスタムディメンジョン送信 1～
	 */
	public static void sendCustomDimension(String screen, String[] Dimensions) {
		logger_.log("sendCustomDimension >> screen:" + screen);
		for (int i = 0; i < Dimensions.length; i++) {
			// Array index i maps to dimension i + 1, so {"a","b"} sets dimension 1 to "a" and
			// dimension 2 to "b"; a null array throws.
			mTracker.set(Fields.customDimension(i + 1), Dimensions[i]);
			logger_.log("customDimension(" + (i + 1) + ") >> " + Dimensions[i]);
		}
		mTracker.send(MapBuilder.createAppView().set(Fields.SCREEN_NAME, screen).build());

	}

	/**
	 * GAV3カスタムディメンジョン送信
	 */
	public static void sendScreenAndCustomDimensions(String screen, SparseArray<String> dimensions) {
		logger_.log("sendCustomDimension >> screen:" + screen);
		for (int i = 0; i < dimensions.size(); i++) {
			// Unlike sendCustomDimension, the SparseArray key is used directly as the dimension
			// index, so key 3 sets dimension 3 and gaps between keys are allowed.
			int key = dimensions.keyAt(i);
			mTracker.set(Fields.customDimension(key), dimensions.get(key));
		}
		mTracker.send(MapBuilder.createAppView().set(Fields.SCREEN_NAME, screen).build());
	}

	/**
	 * GAV3カスタムディメンジョンを送信してからイベントを送信
	 */
	public static void sendEventActionAndCustomDimensions(String category, String action, String label, SparseArray<String> dimensions) {
		// Delegates with a null value, so the event carries no value.
		sendEventActionAndCustomDimensions(category, action, label, null, dimensions);
	}

	/**
	 * GAV3カスタムディメンジョンを送信してからイベントを送信
	 */
	public static void sendEventActionAndCustomDimensions(String category, String action, String label, Long value, SparseArray<String> dimensions) {
		logger_.log("sendEvent >> category:" + category + " action:" + action + " label:" + label + " value:" + value);
		for (int i = 0; i < dimensions.size(); i++) {
			int key = dimensions.keyAt(i);
			mTracker.set(Fields.customDimension(key), dimensions.get(key));
		}
		// The dimensions are set before the event is built, so this hit includes them.
		mTracker.send(MapBuilder.createEvent(category, action, label, value).build());
	}
}

/*
 * Requests data for a latitude and longitude through native code and posts the native result to
 * the Handler given at construction. Its callback type is the nested AsyncRequestHandler. Inside
 * this class that interface shadows the package interface of the same name. It carries a code, a
 * result string and an int condition.
 */
package com.dorritor.global.models;

import android.os.Handler;

public class AsyncWeatherApiClient {

	private static int defaultTimeoutInSeconds_ = 60;

	private int timeoutInSeconds_;
	private final Handler handler_;

	public AsyncWeatherApiClient(final Handler handler) {
		timeoutInSeconds_ = -1;

		if (handler == null) {
			throw new NullPointerException();
		}
		handler_ = handler;
	}

	public void asyncRequest(String host, String port, float lat, float lon, final AsyncRequestHandler handler) {
		// -1 means unset, so the shared default of 60 applies unless a timeout is set.
		int timeoutInSeconds = timeoutInSeconds_;
		if (timeoutInSeconds < 0) {
			timeoutInSeconds = defaultTimeoutInSeconds_;
		}
		nativeAsyncRequest(host, port, lat, lon, timeoutInSeconds, new AsyncRequestHandler() {
			@Override
			public void onComplete(final int code, final String result, final int condition) {
				// Moves the callback onto handler_'s looper.
				handler_.post(new Runnable() {
					@Override
					public void run() {
						handler.onComplete(code, result, condition);
					}
				});
			}
		});
	}

	public int getTimeoutInSeconds() {
		return timeoutInSeconds_;
	}

	public void setTimeoutInSeconds(int timeoutInSeconds) {
		this.timeoutInSeconds_ = timeoutInSeconds;
	}

	public static int getDefaultTimeoutInSeconds() {
		return defaultTimeoutInSeconds_;
	}

	public static void setDefaultTimeoutInSeconds(int defaultTimeoutInSeconds) {
		AsyncWeatherApiClient.defaultTimeoutInSeconds_ = defaultTimeoutInSeconds;
	}

	private native void nativeAsyncRequest(String host, String port, float lat, float lon, int timeoutInSeconds, AsyncRequestHandler handler);

	public interface AsyncRequestHandler {
		void onComplete(final int code, final String result, final int condition);
	}
}

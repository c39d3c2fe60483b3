/*
 * Sends a GET through native code, given host, port, URI text, a cache file path and a timeout, or
 * loads a cache file natively. Both paths post the native completion to the Handler passed in.
 * Unlike AsyncApiClient, it sends no headers, body or extra parameter and calls no StoryManager
 * hook. A negative per-instance timeout falls back to the shared default at each request.
 */
package com.dorritor.global.models;

import android.os.Handler;

import com.dorritor.global.models.gen.JniHelper;

import java.io.File;

import org.apache.http.client.methods.HttpGet;

public class AsyncChirashiApiClient {

	private static int defaultTimeoutInSeconds_ = 60;

	private int timeoutInSeconds_;
	private final JniHelper helper_;
	private final Handler handler_;

	/**
	 * timeoutInSeconds_ starts at -1, so requests use the class default until it is set.
	 */
	public AsyncChirashiApiClient(final Handler handler) {
		timeoutInSeconds_ = -1;
		helper_ = new JniHelper();
		if (handler == null) {
			throw new NullPointerException();
		}
		handler_ = handler;
	}

	public void asyncRequest(final HttpGet requeat, final File cachePath, final AsyncRequestHandler handler) {

		// The path is the request line's URI text, not the raw path and query that AsyncApiClient
		// builds.
		String path = requeat.getRequestLine().getUri();
		String host = requeat.getURI().getHost();
		// The port is chosen as in AsyncApiClient: an explicit port, else 443 for https, else 80.
		String port = "80";
		if (requeat.getURI().getPort() >= 0) {
			port = "" + requeat.getURI().getPort();
		} else if ("https".equals(requeat.getURI().getScheme())) {
			port = "443";
		}
		int timeoutInSeconds = timeoutInSeconds_;
		if (timeoutInSeconds < 0) {
			timeoutInSeconds = defaultTimeoutInSeconds_;
		}

		// cachePath must be non-null, since its absolute path is taken here.
		nativeAsyncRequest(host, port, path, cachePath.getAbsolutePath(), timeoutInSeconds, new AsyncRequestHandler() {
			@Override
			public void onComplete(final int code, final String message, final String newReleaseUrl, final Object response) {
				// Posts the result so the caller's handler runs on handler_'s looper.
				handler_.post(new Runnable() {
					@Override
					public void run() {
						handler.onComplete(code, message, newReleaseUrl, response);
					}
				});
			}

			// Resolves an integer id to a class through helper_; this method is not part of
			// AsyncRequestHandler.
			public Class<?> getClass(int id) {
				return helper_.getClass(id);
			}
		});

	}

	public void asyncLoadCache(File cachePath, final AsyncRequestHandler handler) {

		nativeAsyncLoadCache(cachePath.getAbsolutePath(), new AsyncRequestHandler() {
			@Override
			public void onComplete(final int code, final String message, final String newReleaseUrl, final Object response) {
				handler_.post(new Runnable() {
					@Override
					public void run() {
						handler.onComplete(code, message, newReleaseUrl, response);
					}
				});
			}

			public Class<?> getClass(int id) {
				return helper_.getClass(id);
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
		return AsyncChirashiApiClient.defaultTimeoutInSeconds_;
	}

	public static void setDefaultTimeoutInSeconds(int defaultTimeoutInSeconds) {
		AsyncChirashiApiClient.defaultTimeoutInSeconds_ = defaultTimeoutInSeconds;
	}

	private native void nativeAsyncRequest(String host, String port, String path, String cachePath, int timeoutInSeconds, AsyncRequestHandler handler);

	private native void nativeAsyncLoadCache(String cachePath, AsyncRequestHandler handler);
}

/*
 * Turns Apache HttpGet or HttpPost objects into host, port, method, path, header and body values
 * and hands them to a native request routine, or asks native code to load a cache file. Each
 * native completion is wrapped and posted to the Handler given at construction. For network
 * requests, StoryManager's hook receives every field of the request and response on that thread
 * before the caller's handler runs. A per-instance timeout of -1 means the class-wide default
 * applies, read at each request.
 */
package com.dorritor.global.models;

import android.os.Handler;

import com.dorritor.global.models.gen.JniHelper;
import com.dorritor.global.story.StoryManager;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import org.apache.http.Header;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

public class AsyncApiClient {
	/**
	 * Shared by all instances whose own timeout is negative, so changing it affects existing
	 * clients too.
	 */
	private static int defaultTimeoutInSeconds_ = 60;

	private final JniHelper helper_;
	private final Handler handler_;

	/**
	 * Only stored and returned by the stub accessors in this class.
	 */
	private String stubData_;
	private int timeoutInSeconds_;

	public AsyncApiClient(final Handler handler) {
		helper_ = new JniHelper();
		stubData_ = null;
		timeoutInSeconds_ = -1;

		// helper_ is already built when a null handler throws.
		if (handler == null) {
			throw new NullPointerException();
		}
		handler_ = handler;
	}

	private void asyncRequest(final String host, final String port, final String method, final String path, final String cachePath, final Header[] headers, final String postData, final Object extraParam,
			final AsyncRequestHandler handler) {

		// Negative means unset: with timeoutInSeconds_ at -1 and the default at 60, the native
		// call gets 60.
		int timeoutInSeconds = timeoutInSeconds_;
		if (timeoutInSeconds < 0) {
			timeoutInSeconds = defaultTimeoutInSeconds_;
		}
		nativeAsyncRequest(host, port, method, path, headers, postData, cachePath, extraParam, Header.class, timeoutInSeconds, new AsyncRequestHandler() {
			@Override
			public void onComplete(final int code, final String message, final String newReleaseUrl, final Object response) {
				// Posting moves the callback onto the handler's looper, whichever thread native
				// code calls from.
				handler_.post(new Runnable() {
					@Override
					public void run() {
						// The hook receives this client and the original request parts, and runs
						// before the caller's handler.
						StoryManager.getInstance().hookApiResponseReceived(AsyncApiClient.this, code, message, newReleaseUrl, response, host, port, method, path, cachePath, headers, postData, extraParam,
								handler);
						handler.onComplete(code, message, newReleaseUrl, response);
					}
				});
			}

			// Extra method outside AsyncRequestHandler that resolves an integer id to a class
			// through helper_.
			public Class<?> getClass(int id) {
				return helper_.getClass(id);
			}
		});
	}

	public void asyncRequest(final HttpPost request, final String cachePath, final AsyncRequestHandler handler) throws ParseException, IOException {
		asyncRequest(request, cachePath, null, handler);
	}

	public void asyncRequest(final HttpPost request, final String cachePath, final Object extraParam, final AsyncRequestHandler handler) throws ParseException, IOException {

		URI uri = request.getURI();

		String remoteHost = uri.getHost();

		String remotePort = "80";
		if (uri.getPort() >= 0) {
			remotePort = "" + uri.getPort();
		} else if ("https".equals(uri.getScheme())) {
			remotePort = "443";
		}

		String method = request.getRequestLine().getMethod();

		// The raw path and query keep their percent-encoding.
		String path = uri.getRawPath();
		if (uri.getRawQuery() != null) {
			path += "?" + uri.getRawQuery();
		}
		// The body is read into a string from the entity before the request is handed to native
		// code.
		String postData = EntityUtils.toString(request.getEntity());

		Header[] headers = request.getAllHeaders();

		asyncRequest(remoteHost, remotePort, method, path, cachePath, headers, postData, extraParam, handler);
	}

	public void asyncRequest(final HttpGet request, final String cachePath, Object extraParam, final AsyncRequestHandler handler) throws ParseException, IOException {

		URI uri = request.getURI();

		String remoteHost = uri.getHost();

		String remotePort = "80";
		if (uri.getPort() >= 0) {
			remotePort = "" + uri.getPort();
		} else if ("https".equals(uri.getScheme())) {
			remotePort = "443";
		}

		String method = request.getRequestLine().getMethod();

		String path = uri.getRawPath();
		if (uri.getRawQuery() != null) {
			path += "?" + uri.getRawQuery();
		}

		Header[] headers = request.getAllHeaders();

		// GET requests pass null as postData.
		asyncRequest(remoteHost, remotePort, method, path, cachePath, headers, null, extraParam, handler);
	}

	public void asyncRequest(final HttpGet request, final String cachePath, final AsyncRequestHandler handler) throws ParseException, IOException {
		asyncRequest(request, cachePath, null, handler);
	}

	public void asyncLoadCache(File cachePath, final AsyncRequestHandler handler) {
		// Cache loads skip StoryManager's hook and only post the result to the handler.
		asyncLoadCache(cachePath.getAbsolutePath(), null, handler);
	}

	public void asyncLoadCache(File cachePath, Object extraParam, final AsyncRequestHandler handler) {
		asyncLoadCache(cachePath.getAbsolutePath(), extraParam, handler);
	}

	private void asyncLoadCache(String cachePath, Object extraParam, final AsyncRequestHandler handler) {

		nativeAsyncLoadCache(cachePath, extraParam, new AsyncRequestHandler() {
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

	public String getDataHash(File cm) {
		// Native code computes the hash from the file's absolute path.
		return this.nativeGetDataHash(cm.getAbsolutePath());
	}

	/**
	 * Returns -1 while unset, not the effective default.
	 */
	public int getTimeOutInSeconds() {
		return timeoutInSeconds_;
	}

	public void setTimeOutInSeconds(int timeOutInSeconds) {
		this.timeoutInSeconds_ = timeOutInSeconds;
	}

	public static int getDefaultTimeoutInSeconds() {
		return AsyncApiClient.defaultTimeoutInSeconds_;
	}

	public static void setDefaultTimeoutInSeconds(int defaultTimeoutInSeconds) {
		AsyncApiClient.defaultTimeoutInSeconds_ = defaultTimeoutInSeconds;
	}

	public void stubSetResponseData(String stubData) {
		this.stubData_ = stubData;
	}

	public String stubGetResponseData() {
		return this.stubData_;
	}

	private native void nativeAsyncRequest(String host, String port, String method, String path, Header[] headers, String postData, String cachePath, Object extraParam,
			Class<? extends Header> headerClass, int timeoutInSeconds, AsyncRequestHandler handler);

	private native void nativeAsyncLoadCache(String cachePath, Object extraParam, AsyncRequestHandler handler);

	private native String nativeGetDataHash(String cachePath);
}

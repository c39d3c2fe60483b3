/*
 * Sends recognition and metadata requests over plain HTTP to the configured host and wraps each
 * outcome in a PPConnectorResult. Both public searches build a multipart POST with the snapshot as
 * a JPEG part, and getMetaData builds a GET. Every request goes through doRequest, which parses
 * the response with the class matching the request version. All instances share one static HTTP
 * client guarded by a count of active requests: the first request creates the client from its own
 * Config, and the last one to finish shuts it down.
 */
package com.seldero.pp.android.connector.model;

import android.net.Uri;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.AbstractContentBody;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class PPConnector {
	private static final String SEARCH_CONTENTS_PATH = "/content";
	private static final String GET_META_DATA_PATH = "/meta";
	private static DefaultHttpClient client = null;
	/**
	 * Counts the requests between client creation and shutdown; it is read and written only while
	 * holding the PPConnector class lock.
	 */
	private static int activeRequests = 0;
	private Config config;

	public PPConnector(Config config) {
		this.config = config;
	}

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	public PPConnectorResult searchContents(byte[] snapshot) {
		AbstractContentBody snapshotBody = new ByteArrayBody(snapshot, "image/jpeg", "snapshot.jpg");
		return searchContents(snapshotBody);
	}

	public PPConnectorResult searchContents(File snapshot) {
		AbstractContentBody snapshotBody = new FileBody(snapshot, "image/jpeg");
		return searchContents(snapshotBody);
	}

	private PPConnectorResult searchContents(AbstractContentBody snapshotBody) {
		PPConnectorResult result;
		MultipartEntity entity = null;
		try {
			entity = new MultipartEntity();
			entity.addPart("v", new StringBody(String.valueOf(config.searchContentsVersion)));
			entity.addPart("app", new StringBody(config.appId));
			entity.addPart("snapshot", snapshotBody);
			// os_t is always sent as 1, and os_v as the device's Android release string.
			entity.addPart("os_t", new StringBody("1"));
			entity.addPart("os_v", new StringBody(Build.VERSION.RELEASE));

			Uri.Builder builder = new Uri.Builder();
			builder.scheme("http").encodedAuthority(config.host).path(SEARCH_CONTENTS_PATH);

			HttpPost post = new HttpPost(builder.build().toString());
			post.setHeader("Connection", "Keep-Alive");
			post.setEntity(entity);

			// Versions 1 and 2 pick their own parser, and any other value, e.g. 3 or 4, falls
			// through to ContentResultV3. searchContentsVersion must not be null, because ==
			// unboxes it.
			if (config.searchContentsVersion == 1) {
				result = doRequest(post, ContentResultV1.class);
			} else if (config.searchContentsVersion == 2) {
				result = doRequest(post, ContentResultV2.class);
			} else {
				result = doRequest(post, ContentResultV3.class);
			}
		} catch (UnsupportedEncodingException e) {
			result = new PPConnectorResult(e);
		} finally {
			if (entity != null) {
				try {
					// Releases the multipart entity after the request, whether it succeeded or
					// failed; errors here are ignored so that they cannot replace the result.
					entity.consumeContent();
				} catch (Exception e) {
					// DO NOTHING
				}
			}
		}
		return result;
	}

	public PPConnectorResult getMetaData() {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("http").encodedAuthority(config.host).path(GET_META_DATA_PATH)
				.appendQueryParameter("v", String.valueOf(config.getMetaDataVersion))
				.appendQueryParameter("app", config.appId);

		HttpGet get = new HttpGet(builder.build().toString());
		PPConnectorResult result = doRequest(get, MetaDataResult.class);
		return result;
	}

	private <T extends ResultBodyInterface> PPConnectorResult doRequest(HttpUriRequest request,
			Class<T> clazz) {
		PPConnectorResult result;
		try {
			DefaultHttpClient httpClient;
			synchronized (PPConnector.class) {
				activeRequests++;
				httpClient = createHttpClient();
			}

			HttpResponse response = httpClient.execute(request);
			HttpEntity entity = response.getEntity();
			int httpStatusCode = response.getStatusLine().getStatusCode();
			String jsonString = null;
			// Only a 200 response body is read. For any other status, jsonString stays null and
			// the parser receives null, which V2, V3 and MetaDataResult turn into a null body;
			// e.g. a 410 gives a null body with isEndOfService true.
			if (httpStatusCode == 200) {
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				entity.writeTo(byteStream);
				jsonString = byteStream.toString("UTF-8");
			}
			// The parser instance is created by reflection, so each result class needs a public
			// no-argument constructor.
			ResultBodyInterface body = clazz.newInstance().parseJson(jsonString);
			result = new PPConnectorResult(httpStatusCode, body);
		} catch (Exception e) {
			// Connection refusals are rewrapped as UnknownHostException with the same message, so
			// callers see one exception type for an unreachable host.
			if (e instanceof HttpHostConnectException) {
				e = new UnknownHostException(((HttpHostConnectException) e).getMessage());
			}
			result = new PPConnectorResult(e);
		} finally {
			// Always runs, balancing the increment at the start of the try block even if client
			// creation or the request throws.
			shutdown();
		}
		return result;
	}

	private DefaultHttpClient createHttpClient() {
		DefaultHttpClient client = null;
		// An existing shared client is reused as it is, so the port and timeouts from a later
		// Config take effect only after every request has finished and the client is rebuilt.
		if (PPConnector.client != null) {
			client = PPConnector.client;
		} else {
			SchemeRegistry sr = new SchemeRegistry();
			// port, connectionTimeout and socketTimeout are unboxed, so they must be non-null when
			// a client is created.
			sr.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), config.port));

			HttpParams params = new BasicHttpParams();
			// タイムアウト
			HttpConnectionParams.setConnectionTimeout(params, config.connectionTimeout);
			HttpConnectionParams.setSoTimeout(params, config.socketTimeout);
			HttpConnectionParams.setTcpNoDelay(params, false);
			// バッファサイズ
			HttpConnectionParams.setSocketBufferSize(params, 8192);
			// 文字セット/HTTPバージョン指定
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

			ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, sr);

			PPConnector.client = new DefaultHttpClient(cm, params);
			client = PPConnector.client;
		}
		return client;
	}

	private void shutdown() {
		synchronized (PPConnector.class) {
			activeRequests--;
			// Only the last request to finish shuts the connection manager down. For example, with
			// two requests in flight, the first to finish leaves the count at 1 and the client
			// open.
			if (activeRequests == 0 && client != null) {
				client.getConnectionManager().shutdown();
				client = null;
			}
		}
	}
}

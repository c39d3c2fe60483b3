/*
 * Static helpers that rewrite or test URL strings. They merge parameters into a query, match a
 * host against newline-separated domain patterns, remove one key from a query string, and check
 * for a bare app scheme. The methods share no state and do not call one another.
 */
package com.dorritor.global.common;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class UrlFormatUtil {
	private static final String TAG = "UrlFormatUtil";
	public static String replaceOrAddParamForUrl(String currentUrl, HashMap<String, String> givenParams) {
		if(TextUtils.isEmpty(currentUrl) || givenParams.size() == 0)
			return currentUrl;

		Log.d(TAG, "currentUrl: " + currentUrl);

		HashMap<String, String> paramMap = new HashMap<String, String>();
		try {
			List<NameValuePair> params = URLEncodedUtils.parse(new URI(currentUrl), "utf-8");
			for (NameValuePair p : params) {
				Log.d(TAG, "[Params] key:" + p.getName() + ", value: " + p.getValue());
				if(givenParams.containsKey(p.getName())) {
					Log.d(TAG, "[givenParams] key:" + p.getName() + ", value: " + givenParams.get(p.getName()));
					paramMap.put(p.getName(), givenParams.get(p.getName()));
					givenParams.remove(p.getName());
				} else {
					paramMap.put(p.getName(), p.getValue());
				}
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
			// A string that java.net.URI rejects is returned unchanged; the exception comes before
			// any entry is removed from givenParams.
			return currentUrl;
		}

		//Modified url
		String modifiedUrl = currentUrl;
		Uri uri = Uri.parse(currentUrl);
		if(uri.isHierarchical()) {
			// Only the scheme, authority and path are copied, so any fragment is dropped.
			// appendQueryParameter re-encodes each value, and a null value becomes an empty "k="
			// pair.
			Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority()).path(uri.getPath());
			for(Map.Entry<String, String> e : paramMap.entrySet())
				builder.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());

			for(Map.Entry<String, String> e : givenParams.entrySet()) {
				Log.d(TAG, "[givenParams] key:" + e.getKey() + ", value: " + e.getValue());
				if(e.getKey() != null)
					builder.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
			}
			Log.d(TAG, "modifiedUrl: " + builder.build().toString());
			modifiedUrl = builder.build().toString();
		}

		return modifiedUrl;
	}

	public static boolean isUrlWithDomainPatterns(String url, String domainPatterns) {
		if (null == url) {
			return false;
		}
		Uri uri = Uri.parse(url);
		if (TextUtils.isEmpty(domainPatterns) || !uri.isHierarchical()) {
			return false;
		}
		// Patterns are separated by LF or CRLF, and blank lines are skipped.
		for (String p : domainPatterns.split("\r?\n")) {
			p = p.trim();
			if (TextUtils.isEmpty(p)) {
				continue;
			}
			if (!TextUtils.equals("http", uri.getScheme())
					&& !TextUtils.equals("https", uri.getScheme())) {
				continue;
			}
			String host = uri.getHost();
			if (null == host) {
				continue;
			}
			// The dot prefix lets "example.com" match "a.example.com" but not "badexample.com".
			// Scheme and host comparisons are case-sensitive.
			if (host.equals(p) || host.endsWith("." + p)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Splits off the fragment first so text after "#" is never filtered, then drops components
	 * equal to key or starting with "key=". Example: "a?k=1&kk=2&k#f" with key "k" gives
	 * "a?kk=2#f". "a?k=1" gives "a", since an emptied query loses its "?".
	 */
	public static String stripKeysInQueryStringOfUrl(String urlStr,
			String key) {
		String[] urlStrAndHash = urlStr.split("#", 2);
		String[] urlStrAndQuery = urlStrAndHash[0].split("\\?", 2);
		if (2 <= urlStrAndQuery.length) {
			String[] components = urlStrAndQuery[1].split("&");
			ArrayList<String> newComponents = new ArrayList<String>();
			for (String component : components) {
				if (component.startsWith(key + "=")
						|| TextUtils.equals(key, component)) {
					continue;
				}
				newComponents.add(component);
			}
			urlStrAndQuery[1] = TextUtils.join("&", newComponents);
		}
		urlStrAndHash[0] = (urlStrAndQuery.length == 1 || TextUtils.isEmpty(urlStrAndQuery[1]))
				? urlStrAndQuery[0] : urlStrAndQuery[0] + "?" + urlStrAndQuery[1];
		return TextUtils.join("#", urlStrAndHash);
	}

	public static boolean hasSchema(String url, String appSchema) {
		return !TextUtils.isEmpty(url)
				&& !TextUtils.isEmpty(appSchema)
				&& (url.startsWith(appSchema + "?") || url.equals(appSchema));
	}
}

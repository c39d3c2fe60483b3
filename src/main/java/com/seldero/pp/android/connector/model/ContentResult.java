/*
 * Gives subclasses two readers for JSONObject fields that return null when a key is absent or
 * holds JSON null, instead of a default value.
 */
package com.seldero.pp.android.connector.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Base of the recognition results (V1 to V3): the lenient readers their parsers share, where a
 * missing or null key gives null instead of an exception.
 */
public abstract class ContentResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * optString gives a non-string value as text, so 5 becomes "5".
	 */
	protected static String getString(JSONObject json, String key) {
		return json.isNull(key) ? null : json.optString(key);
	}

	/**
	 * optInt also parses numeric strings and gives 0 for anything else.
	 */
	protected static Integer getInt(JSONObject json, String key) {
		return json.isNull(key) ? null : Integer.valueOf(json.optInt(key));
	}
}

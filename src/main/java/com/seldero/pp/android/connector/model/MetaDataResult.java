/*
 * Parses the metadata response into a data URL and a hash, and both keys are required. Null or
 * empty input, malformed JSON or a missing key yields null. A new instance is returned and the
 * receiver is left untouched.
 */
package com.seldero.pp.android.connector.model;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaDataResult implements ResultBodyInterface {
	private static final long serialVersionUID = -2107095574364363688L;

	private String dataUrl;
	private String hash;

	public String getDataUrl() {
		return dataUrl;
	}

	public String getHash() {
		return hash;
	}

	@Override
	public MetaDataResult parseJson(String jsonString) {
		MetaDataResult result = new MetaDataResult();

		if (jsonString == null || jsonString.length() == 0) {
			return null;
		}

		JSONObject json;
		try {
			json = new JSONObject(jsonString);
			result.dataUrl = json.getString("data_url");
			result.hash = json.getString("hash");
		} catch (JSONException e1) {
			return null;
		}

		return result;
	}
}

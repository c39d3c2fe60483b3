/*
 * Parses a version 1 search response into a count and a list of Content entries, each with title,
 * thumbnail, description and at most one link, chosen by its group. Unlike the later versions,
 * parseJson fills and returns the instance it is called on, and returns null on any malformed
 * JSON.
 */
package com.seldero.pp.android.connector.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentResultV1 extends ContentResult implements Serializable, ResultBodyInterface {
	private static final long serialVersionUID = -2613311383002137247L;

	public List<Content> contents;
	public Integer count;

	public boolean isEmpty() {
		// True only when contents or count is null, so an empty contents list with a count, e.g.
		// count 0, is not empty.
		return contents == null || count == null;
	}

	@Override
	public ContentResultV1 parseJson(String jsonString) {
		// Reset before parsing so that a reused instance does not keep entries from an earlier
		// parse.
		contents = new ArrayList<Content>();

		JSONObject json;
		try {
			json = new JSONObject(jsonString);
		} catch (JSONException e) {
			return null;
		}

		try {
			count = json.getInt("count");
			JSONArray jsonContents = json.getJSONArray("contents");

			if (jsonContents != null)
				for (int i = 0; i < jsonContents.length(); i++) {
					JSONObject jsonContent = jsonContents.getJSONObject(i);
					Content content = new Content();
					content.title = jsonContent.getString("title");
					content.thumbnailUrl = jsonContent.getString("thumbnail_url");
					content.description = jsonContent.getString("description");

					// A missing or malformed link array is ignored, and the content is still added
					// without url and label.
					try {
						JSONArray jsonLinks = jsonContent.getJSONArray("link");
						if (jsonLinks != null)
							for (int k = 0; k < jsonLinks.length(); k++) {
								JSONObject jsonLink = jsonLinks.getJSONObject(k);
								// When several links pass the check, the last one wins because it
								// overwrites url and label.
								if (Category.isSupport(jsonLink.getString("group"))) {
									content.url = jsonLink.getString("url");
									content.label = jsonLink.getString("label");
								}
							}
					} catch (JSONException e) {
					}

					contents.add(content);
				}

		} catch (JSONException e1) {
			return null;
		}
		return this;
	}

	public static class Content implements Serializable {
		private static final long serialVersionUID = -901353505592390386L;
		public String title;
		public String thumbnailUrl;
		public String description;
		public String url;
		public String label;
		public Integer score;
	}

	public enum Category {
		DETAIL(1);

		private int v;

		Category(int v) {
			this.v = v;
		}

		public static boolean isSupport(String v) {
			// The group string is parsed as an integer and compared with DETAIL's value, 1.
			int i = Integer.parseInt(v);
			return i == Category.DETAIL.v;
		}
	}
}

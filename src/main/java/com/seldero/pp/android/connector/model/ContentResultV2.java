/*
 * Parses a version 2 search response into a count and a list of Content entries. Each entry
 * carries a title, thumbnail, description, an optional list of typed Field entries, movie,
 * tracking dictionary and texture URLs, and a score. parseJson builds and returns a fresh instance
 * rather than filling the receiver, so PPConnector can call it on a throwaway object made by
 * reflection. Null or empty input and any JSONException yield null.
 */
package com.seldero.pp.android.connector.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentResultV2 extends ContentResult implements ResultBodyInterface {
	private static final long serialVersionUID = 1999436332046584978L;

	private List<Content> contents;
	private Integer count;

	public Integer getCount() {
		return this.count;
	}

	public List<Content> getContents() {
		return this.contents;
	}

	public boolean isEmpty() {
		// Unlike version 1, a contents array that is present but empty also counts as empty.
		return contents == null || contents.isEmpty();
	}

	@Override
	public ContentResultV2 parseJson(String jsonString) {
		ContentResultV2 result = new ContentResultV2();

		if (jsonString == null || jsonString.length() == 0) {
			return null;
		}

		List<Content> contents = new ArrayList<Content>();

		JSONObject json;
		try {
			json = new JSONObject(jsonString);
			result.count = getInt(json, "count");
			// A null or absent contents key returns a result that holds only the count, with
			// contents left null so that isEmpty is true.
			if (json.isNull("contents")) {
				return result;
			}
			JSONArray jsonContents = json.getJSONArray("contents");

			JSONObject jsonContent;
			for (int i = 0; i < jsonContents.length(); i++) {
				jsonContent = jsonContents.getJSONObject(i);

				Content content = new Content();
				content.title = getString(jsonContent, "title");
				content.thumbnailUrl = getString(jsonContent, "thumbnail_url");
				content.description = getString(jsonContent, "description");

				// fields is optional; when it is absent, getFields returns null rather than an
				// empty list.
				if (!jsonContent.isNull("fields")) {
					JSONArray josnFields = jsonContent.getJSONArray("fields");

					List<Field> fields = new ArrayList<Field>();
					for (int j = 0; j < josnFields.length(); j++) {
						JSONObject jsonFields = josnFields.getJSONObject(j);

						Field field = new Field();
						field.group = getString(jsonFields, "group");
						field.type = getString(jsonFields, "type");
						field.label = getString(jsonFields, "label");
						field.value = getString(jsonFields, "value");
						fields.add(field);

					}

					content.fields = fields;
				}

				content.movieUrl = getString(jsonContent, "movie_url");
				content.trackDictUrl = getString(jsonContent, "track_dict_url");
				content.textureUrl = getString(jsonContent, "texture_url");
				content.score = getInt(jsonContent, "score");

				contents.add(content);
			}

			// Assigned only after the loop completes; any failure inside the loop returns null
			// instead of a partial list.
			result.contents = contents;
		} catch (JSONException e1) {
			return null;
		}

		return result;
	}

	/**
	 * Read-only entry built only by parseJson, which sets its private fields directly.
	 */
	public static class Content implements Serializable {
		private static final long serialVersionUID = -3469473722728622L;

		private String title;
		private String thumbnailUrl;
		private String description;
		private List<Field> fields;
		private String movieUrl;
		private String trackDictUrl;
		private String textureUrl;
		private Integer score;

		public String getTitle() {
			return title;
		}

		public String getThumbnailUrl() {
			return thumbnailUrl;
		}

		public String getDescription() {
			return description;
		}

		public List<Field> getFields() {
			return fields;
		}

		public String getMovieUrl() {
			return movieUrl;
		}

		public String getTrackDictUrl() {
			return trackDictUrl;
		}

		public String getTextureUrl() {
			return textureUrl;
		}

		public Integer getScore() {
			return score;
		}
	}

	/**
	 * One labelled value of a content, with group and type kept as the strings received.
	 */
	public static class Field implements Serializable {
		private static final long serialVersionUID = 4198561943136702405L;

		private String group;
		private String type;
		private String label;
		private String value;

		public String getGroup() {
			return group;
		}

		public String getType() {
			return type;
		}

		public String getLabel() {
			return label;
		}

		public String getValue() {
			return value;
		}
	}
}

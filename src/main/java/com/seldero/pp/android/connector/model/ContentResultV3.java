/*
 * Parses a version 3 search response into a count and a list of Content entries. Compared with
 * version 2, each entry's thumbnail_url is an array of size variants and movie is an array of
 * objects holding url and play_url, and both are mapped into nested lists. parseJson builds a
 * fresh instance instead of filling the receiver, and returns null for null or empty input or any
 * JSONException. A null contents key yields a result with only the count set.
 */
package com.seldero.pp.android.connector.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentResultV3 extends ContentResult implements ResultBodyInterface {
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
		// True when contents is null or was parsed from an empty array.
		return contents == null || contents.isEmpty();
	}

	@Override
	public ContentResultV3 parseJson(String jsonString) {
		// The result is built on a new object, so the instance parseJson is called on is never
		// changed.
		ContentResultV3 result = new ContentResultV3();

		if (jsonString == null || jsonString.length() == 0) {
			return null;
		}

		List<Content> contents = new ArrayList<Content>();

		JSONObject json;
		try {
			json = new JSONObject(jsonString);
			result.count = getInt(json, "count");
			// Checked before reading, so a missing or null contents key does not throw from
			// getJSONArray.
			if (json.isNull("contents")) {
				return result;
			}
			JSONArray jsonContents = json.getJSONArray("contents");

			JSONObject jsonContent;
			for (int i = 0; i < jsonContents.length(); i++) {
				jsonContent = jsonContents.getJSONObject(i);

				Content content = new Content();
				content.title = getString(jsonContent, "title");
				// Each thumbnail_url element holds up to five size variants, xsmall through
				// xlarge; the list stays null when the key is absent or null.
				if (!jsonContent.isNull("thumbnail_url")) {
					JSONArray jsonThumbnail = jsonContent.getJSONArray("thumbnail_url");
					List<ThumbnailUrl> thumbnailUrls = new ArrayList<>();
					for (int j = 0; j < jsonThumbnail.length(); j++) {
						JSONObject jsonThumbnails = jsonThumbnail.getJSONObject(j);
						ThumbnailUrl thumbnailUrl = new ThumbnailUrl();
						thumbnailUrl.xSmallThumbnail = getString(jsonThumbnails, "xsmall");
						thumbnailUrl.smallThumbnail = getString(jsonThumbnails, "small");
						thumbnailUrl.mediumThumbnail = getString(jsonThumbnails, "medium");
						thumbnailUrl.largeThumbnail = getString(jsonThumbnails, "large");
						thumbnailUrl.xLargeThumbnail = getString(jsonThumbnails, "xlarge");
						thumbnailUrls.add(thumbnailUrl);
					}
					content.thumbnailUrl = thumbnailUrls;
				}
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
				// movie is optional; each element gives a url and a play_url, which are kept as
				// separate strings.
				if (!jsonContent.isNull("movie")) {
					JSONArray josnMovies = jsonContent.getJSONArray("movie");
					List<Movie> movies = new ArrayList<>();
					for (int j = 0; j < josnMovies.length(); j++) {
						JSONObject jsonFields = josnMovies.getJSONObject(j);
						Movie movie = new Movie();
						movie.url = getString(jsonFields, "url");
						movie.play_url = getString(jsonFields, "play_url");
						movies.add(movie);
					}
					content.movies = movies;
				}
				content.trackDictUrl = getString(jsonContent, "track_dict_url");
				content.textureUrl = getString(jsonContent, "texture_url");
				content.score = getInt(jsonContent, "score");

				contents.add(content);
			}

			// Assigned only after every entry has parsed; an exception in any entry returns null
			// instead of a partial list.
			result.contents = contents;
		} catch (JSONException e1) {
			return null;
		}

		return result;
	}

	/**
	 * Read-only entry set only by parseJson; the list getters return null for keys that were
	 * absent.
	 */
	public static class Content implements Serializable {
		private static final long serialVersionUID = -3469473722728622L;

		private String title;
		private List<ThumbnailUrl> thumbnailUrl;
		private String description;
		private List<Field> fields;
		private List<Movie> movies;
		private String trackDictUrl;
		private String textureUrl;
		private Integer score;

		public String getTitle() {
			return title;
		}

		public List<ThumbnailUrl> getThumbnailUrl() {
			return thumbnailUrl;
		}

		public String getDescription() {
			return description;
		}

		public List<Field> getFields() {
			return fields;
		}

		public List<Movie> getMovies() {
			return movies;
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
	 * Holds the five size variants of one thumbnail_url element, keyed xsmall to xlarge.
	 */
	public static class ThumbnailUrl implements Serializable {
		private static final long serialVersionUID = -7170673247519980092L;
		private String xSmallThumbnail;
		private String smallThumbnail;
		private String mediumThumbnail;
		private String largeThumbnail;
		private String xLargeThumbnail;

		public String getxSmallThumbnail() {
			return xSmallThumbnail;
		}

		public String getSmallThumbnail() {
			return smallThumbnail;
		}

		public String getMediumThumbnail() {
			return mediumThumbnail;
		}

		public String getLargeThumbnail() {
			return largeThumbnail;
		}

		public String getxLargeThumbnail() {
			return xLargeThumbnail;
		}
	}

	/**
	 * One grouped and typed label and value pair of a content, kept as received.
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

	/**
	 * One movie entry; play_url keeps its JSON key spelling in both the field and the getter.
	 */
	public static class Movie implements Serializable {
		private static final long serialVersionUID = -4600271259952625030L;

		private String url;
		private String play_url;

		public String getUrl() {
			return url;
		}

		public String getPlay_url() {
			return play_url;
		}
	}
}

/*
 * Wraps a ContentResultV3 and gives index-based access to its contents: title, description, a
 * thumbnail picked by screen density, the first movie URL and field values looked up by a numeric
 * group. getContent does the emptiness and bounds check that the per-index getters go through, so
 * an out-of-range index gives null instead of an exception. The Field numbers 5 to 9 are the same
 * ones AppData uses to find a type's name and image.
 */
package com.seldero.pp.android.connector.data;

import com.seldero.pp.android.connector.model.ContentResultV3;
import com.seldero.pp.android.util.ValidateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * This is wrapper class to hold the content result from service.
 * </p>
 * 
 */
public class ContentResultWrapper implements Serializable {

	/**
	 * Each number is compared with the numeric group string of a content field in getFromField and
	 * getFromFieldName.
	 */
	public enum Field {
		ORDER(5), STYLING(6), PRODUCT_REVIEW(7), MOVIE(8), OTHERS(9), PUB_CODE(
				101), COLOR_CODE(102);

		private int value = 0;

		private Field(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}

	public enum Density {
		/**
		 * Scale factors compared at two-decimal precision in getThumbnailUrl.
		 */
		XSMALL(0.75f), SMALL(1.0f), MEDIUM(1.5f), LARGE(2.0f), XLARGE(3.0f);

		private float value = 0.0f;

		private Density(float value) {
			this.value = value;
		}

		public float getValue() {
			return this.value;
		}
	}

	private static final long serialVersionUID = 3154316186577666133L;
	private ContentResultV3 contentResult;

	public ContentResultWrapper(ContentResultV3 contentResult) {
		this.contentResult = contentResult;
	}

	public boolean isEmpty() {
		// A null wrapped result counts as empty, so no getter below dereferences it.
		return (this.contentResult == null || this.contentResult.isEmpty());
	}

	public int getCount() {
		// 0 when empty, otherwise the result's own count value rather than the size of the
		// contents list.
		return isEmpty() ? 0 : this.contentResult.getCount().intValue();
	}

	public List<ContentResultV3.Content> getContents() {
		// Empty gives a new empty list, so callers can iterate without a null check.
		return isEmpty() ? new ArrayList<ContentResultV3.Content>()
				: this.contentResult.getContents();
	}

	public ContentResultV3.Content getContent(int index) {
		// Both bounds are checked: with 3 contents, indexes 0 to 2 return an item and -1 or 3
		// return null.
		return (!isEmpty() && this.contentResult.getContents().size() > index && index >= 0) ? this.contentResult
				.getContents().get(index) : null;
	}

	public String getTitle(int index) {
		return getContent(index) == null ? null : getContent(index).getTitle();
	}

	public String getThumbnailUrl(int index) {
		// Defaults to the XSMALL thumbnail.
		return getContent(index) == null ? null : getThumbnailUrl(index, Density.XSMALL.getValue());
	}

	public String getThumbnailUrl(int index, float density) {
		if (getContent(index) != null && !ValidateUtil.isNullOrEmpty(getContent(index).getThumbnailUrl())) {
			for (ContentResultV3.ThumbnailUrl tu : getContent(index).getThumbnailUrl()) {
				// Density times 100 is truncated to int, so 1.5 gives 150 and picks the medium
				// thumbnail, while 1.3 gives 130, matches no case, and after every entry is
				// checked the method returns null. When a case matches, the first ThumbnailUrl
				// entry decides the result.
				if ((int)(density * 100.0f) == (int)(Density.XSMALL.getValue() * 100.0f)) {
					return tu.getxSmallThumbnail();
				} else if ((int)(density * 100.0f) == (int)(Density.SMALL.getValue() * 100.0f)) {
					return tu.getSmallThumbnail();
				} else if ((int)(density * 100.0f) == (int)(Density.MEDIUM.getValue() * 100.0f)) {
					return tu.getMediumThumbnail();
				} else if ((int)(density * 100.0f) == (int)(Density.LARGE.getValue() * 100.0f)) {
					return tu.getLargeThumbnail();
				} else if ((int)(density * 100.0f) == (int)(Density.XLARGE.getValue() * 100.0f)) {
					return tu.getxLargeThumbnail();
				}
			}
		}
		return null;
	}

	public String getThumbnailUrl(int index, Density density) {
		return getThumbnailUrl(index, density.getValue());
	}

	public String getDescription(int index) {
		return getContent(index) == null ? null : getContent(index)
				.getDescription();
	}

	public String getOrder(int index) {
		return getFromField(index, Field.ORDER);
	}

	public String getStyling(int index) {
		return getFromField(index, Field.STYLING);
	}

	public String getProductReview(int index) {
		return getFromField(index, Field.PRODUCT_REVIEW);
	}

	public String getMovie(int index) {
		return getFromField(index, Field.MOVIE);
	}

	public String getOthers(int index) {
		return getFromField(index, Field.OTHERS);
	}

	public String getOrderName(int index) {
		return getFromFieldName(index, Field.ORDER);
	}

	public String getStylingName(int index) {
		return getFromFieldName(index, Field.STYLING);
	}

	public String getProductReviewName(int index) {
		return getFromFieldName(index, Field.PRODUCT_REVIEW);
	}

	public String getMovieName(int index) {
		return getFromFieldName(index, Field.MOVIE);
	}

	public String getOthersName(int index) {
		return getFromFieldName(index, Field.OTHERS);
	}

	/**
	 * Lists the fields among ORDER to OTHERS that have a value, in that order; PUB_CODE and
	 * COLOR_CODE are never included, and each check scans the fields again.
	 */
	public ArrayList<Field> getType(int index) {
		ArrayList<Field> ret = new ArrayList<Field>();
		if (this.getOrder(index) != null) {
			ret.add(Field.ORDER);
		}
		if (this.getStyling(index) != null) {
			ret.add(Field.STYLING);
		}
		if (this.getProductReview(index) != null) {
			ret.add(Field.PRODUCT_REVIEW);
		}
		if (this.getMovie(index) != null) {
			ret.add(Field.MOVIE);
		}
		if (this.getOthers(index) != null) {
			ret.add(Field.OTHERS);
		}
		return ret;
	}

	public String getPubCode(int index) {
		return getFromField(index, Field.PUB_CODE);
	}

	public String getColorCode(int index) {
		return getFromField(index, Field.COLOR_CODE);
	}

	public String getMovieUrl(int index) {
		String ret = null;
		if (getContent(index) != null
				&& getContent(index).getMovies() != null) {
			// Only the first movie's URL is used; an empty list gives null.
			for (ContentResultV3.Movie movie : getContent(index).getMovies()) {
				ret = movie.getUrl();
				break;
			}
		}
		return ret;
	}

	public String getFromField(int index, Field field) {
		if (getContent(index) != null && !ValidateUtil.isNullOrEmpty(getContent(index).getFields())) {
			for( ContentResultV3.Field elem  : getContent(index).getFields()) {
				// Integer.valueOf throws NumberFormatException on a non-numeric or null group,
				// which reaches the caller; with duplicate groups the first match wins.
				String value = elem.getGroup() ;
        		if ( field.getValue() == Integer.valueOf(value)){
    				return elem.getValue() ;
        		}	        
			}
		}
		return null;
	}

	public String getFromFieldName(int index, Field field) {
		if (getContent(index) != null && !ValidateUtil.isNullOrEmpty(getContent(index).getFields())) {
			for( ContentResultV3.Field elem  : getContent(index).getFields()) {
				String value = elem.getGroup() ;
        		// Same matching as getFromField, but returns the field's label instead of its
        		// value.
        		if ( field.getValue() == Integer.valueOf(value)){
    				return elem.getLabel() ;
        		}	        
			}
		}
		return null;
	}
}

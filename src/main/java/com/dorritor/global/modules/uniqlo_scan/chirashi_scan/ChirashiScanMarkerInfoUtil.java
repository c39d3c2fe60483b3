/*
 * Maps numeric marker type ids onto the markerType enum, then looks up each type's image URL and
 * display name in the start model's result. startModel_ is read from ModelStore once, when the
 * class is initialised, and both lookups use it.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan;

import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.StartModel;

/**
 * マーカーの種別を判別するためのクラス
 *
 */
public class ChirashiScanMarkerInfoUtil {
	public static StartModel startModel_ = (StartModel) ModelStore.get(ModelKey.START);

	public enum markerType {
		/**
		 * Ids 5 to 9 are the only type ids recognised by getMarkerTypeByTypeId.
		 */
		EC(5),
		STYLING(6),
		REVIEW(7),
		MOVIE(8),
		SPECIAL(9);

		private int id_;

		markerType(int id) {
			id_ = id;
		}

		public int getId() {
			return id_;
		}
	};

	/**
	 * 個別のマーカーの種別番号からmarkerTypeを返す<br>
	 * 該当するタイプがない場合はnull
	 *
	 * @param typeId
	 * @return
	 */
	public static markerType getMarkerTypeByTypeId(int typeId) {
		// A linear scan over the five constants: for example, 7 returns REVIEW, while 4 or 10
		// falls through to null.
		for (markerType markers : markerType.values()) {
			if (typeId == markers.getId()) {

				return markers;
			}
		}

		return null;
	}

	/**
	 * markerTypeに対応するイメージ画像のURLを返す
	 *
	 * @param markerType
	 * @return
	 */
	public static String getImageUrlByMarkerType(markerType markerType) {
		String picUrlPath = "";
		// Each case reads one image URL field from the start model's result; the variable keeps
		// its initial value only if no case matches.
		switch (markerType) {
		case EC:
			picUrlPath = startModel_.getResult().getChirashiScanPicEc();
			break;

		case STYLING:
			picUrlPath = startModel_.getResult().getChirashiScanPicStyling();
			break;

		case REVIEW:
			picUrlPath = startModel_.getResult().getChirashiScanPicReview();
			break;

		case MOVIE:
			picUrlPath = startModel_.getResult().getChirashiScanPicMovie();
			break;

		case SPECIAL:
			picUrlPath = startModel_.getResult().getChirashiScanPicSpecial();
			break;

		default:
			break;
		}
		return picUrlPath;
	}

	/**
	 * markerTypeに対応する名称を返す
	 *
	 * @param markerType
	 * @return
	 */
	public static String getNameByMarkerType(markerType markerType) {
		String picString = "";

		// Same dispatch as getImageUrlByMarkerType, but it reads the text fields instead.
		switch (markerType) {
		case EC:
			picString = startModel_.getResult().getChirashiScanTextEc();
			break;

		case STYLING:
			picString = startModel_.getResult().getChirashiScanTextStyling();
			break;

		case REVIEW:
			picString = startModel_.getResult().getChirashiScanTextReview();
			break;

		case MOVIE:
			picString = startModel_.getResult().getChirashiScanTextMovie();
			break;

		case SPECIAL:
			picString = startModel_.getResult().getChirashiScanTextSpecial();
			break;

		default:
			break;
		}
		return picString;
	}
}

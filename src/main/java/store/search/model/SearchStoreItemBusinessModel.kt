package store.search.model

import app.catalogue.StoreType
import app.catalogue.StockInfo
import app.catalogue.StoreSize
import app.cookie.StoreOpeningDay as SearchStoreMapKey
import com.quamenix.data.search.entity.SearchStoreItemCategoryLabel
import com.quamenix.data.search.entity.SearchStoreItemStoreImage
import app.oblanex.isNotNullOrEmpty

/**
 * A constructor of store search result item.
 * @param storeId Store id. (店舗ID)
 * @param storeName Store name. (店舗名)
 * @param countryNameShort Prefecture name. (都道府県)
 * @param postcode Postcode. (郵便番号)
 * @param area0Code Prefecture code. (都道府県コード)
 * @param area0Name Prefecture name. (都道府県名)
 * @param area1Code Municipality code. (市区町村コード)
 * @param area1Name Municipality name. (市区町村名)
 * @param municipality Municipality. (市区町村以降の郵便住所)
 * @param number Number. (番地)
 * @param building Building. (ビル名)
 * @param phone Phone no. (電話番号)
 * @param wdOpenAt Weekday open time. (平日・最短営業時間：開始時刻)
 * @param wdCloseAt Weekday close time. (平日・最短営業時間：終了時刻)
 * @param weOpenAt Weekend open time. (土日祝・最短営業時間：開始時刻)
 * @param weCloseAt Weekend close time. (土日祝・最短営業時間：終了時刻)
 * @param openHours Open Hours (営業時刻)
 * @param openDate Open Date (オープン日)
 *
 * @property storeUrl Store URL.
 * @property genders List of genders.
 * @property g1ImsStoreId4 IMSストアID(4桁)
 * @property g1ImsStoreId6 IMSストアID(6桁)
 * @property g1ImsStoreId13 IMSストアID(13桁)
 * @property regionalRecruitFlg Regional recruit info (エリア別採用情報)
 * @property regionalRecruitLinkUrl Regional Recruit Link url (エリア別採用リンク)
 * @property recruitFlg Recruit info (総合採用情報)
 * @property recruitLinkUrl Recruit link url (総合採用リンク)
 * @property lat Latitude
 * @property lon Longitude
 * @property storeTypeCode Store type. (店舗タイプ)
 * @property floorMapFlg Floor Map Flag (フロアマップフラグ)
 * @property inventoryFlg Inventory Flag (在庫フラグ)
 * @property distance Distance to current location.
 * @property closedFlg Is closed or not. 1:閉店 0:非閉店
 * @property parkingFlg Parking Flag(駐車場フラグ)
 * @property openTimes Open time in map
 * @property closeTimes Close time in map
 * @property holOpenAt Holiday open time. (土日祝・最短営業時間：開始時刻)
 * @property holCloseAt Holiday close time. (土日祝・最短営業時間：終了時刻)
 * @property storeDeliveryFlg Is this store available for delivery. 1:可, 0:不可
 * @param clickAndCollectFlg 0(default):店舗ピック不可, 1:店舗ピック可, 2:店舗ピック対象外
 * @param announcement 店舗独自のお知らせ文言
 * @param storeImages ストア画像情報
 */
data class SearchStoreItemBusinessModel(
  val storeId: Int,
  val storeName: String?,
  val countryNameShort: String?,
  val postcode: String?,
  val area0Code: Int,
  val area0Name: String?,
  val area1Code: Int,
  val area1Name: String?,
  val municipality: String?,
  val number: String?,
  val building: String?,
  val phone: String?,
  val wdOpenAt: String?,
  val wdCloseAt: String?,
  val weOpenAt: String?,
  val weCloseAt: String?,
  val storeUrl: String?,
  val openHours: String?,
  val storeHoliday: String?,
  val genders: List<StoreType>,
  val g1ImsStoreId4: String?,
  val g1ImsStoreId6: String?,
  val g1ImsStoreId13: String?,
  val regionalRecruitFlg: Int,
  val regionalRecruitLinkUrl: String?,
  val recruitFlg: Int,
  val recruitLinkUrl: String?,
  val lat: String?,
  val lon: String?,
  val storeTypeCode: StoreSize,
  val floorMapFlg: Int,
  val inventoryFlg: Int,
  val distance: String?,
  val closedFlg: Int,
  val openDate: String?,
  val parkingFlg: Int,
  val openTimes: Map<SearchStoreMapKey, String>,
  val closeTimes: Map<SearchStoreMapKey, String>,
  val holOpenAt: String?,
  val holCloseAt: String?,
  val storeDeliveryFlg: Int,
  val clickAndCollectFlg: Int,
  val myStoreFlag: Int,
  val announcement: String?,
  val storeImages: List<SearchStoreItemStoreImage>,
  val categoryLabel: List<SearchStoreItemCategoryLabel>,
  val stockStatus: StockInfo? = null,
  val storeInvPurchaseAvailable: Boolean = false,
  val businessStatusShortComment: String?,
  val irregularOpenTimeShortComment: String?
) {

  /**
   * Store name (empty when missing), prefixed with the non-empty short comments in parentheses
   */
  val displayName: String = buildString {
    // Only comments that pass isNotNullOrEmpty are shown, so a blank or missing comment never
    // produces an empty "()".
    val hasBizComment = isNotNullOrEmpty(businessStatusShortComment)
    val hasTimeSchedComment = isNotNullOrEmpty(irregularOpenTimeShortComment)

    // The branch order puts the business status comment first and the irregular-hours comment
    // second. Each present comment is followed by a single space before the name.
    when {
      // For example, "Closed", "10:00-18:00" and "Ginza" give "(Closed) (10:00-18:00) Ginza".
      hasBizComment && hasTimeSchedComment -> {
        append("(", businessStatusShortComment, ") ")
        // A null storeName becomes "" here. With comments present the result still ends in a
        // trailing space, for example "(Closed) ".
        append("(", irregularOpenTimeShortComment, ") ", storeName.orEmpty())
      }

      hasTimeSchedComment -> {
        append("(", irregularOpenTimeShortComment, ") ", storeName.orEmpty())
      }

      hasBizComment -> {
        append("(", businessStatusShortComment, ") ", storeName.orEmpty())
      }

      else -> {
        // With no comments and a null storeName, displayName is the empty string. The name is not
        // trimmed here.
        append(storeName.orEmpty())
      }
    }
  }
}

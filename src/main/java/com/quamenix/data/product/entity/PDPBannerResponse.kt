/*
 * Models the product-page banner response for Gson as a status plus a result holding a product id
 * and header and footer lists of layout items. Each list element is polymorphic: the adapter
 * attached to Item reads its "_type" string and builds the matching subclass. Content cards and
 * collections hold Item lists of their own, so that adapter runs again for their children and
 * layouts can nest.
 */
package com.quamenix.data.product.entity

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

data class PDPBannerResponse(
  @SerializedName("status")
  val status: String?,
  @SerializedName("result")
  val result: PDPBannerResult
) {
  data class PDPBannerResult(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("productSync")
    val productSync: ProductSync
  )

  data class ProductSync(
    @SerializedName("Header")
    val header: List<Item> = emptyList(),
    @SerializedName("Footer")
    val footer: List<Item> = emptyList()
  )

  /**
   * Gson maps each constant through its SerializedName, which matches the "_type" strings the
   * deserializer compares; NONE has none, so it binds only to the literal text NONE.
   */
  enum class LayoutType {
    @SerializedName("Banner")
    BANNER,

    @SerializedName("ContentsCard")
    CONTENTS_CARD,

    @SerializedName("ImagePlusTextCollection")
    IMAGE_PLUS_TEXT_COLLECTION,

    @SerializedName("ImagePlusText")
    IMAGE_PLUS_TEXT,

    NONE
  }

  /**
   * Annotating the base class makes Gson use this adapter wherever an Item is expected, including
   * elements of the nested lists below.
   */
  @JsonAdapter(Item.Deserializer::class)
  abstract class Item(@SerializedName("_type") open val layoutType: LayoutType) : Serializable {
    class Deserializer : JsonDeserializer<Item> {
      companion object {
        /**
         * The concrete subclasses carry no adapter annotation, so parsing them with this shared
         * instance does not loop back here; only their Item list elements return to this
         * deserializer.
         */
        private val gson = Gson()
      }

      override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
      ): Item? {
        // A null element leaves the type null, so it falls to the else branch.
        val type = json?.asJsonObject?.tryGetString("_type")

        // An absent or unrecognized "_type" yields null rather than an error; for example,
        // "Banner" yields a BannerItem.
        return when (type) {
          "Banner" -> gson.fromJson(json, BannerItem::class.java)
          "ContentsCard" -> gson.fromJson(json, ContentsCardItem::class.java)
          "ImagePlusTextCollection" -> gson.fromJson(json, ImagePlusTextCollection::class.java)
          "ImagePlusText" -> gson.fromJson(json, ImagePlusText::class.java)
          else -> null
        }
      }
    }
  }

  data class BannerItem(
    @SerializedName("link")
    val link: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("gaCategory")
    val gaCategory: String,
    @SerializedName("gaLabel")
    val gaLabel: String
  ) : Item(layoutType = LayoutType.BANNER)

  data class ContentsCardItem(
    @SerializedName("content")
    val content: List<Item>
  ) : Item(layoutType = LayoutType.CONTENTS_CARD)

  data class ImagePlusTextCollection(
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("imageSize")
    val imageSize: String
  ) : Item(layoutType = LayoutType.IMAGE_PLUS_TEXT_COLLECTION)

  data class ImagePlusText(
    @SerializedName("imageSrc")
    val imageUrl: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("gaCategory")
    val gaCategory: String,
    @SerializedName("gaLabel")
    val gaLabel: String
  ) : Item(layoutType = LayoutType.IMAGE_PLUS_TEXT)
}

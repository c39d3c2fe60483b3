/*
 * Defines the base of the CMS item types and a Gson deserializer that reads the _type string of a
 * JSON object and builds the matching subclass. The JsonAdapter annotation routes every value
 * typed CmsItem, including each element of a collection's items list, through this deserializer,
 * so nested collections are handled recursively.
 */
package com.quamenix.data.product.entity

import app.oblanex.StringUtils
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(value = CmsItem.Deserializer::class)
@Suppress("UnnecessaryAbstractClass")
abstract class CmsItem(
    @SerializedName(value = "_type")
    open val layoutType: LayoutType
) : Serializable {
    // Picks the concrete item class from the "_type" field of the JSON object.
    class Deserializer : JsonDeserializer<CmsItem> {

        companion object {
            /**
             * Each branch asks this plain Gson for a concrete subclass rather than CmsItem, so the
             * call does not loop back into this deserializer.
             */
            private val gson: Gson = Gson()
        }

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CmsItem {
            // A null json gives a null type, and a non-object element makes asJsonObject throw.
            val type: String? = json?.asJsonObject?.let { jsonObject -> StringUtils.getStringOrNull(jsonObject, "_type") }
            // An unknown or missing type such as "CmsImage" becomes CmsUnsupportedItem, which
            // carries the raw string.
            return when (type) {
                "CmsLink" -> gson.fromJson(json, CmsLinkItem::class.java)
                "CmsImagePlusTextCollection" -> gson.fromJson(json, CmsImagePlusTextCollectionItem::class.java)
                "CmsImagePlusText" -> gson.fromJson(json, CmsImagePlusTextItem::class.java)
                "CmsProductCollection" -> gson.fromJson(json, CmsProductCollectionItem::class.java)
                "CmsHeading" -> gson.fromJson(json, CmsHeadingItem::class.java)
                "CmsTicker" -> gson.fromJson(json, CmsTickerItem::class.java)
                else -> CmsUnsupportedItem(type)
            }
        }
    }
}

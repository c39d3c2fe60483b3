/*
 * Reads a product sub image from two JSON shapes: an object is read field by field, while any
 * other element is taken as the bare url with every other field null. Gson reaches the nested
 * Deserializer through the JsonAdapter annotation, and its deserialize picks the reader by element
 * kind. Model lists are parsed with a separate Gson instance, and syntax errors become null.
 */
package com.quamenix.data.product.entity

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import jsonutil.getString
import java.lang.reflect.Type

/**
 * Because the deserializer is registered here, any Gson parse of ProductSubImage, including
 * elements inside lists, goes through it with no extra setup.
 */
@JsonAdapter(ProductSubImage.Deserializer::class)
data class ProductSubImage(
  @SerializedName("url") val url: String?,
  @SerializedName("videoUrl") val videoUrl: String?,
  @SerializedName("modelSize") val modelSize: String?,
  @SerializedName("productSize") val productSize: String?,
  @SerializedName("model") val model: List<Model>?,
  @SerializedName("showProductsInImageLink") val showProductsInImageLink: Boolean?
) {

  class Deserializer : JsonDeserializer<ProductSubImage> {

    /**
     * Returns null when json is null, since Gson yields null for a null element, and also when
     * Gson rejects the array's contents with JsonSyntaxException.
     */
    private fun transformToModelList(json: JsonElement?): List<Model>? {

      var modelList: List<Model>? = null

      try {
        // The anonymous subclass keeps the List<Model> element type at runtime, which erasure
        // would otherwise lose.
        val listType = object : TypeToken<List<Model>>() {
        }.type
        modelList = Gson().fromJson(json, listType)
      } catch (jsonSyntaxException: JsonSyntaxException) {
        // a malformed list is treated as missing
      }

      return modelList
    }

    private fun transformToProductCombinationToList(json: JsonElement?): List<ModelProduct>? {

      var modelProductList: List<ModelProduct>? = null

      try {
        val listType = object : TypeToken<List<ModelProduct>>() {
        }.type
        modelProductList = Gson().fromJson(json, listType)
      } catch (jsonSyntaxException: JsonSyntaxException) {
        // a malformed list is treated as missing
      }

      return modelProductList
    }

    // old format: the sub image is only its url as a plain string
    private fun getProductSubImageV1(json: JsonElement): ProductSubImage {
      val url = json.asString

      return ProductSubImage(
        url = url,
        videoUrl = null,
        modelSize = null,
        productSize = null,
        model = null,
        showProductsInImageLink = null
      )
    }

    private fun getProductSubImageV2(json: JsonElement): ProductSubImage {
      // A "model" that is present but not an array is treated as missing, since only
      // JsonSyntaxException is caught further in.
      val subImageV2 = json.asJsonObject

      // For showProductsInImageLink, a string primitive such as "true" parses to true, while a
      // number like 1 gives false because it is read back as the text "1".
      return ProductSubImage(
        url = subImageV2.getString("url"),
        videoUrl = subImageV2.getString("videoUrl"),
        modelSize = subImageV2.getString("modelSize"),
        productSize = subImageV2.getString("productSize"),
        model = transformToModelList(subImageV2.get("model")?.takeIf { it.isJsonArray }),
        showProductsInImageLink = subImageV2.get("showProductsInImageLink")
          ?.takeIf { it is JsonPrimitive }
          ?.asBoolean
      )
    }


    override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?
    ): ProductSubImage? {

      return when {
        json == null -> null

        json is com.google.gson.JsonObject -> getProductSubImageV2(json)

        else -> getProductSubImageV1(json)
      }
    }
  }
}

/*
 * Models a keyword suggestion result: category items assembled from SearchSuggestion parts, plus
 * keyword, feature and category entries. Gson maps those entries through their SerializedName
 * annotations. Only items is declared non-null.
 */
package app.search2

import app.catalogue.Taxonomy
import com.google.gson.annotations.SerializedName

data class KeywordSuggestionModel(
    val items: List<CategoryItem>,
    val keywords: List<KeywordEntry>?,
    val features: List<FeatureItem>?,
    val categories:List<CategoryEntry>?) {

    data class CategoryItem(val gender: SearchSuggestion,
               val classType: SearchSuggestion,
               val category: SearchSuggestion?,
               val nextCategories: List<SearchSuggestion>) {

        /**
         * Every derived property prefers category and falls back to classType when category is
         * null. Example: gender Women, class Tops and category Shirts give the Shirts id and
         * title, type CATEGORY and label "Women / Tops". Without a category they give the Tops id
         * and title, type CLASS and label "Women".
         */
        val categoryId: Int = category?.suggestionId ?: classType.suggestionId
        val categoryName: String? = (category ?: classType).title
        val type = if(category != null) Taxonomy.CATEGORY else Taxonomy.CLASS
        val label: String? = if(category != null) "${gender.title} / ${classType.title}" else gender.title
    }

    /**
     * SerializedName gives the serialized field name for each property.
     */
    data class KeywordEntry(
            @field:SerializedName("title")
            val title: String?,
            @field:SerializedName("l1CategoryId")
            val l1CategoryId: Int?,
            @field:SerializedName("l1Category")
            val l1Category: String?)

    data class FeatureItem(
            @field:SerializedName("title")
            val title: String?,
            @field:SerializedName("url")
            val url : String?,
            @field:SerializedName("image")
            val image: String?)


    /**
     * genderKey and classKey carry no SerializedName, so Gson matches them by their property
     * names.
     */
    data class CategoryEntry(
            @field:SerializedName("title")
            val title: String?,
            @field:SerializedName("id")
            val id: Int?,
            @field:SerializedName("l1CategoryName")
            val l1CategoryName: String?,
            @field:SerializedName("l1CategoryId")
            val l1CategoryId: Int?,
            @field:SerializedName("l2CategoryName")
            val l2CategoryName: String?,
            @field:SerializedName("l2CategoryId")
            val l2CategoryId: Int?,
            @field:SerializedName("nextCategories")
            val nextCategories: List<SearchSuggestion>,
            val genderKey: String?,
            val classKey: String?)
}

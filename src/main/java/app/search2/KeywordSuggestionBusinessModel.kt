package app.search2

import app.catalogue.Taxonomy
import app.validation.b_2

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
         * Uses the category when there is one, otherwise the class, and the same for the name.
         */
        val categoryId: Int = category?.suggestionId ?: classType.suggestionId
        val categoryName: String? = (category ?: classType).title
        /**
         * CATEGORY only when a category exists, otherwise CLASS.
         */
        val type = if(category != null) Taxonomy.CATEGORY else Taxonomy.CLASS
        /**
         * With a category, the label reads "gender / class", for example "Men / Tops"; without one
         * it is just the gender title.
         */
        val label: String? = if(category != null) "${gender.title} / ${classType.title}" else gender.title
    }

    /**
     * b_2 gives the serialized field name for each property.
     */
    data class KeywordEntry(
            @field:b_2("title")
            val title: String?,
            @field:b_2("l1CategoryId")
            val l1CategoryId: Int?,
            @field:b_2("l1Category")
            val l1Category: String?)

    data class FeatureItem(
            @field:b_2("title")
            val title: String?,
            @field:b_2("url")
            val url : String?,
            @field:b_2("image")
            val image: String?)


    data class CategoryEntry(
            @field:b_2("title")
            val title: String?,
            @field:b_2("id")
            val id: Int?,
            @field:b_2("l1CategoryName")
            val l1CategoryName: String?,
            @field:b_2("l1CategoryId")
            val l1CategoryId: Int?,
            @field:b_2("l2CategoryName")
            val l2CategoryName: String?,
            @field:b_2("l2CategoryId")
            val l2CategoryId: Int?,
            @field:b_2("nextCategories")
            val nextCategories: List<SearchSuggestion>,
            val genderKey: String?,
            val classKey: String?)
}

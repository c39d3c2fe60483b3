package app.search2

import app.catalogue.Taxonomy
import app.validation.b_2

data class KeywordSuggestionBusinessModel(
    val items: List<Item>,
    val keywords: List<Keywords>?,
    val features: List<Features>?,
    val categories:List<Categories>?) {

    data class Item(val gender: SearchSuggestion,
               val _class: SearchSuggestion,
               val category: SearchSuggestion?,
               val nextCategories: List<SearchSuggestion>) {

        /**
         * Uses the category when there is one, otherwise the class, and the same for the name.
         */
        val categoryId: Int = category?.suggestionId ?: _class.suggestionId
        val categoryName: String? = (category ?: _class).title
        /**
         * CATEGORY only when a category exists, otherwise CLASS.
         */
        val type = if(category != null) Taxonomy.CATEGORY else Taxonomy.CLASS
        /**
         * With a category, the label reads "gender / class", for example "Men / Tops"; without one
         * it is just the gender title.
         */
        val label: String? = if(category != null) "${gender.title} / ${_class.title}" else gender.title
    }

    /**
     * b_2 gives the serialized field name for each property.
     */
    data class Keywords(
            @field:b_2("title")
            val title: String?,
            @field:b_2("l1CategoryId")
            val l1CategoryId: Int?,
            @field:b_2("l1Category")
            val l1Category: String?)

    data class Features(
            @field:b_2("title")
            val title: String?,
            @field:b_2("url")
            val url : String?,
            @field:b_2("image")
            val image: String?)


    data class Categories(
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

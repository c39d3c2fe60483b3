package com.quamenix.data.history.entity

import io.objectbox.annotation.Entity

/**
 * ObjectBox entity; id 0 means not yet stored, and the store assigns it on first put.
 */
@Entity
data class SearchHistory(
    var id: Long = 0,
    var type: SearchType,
    val keyword: String = "",
    val url: String? = null,
    val timestamp: Long = 0,
    val genderId: Int? = null,
    val genderName: String? = null,
    val classId: Int? = null,
    val className: String? = null,
    val categoryId: Int? = null,
    val categoryName: String? = null,
    val depth: Int = 0,
    val genderKey: String? = null,
    val classKey: String? = null
) {
    /**
     * The form the history store writes: a search's section (its gender) and level (homeOrPlp) are
     * kept as gender and depth; backgroundImg and categoryDisplayName have no column and are not kept.
     */
    constructor(
        timestamp: Long, type: SearchType, keyword: String, url: String?, classId: Int?, className: String?,
        categoryId: Int?, categoryName: String?, sectionId: Int?, sectionName: String?, homeOrPlp: Int,
        @Suppress("UNUSED_PARAMETER") backgroundImg: String?, @Suppress("UNUSED_PARAMETER") categoryDisplayName: String?
    ) : this(
        type = type, keyword = keyword, url = url, timestamp = timestamp, genderId = sectionId, genderName = sectionName,
        classId = classId, className = className, categoryId = categoryId, categoryName = categoryName, depth = homeOrPlp
    )

    /**
     * True only for KEYWORD; category and feature searches use the id, name and key fields
     * instead.
     */
    fun isSearchByKeyword(): Boolean {
        return type == SearchType.KEYWORD
    }
}

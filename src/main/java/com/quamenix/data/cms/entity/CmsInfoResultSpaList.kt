package com.quamenix.data.cms.entity

/**
 * The CMS pages read together; [forMessageResult] marks a message page, of which only the first
 * entry is used.
 */
data class CmsInfoResultSpaList(
    val list: List<CmsInfoResultSpa>?,
    val forMessageResult: Boolean = false
)

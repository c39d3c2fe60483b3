package com.quamenix.data.cms.entity

/**
 * A section of a gender's CMS page: a content node of the same shape as CmsInfoContentSpa.
 */
typealias CmsContent = CmsInfoContentSpa

package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.Breadcrumbs
import io.objectbox.converter.PropertyConverter

/**
 * Product breadcrumbs persist as a single JSON string through the shared converter.
 */
class BreadCrumbsConverter : PropertyConverter<Breadcrumbs, String>
by GenericJsonConverter(Breadcrumbs::class.java)

/*
 * ObjectBox converter that stores similar-product items as a JSON string.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import io.objectbox.converter.PropertyConverter

class SimilarProductItemConverter :
    PropertyConverter<List<SimilarProductItemCache>, String> by GenericJsonConverter(SimilarProductItemTypeToken().type)

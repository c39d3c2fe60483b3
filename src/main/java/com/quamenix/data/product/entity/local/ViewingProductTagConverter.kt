/*
 * ObjectBox converter that stores product tag caches as a JSON string.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import io.objectbox.converter.PropertyConverter

class ViewingProductTagConverter :
    PropertyConverter<List<ProductTagCache>, String> by GenericJsonConverter(ViewingProductTagTypeToken().type)

/*
 * ObjectBox converter that stores a list of sub-images as a JSON string through the generic JSON
 * converter.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductSubImage
import io.objectbox.converter.PropertyConverter

class ProductSubImagesConverter : PropertyConverter<List<ProductSubImage>, String>
by GenericJsonConverter(ProductSubImagesTypeToken().type)

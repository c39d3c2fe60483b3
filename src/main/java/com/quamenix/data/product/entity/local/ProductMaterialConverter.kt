package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductMaterial
import io.objectbox.converter.PropertyConverter

/**
 * Product materials persist as a single JSON string through the shared converter.
 */
class ProductMaterialConverter : PropertyConverter<ProductMaterial, String>
by GenericJsonConverter(ProductMaterial::class.java)

package com.quamenix.data.product.entity

/**
 * The product ids of a CMS product collection ("default": each "l1Id-colour-priceGroup"), as the CMS entity holds them.
 */
typealias ProductIds = com.quamenix.data.cms.entity.CmsProductId

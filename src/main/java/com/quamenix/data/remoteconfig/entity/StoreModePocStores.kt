package com.quamenix.data.remoteconfig.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wraps the list held under the "storeModePOCStores" key.
 */
data class StoreModePocStores(
    @JsonFieldName("storeModePOCStores") val stores: List<StoreModePocStore>,
)

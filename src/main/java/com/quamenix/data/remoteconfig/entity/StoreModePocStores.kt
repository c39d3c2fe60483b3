/*
 * Wraps the store entries read from the storeModePOCStores JSON key.
 */
package com.quamenix.data.remoteconfig.entity

import com.google.gson.annotations.SerializedName

data class StoreModePocStores(
    @SerializedName("storeModePOCStores") val stores: List<StoreModePocStore>,
)

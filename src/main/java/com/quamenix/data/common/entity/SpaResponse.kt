/*
 * Abstract base class whose subclasses inherit a nullable error field read as SpaError.
 */
package com.quamenix.data.common.entity
import com.google.gson.annotations.SerializedName


abstract class SpaResponse(
    @SerializedName("error") val error: SpaError?
)

/*
 * Gson-mapped account result holding a member id, basket id and two flags.
 */
package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName

data class AccountResult(
	@SerializedName(value = "guestMemberId", alternate = ["memberId"]) val memberId: Long?,
	@SerializedName("basketId") val basketId: String?,
	@SerializedName("uqPayInvalidated") val uqPayInvalidated: Boolean = false,
	@SerializedName("mergeNotifyFlag") val mergeNotifyFlag: String? = null,
)

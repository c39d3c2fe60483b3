package com.quamenix.data.product.entity.local

import com.google.gson.annotations.SerializedName as JsonFieldName

data class Items(
  @JsonFieldName("type") var type: String? = null,
  @JsonFieldName("title") var title: String? = null,
  @JsonFieldName("url") var url: String? = null,
  @JsonFieldName("l1CategoryId") var l1CategoryId: Int? = null,
  @JsonFieldName("l1CategoryName") var l1CategoryName: String? = null,
  @JsonFieldName("l2CategoryId") var l2CategoryId: Int? = null,
  @JsonFieldName("l2CategoryName") var l2CategoryName: String? = null,
  @JsonFieldName("l3CategoryId") var l3CategoryId: Int? = null,
  @JsonFieldName("l3CategoryName") var l3CategoryName: String? = null
)

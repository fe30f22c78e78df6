/*
 * Gson model for one sub-category from JSON; image may be an object, false, or null.
 */
package com.dranolin.agriculture.subcategory

import com.google.gson.annotations.SerializedName

data class SubCategoryApiItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: Any?
)

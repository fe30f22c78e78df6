/*
 * Gson fills this from one category object in the API response, and CategoryListActivity keeps
 * only image.guid from the nested image.
 */
package com.dranolin.agriculture.category

import com.google.gson.annotations.SerializedName

data class CategoryApiItem(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("image")
        val image: ImageItem,
        @SerializedName("pp_order")
        val pp_order: Int,
)

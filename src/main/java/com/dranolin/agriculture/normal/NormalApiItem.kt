/*
 * Maps the JSON fields "id" and "name" onto an item through Gson.
 */
package com.dranolin.agriculture.normal

import com.google.gson.annotations.SerializedName

data class NormalApiItem(
    @SerializedName("id")
    val id: Int, @SerializedName("name")
    val name: String
)

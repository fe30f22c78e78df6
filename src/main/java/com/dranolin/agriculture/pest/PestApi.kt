/*
 * Gson model of a pest record. Both image fields are untyped, so their JSON shape is not fixed
 * here.
 */
package com.dranolin.agriculture.pest

import com.google.gson.annotations.SerializedName

data class PestApi(
    @SerializedName("id") val id : Int,
    @SerializedName("name") val name : String,
    @SerializedName("slug") val slug : String,
    @SerializedName("image_for_pesticides") val pestimage : Any?,
    @SerializedName("image_for_other_pesticides") val otherimage : Any?
)

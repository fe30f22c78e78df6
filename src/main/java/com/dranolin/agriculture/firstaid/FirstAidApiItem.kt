/*
 * Holds one record decoded by Gson, with each JSON key named in @SerializedName mapped to a field.
 * Pesticides and images are typed Any, so any JSON shape is kept as is, and images may be null.
 */
package com.dranolin.agriculture.firstaid

import com.google.gson.annotations.SerializedName
import com.dranolin.agriculture.insect.TitleApi

data class FirstAidApiItem(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: TitleApi,
    @SerializedName("content") val content: TitleApi,
    @SerializedName("science_name") val science_name: String,
    @SerializedName("features") val features: String,
    @SerializedName("prevention_methods") val prevention_methods: String,
    @SerializedName("pesticides") val pest: Any,
    @SerializedName("images") val image: Any?
)

/*
 * Gson model for one snail record read from JSON, with each property bound to the JSON key of the
 * same name. The title and pesticides keys hold nested objects (TitleApi, PesticidesApi), unlike
 * ShweSnailDbItem, which keeps them as a String and a List<String>.
 */
package com.dranolin.agriculture.shwesnail

import com.google.gson.annotations.SerializedName
import com.dranolin.agriculture.insect.PesticidesApi
import com.dranolin.agriculture.insect.TitleApi

data class ShweSnailApiItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: TitleApi,
    @SerializedName("pest_shapes")
    val pest_shapes: String,
    @SerializedName("disease_reach")
    val disease_reach: String,
    @SerializedName("disease_characteristic")
    val disease_characteristic: String,
    @SerializedName("disease_spread")
    val disease_spread: String,
    @SerializedName("diseases")
    val diseases: String,
    @SerializedName("prevention_methods")
    val prevention_methods: String,
    @SerializedName("pesticides")
    val pesticides: List<PesticidesApi>,
)

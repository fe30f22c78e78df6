/*
 * Gson model for one disease record returned by the API, where each @SerializedName ties a
 * property to its JSON key, so the key strings, not the Kotlin names, must match the server.
 */
package com.dranolin.agriculture.diesease

import com.google.gson.annotations.SerializedName
import com.dranolin.agriculture.category.ImageItem
import com.dranolin.agriculture.insect.TitleApi

data class DiseaseApiItem(
        @SerializedName("id") val id : Int,
        @SerializedName("title") val title : TitleApi,
        @SerializedName("science_name") val science_name : String,
        @SerializedName("diseases") val diseases : String,
        @SerializedName("disease_shape") val disease_shape : String,
        @SerializedName("prevention_methods") val prevention_methods : String,
        @SerializedName("pesticides") val pest : Any,
        @SerializedName("images") val image:List<ImageItem>

)

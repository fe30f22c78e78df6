/*
 * Gson fills this class from an API JSON object by the quoted keys, and title and content are read
 * into the nested TitleApi and ContentApi types.
 */
package com.dranolin.agriculture.ipm

import com.google.gson.annotations.SerializedName
import com.dranolin.agriculture.insect.TitleApi
import com.dranolin.agriculture.weed.ContentApi

data class IPMApiItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: TitleApi,
    @SerializedName("content")
    val content: ContentApi,
    @SerializedName("disease_shape")
    val disease_shape: String
)

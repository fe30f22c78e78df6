/*
 * Gson maps the JSON keys id, title and content of one fetched pesticide record onto these
 * properties.
 */
package com.dranolin.agriculture.pesticide

import com.google.gson.annotations.SerializedName
import com.dranolin.agriculture.insect.TitleApi
import com.dranolin.agriculture.weed.ContentApi

data class PesticideApiItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: TitleApi,
    @SerializedName("content")
    val content: ContentApi
)

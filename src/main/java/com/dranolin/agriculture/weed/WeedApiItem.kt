/*
 * Gson model for one weed entry. The list screen stores each entry's id, rendered title and
 * rendered content.
 */
package com.dranolin.agriculture.weed

import com.google.gson.annotations.SerializedName
import com.dranolin.agriculture.insect.TitleApi

data class WeedApiItem (
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: TitleApi,

    @SerializedName("content")
    val content: ContentApi
)

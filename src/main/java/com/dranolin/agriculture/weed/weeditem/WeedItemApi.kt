/*
 * Holds one weed item that Gson decodes from the JSON keys id, title and content. The list screen
 * stores the rendered text of the title and content.
 */
package com.dranolin.agriculture.weed.weeditem

import com.google.gson.annotations.SerializedName
import com.dranolin.agriculture.insect.TitleApi
import com.dranolin.agriculture.weed.ContentApi

data class WeedItemApi(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: TitleApi,
    @SerializedName("content")
    val content: ContentApi
)

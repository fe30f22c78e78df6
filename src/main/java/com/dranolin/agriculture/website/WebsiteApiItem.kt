/*
 * Holds one JSON item that Gson fills from the id, title and content keys; title and content stay
 * nested objects.
 */
package com.dranolin.agriculture.website

import com.google.gson.annotations.SerializedName
import com.dranolin.agriculture.insect.TitleApi
import com.dranolin.agriculture.weed.ContentApi

data class WebsiteApiItem (
    @SerializedName("id")
    val id:Int,
    @SerializedName("title")
    val title:TitleApi,
    @SerializedName("content")
    val content:ContentApi)

/*
 * Gson model for a content object: its rendered HTML and a protected flag.
 */
package com.dranolin.agriculture.weed

import com.google.gson.annotations.SerializedName

data class ContentApi (
    @SerializedName("rendered")
    val rendered: String,
    @SerializedName("protected")
    val  `protected`: Boolean
)

/*
 * Holds the rendered text of a title field parsed from JSON.
 */
package com.dranolin.agriculture.insect

import com.google.gson.annotations.SerializedName

data class TitleApi(
    @SerializedName("rendered")
    val rendered: String
)

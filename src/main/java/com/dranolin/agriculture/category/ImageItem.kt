/*
 * Gson model holding one image's guid, read from the JSON key guid.
 */
package com.dranolin.agriculture.category

import com.google.gson.annotations.SerializedName

data class ImageItem(

    @SerializedName("guid")
    val guid: String

)

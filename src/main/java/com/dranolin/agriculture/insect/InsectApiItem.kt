/*
 * Gson model of one insect record from the API, where each field maps to the JSON key in its
 * SerializedName; the list screen flattens its title, pesticides and images into an InsectDbItem.
 */
package com.dranolin.agriculture.insect

import com.google.gson.annotations.SerializedName
import com.dranolin.agriculture.category.ImageItem

data class InsectApiItem(

    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title:TitleApi,

    @SerializedName("disease_shape")
    val disease_shape:String,

    @SerializedName("pest_shapes")
    val pest_shapes:String,

    @SerializedName("science_name")
    val science_name:String,

    @SerializedName("prevention_methods")
    val prevention_methods:String,


    @SerializedName("pesticides")
    val pesticides:List<PesticidesApi>,

    @SerializedName("images")
    val image:List<ImageItem>


    )

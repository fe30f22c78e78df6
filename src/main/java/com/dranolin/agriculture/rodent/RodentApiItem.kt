/*
 * A JSON model for one rodent entry, read through Gson's @SerializedName bindings. Each property
 * is tied to an explicit key, so Kotlin names can differ from keys such as "rodent-born" that hold
 * hyphens. title and content are nested objects typed from other packages. images and pesticides
 * are Any?, so they accept whatever JSON shape arrives, including null.
 */
package com.dranolin.agriculture.rodent

import com.google.gson.annotations.SerializedName
import com.dranolin.agriculture.insect.TitleApi
import com.dranolin.agriculture.weed.ContentApi

data class RodentApiItem(@SerializedName("id")
                      val id : Int,
                      @SerializedName("title")
                      val title : TitleApi,
                      @SerializedName("content")
                      val content : ContentApi,
                      @SerializedName("rodent_title")
                      val rodent_title : String,
                      @SerializedName("science_name")
                      val science_name : String,
                      @SerializedName("rodent-born")
                      val rodent_born : String,
                      @SerializedName("rodent-born-time")
                      val rodent_born_time : String,
                      @SerializedName("rodent-place")
                      val rodent_place : String,
                      @SerializedName("rodent-habit")
                      val rodent_habit : String,
                      @SerializedName("destruction")
                      val destruction : String,
                      @SerializedName("images")
                      val images : Any?,
                      @SerializedName("pesticides")
                      val pesticides : Any?
                      )

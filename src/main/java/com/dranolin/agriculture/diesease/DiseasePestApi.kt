/*
 * Gson shape of one pest entry in a disease's pest list. Each SerializedName matches the JSON key
 * of the same name. The list activity reads only the "name" entry, through a generic map.
 */
package com.dranolin.agriculture.diesease

import com.google.gson.annotations.SerializedName

data class DiseasePestApi(
    @SerializedName("pesticides") val pesticides: String,
    @SerializedName("term_id") val term_id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("description") val description: String,
    @SerializedName("taxonomy") val taxonomy: String,
    @SerializedName("parent") val parent: List<String>,
    @SerializedName("term_taxonomy_id") val term_taxonomy_id: Int,
    @SerializedName("term_group") val term_group: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("id") val id: Int
)

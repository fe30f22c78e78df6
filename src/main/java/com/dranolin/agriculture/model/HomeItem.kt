/*
 * Holds an image identifier string together with a data string.
 */
package com.dranolin.agriculture.model

data class HomeItem(val imageId: String, val data:String)

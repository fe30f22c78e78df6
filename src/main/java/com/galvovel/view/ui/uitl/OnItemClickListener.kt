/*
 * Callback that receives a tapped list row's adapter position and its view.
 */
package com.galvovel.view.ui.uitl

import android.view.View

interface OnItemClickListener{
    fun onItemClicked(position:Int,view: View)
}

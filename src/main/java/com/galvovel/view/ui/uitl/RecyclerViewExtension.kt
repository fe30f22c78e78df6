/*
 * Adds row-click handling to a RecyclerView. Each child gets a click listener when it attaches to
 * the window and loses it when it detaches, and taps are forwarded with the row's adapter
 * position.
 */
package com.galvovel.view.ui.uitl

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnItemClickListener(onClickListener: OnItemClickListener){
    addOnChildAttachStateChangeListener(object: RecyclerView.OnChildAttachStateChangeListener{
        override fun onChildViewDetachedFromWindow(view: View) {
            // Dropping the listener keeps detached, recycled rows from holding the handler.
            view.setOnClickListener(null)
        }

        override fun onChildViewAttachedToWindow(view: View) {
            view.setOnClickListener {
                val holder = getChildViewHolder(view)
                // A row tapped while the list is being refreshed has no position yet.
                if (holder.adapterPosition != RecyclerView.NO_POSITION) onClickListener.onItemClicked(holder.adapterPosition,view)
            }
        }
    })
}

/*
 * Recycler adapter that shows each WeedDbItem's name with a fixed label. setData replaces the
 * whole list, and getItem reads it back by position.
 */
package com.dranolin.agriculture.weed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranolin.agriculture.R

class WeedListAdapter internal constructor(
    private val context: Context
) : RecyclerView.Adapter<WeedListAdapter.CategoryViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so no rows are drawn until setData is called.
     */
    private var students = emptyList<WeedDbItem>()

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.textName)
        val label: TextView = itemView.findViewById(R.id.itemLabel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView = inflater.inflate(R.layout.normal_list_item, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val current = students[position]
        holder.title.text = current.name
        holder.label.text = "ဆက်ရန် >>>  "
    }


    /**
     * Keeps the caller's list reference without copying it, then redraws every row.
     */
    internal fun setData(words: List<WeedDbItem>) {
        this.students = words
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list, for example 3 when
     * the list has 3 items.
     */
    fun getItem(position: Int): WeedDbItem {
        return students[position]
    }

    override fun getItemCount() = students.size




}

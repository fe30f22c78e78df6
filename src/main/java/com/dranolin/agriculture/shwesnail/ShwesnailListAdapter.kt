/*
 * Shows a list of strings in a RecyclerView, one normal_list_item row per string, with the string
 * as the title and a fixed label beside it. setData replaces the cached list and redraws the rows.
 * getItem and onBindViewHolder index that same list, so any position outside 0 until its size
 * throws.
 */
package com.dranolin.agriculture.shwesnail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranolin.agriculture.R

class ShwesnailListAdapter internal constructor(private val context: Context) : RecyclerView.Adapter<ShwesnailListAdapter.ShweSnailViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private var students = emptyList<String>() // Cached copy of items

    inner class ShweSnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.textName)
        val label: TextView = itemView.findViewById(R.id.itemLabel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShweSnailViewHolder {
        val itemView = inflater.inflate(R.layout.normal_list_item, parent, false)
        return ShweSnailViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ShweSnailViewHolder, position: Int) {
        val current = students[position]
        holder.title.text = current
        holder.label.text="ဆက်ရန် >>>  "
    }

    internal fun setData(students: List<String>) {
        this.students = students
        // All rows are rebound because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }
    fun getItem(position: Int): String {
        return students[position]
    }

    override fun getItemCount() = students.size
}

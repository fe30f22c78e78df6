/*
 * Shows SubCategoryDbItem names in a RecyclerView, one normal_list_item row each, with the same
 * trailing label on every row. setData replaces the whole list and redraws every row, and getItem
 * lets callers map a clicked position back to its item.
 */
package com.dranolin.agriculture.ipm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranolin.agriculture.R
import com.dranolin.agriculture.subcategory.SubCategoryDbItem

class IpmCategoryListAdapter internal constructor
    (private val context: Context) : RecyclerView.Adapter<IpmCategoryListAdapter.CategoryViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    // Starts empty, so getItemCount returns 0 until setData is called.
    private var students = emptyList<SubCategoryDbItem>() // Cached copy of students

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

    internal fun setData( students: List<SubCategoryDbItem>) {
        // Keeps the caller's list reference instead of copying it. notifyDataSetChanged then
        // rebinds all visible rows, with no per-item change animations.
        this.students = students
        notifyDataSetChanged()
    }


    // The position must be in 0 until getItemCount, or the lookup throws
    // IndexOutOfBoundsException.
    fun getItem(position: Int): SubCategoryDbItem {
        return students[position]
    }

    override fun getItemCount() = students.size
}

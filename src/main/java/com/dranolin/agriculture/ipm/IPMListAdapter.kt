/*
 * Binds a list of IPMDbItem to rows inflated from normal_list_item. Each row shows the item's name
 * beside a fixed label. setData replaces the whole list and triggers a full rebind. getItem lets
 * click handlers map a row position back to its item.
 */
package com.dranolin.agriculture.ipm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranolin.agriculture.R

class IPMListAdapter internal constructor(context: Context) :
    RecyclerView.Adapter<IPMListAdapter.CategoryViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * The list starts empty, so the count is 0 until setData is first called.
     */
    private var students: List<IPMDbItem> = emptyList()

    private val context = context

    inner class CategoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val title: TextView
        val label: TextView

        init {
            title = itemView.findViewById(R.id.textName)
            label = itemView.findViewById(R.id.itemLabel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            CategoryViewHolder {
        val itemView = inflater.inflate(R.layout.normal_list_item, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // RecyclerView passes positions from 0 until getItemCount.
        val current = students[position]
        holder.title.text = current.name
        holder.label.text = "ဆက်ရန် >>>  "
    }

    internal fun setData(students: List<IPMDbItem>) {
        // Keeps a reference to the given list itself, not a copy.
        this.students = students
        notifyDataSetChanged()
    }

    fun getItem(position: Int): IPMDbItem {
        // Throws IndexOutOfBoundsException for any position outside the current list.
        return students[position]
    }

    override fun getItemCount(): Int {
        return students.size
    }
}

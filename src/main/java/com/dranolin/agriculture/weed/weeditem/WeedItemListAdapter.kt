/*
 * Binds a list of stored weed items to normal_list_item rows, showing each item's name beside a
 * fixed label. setData replaces the list as a whole and notifies the RecyclerView. getItem and
 * getItemCount read the same list, so positions match what is displayed.
 */
package com.dranolin.agriculture.weed.weeditem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranolin.agriculture.R

class WeedItemListAdapter(private val context: Context) : RecyclerView.Adapter<WeedItemListAdapter.CategoryViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * Starts empty, so the count is zero until the first database emission.
     */
    private var students: List<WeedItemDbItem> = emptyList()

    init {
        inflater = LayoutInflater.from(context)
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.textName)
        val label: TextView = itemView.findViewById(R.id.itemLabel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = inflater.inflate(R.layout.normal_list_item, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val cat = students[position]
        holder.title.text = cat.name
        // Every row shows the same label text.
        holder.label.text = "\u1006\u1000\u103a\u101b\u1014\u103a >>>  "
    }

    internal fun setData(words: List<WeedItemDbItem>) {
        this.students = words
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int) : WeedItemDbItem {
        return students[position]
    }

    override fun getItemCount(): Int {
        return students.size
    }
}

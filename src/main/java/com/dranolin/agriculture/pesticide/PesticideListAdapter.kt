/*
 * Displays a list of PesticideDbItem rows in a RecyclerView. setData swaps in a new list and
 * redraws every row. Each row is inflated from normal_list_item and bound with the item's name and
 * a fixed label. getItem lets callers map a clicked position back to its item.
 */
package com.dranolin.agriculture.pesticide

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranolin.agriculture.R

class PesticideListAdapter(context: Context) : RecyclerView.Adapter<PesticideListAdapter.CategoryViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val context:Context= context
    /**
     * Starts empty, so getItemCount returns 0 and nothing is bound until setData is first called.
     */
    private var students = emptyList<PesticideDbItem>() // Cached copy of items

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView = inflater.inflate(R.layout.normal_list_item, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val current = students[position]
        holder.title.text = current.name
        holder.label.text="ဆက်ရန် >>>  "
    }

    internal fun setData(students: List<PesticideDbItem>) {
        this.students = students
        // Redraws every row, because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    /**
     * Throws for a position outside 0 until the list size, just as onBindViewHolder would.
     */
    fun getItem(position: Int) : PesticideDbItem{
        return students[position]
    }

    override fun getItemCount() = students.size

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title:TextView=itemView.findViewById(R.id.textName)
        val label:TextView=itemView.findViewById(R.id.itemLabel)
    }
}

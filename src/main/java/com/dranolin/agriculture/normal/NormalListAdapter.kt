package com.dranolin.agriculture.normal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranolin.agriculture.R

class NormalListAdapter(private val context: Context) :
    RecyclerView.Adapter<NormalListAdapter.CategoryViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Replaced wholesale by setData, starting empty, so getItemCount is 0 before the first load.
     */
    private var students: List<NormalDbItem>

    init {// start with an empty list until data arrives
        students = emptyList()
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.textName)
        val label:TextView = itemView.findViewById(R.id.itemLabel)
    }

    // inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView = inflater.inflate(R.layout.normal_list_item, parent, false)
        return CategoryViewHolder(itemView)
    }

    // binds the data to the UI Elements of the cell
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // position is always below getItemCount, so this index stays in range.
        val current = students[position]
        holder.title.text = current.name
        // Every row gets the same fixed continue label.
        holder.label.text="ဆက်ရန် >>>  "
    }

    // this method is used to set the data which we get from the local database
    // then we notify the recyclerView that the data set is changed and it will reload the recyclerView
    internal fun setData(students: List<NormalDbItem>) {
        this.students = students
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the current list.
     */
    fun getItem(position:Int): NormalDbItem{
        return students[position]
    }

    override fun getItemCount(): Int = students.size


}

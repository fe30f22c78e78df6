/*
 * Binds CategoryDbItem rows from the Room category table into home_category_item grid cells,
 * drawing each name and a round image. CategoryListActivity pushes each list from Room through
 * setData and reads a tapped row back with getItem. Positions here therefore match the positions
 * the click listener receives.
 */
package com.dranolin.agriculture.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dranolin.agriculture.R

import de.hdodenhof.circleimageview.CircleImageView

class CategoryListAdapter internal constructor(context: Context) : RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so the grid shows no cells until the first list arrives through setData.
     */
    private var students: List<CategoryDbItem> = emptyList()
    private val context: Context

    init {
        this.context = context
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.textView)
        val photo: CircleImageView = itemView.findViewById(R.id.profile_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView = inflater.inflate(R.layout.home_category_item, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val current = students[position]
        holder.title.text = current.name.toString()

        // A null image column selects the bundled fallback drawable instead of a Glide load. The
        // else branch also matters because recycled cells would otherwise keep the previous
        // category's picture.
        if (current.image != null) {
            Glide.with(context)
                    .load(current.image)
                    .placeholder(R.drawable.progress_animation)
                    .into(holder.photo)
        } else {
            holder.photo.setImageResource(R.drawable.cabi)
        }
    }

    internal fun setData(students: List<CategoryDbItem>) {
        this.students = students
        notifyDataSetChanged()
    }

    fun getItem(position: Int): CategoryDbItem {
        return students[position]
    }

    override fun getItemCount() = students.size
}

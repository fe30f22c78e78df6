/*
 * Binds a list of HomeItem values into RecyclerView rows built from home_category_item, showing
 * each item's data text and an image. The list arrives through setStudents, which swaps it in and
 * redraws every row. onBindViewHolder then reads that list by position, and getItem lets a caller
 * such as a click handler map a tapped position back to its item.
 */
package com.dranolin.agriculture.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dranolin.agriculture.R
import com.dranolin.agriculture.model.HomeItem

class HomeCategoryAdapter internal constructor(context: Context) : RecyclerView.Adapter<HomeCategoryAdapter.StudentViewHolder>() {


    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds the list exactly as passed to setStudents. It starts empty, so getItemCount returns 0
     * until data arrives.
     */
    private var students: List<HomeItem> = emptyList() // Cached copy of students
    private val context: Context


    init {
        this.context = context
    }


    inner class StudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.textView)
        val photo: ImageView = itemView.findViewById(R.id.profile_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        val itemView = inflater.inflate(R.layout.home_category_item, parent, false)
        return StudentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val current = students[position]
        holder.title.text = current.data
        if (current.imageId != null) {
            Glide.with(context)
                    .load(current.imageId)
                    .placeholder(R.drawable.progress_animation)
                    .into(holder.photo)
        } else {
            // Rows are recycled, so without this reset a row whose item has no imageId would keep
            // the picture of the item it showed before.
            holder.photo.setImageResource(R.drawable.cabi)
        }
    }

    internal fun setStudents(students: List<HomeItem>) {
        this.students = students
        notifyDataSetChanged()
    }

    fun getItem(position: Int): HomeItem {
        return students[position]
    }

    override fun getItemCount() = students.size
}

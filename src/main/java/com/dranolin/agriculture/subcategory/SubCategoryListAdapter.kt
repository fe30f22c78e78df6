/*
 * RecyclerView adapter that shows sub-category rows as a label and an image loaded with Glide. The
 * activity hands it the whole list through setData whenever the database emits. Click handling
 * reads rows back through getItem.
 */
package com.dranolin.agriculture.subcategory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dranolin.agriculture.R

class SubCategoryListAdapter(private val context: Context) : RecyclerView.Adapter<SubCategoryListAdapter.CategoryViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Replaced as a whole by setData, never edited in place.
     */
    private var students = emptyList<SubCategoryDbItem>() // Cached copy of sub-categories

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.textLabel)
        val photo:ImageView = itemView.findViewById(R.id.imageIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = inflater.inflate(R.layout.subcategory_item, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val current = students[position]
        holder.title.setText(current.name.toString())

        // A null image shows the bundled drawable; any other value, including an empty string, is
        // handed to Glide.
        if(current.image !=null)
        {
            val img: String = current.image.toString()

            Glide.with(context)
                .load(img)
                .placeholder(R.drawable.progress_animation)//Place holder
                .into(holder.photo)
        }else
        {
            holder.photo.setImageResource(R.drawable.cabi)
        }

    }

    /**
     * Swaps in the new list and redraws every row, since no per-item diff is computed.
     */
    internal fun setData(students: List<SubCategoryDbItem>) {
        this.students = students
        notifyDataSetChanged()
    }

    /**
     * Throws for a position outside the cached list.
     */
    fun getItem(position: Int): SubCategoryDbItem {
        return students[position]
    }

    override fun getItemCount() = students.size
}

/*
 * RecyclerView adapter that binds cached insect rows to list items: the name, the science name
 * rendered from HTML, and the first image loaded with Glide. The activity replaces the whole list
 * through setData and reads rows back by position through getItem for click handling.
 */
package com.dranolin.agriculture.insect

import android.content.Context
import androidx.core.text.HtmlCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dranolin.agriculture.R

class InsectListAdapter internal constructor(context: Context) :
        RecyclerView.Adapter<InsectListAdapter.CategoryViewHolder>()
{
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so getItemCount is 0 until the first database emission arrives.
     */
    private var students = emptyList<InsectDbItem>()
    private val context = context


    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val txtName: TextView = itemView.findViewById(R.id.textName)
        val photo: ImageView = itemView.findViewById(R.id.imageView)
        val txtScienceName: TextView= itemView.findViewById(R.id.textScienceName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder
    {
        val itemView = inflater.inflate(R.layout.insect_list_item, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int)
    {
        val current = students[position]
        holder.txtName.text = current.title
        // science_name may hold HTML markup.
        holder.txtScienceName.text = HtmlCompat.fromHtml(current.science_name, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Only the first image URL is loaded, with a placeholder shown while it loads; a row with
        // no images shows the bundled cabi drawable instead.
        if(!current.image.isEmpty())
        {
            Glide.with(context)
                .load(current.image[0])
                .placeholder(R.drawable.progress_animation)
                .into(holder.photo)
        }
        else
        {
            holder.photo.setImageResource(R.drawable.cabi)
        }


    }

    /**
     * Keeps a reference to the given list and redraws every row, with no diffing.
     */
    internal fun setData(students: List<InsectDbItem>)
    {
        this.students = students
        notifyDataSetChanged()
    }

    /**
     * Throws if position is outside the current list.
     */
    fun getItem(position: Int): InsectDbItem
    {
        return students[position]
    }

    override fun getItemCount() = students.size
}

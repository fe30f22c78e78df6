/*
 * Binds stored first-aid entries to insect_list_item rows, showing the title as plain text, the
 * science name rendered from HTML, and the first image URL loaded through Glide. setData swaps the
 * whole list, and getItem reads from that same list, so click positions match bound rows.
 */
package com.dranolin.agriculture.firstaid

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

class FirstAidListAdapter(private val context: Context) : RecyclerView.Adapter<FirstAidListAdapter.CategoryViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var students = emptyList<FirstAidDbItem>()

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtName: TextView = itemView.findViewById(R.id.textName)
        val photo: ImageView = itemView.findViewById(R.id.imageView)
        val txtScienceName: TextView = itemView.findViewById(R.id.textScienceName)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView = inflater.inflate(R.layout.insect_list_item, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = students[position]
        holder.txtName.text = item.title
        holder.txtScienceName.text = HtmlCompat.fromHtml(item.science_name, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Only the first URL is shown; with no images, a fixed drawable is set, which also
        // replaces any picture left in a recycled row.
        if (item.image.size > 0) {
            Glide.with(context)
                .load(item.image[0])
                .placeholder(R.drawable.progress_animation)
                .into(holder.photo)
        }else{
            holder.photo.setImageResource(R.drawable.ic_launcher_background)
        }


    }

    internal fun setData(students: List<FirstAidDbItem>) {
        this.students = students
        notifyDataSetChanged()
    }
    /**
     * Reads the same list used for binding, so a click position maps to the row the user saw.
     */
    fun getItem(position: Int): FirstAidDbItem {
        return students[position]
    }

    override fun getItemCount() = students.size
}

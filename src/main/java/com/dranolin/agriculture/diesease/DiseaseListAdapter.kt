/*
 * Binds DiseaseDbItem rows to insect_list_item views: the title, the science name rendered from
 * HTML, and the first image. setData replaces the whole list and redraws it. getItem lets the
 * activity's click handler fetch the row at a tapped position.
 */
package com.dranolin.agriculture.diesease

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

class DiseaseListAdapter internal constructor(context: Context) :
    RecyclerView.Adapter<DiseaseListAdapter.CategoryViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val context = context
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var students = emptyList<DiseaseDbItem>()

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtName: TextView = itemView.findViewById(R.id.textName)
        val photo: ImageView = itemView.findViewById(R.id.imageView)
        val txtScienceName: TextView = itemView.findViewById(R.id.textScienceName)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        val itemView = inflater.inflate(R.layout.insect_list_item, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val current = students.get(position)
        holder.txtName.text = current.title
        // science_name holds HTML markup.
        holder.txtScienceName.text = HtmlCompat.fromHtml(current.science_name, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Holders are reused, so the else branch sets the cabi drawable explicitly. That replaces
        // any photo the reused view still showed. Glide shows the progress drawable until the
        // first image URL loads.
        if(current.image.size > 0){
            Glide.with(context).load(current.image.get(0)) .placeholder(R.drawable.progress_animation)
                .into(holder.photo)
        }else{
            holder.photo.setImageResource(R.drawable.cabi)
        }

    }

    internal fun setData(students: List<DiseaseDbItem>) {
        this.students = students
        // The whole list is redrawn, since no per-item changes are tracked.
        notifyDataSetChanged()
    }

    fun getItem(pos: Int): DiseaseDbItem {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return students.get(pos)
    }

    override fun getItemCount(): Int {
        return students.size
    }
}

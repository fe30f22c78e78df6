/*
 * Shows rodent records in a RecyclerView, one rodent_item row per record, with a trimmed title and
 * the science_name text rendered from HTML. setData replaces the whole list and redraws it, and
 * getItem reads from that same list by position.
 */
package com.dranolin.agriculture.rodent

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranolin.agriculture.R

class RodentListAdapter internal constructor(
    context: Context
) : RecyclerView.Adapter<RodentListAdapter.ShweSnailViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so getItemCount returns 0 and no row is bound before setData first runs.
     */
    private var students = emptyList<RodentDbItem>() // Cached copy of items

    inner class ShweSnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.textLabel)
        val scienceLabel: TextView = itemView.findViewById(R.id.scienceLabel)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShweSnailViewHolder {
        val itemView = inflater.inflate(R.layout.rodent_item, parent, false)
        return ShweSnailViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ShweSnailViewHolder, position: Int) {
        val current = students[position]
        holder.title.text = current.title.toString().trim()
        // The Html.fromHtml form that takes a mode flag exists only from API 24 (N), so older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.scienceLabel.text = Html.fromHtml(current.science_name , Html.FROM_HTML_MODE_LEGACY)
        } else {
            holder.scienceLabel.text = Html.fromHtml(current.science_name)
        }

    }

    /**
     * Keeps a reference to the given list rather than a copy. notifyDataSetChanged rebinds every
     * row because no per-item diff is computed.
     */
    internal fun setData(students: List<RodentDbItem>) {
        this.students = students
        notifyDataSetChanged()
    }

    fun getItem(position: Int): RodentDbItem {
        return students[position]
    }

    override fun getItemCount() = students.size
}

/*
 * Shows items in a RecyclerView through data binding. setList replaces the adapter's own copy of
 * the items and redraws. Each row is inflated from one layout and gets its item on one binding
 * variable. A row tap reports the row view, the tapped view, the item and its current position.
 */
package com.calsavex.specialmovieticketordering.module.movie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter: each item is bound to [variableId] of the [layoutId] binding; a tap on an item
 * goes to [listener].
 */
class BindingListAdapter<T>(
    private val layoutId: Int,
    private val variableId: Int,
    private val listener: OnItemClickListener<T>? = null
) : RecyclerView.Adapter<BindingListAdapter.Holder>() {

    interface OnItemClickListener<T> {
        fun onItemClick(itemView: View, view: View, item: T, position: Int)
    }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    val items = mutableListOf<T>()

    fun setList(list: List<T>) {
        items.clear()
        items.addAll(list)
        /**
         * The whole list is redrawn, since no per-item change is worked out.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(variableId, item)
        // Runs the binding at once, so the row shows the new item before it is drawn rather than
        // on a later frame.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            // The item is the one bound here, but the position is read at tap time, so it follows
            // later moves.
            listener?.onItemClick(holder.itemView, it, item, holder.bindingAdapterPosition)
        }
    }
}

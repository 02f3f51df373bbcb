/*
 * Displays `Sensitivity` items as rows in a RecyclerView and reports row taps to the `Listener`
 * given at construction. `ListAdapter` diffs each submitted list through `Diff`.
 * `onCreateViewHolder` inflates `item_sensitivity`, and `onBindViewHolder` fills the title and
 * attaches the click handler.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.databinding.ItemSensitivityBinding
import com.apps.sensibilidade20.domain.model.Sensitivity

class SensitivityAdapter(private val click: Listener) :
    ListAdapter<Sensitivity, SensitivityAdapter.ViewHolder>(Diff) {

    /**
     * Set only in `onCreateViewHolder`, so it is read in no other path; being `lateinit`, reading
     * it before any holder exists would throw.
     */
    private lateinit var context: Context

    private object Diff : DiffUtil.ItemCallback<Sensitivity>() {
        /**
         * Equal ids mark the same row, so a changed item is rebound in place rather than removed
         * and inserted.
         */
        override fun areItemsTheSame(oldItem: Sensitivity, newItem: Sensitivity) =
            oldItem.id == newItem.id

        /**
         * Uses `Sensitivity`'s `equals`; only when this returns false does the row get rebound.
         */
        override fun areContentsTheSame(oldItem: Sensitivity, newItem: Sensitivity) =
            oldItem == newItem
    }

    interface Listener {
        fun onClick(item: Sensitivity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensitivityAdapter.ViewHolder {
        context = parent.context
        val item = LayoutInflater.from(context)
            .inflate(R.layout.item_sensitivity, parent, false)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.setText(item.title)
        // The listener is replaced on every bind, so a recycled holder reports the item it now
        // shows.
        holder.bindHolder(item)
    }



    /**
     * Inner so the click handler can reach the adapter's `click`.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemSensitivityBinding.bind(view)

        fun bindHolder(item: Sensitivity) {
            itemView.setOnClickListener { click.onClick(item) }
        }
    }
}

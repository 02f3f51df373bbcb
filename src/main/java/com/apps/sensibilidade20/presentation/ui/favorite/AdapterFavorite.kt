/*
 * ListAdapter for saved favorites: submitList diffs the new list against the old one through Diff,
 * matching rows by id and redrawing a row only when its Favorite changes. Each bound row shows the
 * title. A tap on the row goes to the Listener's onClick, and a tap on the delete button goes to
 * clickDelete.
 */
package com.apps.sensibilidade20.presentation.ui.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.apps.sensibilidade20.databinding.ItemFavoriteBinding
import com.apps.sensibilidade20.domain.model.Favorite

/** The saved presets: a tap on the row opens it, its delete button asks to remove it. */
class AdapterFavorite(
    private val listener: Listener
) : ListAdapter<Favorite, AdapterFavorite.FavoriteViewHolder>(Diff) {

    interface Listener {
        fun onClick(item: Favorite)
        fun clickDelete(item: Favorite)
    }

    /**
     * Listeners are set again on every bind, so a recycled row reports the item it now shows and
     * not the one it held before.
     */
    inner class FavoriteViewHolder(private val binding: ItemFavoriteBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Favorite) {
            binding.title.text = item.title
            itemView.setOnClickListener { listener.onClick(item) }
            binding.ibDelete.setOnClickListener { listener.clickDelete(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder =
        FavoriteViewHolder(ItemFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) = holder.bind(getItem(position))

    private object Diff : DiffUtil.ItemCallback<Favorite>() {
        // Same id means the same row, so an edited favorite is updated in place and not removed
        // and inserted again.
        override fun areItemsTheSame(oldItem: Favorite, newItem: Favorite) = oldItem.id == newItem.id

        // Relies on Favorite's equals; a row redraws only when equals reports a difference.
        override fun areContentsTheSame(oldItem: Favorite, newItem: Favorite) = oldItem == newItem
    }
}

package com.apps.sensibilidade20.presentation.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.apps.sensibilidade20.databinding.ItemMainBinding
import com.apps.sensibilidade20.domain.model.MainModels

// ListAdapter que usa o DiffUtil para atualizar a lista
class AdapterMain(
    private val onClick: ListenerMain
) : ListAdapter<MainModels, AdapterMain.MainViewHolder>(Diff) {

    interface ListenerMain {
        fun clickModels(item: MainModels)
    }

    // ViewHolder recebe o objeto e o atualiza (bind)
    inner class MainViewHolder(private val binding: ItemMainBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MainModels) {
            binding.title.text = item.title

            // O clique repassa o 'item' deste viewHolder ao listener
            itemView.setOnClickListener { onClick.clickModels(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        // The inflater is given the parent but attachToParent is false, because RecyclerView
        // attaches the view itself.
        val binding = ItemMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // Pega o objeto daquela posição da lista
        val item = getItem(position)
        // E manda o ViewHolder se atualizar com aquele objeto
        holder.bind(item)
    }

    // Objeto que ensina o RecyclerView a comparar itens da lista
    private object Diff : DiffUtil.ItemCallback<MainModels>() {
        /**
         * Title is the identity key: two items sharing a title count as the same row, so duplicate
         * titles in one list can make DiffUtil pair the wrong rows.
         */
        override fun areItemsTheSame(oldItem: MainModels, newItem: MainModels): Boolean {
            // Os itens são considerados o mesmo quando têm o mesmo título
            return oldItem.title == newItem.title
        }

        /**
         * Because contents compare only the title, a new item whose title is unchanged is treated
         * as identical and gets no rebind, so any other changed field stays stale on screen.
         */
        override fun areContentsTheSame(oldItem: MainModels, newItem: MainModels): Boolean {
            // O conteúdo é considerado igual quando o título é igual
            return oldItem.title == newItem.title
        }
    }
}

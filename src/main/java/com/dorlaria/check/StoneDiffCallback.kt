package com.dorlaria.check

import androidx.recyclerview.widget.DiffUtil

/**
 * Stones with the same id are the same item; equal stones have the same content.
 */
class StoneDiffCallback : DiffUtil.ItemCallback<Stone>() {
    override fun areItemsTheSame(oldItem: Stone, newItem: Stone): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Stone, newItem: Stone): Boolean = oldItem == newItem
}

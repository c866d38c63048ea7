/*
 * DiffUtil item callback: a compares items with equals, and b uses their own isContentSame.
 */
package app.threading

import androidx.recyclerview.widget.DiffUtil
import content.ContentItem

internal class ContentItemDiffCallback<T : ContentItem> : DiffUtil.ItemCallback<T>() {
    override fun a(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun b(oldItem: T, newItem: T): Boolean = oldItem.isContentSame(other = newItem)
}

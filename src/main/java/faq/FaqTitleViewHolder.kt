/*
 * A generic row holder that shows a list item's title and reports taps on the row along with the
 * bound item. It can be built from either of two binding types, and each supplies the entryTitle
 * view. bind must run before taps are handled, since it sets the click listener.
 */
package faq

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import helpcontact.BindableItem
import helpcontact.ItemClickListener
import helpcontact.ListItem
import statebinding.GenericStateViewBinding
import textbinding.StandardTextItemBinding

internal class FaqTitleViewHolder<T : ListItem> : RecyclerView.ViewHolder,
    BindableItem<T>, View.OnClickListener {

    /**
     * Set once by whichever constructor is used.
     */
    private val titleView: TextView
    private var item: T? = null
    private var listener: ItemClickListener<T>? = null

    constructor(binding: GenericStateViewBinding) : super(binding.root) {
        titleView = binding.entryTitle
    }

    override fun bind(item: T?, listener: ItemClickListener<T>?) {
        this.item = item
        this.listener = listener

        // bind needs a non-null item, because the !! throws before the click listener is set.
        titleView.text = item!!.title

        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == itemView)
            // Forwards only taps on the root view, with the item from the latest bind.
            listener?.onEntryClicked(item)
    }

    constructor(binding: StandardTextItemBinding) : super(binding.root) {
        titleView = binding.entryTitle
    }
}

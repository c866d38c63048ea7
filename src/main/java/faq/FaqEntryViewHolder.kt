/*
 * Binds an FAQ entry to a recycled row so that a tap on the row reports the bound entry to the
 * click listener.
 */
package faq

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry
import entrybinding.FaqEntryBinding
import helpcontact.BindableItem
import helpcontact.ItemClickListener

class FaqEntryViewHolder internal constructor(binding: FaqEntryBinding) :
    RecyclerView.ViewHolder(binding.root),
    BindableItem<FaqEntry>,
    View.OnClickListener {

    private var entry: FaqEntry? = null
    private var listener: ItemClickListener<FaqEntry>? = null

    /**
     * Rebinding a recycled holder replaces both the entry and the listener, so a tap always
     * reports the latest bound item.
     */
    override fun bind(item: FaqEntry?, itemClickListener: ItemClickListener<FaqEntry>?) {
        entry = item
        listener = itemClickListener
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only clicks on the row's root view are forwarded. With no listener, the click is
        // dropped.
        if (v == itemView)
            listener?.onEntryClicked(entry)
    }
}

/*
 * Shows provider search results as one list, with the primary providers first and then the
 * secondary ones kept in previousProviders, under a sticky header. updateProviders replaces both
 * lists and the query. Each row keeps its bound provider so a click can pass it to clickListener.
 */
package app.cynoza

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.StickyHeaderAdapter
import providers.ProviderInformation
import providers.ProvidersInformation
import de.zalnolor.zuhauseplus.R
import de.zalnolor.zuhauseplus.databinding.ItemBoldableListEntryBinding

class ProviderListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter<ProviderListAdapter.HeaderViewHolder> {
    private val providers = ArrayList<ProviderInformation>()
    private val previousProviders = ArrayList<ProviderInformation>()
    var searchQuery: String? = null
    var clickListener: OnProviderSelectedListener? = null

    override fun createHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        // The list header is used only when the first primary provider has an id other than "-1";
        // an empty primary list or that id selects the empty-list header.
        val viewType = if (providers.isNotEmpty() && providers[0].providerId != "-1") 0 else 1
        val layoutId = if (viewType == 0) R.layout.dnb_provider_list_header else R.layout.dnb_provider_empty_list_header
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return HeaderViewHolder(view)
    }

    // The header layouts have no dynamic content.
    override fun bindHeaderViewHolder(holder: HeaderViewHolder) = Unit

    /**
     * Rows past the primary list get id 1 and the rest get NO_ID: with 2 primaries and 3
     * secondaries, positions 2 to 4 return 1.
     */
    override fun getItemId(position: Int) = if (position >= providers.size) 1L else RecyclerView.NO_ID

    override fun getItemCount() = providers.size + previousProviders.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes only ProviderViewHolder rows.
        viewHolder as ProviderViewHolder
        // Positions index the primaries first, then the secondaries: with 2 primaries, position 3
        // binds previousProviders[1].
        val provider = if (position < providers.size) {
            providers[position]
        } else {
            previousProviders[position - providers.size]
        }
        viewHolder.provider = provider
        viewHolder.nameText.text = provider.providerName
        viewHolder.nameText.boldedText = searchQuery
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProviderViewHolder(ItemBoldableListEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    interface OnProviderSelectedListener {
        fun onProviderClick(provider: ProviderInformation)
    }

    fun updateProviders(providersInformation: ProvidersInformation?, searchQuery: String?) {
        providers.clear()
        previousProviders.clear()
        // A null result clears the list, leaving both lists empty.
        providersInformation?.let {
            providers.addAll(it.primaryProviders)
            previousProviders.addAll(it.secondaryProviders)
        }
        this.searchQuery = searchQuery
        // Redraws every row, since both lists may change entirely.
        notifyDataSetChanged()
    }

    inner class ProviderViewHolder(binding: ItemBoldableListEntryBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var provider: ProviderInformation? = null
        val nameText = binding.text1

        init {
            itemView.setOnClickListener(this)
            // Resolves the theme's selectableItemBackground to a resource id and sets it as the
            // row background, giving standard touch feedback.
            TypedValue().also {
                binding.root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)
                binding.root.setBackgroundResource(it.resourceId)
            }
        }

        override fun onClick(v: View) {
            clickListener?.onProviderClick(provider!!)
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

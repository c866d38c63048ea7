/*
 * Defines the two holder kinds the meter-reading adapter creates, a header holder and a
 * reading-row holder, each keeping its generated binding and sharing a context read from the item
 * view.
 */
package app.meter.items

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseLinkTextBinding
import app.databinding.ContainerItemBinding

internal sealed class MeterReadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val context: Context
        get() = itemView.context

    internal class HeaderViewHolder(val binding: BaseLinkTextBinding) :
        MeterReadingViewHolder(binding.root)

    internal class RowViewHolder(val binding: ContainerItemBinding) :
        MeterReadingViewHolder(binding.root)
}

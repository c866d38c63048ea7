/*
 * Wraps one slider item's view and keeps its text view, so the adapter can set the shown number
 * when binding.
 */
package ui.numberslider

import androidx.recyclerview.widget.RecyclerView
import de.zalnolor.incontrol.commonui.views.XXXLTextView
import databinding.NumberSliderItemBinding

class NumberSliderViewHolder(binding: NumberSliderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val text: XXXLTextView = binding.itemText
}

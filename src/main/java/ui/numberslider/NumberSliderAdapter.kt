/*
 * Feeds a horizontal number slider with one item per integer from min to max inclusive; each item
 * shows its value and uses it as its stable id. min and max can be reassigned directly or through
 * minValue and maxValue. Neither path notifies RecyclerView, so the owner must refresh the adapter
 * after changing them.
 */
package ui.numberslider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import de.zalnolor.incontrol.commonui.views.XXXLTextView
import de.zalnolor.zuhauseplus.R
import databinding.NumberSliderItemBinding

class NumberSliderAdapter(var min: Int, var max: Int) :
    RecyclerView.Adapter<NumberSliderViewHolder>() {

    init {
        // Throws IllegalArgumentException unless the range has at least two values; the setters
        // below do not repeat this check.
        require(min < max)
        setHasStableIds(true)
    }

    /**
     * The range's ends under the names the slider's owner sets them by (AdjustInstallmentActivity
     * sets them after the check arrived, then calls notifyDataSetChanged).
     */
    var minValue: Int
        get() = min
        set(value) {
            min = value
        }

    var maxValue: Int
        get() = max
        set(value) {
            max = value
        }

    /**
     * Counts both ends: min 3 and max 7 give 5 items.
     */
    override fun getItemCount() = max - min + 1

    override fun getItemId(position: Int) = valueAt(position).toLong()

    override fun onBindViewHolder(holder: NumberSliderViewHolder, position: Int) {
        holder.text.text = valueAt(position).toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberSliderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.horizontal_number_slider_item_view, parent, false)
        // If the inflated layout has no itemText child, this fails with that view's resource name.
        val itemText = ViewBindings.findChildViewById<XXXLTextView>(view, R.id.itemText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.itemText)
            )
        return NumberSliderViewHolder(NumberSliderItemBinding(view as ConstraintLayout, itemText))
    }

    /**
     * Maps a position to its value and clamps out-of-range positions to the ends: with min 3 and
     * max 7, position 2 gives 5, -1 gives 3 and 9 gives 7.
     */
    fun valueAt(position: Int) = when {
        position <= 0 -> min
        position >= itemCount - 1 -> max
        else -> min + position
    }
}

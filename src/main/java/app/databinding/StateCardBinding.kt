/*
 * Binds one view model, accepted under variable id 16, into a card layout. It sets the root
 * visibility, the amount as title, the date text, the chip and card view models and the card's top
 * margin. dirtyFlags tracks pending work: bit 1 means the view model changed and bit 2 means
 * everything is invalid. setVariable and invalidateAll set these bits and request a rebind.
 * executeBindings takes and clears them under the object lock before touching any view.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.format2.DisplayFormatter
import app.state3.StateCardMediumViewModel
import installment2.InstallmentItem as StateCardViewModel
import ui.chip.StateChipViewModel
import app.ui.common.LocalizedFormatter
import app.util.QuatatoUtils
import de.zalnolor.incontrol.commonui.views.statecardmedium.StateCardMedium
import de.zalnolor.incontrol.commonui.views.statechip.StateChip
import de.zalnolor.zuhauseplus.R
import java.time.LocalDate

class StateCardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewModelBinding2(bindingComponent, root, 0) {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    var dirtyFlags: Long = -1L

    /**
     * bindings holds the 6 views mapBindings found, by index; each view's tag is nulled as it is
     * taken.
     */
    init {
        (bindings[0] as LinearLayout).tag = null
    }

    val rootLayout: LinearLayout = (bindings[1] as LinearLayout).apply { tag = null }
    val titleText: TextView = (bindings[2] as TextView).apply { tag = null }
    val dateText: TextView = (bindings[3] as TextView).apply { tag = null }
    val stateChip: StateChip = (bindings[4] as StateChip).apply { tag = null }
    val stateCard: StateCardMedium = (bindings[5] as StateCardMedium).apply { tag = null }

    init {
        // Registers this binding on the root, then marks everything dirty so the first rebind
        // fills all views.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Maps the 6 views from root before delegating to the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null),
    )

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with 2, which executeBindings
            // treats like bit 1.
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false and changes nothing.
        if (16 != variableId) {
            return false
        }
        // Throws ClassCastException for a non-null value of another type; null binds as
        // non-compact with no date, chip or card.
        this.viewModel = variable as StateCardViewModel?
        synchronized(this) {
            // OR keeps a pending bit 2 from invalidateAll.
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        notifyPropertyChanged(16)
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        // Snapshot and reset under the lock, so a setVariable arriving during binding sets fresh
        // bits for another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel as StateCardViewModel?
        var date: LocalDate? = null
        var newText: String? = null
        val topMarginSize: Float
        val isVisible: Boolean
        val formattedDate: String?
        val chipViewModel: StateChipViewModel?
        val cardViewModel: StateCardMediumViewModel?
        if ((dirtyFlags and 3L) != 0L) {
            val isCompact: Boolean
            if (viewModel != null) {
                isCompact = viewModel.compact
                cardViewModel = viewModel.cardViewModel
                chipViewModel = viewModel.chipViewModel
                date = viewModel.date
            } else {
                isCompact = false
                cardViewModel = null
                chipViewModel = null
            }
            val amount = viewModel?.amount
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or if (isCompact) 8L else 4L
            }
            // Compact cards take default_margin_scalable as top margin, others
            // common_view_padding; the pixel value is truncated by toInt later.
            topMarginSize = this.stateCard.resources.getDimension(if (isCompact) R.dimen.default_margin_scalable else R.dimen.common_view_padding)
            // Compact mode hides the whole root layout.
            isVisible = !isCompact
            val formatter = LocalizedFormatter.Factory.create(root.context)
            // No date gives an empty string, which clears the date text.
            if (date == null) {
                formattedDate = ""
            } else {
                // Uses the DisplayFormatter's clock to decide "today"; the cast throws if the
                // factory returns another formatter type.
                val dateFormatter = formatter.dateFormatter as DisplayFormatter
                // Today's date is shown as a word instead of a formatted date
                formattedDate = if (date == LocalDate.now(dateFormatter.clock)) {
                    "Heute"
                } else {
                    // Other dates use the shared FORMATTER_DATE, not the per-context formatter.
                    DisplayFormatter.FORMATTER_DATE.format(date)
                }
            }
            // The amount, null when there is no view model, is formatted in euros and becomes the
            // title text.
            newText = LocalizedFormatter.Factory.create(root.context).formatEuroAmount(amount)
        } else {
            formattedDate = null
            cardViewModel = null
            chipViewModel = null
            topMarginSize = 0.0f
            isVisible = false
        }
        if ((dirtyFlags and 3L) != 0L) {
            QuatatoUtils.setVisibleOrGone(this.rootLayout, isVisible)
            TextViewBindingAdapter.setText(this.titleText, newText)
            TextViewBindingAdapter.setText(this.dateText, formattedDate)
            this.stateChip.viewModel = chipViewModel
            this.stateCard.viewModel = cardViewModel
            // Needs margin layout params from the card's parent; start, end and bottom margins are
            // forced to 0 on each pass, and only the top margin varies.
            val layoutParams = this.stateCard.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = 0
            layoutParams.topMargin = topMarginSize.toInt()
            layoutParams.marginEnd = 0
            layoutParams.bottomMargin = 0
            // Reassigning layoutParams makes the view apply the changed margins.
            this.stateCard.layoutParams = layoutParams
        }
    }
}

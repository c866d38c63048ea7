package installment2

import app.state3.StateCardMediumViewModel
import billing.BillingState
import billing.InstallmentSkipReason
import de.zalnolor.zuhauseplus.R
import ui.cards.BaseCardItem
import ui.chip.StateChipViewModel
import unit.Money
import java.time.LocalDate

/**
 * One row of the installment list: due date, amount and state of an installment, and the reason
 * when it is skipped.
 */
data class InstallmentItem(
    @JvmField val date: LocalDate,
    val installmentAmount: Money,
    @JvmField val state: BillingState,
    val skipReason: InstallmentSkipReason?
) : BaseCardItem() {

    /**
     * Not a constructor property, so equals and hashCode ignore it.
     */
    var listener: InstallmentItemListener? = null

    /**
     * A skipped installment whose reason hides the amount shows none.
     */
    @JvmField
    val amount: Money? = installmentAmount.takeIf { skipReason?.showAmount != false }

    /**
     * Rows are shown in full, never compact.
     */
    @JvmField
    val compact = false

    /**
     * The state chip of the row; no chip is shown.
     */
    @JvmField
    val chipViewModel: StateChipViewModel? = null

    /**
     * The skip reason as a card; its link goes to [listener].
     */
    @JvmField
    val cardViewModel: StateCardMediumViewModel? = skipReason?.let {
        StateCardMediumViewModel(1, it.title, it.description, it.linkText, it.linkTarget).also { card ->
            card.linkListener = object : app.state3.LinkTargetListener {
                override fun onLinkClick(target: String) {
                    listener?.onLinkClick(target)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.item_installment_row

    override fun isSameItem(other: Any?) = other is InstallmentItem && date == other.date
}

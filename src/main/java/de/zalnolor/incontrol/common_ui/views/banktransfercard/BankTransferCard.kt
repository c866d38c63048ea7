/*
 * Hands the item_bank_transfer_card layout and its XML attributes to DataBindingView, typed to
 * BankTransferCardBinding and BankTransferCardViewModel, with zero for both integer arguments.
 */
package de.zalnolor.incontrol.common_ui.views.banktransfercard

import android.content.Context
import android.util.AttributeSet
import banktransfer.BankTransferCardViewModel
import bindings.BankTransferCardBinding
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class BankTransferCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<BankTransferCardBinding, BankTransferCardViewModel>(context, attrs, 0, 0, R.layout.item_bank_transfer_card)

/*
 * Declares a card whose inflation and binding of BankCardData through TextFieldsBinding come from
 * DataBindingView, using the item_bank_transfer_card layout.
 */
package de.zalnolor.incontrol.commonui.views.banktransfercard

import android.content.Context
import android.util.AttributeSet
import app.bankcard.BankCardData
import app.databinding.TextFieldsBinding
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class BankTransferCard(context: Context, attrs: AttributeSet?,
) : DataBindingView<TextFieldsBinding, BankCardData>(context, attrs, 0, 0, R.layout.item_bank_transfer_card)

/*
 * Hands the item_direct_debit_card layout and its XML attributes to DataBindingView, typed to
 * DirectDebitCardBinding and DirectDebitCardViewModel, with zero for both integer arguments.
 */
package de.zalnolor.incontrol.common_ui.views.directdebitcard

import android.content.Context
import android.util.AttributeSet
import bindings.DirectDebitCardBinding
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import directdebit.DirectDebitCardViewModel

class DirectDebitCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<DirectDebitCardBinding, DirectDebitCardViewModel>(context, attrs, 0, 0, R.layout.item_direct_debit_card)

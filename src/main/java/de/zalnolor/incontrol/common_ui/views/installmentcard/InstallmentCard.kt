/*
 * Hands the item_installment_card layout and its XML attributes to DataBindingView, typed to
 * ItemCardBinding and InstallmentCardViewModel, with zero for both integer arguments.
 */
package de.zalnolor.incontrol.common_ui.views.installmentcard

import android.content.Context
import android.util.AttributeSet
import bindings.ItemCardBinding
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import installment.InstallmentCardViewModel

class InstallmentCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<ItemCardBinding, InstallmentCardViewModel>(context, attrs, 0, 0, R.layout.item_installment_card)

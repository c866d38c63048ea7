/*
 * Hands the item_installment_list_card layout and its XML attributes to DataBindingView, typed to
 * ItemCardBinding and InstallmentListCardViewModel, with zero for both integer arguments.
 */
package de.zalnolor.incontrol.common_ui.views.installmentlistcard

import android.content.Context
import android.util.AttributeSet
import bindings.ItemCardBinding
import de.zalnolor.incontrol.common_ui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import installmentlist.InstallmentListCardViewModel

class InstallmentListCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<ItemCardBinding, InstallmentListCardViewModel>(context, attrs, 0, 0, R.layout.item_installment_list_card)

/*
 * Binds an InstallmentListCardViewModel through DataBindingView to
 * R.layout.item_installment_list_card using ViewModelBinding, forwarding the XML attributes and
 * passing zero for both style arguments.
 */
package de.zalnolor.incontrol.commonui.views.installmentlistcard

import android.content.Context
import android.util.AttributeSet
import app.databinding.ViewModelBinding
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R
import installment2.InstallmentListCardViewModel

class InstallmentListCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<ViewModelBinding, InstallmentListCardViewModel>(
        context,
        attrs,
        0,
        0,
        R.layout.item_installment_list_card
    )

/*
 * Renders an InstallmentState through DataBindingView with ViewModelBinding2 and
 * R.layout.item_installment_card, forwarding the XML attributes and passing zero for the default
 * style attribute and resource.
 */
package de.zalnolor.incontrol.commonui.views.installmentcard

import android.content.Context
import android.util.AttributeSet
import app.databinding.ViewModelBinding2
import app.installment.InstallmentState
import de.zalnolor.incontrol.commonui.views.DataBindingView
import de.zalnolor.zuhauseplus.R

class InstallmentCard(context: Context, attrs: AttributeSet?) :
    DataBindingView<ViewModelBinding2, InstallmentState>(
        context,
        attrs,
        0,
        0,
        R.layout.item_installment_card
    )
